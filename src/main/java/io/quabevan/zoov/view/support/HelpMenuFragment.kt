/*
 * Shows a bottom-sheet help menu whose rows, FAQ links and contact options depend on the screen
 * that opened it, whether a trip is in progress, the remote support schedule and the build flavor.
 * When the view is created, the sheet is expanded and visibility is set once from the current trip
 * and support hours. Click listeners are then attached. They route to report, assist,
 * emergency-end and demo destinations through the navigation controller, or launch the Zendesk
 * help center, article and messaging screens. The view binding exists only between onCreateView
 * and onDestroyView, and every helper reads it through requireBinding, so those helpers must run
 * only while the view exists.
 */
package io.quabevan.zoov.view.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.BuildConfig
import io.quabevan.zoov.R
import io.quabevan.zoov.app.EnvType
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.firebase.LiteralsRepository
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.log.getEnvName
import io.quabevan.zoov.databinding.FragmentHelpMenuBinding
import io.quabevan.zoov.map.location.LocationUpdate
import io.quabevan.zoov.service.notifications.ChatNotificationManager
import io.quabevan.zoov.utils.Analytics
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.utils.report.ReportType
import io.quabevan.zoov.view.BaseBottomSheetDialogFragment
import io.quabevan.zoov.view.SettingsDebugActivity
import io.quabevan.zoov.viewmodel.MainViewModel
import java.util.Calendar
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.messaging.MessagingActivity
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity

class HelpMenuFragment : BaseBottomSheetDialogFragment(){

    /**
     * Scoped to the host activity, so currentTrip and liveDataLocation here are the same values
     * other fragments of that activity observe.
     */
    val viewModel: MainViewModel by activityViewModels()

    /**
     * args.currentScreen is a destination id that bindFaqArticles uses to pick which pair of FAQ
     * articles to show.
     */
    private val args: HelpMenuFragmentArgs by navArgs()

    private var binding : FragmentHelpMenuBinding? = null
    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    /**
     * title is a string resource shown in the row; id is passed to ViewArticleActivity.builder
     * when the row is tapped.
     */
    data class Article(@StringRes val title: Int, val id: Long)

    /**
     * Returns true only if an opening-hours entry matches today and contains the current minute,
     * and no forced-closing window contains now; a missing remote config returns false.
     */
    private fun isSupportOpen(): Boolean {
        val openingHours = RemoteConfigHelper.supportOpeningHours ?: return false
        val now = Calendar.getInstance()
        /**
         * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so configured days only match
         * if they use the same numbering.
         */
        val dayOfWeek = now[Calendar.DAY_OF_WEEK]
        /**
         * Minutes since midnight: at 14:30 this is 14*60+30 = 870, which is open for an entry with
         * start 540 and end 1080; both bounds are inclusive, so 1080 itself still counts as open.
         */
        val hourOfDay = now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE]
        var isOpen = false

        /**
         * requireNoNulls throws IllegalArgumentException if the list holds a null element; any
         * matching entry sets isOpen, and a non-matching entry never clears it.
         */
        openingHours.openingHours?.requireNoNulls()?.forEach {

            val startOfDay = it.startOfDay?.toInt()
            val endOfDay = it.endOfDay?.toInt()
            val day = it.dayOfWeek?.dayOfWeek?.toInt()

            if (day != null && day == dayOfWeek) {
                if (startOfDay != null && endOfDay != null && startOfDay <= hourOfDay && endOfDay >= hourOfDay) {
                    isOpen = true
                }
            }
        }

        /**
         * Runs after the hours loop so a forced closing overrides any opening; the bounds are
         * strict, so an instant exactly equal to start or end does not close.
         */
        openingHours.forceClosing?.requireNoNulls()?.forEach {
            if (it.start?.before(now.time) == true && it.end?.after(now.time) == true) {
                isOpen = false
            }
        }

