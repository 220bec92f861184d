/*
 * Binds the last row of a step: a text field whose edits are copied into the shared holder and
 * re-check the send button, and a button that passes the holder's text to the listener. The order
 * of steps in a bind matters, because setText fires the watcher.
 */
package io.quabevan.zoov.view.trip_feedback.tree

import androidx.annotation.StringRes
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.databinding.LayoutAdapterFeedbackCommentBinding

/**
 * The comment row that ends the questionnaire. The typed text lives in the screen's
 * [CommentDataHolder], so it survives the row being recycled.
 */
class ViewHolderFeedbackComment(private val binding: LayoutAdapterFeedbackCommentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * A plain mutable box; the fragment makes one per screen and hands it to the adapter.
     */
    class CommentDataHolder(var comment: String = "")

    private var commentDataHolder: CommentDataHolder? = null
    private var haveParent = false

    /**
     * Registered once per view holder; it writes to whichever data holder is bound when the text
     * changes.
     */
    init {
        binding.editTextComment.doAfterTextChanged { text ->
            commentDataHolder?.comment = text?.toString() ?: ""
            updateSendButton()
        }
    }

    fun onBindViewHolder(
        @StringRes titleResource: Int,
        commentDataHolder: CommentDataHolder,
        haveParent: Boolean,
        listener: FeedbackSelectorRecyclerAdapter.FeedbackSelectorRecyclerAdapterListener?
    ) {
        // Unset while the saved text is put back, so the watcher does not write it again.
        this.commentDataHolder = null
        this.haveParent = haveParent
        binding.textInputLayoutComment.setHint(titleResource)
        binding.editTextComment.setText(commentDataHolder.comment)
        this.commentDataHolder = commentDataHolder
        // Run again now that the holder is set, because the watcher fired by setText judged the
        // button with no holder, that is, as if the comment were empty.
        updateSendButton()
        // The holder is read at click time, so the latest edit is what gets sent.
        binding.buttonSend.setOnClickListener { listener?.onClickSend(commentDataHolder.comment) }
    }

    /**
     * Reached through a chosen cause, the comment is optional; with no cause chosen, only a
     * comment says what went wrong, so sending waits for one.
     */
    private fun updateSendButton() {
        binding.buttonSend.isEnabled = haveParent || !commentDataHolder?.comment.isNullOrBlank()
    }
}
