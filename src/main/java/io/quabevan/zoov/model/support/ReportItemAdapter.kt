/*
 * ReportItemAdapter fills a list of ReportItem cards. For each position, getView reuses or
 * inflates a holder, binds the name, stroke color and icon from the item, then attaches click and
 * touch handlers. Selection state lives on the ReportItem objects themselves. A click toggles the
 * item in place, recolors the card and passes the whole list to the Listener. The touch handler
 * previews the opposite color on press, restores it on cancel and turns a release into a click.
 */
package io.quabevan.zoov.model.support

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.card.MaterialCardView
import io.quabevan.zoov.R

/**
 * [BaseAdapter] subclass used for populating [ReportItem] models into a list view or list card.
 *
 * @param context [Context] used to inflate views and resolve strings.
 * @param data The [ReportItem] models to display.
 * @param listener A mandatory [Listener] notified when an item's selection changes.
 *
 */
class ReportItemAdapter(
    private val context: Context,
    private val data: List<ReportItem>,
    private val listener: Listener
) : BaseAdapter() {

    /**
     * Holds the row view and the three child views looked up once at inflation, so rebinding a
     * recycled row skips repeated findViewById; each child may be null if the layout lookup finds
     * nothing.
     */
    class DamagePartViewHolder {

        private var view: View
        private var icon: AppCompatImageView? = null
        private var name: AppCompatTextView? = null
        private var materialCard: MaterialCardView? = null

        constructor(view: View) {
            this.view = view
            this.icon = view.findViewById(R.id.icon)
            this.name = view.findViewById(R.id.name)
            this.materialCard = view.findViewById(R.id.materialCardBackground)
        }

        fun getView(): View = this.view
        fun getIcon(): AppCompatImageView? = this.icon
        fun getName(): AppCompatTextView? = this.name
        fun getMaterialCard(): MaterialCardView? = this.materialCard

    }

    private fun getViewHolder(view: View?): DamagePartViewHolder {

        var viewHolder: DamagePartViewHolder

        // A null view means there is no recycled row, so one is inflated without a parent. The
        // holder is stored in the view's tag so the else branch can recover it; any recycled view
        // passed in must therefore carry a DamagePartViewHolder tag, or the cast throws.
        if (view == null) {
            viewHolder = DamagePartViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.layout_adapter_damage_part,
                    null
                )
            )
            viewHolder.getView().tag = viewHolder
        } else {
            viewHolder = view.tag as DamagePartViewHolder
        }

        return viewHolder

    }

    private fun bindContent(position: Int, holder: DamagePartViewHolder) {

        with(holder) {
            this.getName()?.text = context.getString(data[position].nameId)
            // The stroke color is set from isSelected on every bind because a recycled card still
            // shows the previous item's color.
            this.getMaterialCard()?.strokeColor = ResourcesCompat.getColor(
                context.resources,
                if (data[position].isSelected) R.color.primary else R.color.neutral_light_04,
                null
            )
            // Only items with an iconId set an image; otherwise the ImageView is left as it is.
            data[position].iconId?.run {
                this@with.getIcon()?.setImageResource(this)
            }
        }
    }

    private fun bindListeners(position: Int, holder: DamagePartViewHolder) {

        with(holder) {

            this.getView().setOnClickListener {

                val holderContext = this.getView().context

                // toggle mutates the shared ReportItem, so the list handed to the listener and any
                // later bind both see the new state.
                data[position].toggle()

                when (data[position].isSelected) {
                    true -> {
                        this.getMaterialCard()?.strokeColor =
                            ResourcesCompat.getColor(holderContext.resources, R.color.primary, null)
                    }
                    else -> {
                        this.getMaterialCard()?.strokeColor = ResourcesCompat.getColor(
                            holderContext.resources,
                            R.color.neutral_light_04,
                            null
                        )
                    }
                }

                // The listener receives the full list rather than the changed item, so callers
                // find the selection by scanning isSelected.
                listener.onDataChanged(data)

            }

            // Returning true consumes every touch event, so the click listener runs only through
            // performClick on ACTION_UP.
            this.getView().setOnTouchListener { v, event ->

                when (event.action) {
                    // A press previews the result of the tap. For an unselected item the card
                    // turns primary on press, the click then toggles it to selected and sets
                    // primary again, so the color stays.
                    MotionEvent.ACTION_DOWN -> {
                        when (data[position].isSelected) {
                            true -> {
                                this.getMaterialCard()?.strokeColor =
                                    ResourcesCompat.getColor(
                                        v.context.resources,
                                        R.color.neutral_light_04,
                                        null
                                    )
                            }
                            else -> {
                                this.getMaterialCard()?.strokeColor =
                                    ResourcesCompat.getColor(
                                        v.context.resources,
                                        R.color.primary,
                                        null
                                    )
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> v.performClick()
                    // A cancelled gesture leaves isSelected unchanged, so this branch restores the
                    // color that matches it.
                    MotionEvent.ACTION_CANCEL -> {
                        when (data[position].isSelected) {
                            true -> {
                                this.getMaterialCard()?.strokeColor =
                                    ResourcesCompat.getColor(
                                        v.context.resources,
                                        R.color.primary,
                                        null
                                    )
                            }
                            else -> {
                                this.getMaterialCard()?.strokeColor =
                                    ResourcesCompat.getColor(
                                        v.context.resources,
                                        R.color.neutral_light_04,
                                        null
                                    )
                            }
                        }
                    }
                }
                true
            }

        }

    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): Any = data[position]

    /**
     * Every item reports id 0.
     */
    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val viewHolder: DamagePartViewHolder = getViewHolder(view)
        bindContent(position, viewHolder)
        bindListeners(position, viewHolder)
        return viewHolder.getView()
    }

    /**
     * Notified when the selection of an item changes.
     */
    interface Listener {
        /**
         * Called after every toggle with the same list instance the adapter holds.
         */
        fun onDataChanged(data: List<ReportItem>)
    }

}
