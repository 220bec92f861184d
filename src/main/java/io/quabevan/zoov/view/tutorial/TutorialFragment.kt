/*
 * Shows a tutorial screen chosen by the navigation arguments, with its texts, icons, a recolored
 * Lottie animation and an optional destination card, and passes button taps to TutorialViewModel.
 * onViewCreated wires the click listeners and observers first, then hands the arguments to the
 * view model. The view model's state LiveData drives bindTutorial, and its event LiveData drives
 * navigation. A confirm leads to the restitution screen using the trip from the arguments, while a
 * cancel or an error pops the back stack.
 */
package io.quabevan.zoov.view.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.tutorial.AvailableTutorials
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.network.model.recovery.isDepositVirtual
import io.quabevan.zoov.network.model.recovery.isFreeFloating
import io.quabevan.zoov.utils.Analytics
import io.quabevan.zoov.core.utils.context
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.databinding.FragmentTutorialBinding

class TutorialFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    val viewModel: TutorialViewModel by viewModels()
    /**
     * The lazy delegate builds the binding on first access and keeps it for the whole fragment
     * instance, so every onCreateView call returns the same root view.
     */
    private val binding: FragmentTutorialBinding by lazy {
        FragmentTutorialBinding.inflate(layoutInflater)
    }
    private val args by navArgs<TutorialFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()
        // The arguments reach the view model only after the observers exist; the view model turns
        // them into the state and the events handled in observeViewModel.
        viewModel.setArguments(view.context, args.availableTutorial, args.trip)
    }

    private fun setupClickListeners() {
        binding.positiveButton.setOnClickListener {
            ZoovLog.UI_CLICK.d("Navigation -> end_confirm")
            Analytics.logEvent(binding.context, "click_trip_navigation_end_confirm_true")
            // Navigation does not happen here; the view model answers with a Confirmed event,
            // which triggers navigateToRestitution.
            viewModel.confirmTutorial()
        }
        binding.negativeButton.setOnClickListener {
            ZoovLog.UI_CLICK.d("Navigation -> end_dismiss")
            Analytics.logEvent(binding.context, "click_trip_navigation_end_confirm_false")
            viewModel.closeTutorial()
        }
        // The close and back buttons call closeTutorial as the negative button does, but they log
        // nothing and send no analytics event.
        binding.buttonClose.setOnClickListener {
            viewModel.closeTutorial()
        }

        binding.back.setOnClickListener {
            viewModel.closeTutorial()
        }
    }

    private fun observeViewModel() {
        // Observing with the view lifecycle as owner keeps the observer alive only while the
        // fragment's view exists.
        viewModel.liveDataState.observe(viewLifecycleOwner) {
            bindTutorial(it.availableTutorials, it.trip, it.address)
        }

        viewModel.eventsLiveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                TutorialViewModel.Event.Canceled -> {
                    findNavController().popBackStack()
                }
                TutorialViewModel.Event.Confirmed -> {
                    navigateToRestitution()
                }
                is TutorialViewModel.Event.Error -> {
                    // The tutorial is removed from the back stack first, and the event's message
                    // is shown afterwards.
                    findNavController().popBackStack()
                    showErrorMessage(event.message)
                }
            }
        }
    }

    private fun navigateToRestitution() {
        val trip = args.trip
        // A null trip only logs an error and leaves the user on the tutorial; any exception thrown
        // by navigation is logged instead of propagating.
        try {
            if (trip != null) {
                findNavController().navigateSafe(
                    TutorialFragmentDirections.actionRestitutionFragment(
                        trip, comesFromSocket = false
                    )
                )
            } else {
                ZoovLog.APP_NAV.e("Trip should not be null in tutorial fragment")
            }
        } catch (e: Exception) {
            ZoovLog.APP_NAV.e(e, "Failed to navigate to restitution")
        }
    }

    /**
     * A null drawable id hides the icon with GONE, so it takes no layout space; a non-null id is
     * loaded without a theme.
     */
    private fun bindIcon(view: ImageView, index: Int?) {
        if (index != null) {
            view.setImageDrawable(
                view.context.resources.getDrawable(
                    index, null
                )
            )
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * A null string id hides the view with GONE, in the same way as bindIcon.
     */
    private fun bindText(view: TextView, id: Int?) {
        if (id != null) {
            view.text = getString(id)
        } else {
            view.visibility = View.GONE
        }
    }

    private fun bindTutorial(tutorials: AvailableTutorials, trip: Trip?, destination: String?) {
        // When ending the trip is allowed, the confirm and dismiss buttons show and close is
        // hidden; otherwise only close shows. INVISIBLE keeps each button's layout space.
        binding.positiveButton.apply {
            visibility = if (tutorials.isAbleToEndTrip) View.VISIBLE else View.INVISIBLE
        }

        binding.negativeButton.apply {
            visibility = if (tutorials.isAbleToEndTrip) View.VISIBLE else View.INVISIBLE
        }
        binding.buttonClose.apply {
            visibility = if (!tutorials.isAbleToEndTrip) View.VISIBLE else View.INVISIBLE
        }

        binding.navCardDestination.apply {
            visibility = if (destination == null) View.GONE else View.VISIBLE
        }

        binding.lottie.setAnimation(tutorials.lottiePath)

        // The listener runs once the composition has loaded. "**" matches layers at any depth
        // named "#primary", and one shared callback paints each matched element's fill and stroke
        // with the theme's primary color.
        binding.lottie.addLottieOnCompositionLoadedListener {
            val elements = binding.lottie.resolveKeyPath(KeyPath("**", "#primary"))
            val color = LottieValueCallback<Int>()
            color.setValue(
                ResourcesCompat.getColor(
                    binding.context.resources,
                    R.color.primary,
                    binding.context.theme
                )
            )
            for (element in elements) {
                binding.lottie.addValueCallback(
                    element,
                    LottieProperty.COLOR, color
                )
                binding.lottie.addValueCallback(
                    element,
                    LottieProperty.STROKE_COLOR, color
                )
            }
        }

        bindText(binding.textViewTitle, tutorials.mainTitle)
        bindText(binding.title1, tutorials.title1)
        bindText(binding.subtitle1, tutorials.subtitle1)
        bindText(binding.title2, tutorials.title2)
        bindText(binding.subtitle2, tutorials.subtitle2)
        bindIcon(binding.icon1, tutorials.icon1)
        bindIcon(binding.icon2, tutorials.icon2)

        // The card's visibility depends only on the destination, but its text is filled only when
        // a trip is present too.
        if (destination != null && trip!=null) {
            bindDestination(destination, trip)
        }
    }

    private fun bindDestination(destination: String, trip: Trip) {

        binding.navLayoutDestination.apply {
            // Branch order matters: a trip that is both free-floating and virtual gets the
            // free-floating text. In those two cases the address is the primary line; otherwise
            // the primary line is the formatted deposit label (empty when there is no deposit),
            // and the address moves to the secondary line.
            when {
                trip.isFreeFloating -> {
                    textViewAddressPrimary.text = destination
                    textViewAddressSecondary.text =
                        getString(R.string.in_trip_destination_deposit_free_floating)
                }
                trip.isDepositVirtual -> {
                    textViewAddressPrimary.text = destination
                    textViewAddressSecondary.text =
                        getString(R.string.in_trip_destination_deposit_virtual)

                }
                else -> {
                    textViewAddressPrimary.text =
                        getString(
                            R.string.in_trip_destination_deposit_physical,
                            trip.deposit?.label ?: ""
                        )
                    textViewAddressSecondary.text = destination
                }
            }
        }


    }
}
