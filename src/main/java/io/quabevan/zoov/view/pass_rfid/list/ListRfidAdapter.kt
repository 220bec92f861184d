/*
 * Shows each RFID tag as one row, titled with the card name of its matching product and subtitled
 * with the tag's printed id. A row tap sends the tag and that card name to the callback given to
 * the constructor. onBindViewHolder finds the product for each position and hands the result to
 * the holder's bind.
 */
package io.quabevan.zoov.view.pass_rfid.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.api.rfid.model.RfidProductsResponse
import io.quabevan.zoov.databinding.ListViewRfidPassBinding
import io.quabevan.zoov.network.model.user.User

class ListRfidAdapter(
    private val rfidPasses: List<User.RfidTag>,
    private val rfidProducts: List<RfidProductsResponse.RfidProduct>,
    val onRfidPassClick: (User.RfidTag, String) -> Unit
): RecyclerView.Adapter<ListRfidAdapter.ViewHolder>() {


    class ViewHolder(
        private val binding: ListViewRfidPassBinding,
        private val onRfidPassClick: (User.RfidTag, String) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(rfidTag: User.RfidTag, card: String, view: View) {
            onRfidPassClick.invoke(rfidTag, card)
        }

        fun bind(rfidTag: User.RfidTag, card: String) {

            binding.root.setOnClickListener {
                onItemClick(rfidTag, card, it)
            }

            binding.title.text = card
            // Falls back from the printed id to the uid, then to an empty string when both are
            // null.
            binding.subtitle.text = rfidTag.printedId ?: rfidTag.uid ?: ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListViewRfidPassBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onRfidPassClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rfidTag = rfidPasses[position]
        // This is a linear search on every bind. With duplicate ids the first product wins, and
        // with no match the title is left empty.
        val rfidProduct = rfidProducts.firstOrNull { it.id == rfidTag.rfidProductId }
        val card = rfidProduct?.card ?: ""
        holder.bind(rfidTag, card)
    }

    override fun getItemCount() = rfidPasses.size

}
