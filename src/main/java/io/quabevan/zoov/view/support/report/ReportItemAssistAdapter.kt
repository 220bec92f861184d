/*
 * Shows a fixed list of report items as rows, each displaying the item's name string. Tapping a
 * row marks that item selected and passes it to the supplied listener.
 */
package io.quabevan.zoov.view.support.report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.databinding.ListViewReportItemAssistBinding
import io.quabevan.zoov.model.support.ReportItem

class ReportItemAssistAdapter(
    private val reportItems: List<ReportItem>,
    private val onReportItemClickListener: (ReportItem) -> Unit
) : RecyclerView.Adapter<ReportItemAssistAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val listItemBinding =
            ListViewReportItemAssistBinding.inflate(layoutInflater, parent, false)

        return ViewHolder(listItemBinding)
    }

    override fun getItemCount() = reportItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reportItem = reportItems[position]
        // The listener is set again on every bind, so a recycled holder reports the item at its
        // current position.
        holder.itemView.setOnClickListener {
            // The flag is set on the shared item before the callback runs, so the listener sees it
            // as selected.
            reportItem.isSelected = true
            onReportItemClickListener(reportItem)
        }
        holder.bind(reportItem)
    }

    class ViewHolder(private val binding: ListViewReportItemAssistBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reportItem: ReportItem) {
            // nameId is a string resource id, resolved through the view's own context.
            binding.assistText.text = binding.assistText.context.getString(reportItem.nameId)
        }
    }
}
