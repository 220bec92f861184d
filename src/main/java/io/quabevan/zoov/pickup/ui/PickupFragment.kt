/*
 * Shows pickups as a horizontally snapping card list and turns a tap on a card into the next step
 * of the flow. It observes a view model scoped to the host activity. The restitution flag sets the
 * toolbar title, the state drives the loader, error and empty views, the pickup list rebuilds the
 * adapter, and events scroll the list. In restitution mode a tap returns the chosen pickup to the
 * calling activity, either at once or after an unlock dialog. Otherwise a tap opens pairing, or
 * the tutorial on the first tap of the session. Snapping to a card asks the view model for a new
 * estimation.
 */
package io.quabevan.zoov.pickup.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import eu.sylazo.pickup_cards.adapter.MarginItemDecoration
import eu.sylazo.pickup_cards.adapter.PickupAdapter
import eu.sylazo.pickup_cards.snap.OnSnapPositionChangeListener
import eu.sylazo.pickup_cards.snap.attachSnapHelperWithListener
import io.quabevan.zoov.core.base.BaseFragment
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.show
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.pickup.R
import io.quabevan.zoov.pickup.databinding.FragmentPickupBinding
import io.libraries.actions.Actions
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class PickupFragment : BaseFragment() {

    /**
     * Set in onCreateView; getBinding throws a NullPointerException if it is read while this is
     * null.
     */
    private var binding: FragmentPickupBinding? = null

    /**
     * Scoped to the activity, so its data and flags are shared with the host activity and outlive
     * this fragment's view.
     */
    private val viewModel: PickupViewModel by activityViewModels()
    /**
     * Lazy, so the same PagerSnapHelper instance is attached in onViewCreated and handed to
     * attachSnapHelperWithListener.
     */
    private val snapHelper: SnapHelper by lazy { PagerSnapHelper() }

    private val getBinding get() = binding!!

    /**
     * Runs on every pickup-list emission and creates a fresh adapter each time. The list's second
     * constructor argument is the restitution flag as read at that moment.
     */
    private fun setupBikeList(pickups: List<Pickup>) {
        val adapter = PickupAdapter(
            pickups,
            viewModel.isRestitution.value == true,
        ).apply {
            // Labelled so that return@pickupClick leaves only this click handler once the tutorial
            // has been opened.
            this.onPickupClickListener = pickupClick@{ pickup ->
                if (viewModel.isRestitution.value != true) {
                    // The tutorial shows only when the remote config is present and enables it.
                    // The session flag is cleared before navigating, so the next tap goes straight
                    // to pairing.
                    if (Session.isFirstBike && RemoteConfigHelper.getPickupConfig()?.scanTutoEnable == true) {
                        Session.isFirstBike = false
                        findNavController().navigate(PickupFragmentDirections.actionTutorialFragment())
                        return@pickupClick
                    }
                }
                // When the fragment is detached, activity is null and the tap does nothing.
                activity?.let {
                    if (viewModel.isRestitution.value == true) {
                        // When a trip is already running, the pickup goes back as RESULT_OK and
                        // the activity closes. Otherwise the user must confirm the unlock dialog
                        // first.
                        if (viewModel.isTripAlreadyStarted.value == true) {
                            val intent = Intent()
                                .putExtra(Actions.EXTRA_PICKUP, pickup)

                            it.setResult(Activity.RESULT_OK, intent)
                            it.finish()
                        } else {
                            showUnlockDialog(it, pickup)
                        }
                    } else {
                        // Passes the offer id as currently held in the view model, which may be
                        // null.
                        startActivity(
                            Actions.openPairingIntent(
                                it,
                                offerId = viewModel.offerId.value
                            )
                        )
                    }
                }
            }
        }

        with(getBinding) {
            bikeList.adapter = adapter
            bikeList.addItemDecoration(
                MarginItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_3)),
            )

            bikeList.attachSnapHelperWithListener(
                snapHelper,
                object : OnSnapPositionChangeListener {
                    override fun onSnapPositionChange(position: Int) {
                        viewModel.fetchNewEstimation(position)
                        adapter.cursor = position
                        // Rebinds the card before the snapped one, the snapped card and the one
                        // after, so the cursor moves between cards. For example, snapping to 4
                        // refreshes items 3, 4 and 5.
                        adapter.notifyItemRangeChanged(position - 1, 3)
                    }
                },
            )
        }
    }

    private fun onNavigationClick(view: View) {
        // Closes the whole host activity instead of popping a navigation back stack entry.
        activity?.finish()
    }

    private fun updateTitle(isRestitution: Boolean?) {
        getBinding.appbar.toolbar.toolbar.title =
            if (isRestitution == true) {
                getString(R.string.return_choose_deposit_title)
            } else {
                getString(R.string.pickup_page_title)
            }
    }

    private fun handleEvent(event: PickupViewModel.Event) {
        // TurnCard scrolls the list smoothly to the given card index.
        when (event) {
            is PickupViewModel.Event.TurnCard -> getBinding.bikeList.smoothScrollToPosition(event.index)
        }
    }

    private fun renderState(state: PickupViewModel.State) {
        // Only the Loading state shows the loader; each of the other branches hides it.
        when (state) {
            is PickupViewModel.State.Loading -> {
                getBinding.includeLoader.root.visibility = View.VISIBLE
            }

            is PickupViewModel.State.Error -> {
                getBinding.includeLoader.root.visibility = View.GONE
                context?.let {
                    // A null error shows no message. UnknownHostException and
                    // SocketTimeoutException are IOException subclasses, so all three network
                    // failures get the no-internet text.
                    val errorMessage = state.error?.let { error ->
                        when (error) {
                            is ServiceError.UserServiceError -> ErrorCode.getUserMessage(
                                it,
                                error,
                                0,
                            )

                            is UnknownHostException,
                            is IOException,
                            is SocketTimeoutException,
                            -> it.getString(io.quabevan.zoov.core.R.string.error_no_internet)

                            else -> it.getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
                        }
                    }

                    errorMessage?.let { showErrorMessage(it) }
                }
            }

            is PickupViewModel.State.Estimation -> {
                getBinding.includeLoader.root.visibility = View.GONE
            }

            // Shows the empty view without hiding bikeList.
            PickupViewModel.State.NoPickups -> {
                getBinding.includeLoader.root.visibility = View.GONE
                getBinding.noPickup.visibility = View.VISIBLE
            }
        }
    }

    private fun renderPickups(pickups: List<Pickup>?) {
        // A null list leaves the current adapter in place.
        pickups?.let {
            setupBikeList(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPickupBinding.inflate(inflater)
        return getBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(getBinding) {
            appbar.toolbar.toolbar.setNavigationOnClickListener {
                onNavigationClick(it)
            }
        }

        viewModel.isRestitution.observe(viewLifecycleOwner) {
            updateTitle(it)
        }

        with(viewModel) {
            // Called on each view creation, so coming back from the tutorial fetches the data
            // again.
            fetchData()

            liveDataEvents.observe(viewLifecycleOwner) {
                handleEvent(it)
            }

            liveDataState.observe(viewLifecycleOwner) {
                renderState(it)
            }

            // Attached before the pickups are observed, so the snap helper is in place before the
            // first adapter is set.
            snapHelper.attachToRecyclerView(getBinding.bikeList)

            liveDataPickups.observe(viewLifecycleOwner) {
                renderPickups(it)
            }
        }
    }

    /**
     * The pickup is returned only from the confirm callback, so dismissing the dialog keeps the
     * activity open.
     */
    private fun showUnlockDialog(
        activity: FragmentActivity,
        pickup: Pickup,
    ) {
        val dialog = NeedsUnlockDialog()
        dialog.onConfirmListener = {
            val intent = Intent()
                .putExtra(Actions.EXTRA_PICKUP, pickup)

            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        dialog.show(activity.supportFragmentManager)
    }
}
