/*
 * Feeds place predictions to a dropdown list, showing each one's primary and secondary address
 * lines in a two-line row. The list passed in is shared: updateItems rewrites it in place, and
 * getCount and getView read it directly. The filter republishes the list's current contents rather
 * than narrowing them, so the predictions themselves must be supplied through updateItems.
 * convertResultToString supplies the primary address line as the text placed in the field when a
 * row is chosen.
 */
package io.quabevan.zoov.places.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import io.quabevan.zoov.places.R
import io.quabevan.zoov.places.model.AutocompletePrediction

class PlacePredictionsDropdownAdapter(
    context: Context,
    val items: MutableList<AutocompletePrediction>
) : ArrayAdapter<AutocompletePrediction>(context, 0, items) {

    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private val filter: Filter = object : Filter() {
        // Does no matching: any non-null constraint returns the whole current list, and a null
        // constraint returns empty results, which publishResults ignores.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            if (constraint != null) {
                filterResults.values = items
                filterResults.count = items.size
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null && results.count > 0) {
                // results.values may be the adapter's own list, so it is copied before clear().
                val list: List<AutocompletePrediction> =
                    (results.values as MutableList<AutocompletePrediction>).toList()
                this@PlacePredictionsDropdownAdapter.clear()
                for (`object` in list) {
                    this@PlacePredictionsDropdownAdapter.add(`object`)
                    this@PlacePredictionsDropdownAdapter.notifyDataSetChanged()
                }
            }
        }

        // Yields null when the place has no postal address or the address has no primary line.
        override fun convertResultToString(resultValue: Any): CharSequence? {
            return (resultValue as AutocompletePrediction)
                .place.postalAddress?.addressPrimary
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        var resultView = convertView
        if (resultView == null) {
            viewHolder = ViewHolder()
            resultView = inflater.inflate(R.layout.layout_adapter_places, parent, false)
            viewHolder.title = resultView.findViewById(R.id.textViewFirst)
            viewHolder.description = resultView.findViewById(R.id.textViewSecond)
            resultView.tag = viewHolder
        } else {
            viewHolder = resultView.tag as ViewHolder
        }

        // Guards against a position past the end after the list shrank; in that case a recycled
        // row keeps the text from its previous bind.
        if (items.size > position) {
            viewHolder.title?.text = items[position].place.postalAddress?.addressPrimary
            viewHolder.description?.text = items[position].place.postalAddress?.addressSecondary
        }

        return resultView
    }

    /**
     * Mutates the list given to the constructor, so whoever passed that list in sees the new
     * contents too.
     */
    fun updateItems(newItems: List<AutocompletePrediction>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()

    }

    internal class ViewHolder {
        var title: TextView? = null
        var description: TextView? = null
    }
}
