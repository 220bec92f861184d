/*
 * Shows one step of a tree of questions and moves through it by navigating to itself. Each step
 * builds its list from the FeedbackTree in its arguments, or from rootTree for the rating when
 * none was passed, as on the first step. A tapped answer opens a new instance for that answer. The
 * comment row's send button hands the text and the last known location to the view model. The view
 * model's state then drives the loader, a message, the way home or a mail app.
 */
package io.quabevan.zoov.view.trip_feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.safeStartActivity
import io.quabevan.zoov.databinding.FragmentTripFeedbackBinding
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view.trip_feedback.TripFeedbackViewModel.TripFeedbackState
import io.quabevan.zoov.view.trip_feedback.tree.FeedbackSelectorRecyclerAdapter
import io.quabevan.zoov.view.trip_feedback.tree.FeedbackTree
import io.quabevan.zoov.view.trip_feedback.tree.ViewHolderFeedbackComment
import io.quabevan.zoov.zendesk.model.Rate

/**
 * One step of the feedback after a rated trip: the step's answers, each opening its own step, or
 * for a last step a comment that sends the rating and the feedback.
 */
class TripFeedbackFragment : BaseFragment<BaseFragment.BaseFragmentListener>(),
    FeedbackSelectorRecyclerAdapter.FeedbackSelectorRecyclerAdapterListener {

    /**
     * Built once per fragment instance from its own layoutInflater, and returned as the root by
     * onCreateView.
     */
    private val binding by lazy { FragmentTripFeedbackBinding.inflate(layoutInflater) }

    private val args: TripFeedbackFragmentArgs by navArgs()

    private val viewModel: TripFeedbackViewModel by viewModels()

    /**
     * One holder per fragment, given to the adapter, so the comment typed at this step survives
     * its row being recycled and is what onClickSend receives.
     */
    private val commentDataHolder = ViewHolderFeedbackComment.CommentDataHolder()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.init(args)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // A null feedbackTree, the argument's default, marks the first step, and the rating then
        // picks the root; for example, a BAD rating with no tree lists the bike, station, app and
        // other causes.
        binding.recyclerView.adapter = FeedbackSelectorRecyclerAdapter(args.feedbackTree ?: rootTree(args.rate), commentDataHolder)
            .also { it.listener = this }
        // Tied to the view lifecycle, so a recreated view gets the latest state again and a
        // destroyed one stops getting updates.
        viewModel.liveDataRestitutionStatus.observe(viewLifecycleOwner) { state ->
            binding.loader.isVisible = state == TripFeedbackState.Loading
            when (state) {
                is TripFeedbackState.ShowSuccessMessage -> showSuccessMessage(state.message)
                is TripFeedbackState.ShowErrorMessage -> showErrorMessage(state.error)
                // Success leaves for home from whatever step the user was on.
                TripFeedbackState.Success ->
                    findNavController().navigate(TripFeedbackFragmentDirections.actionGlobalHomeFragment())
                // The support desk could not take it: the rider may still mail it
                is TripFeedbackState.ErrorSendNeedEmail -> Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:${RemoteConfigHelper.supportEmail}")
                    putExtra(Intent.EXTRA_TEXT, state.emailBody)
                }.run(requireContext()::safeStartActivity)
                else -> Unit
            }
        }
    }

    /**
     * Example: on the BAD root at step 0, tapping the bike answer opens step 1 with brakes,
     * assistance and other. Tapping brakes then opens step 2 with that leaf, whose null child
     * makes it a comment step. The trip and the rating are carried along unchanged.
     */
    override fun onSelectItem(item: FeedbackTree) {
        findNavController().navigate(
            TripFeedbackFragmentDirections.actionTripFeedbackFragmentSelf(
                args.endedTrip, args.rate, item, item.requireComment, args.currentStep + 1
            )
        )
    }

    /**
     * When the main view model has no location yet, null is passed on.
     */
    override fun onClickSend(comment: String) = viewModel.send(comment, mainViewModel.liveDataLocation.value?.location)

    /**
     * Any rating other than BAD gets a single leaf with haveParent false, so its comment row keeps
     * send disabled until some non-blank text is typed.
     */
    companion object {
        /** The first step for a rating: what went wrong for a bad one, else an open comment. */
        fun rootTree(rate: Rate): FeedbackTree = when (rate) {
            // Every answer here has haveParent true, so a comment reached through one of them may
            // be sent empty. The two other leaves carry requireComment, which onSelectItem copies
            // into the next step's arguments.
            Rate.BAD -> FeedbackTree(
                R.string.trip_feedback_bad_title,
                listOf(
                    FeedbackTree(
                        R.string.trip_feedback_bike,
                        listOf(
                            FeedbackTree(R.string.trip_feedback_bike_brakes, null, "feedback_bike_brakes", haveParent = true),
                            FeedbackTree(R.string.trip_feedback_bike_assistance, null, "feedback_bike_assistance", haveParent = true),
                            FeedbackTree(R.string.trip_feedback_other, null, "feedback_bike_other", requireComment = true, haveParent = true)
                        ),
                        "feedback_bike",
                        haveParent = true
                    ),
                    FeedbackTree(R.string.trip_feedback_station, null, "feedback_station", haveParent = true),
                    FeedbackTree(R.string.trip_feedback_app, null, "feedback_app", haveParent = true),
                    FeedbackTree(R.string.trip_feedback_other, null, "feedback_other", requireComment = true, haveParent = true)
                ),
                "feedback_bad"
            )
            else -> FeedbackTree(R.string.trip_feedback_good_title, null, null)
        }
    }
}
