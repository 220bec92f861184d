/*
 * Shows one level of a feedback tree. Row 0 shows the tree's child title. After it comes either
 * one selectable row per child or, when the tree has no children, a single comment row.
 * getItemViewType chooses the layout from the position and from whether children is null.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder passes each holder its
 * data and the shared listener.
 */
package io.quabevan.zoov.view.trip_feedback.tree

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.quabevan.zoov.R
import io.quabevan.zoov.databinding.LayoutAdapterFeedbackCommentBinding
import io.quabevan.zoov.databinding.LayoutAdapterFeedbackSelectableItemBinding
import io.quabevan.zoov.databinding.LayoutAdapterFeedbackTitleBinding

class FeedbackSelectorRecyclerAdapter(
    val tree: FeedbackTree,
    val commentDataHolder: ViewHolderFeedbackComment.CommentDataHolder,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once when the adapter is built. Null marks a leaf, which switches the list to the
     * comment row.
     */
    private val children = tree.child

    /**
     * This is handed to holders only while binding, so rows bound while it is null receive null.
     */
    internal var listener: FeedbackSelectorRecyclerAdapterListener? = null

    companion object {
        private const val TITLE_VIEW_TYPE = 0
        private const val ITEM_VIEW_TYPE = 1
        private const val COMMENT_VIEW_TYPE = 2
    }

    /**
     * With 3 children there are 4 rows; with null children there are 2 (title and comment); with
     * an empty list there is only the title.
     */
    override fun getItemCount(): Int = (children?.size ?: 1) + 1

    /**
     * Position 0 is always the title row, and for a leaf, position 1 is the comment row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TITLE_VIEW_TYPE
            children == null -> COMMENT_VIEW_TYPE
            else -> ITEM_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderFeedbackTitle) {
            holder.onBindViewHolder(tree.childTitle)
        } else if (holder is ViewHolderFeedbackItem) {
            // Positions are shifted by one for the title, so position 1 binds children[0]. The !!
            // holds because item rows exist only when children is not null.
            holder.onBindViewHolder(children!![position - 1], listener)
        } else if (holder is ViewHolderFeedbackComment) {
            // The hint resource depends on requireComment, and the same commentDataHolder instance
            // is passed on every bind.
            holder.onBindViewHolder(
                titleResource        = if (tree.requireComment)R.string.trip_feedback_bad_text_field_comment_hint_other else R.string.trip_feedback_bad_text_field_comment_hint,
                commentDataHolder    = commentDataHolder,
                haveParent           = tree.haveParent,
                listener             = listener
            )
        }
    }

    /**
     * Any view type other than the three constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TITLE_VIEW_TYPE -> LayoutAdapterFeedbackTitleBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ViewHolderFeedbackTitle(it) }
        ITEM_VIEW_TYPE -> LayoutAdapterFeedbackSelectableItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ViewHolderFeedbackItem(it) }
        COMMENT_VIEW_TYPE -> LayoutAdapterFeedbackCommentBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ViewHolderFeedbackComment(it) }
        else -> throw UnsupportedOperationException("$viewType is not a correct item type on FeedbackSelectorRecyclerAdapter")
    }

    /**
     * Receives either a selected child node or the comment text to send.
     */
    interface FeedbackSelectorRecyclerAdapterListener {
        fun onSelectItem(item: FeedbackTree)
        fun onClickSend(comment: String)
    }
}
