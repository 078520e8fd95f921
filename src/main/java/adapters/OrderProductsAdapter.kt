/*
 * Binds order products to checkout_product_view rows, one row per product, by handing each product
 * to CheckoutProductView.bindProduct. setItems replaces the whole list and redraws every row.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mobilaurus.wingstopandroid.R
import com.seltatix.NomNomCoreSDK.Models.OrderProduct
import com.seltatix.apps.nomnomstock.views.orderahead.checkout.CheckoutProductView

/** The products of an order, one checkout product row each, in the order given. */
class OrderProductsAdapter(private var items: List<*> = emptyList<OrderProduct>()) :
    RecyclerView.Adapter<OrderProductsAdapter.Holder>() {

    /**
     * The holder keeps the row as a CheckoutProductView, so binding needs no view lookup.
     */
    class Holder(val row: CheckoutProductView) : RecyclerView.ViewHolder(row)

    fun setItems(products: List<OrderProduct>) {
        items = products
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.checkout_product_view, parent, false) as CheckoutProductView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The list is typed as holding anything, so each entry is cast here, and an entry that is
        // not an OrderProduct throws.
        holder.row.bindProduct(items[position] as OrderProduct)
    }

    override fun getItemCount(): Int = items.size
}