        return isOpen
    }

    private fun bindClickListeners() {
        requireBinding().apply {
            // Damage and parking taps log an analytics event; the application-problem tap below
            // logs none.
            damageBikeContainer.setOnClickListener { navigateToReport(ReportType.MECHANICAL)
            Analytics.logEvent(context, "click_support_report_damage")}

            badlyParkedBikeContainer.setOnClickListener { navigateToReport(ReportType.PARKING)
            Analytics.logEvent(context, "click_support_report_parking")}

            applicationProblemContainer.setOnClickListener { navigateToReport(ReportType.APPLICATION) }
            assistReportContainer.setOnClickListener {
                // The assist report needs a trip; with no current trip, nothing navigates and only
                // an error is logged.
                viewModel.currentTrip.value?.let { trip ->
                    val location = (viewModel.liveDataLocation.value as? LocationUpdate)?.location
                    findNavController().navigate(HelpMenuFragmentDirections.actionReportSelectAssistFragment(trip,location))
                } ?:  ZoovLog.APP_NAV.e("Trying to launch assist report screen but trip is null")
            }

            cardViewTalk.apply {
                message.setOnClickListener{
                    openChat()
                    Analytics.logEvent(context, "click_support_message")
                }
                phone.setOnClickListener {
                    // The phone number is read from remote config at tap time, not when the menu
                    // opens.
                    ReportType.dialPhoneNumber(requireContext(),RemoteConfigHelper.supportPhoneNumber)
                    Analytics.logEvent(context, "click_support_phone")
                }
            }
            // updateVisibility shows this button only when a trip exists and support is closed,
            // which is the state this handler reads currentTrip in.
            buttonInTripEmergencyEnd.root.setOnClickListener {
                ZoovLog.UI_CLICK.i("Help Menu: click on In Trip Emergency End")
                val trip = viewModel.currentTrip.value!!
                val location = (viewModel.liveDataLocation.value as? LocationUpdate)?.location
                findNavController().navigateSafe(HelpMenuFragmentDirections.actionEmergencyEndFragment(trip,location))
            }
        }
    }

    private fun bindFaqArticles() {
        // Each known screen maps to a pair of articles; any other screen id falls to the default
        // pair.
        val (articleOne, articleTwo) = when(args.currentScreen){

            R.id.homeFragment -> Article(R.string.help_menu_faq_link_home_book_bike, 4962066696092L) to
                    Article(R.string.help_menu_faq_link_home_pricing, 360034106094L)

            R.id.navigationFragment -> Article(R.string.help_menu_faq_link_navigation_pause, 360034104354L) to
                    Article(R.string.help_menu_faq_link_navigation_bike_not_functional, 360009661673L)

            R.id.restitutionFragment -> Article(R.string.help_menu_faq_link_navigation_stack_restitution, 360009540034L) to
                    Article(R.string.help_menu_faq_link_navigation_impossible_end_trip, 360009540074L)

            R.id.bookedFragment -> Article(R.string.help_menu_faq_link_booked_unfound_bike, 360009539994L) to
                    Article(R.string.help_menu_faq_link_booked_connect_fail, 360009539714L)

            R.id.estimateFragment -> Article(R.string.help_menu_faq_link_booking_connect_bike, 360009539714L) to
                    Article(R.string.help_menu_faq_link_booking_book_bike, 360009539714L)

            else -> Article(R.string.help_menu_faq_link_default_bike_not_functional, 360009661673L) to
                    Article(R.string.help_menu_faq_link_default_end_my_trip, 360009540074L)
        }

        requireBinding().apply {
            textViewFaqOne.setText(articleOne.title)
            textViewFaqTwo.setText(articleTwo.title)

            layoutFaqOne.setOnClickListener { Analytics.logEvent(context, "click_support_faq")
                openArticle(it.context, articleOne.id) }

            layoutFaqTwo.setOnClickListener { Analytics.logEvent(context, "click_support_faq")
                openArticle(it.context, articleTwo.id) }

            layoutFaqThree.setOnClickListener { openHelpCenter(it.context)
                Analytics.logEvent(context, "click_support_faq") }

            // The admin and demo listeners are attached unconditionally; updateVisibility hides
            // both buttons unless the debug or demo conditions hold.
            buttonAdminMenu.setOnClickListener {
                startActivity(Intent(context, SettingsDebugActivity::class.java))
            }
            buttonDemoMenu.setOnClickListener {
                findNavController().navigateSafe(HelpMenuFragmentDirections.actionDemoFragment())
            }
        }
    }

    private fun updateVisibility() {

        val supportIsOpen = isSupportOpen()
        // Debug requires a signed-in user, the privilege, and a non-production environment; with
        // no user it is false.
        val isDebug = SharingUserSession.user?.let {
            return@let (SharingUserSession.hasPrivilege("apps.debug.ble_view") && getEnvName() != EnvType.PROD.type)
        } ?: false

        val tripStatus = viewModel.currentTrip.value
        ZoovLog.UI.i("Init Help Menu with: supportIsOpen: $supportIsOpen - tripStatus: $tripStatus")

        // The demosharing flavor shows the info text and the demo button but not the admin button.
        requireBinding().textViewInfo.visibility = if (isDebug|| BuildConfig.FLAVOR == "demosharing") View.VISIBLE else View.GONE

        requireBinding().buttonAdminMenu.visibility = if (isDebug) View.VISIBLE else View.GONE
        requireBinding().buttonDemoMenu.visibility = if (isDebug || BuildConfig.FLAVOR == "demosharing") View.VISIBLE else View.GONE

        // Reset here; the trip branch below decides its final state.
        requireBinding().textViewEmergencyInTrip.visibility = View.GONE

        requireBinding().textViewTalk.visibility = if (supportIsOpen) View.VISIBLE else View.GONE

        requireBinding().cardViewTalk.root.visibility = if (supportIsOpen) View.VISIBLE else View.GONE
        requireBinding().cardViewTalk.supportingHours.text = LiteralsRepository.INSTANCE.getSupportOpeningHoursLiteral()

        // With a trip, the emergency-end option appears only while support is closed, in place of
        // the talk card, and the parking report is hidden; without a trip, assist and
        // emergency-end are hidden.
        if(tripStatus != null) {
            requireBinding().buttonInTripEmergencyEnd.root.visibility =
                    if (!supportIsOpen) View.VISIBLE else View.GONE
            requireBinding().textViewEmergencyInTrip.visibility =
                    if (!supportIsOpen) View.VISIBLE else View.GONE
            requireBinding().badlyParkedBikeContainer.visibility = View.GONE
        } else {
            requireBinding().assistReportContainer.visibility = View.GONE
            requireBinding().buttonInTripEmergencyEnd.root.visibility = View.GONE
            requireBinding().textViewEmergencyInTrip.visibility = View.GONE
        }

        // The message button's current visibility acts as a gate: it stays visible only if it was
        // already visible and chatbotDisabled is not true; a null help config counts as enabled.
        requireBinding().cardViewTalk.message.visibility = if (requireBinding().cardViewTalk.message.visibility == View.VISIBLE) {
            if (RemoteConfigHelper.getHelpConfig()?.chatbotDisabled != true) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }

        // Highlight cards keep their existing visibility only in the zoovsharing flavor; every
        // other flavor hides them.
        requireBinding().cardHighlightOne.visibility = if (requireBinding().cardHighlightOne.visibility == View.VISIBLE && BuildConfig.FLAVOR == "zoovsharing")    View.VISIBLE else View.GONE
        requireBinding().cardHighlightTwo.visibility = if (requireBinding().cardHighlightTwo.visibility == View.VISIBLE && BuildConfig.FLAVOR == "zoovsharing")    View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHelpMenuBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so requireBinding cannot fail here.
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding views after they are destroyed; later
        // requireBinding calls throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Visibility is computed once here; updateVisibility is called nowhere else, so a trip
        // starting or ending while the sheet is open does not refresh it.
        setExpended(requireDialog())
        updateVisibility()
        bindClickListeners()
        bindFaqArticles()
    }

    private fun openHelpCenter(context: Context) {
        // The article config is passed to the help center so that articles opened from it also
        // hide the contact-us button.
        val supportUiConfig = ViewArticleActivity.builder()
                .withContactUsButtonVisible(false)
                .config()

        HelpCenterActivity.builder()
                .withContactUsButtonVisible(false)
                .withShowConversationsMenuButton(false)
                .show(context, supportUiConfig)
    }

    private fun openArticle(context: Context, id: Long) {
        ViewArticleActivity.builder(id)
                .withContactUsButtonVisible(false)
                .show(context)
    }

    private fun navigateToReport(type: ReportType) {
        val trip = viewModel.currentTrip.value
        // Location is null when liveDataLocation does not hold a LocationUpdate; the trip may be
        // null and is passed through as is.
        val currentLocation = (viewModel.liveDataLocation.value as? LocationUpdate)?.location
        val action = HelpMenuFragmentDirections.actionReportSelectFragment(trip, currentLocation, type)
        findNavController().navigateSafe(action)
    }

    /**
     * Opens messaging backed by the chat engine, using the shared base configuration.
     */
    private fun openChat() {
        // Open the chat interface
        MessagingActivity.builder()
            .withEngines(ChatEngine.engine())
            .show(requireContext(), generateBaseChat())
    }

    companion object {
        fun generateBaseChat(): ChatConfiguration {
            // Sets the notification manager's finished flag as a side effect on every call, before
            // building a config with the pre-chat form disabled; living in the companion lets it
            // be called without a fragment instance.
            ChatNotificationManager.finished = true
            return ChatConfiguration.builder()
                .withPreChatFormEnabled(false)
                .build()
        }
    }
}
