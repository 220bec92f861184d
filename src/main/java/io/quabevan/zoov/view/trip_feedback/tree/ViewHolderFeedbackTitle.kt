/*
 * Binds the header row of a step by setting its text from a string resource id.
 */
package io.quabevan.zoov.view.trip_feedback.tree

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.databinding.LayoutAdapterFeedbackTitleBinding

class ViewHolderFeedbackTitle(private val binding: LayoutAdapterFeedbackTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBindViewHolder(@StringRes title: Int) {
        binding.textViewTitle.setText(title)
    }
}
