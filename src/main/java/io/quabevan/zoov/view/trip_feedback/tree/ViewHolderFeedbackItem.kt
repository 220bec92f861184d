/*
 * Binds one answer row: its title comes from the answer's string resource, and a click passes the
 * whole answer, children included, to the listener.
 */
package io.quabevan.zoov.view.trip_feedback.tree

import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.databinding.LayoutAdapterFeedbackSelectableItemBinding

/**
 * One answer of the current step; it shows the answer's title and hands the answer to the
 * listener when tapped.
 */
class ViewHolderFeedbackItem(private val binding: LayoutAdapterFeedbackSelectableItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBindViewHolder(
        item: FeedbackTree,
        listener: FeedbackSelectorRecyclerAdapter.FeedbackSelectorRecyclerAdapterListener?
    ) {
        binding.textViewItem.setText(item.childTitle)
        // With no listener set, a tap does nothing.
        binding.root.setOnClickListener { listener?.onSelectItem(item) }
    }
}
