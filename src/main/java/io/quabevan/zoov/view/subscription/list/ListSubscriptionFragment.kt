/*
 * Loads the available subscriptions once the view exists and lists them, one card per pricing. The
 * request is held in request and disposed in onDestroyView before the binding is cleared, so no
 * success or error callback reaches a released view. While the request runs, the loader is shown.
 * A success installs a SubscriptionAdapter over the returned pricings, and a failure hides the
 * loader and shows a message. Each card's two buttons go through openDetails, which needs the
 * whole list to find the default pricing.
 */
package io.quabevan.zoov.view.subscription.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.R
import io.quabevan.zoov.api.payment.PaymentService
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.databinding.FragmentListSubscriptionBinding
import io.quabevan.zoov.databinding.LayoutSubscriptionBinding
import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view.subscription.list.view.itemListSubscriptionBinding
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException

/**
 * The plans and passes the backend offers, one card each; a card's button opens its details, to
 * subscribe (call to action) or to manage a pricing the user already holds (edit).
 */
class ListSubscriptionFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    /**
     * Set in onCreateView and nulled in onDestroyView; the !! reads rely on running only while the
     * view exists.
     */
    private var binding: FragmentListSubscriptionBinding? = null
    private var request: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentListSubscriptionBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        request?.dispose()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppbar(binding!!.appbar, R.string.subscription_list_title)
        binding!!.appbar.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding!!.layoutLoader.root.isVisible = true
        request = PaymentService.getAvailableSubscriptions().subscribeBy(
            onSuccess = {
                binding!!.layoutLoader.root.isVisible = false
                binding!!.subscriptionList.adapter = SubscriptionAdapter(it.pricings)
            },
            onError = {
                binding!!.layoutLoader.root.isVisible = false
                showErrorMessage(
                    when (it) {
                        is ServiceError -> ErrorCode.getUserMessage(requireContext(), it, 0)
                        is IOException -> getString(io.quabevan.zoov.core.R.string.error_no_internet)
                        else -> getString(io.quabevan.zoov.core.R.string.error_message_error_occurred)
                    }
                )
            }
        )
    }

    private fun openDetails(pricing: Pricing, isEditMode: Boolean, pricings: List<Pricing>) {
        // The default pricing is the one an unsubscribe goes back to
        val defaultSubscriptionId = pricings.firstOrNull { it.type == Pricing.Kind.DEFAULT }?.id.orEmpty()
        findNavController().navigateSafe(
            ListSubscriptionFragmentDirections.actionSubscriptionDetailsFragment(pricing, isEditMode, defaultSubscriptionId)
        )
    }

    /**
     * Declared inner so its click handlers can call the fragment's openDetails; it keeps the full
     * list so each card can pass it on.
     */
    private inner class SubscriptionAdapter(private val pricings: List<Pricing>) :
        RecyclerView.Adapter<SubscriptionAdapter.ViewHolder>() {

        inner class ViewHolder(val itemBinding: LayoutSubscriptionBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val pricing = pricings[position]
            itemListSubscriptionBinding(pricing, holder.itemBinding, false)
            /**
             * Both buttons open the same destination and differ only in the edit flag: false here,
             * true for the edit button.
             */
            holder.itemBinding.subscriptionCTA.setOnClickListener { openDetails(pricing, false, pricings) }
            holder.itemBinding.subscriptionEdit.setOnClickListener { openDetails(pricing, true, pricings) }
        }

        override fun getItemCount(): Int = pricings.size
    }
}
