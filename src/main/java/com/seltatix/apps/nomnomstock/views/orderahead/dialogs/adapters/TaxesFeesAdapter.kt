/*
 * Feeds a RecyclerView from a list fixed at construction, in list order. Each row is inflated from
 * item_taxes_fees, and its holder looks up the two text views once, so binding a reused row only
 * sets text and visibility.
 */
package com.seltatix.apps.nomnomstock.views.orderahead.dialogs.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobilaurus.wingstopandroid.R
import com.seltatix.apps.nomnomstock.views.orderahead.dialogs.models.TaxesFeesItem

/** One row per tax or fee of the taxes and fees sheet: its title and, when it has one, its description. */
class TaxesFeesAdapter(private val items: List<TaxesFeesItem>) : RecyclerView.Adapter<TaxesFeesAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.titleTextView)
        val description: TextView = view.findViewById(R.id.descriptionTextView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_taxes_fees, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.description.text = item.description
        // Visibility is set both ways because holders are reused. A row that last showed an item
        // with an empty description would otherwise stay GONE for the next item.
        holder.description.visibility = if (item.description.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int = items.size
}
