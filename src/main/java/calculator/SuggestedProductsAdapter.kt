/*
 * Renders a list of SuggestedListItem rows, replaced whole by update, using three layouts: the
 * header, a product row, and one plain text row shared by the prompt and the empty state. The
 * header ties its people seek bar and its hunger radio group to the view model, and each change
 * calls choose with both current values. The rows the view model then works out come back through
 * update. Product rows pass taps to onProductClicked.
 */
package calculator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobilaurus.wingstopandroid.R
import com.seltatix.apps.nomnomstock.views.components.WingstopHorizontalRectangleRadioGroup
import com.seltatix.apps.nomnomstock.views.components.WingstopSeekBar
import listeners.ValueListener
import order.OrderFlow

/** The calculator's list: the header with the guests' choice, then the prompt, nothing found, or the products. */
class SuggestedProductsAdapter(
    private val recyclerView: RecyclerView,
    private val viewModel: WingstopCalculatorViewModel,
) : RecyclerView.Adapter<SuggestedProductsAdapter.Holder>() {

    private var items: List<SuggestedListItem> = emptyList()

    fun update(list: List<SuggestedListItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The prompt and the empty state share the TEXT view type because each is a single TextView;
     * only the string bound to them differs.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        SuggestedListItem.HeaderItem -> HEADER
        is SuggestedListItem.ProductItem -> PRODUCT
        else -> TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = when (viewType) {
            HEADER -> R.layout.item_calculator_header
            PRODUCT -> R.layout.item_calculator_product
            else -> R.layout.item_list_text
        }
        return Holder(LayoutInflater.from(recyclerView.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.itemView.context
        when (val item = items[position]) {
            SuggestedListItem.HeaderItem -> bindHeader(holder.itemView)
            // The root of item_list_text must be a TextView for the prompt and empty-state casts.
            SuggestedListItem.PromptItem -> (holder.itemView as TextView).setText(R.string.calculatorPrompt)
            SuggestedListItem.EmptyStateItem -> (holder.itemView as TextView).setText(R.string.calculatorEmpty)
            is SuggestedListItem.ProductItem -> {
                holder.itemView.findViewById<TextView>(R.id.productName).text = item.product.fullName
                holder.itemView.findViewById<TextView>(R.id.productCost).text =
                    context.getString(R.string.total_num_format, item.product.cost)
                // A new listener is set at every bind, so a reused holder taps through to the
                // product it now shows, not the one it showed before.
                holder.itemView.setOnClickListener { viewModel.onProductClicked(item.product) }
            }
        }
    }

    private fun bindHeader(header: View) {
        val context = header.context
        val people = header.findViewById<WingstopSeekBar>(R.id.peopleSeekBar)
        val hunger = header.findViewById<WingstopHorizontalRectangleRadioGroup>(R.id.hungerRadioGroup)
        val labels = context.resources.getStringArray(R.array.calculatorHungerLevels)
        // Each OrderFlowType becomes one radio item whose value and label index are both its
        // ordinal. The calculatorHungerLevels array therefore needs at least as many entries, in
        // the same order, or labels[...] goes out of range. The ordinal of the view model's
        // current flowType is passed alongside.
        hunger.setItems(OrderFlow.OrderFlowType.values().map {
            WingstopHorizontalRectangleRadioGroup.DefaultRadioItem(it.ordinal, labels[it.ordinal])
        }, viewModel.flowType.ordinal)
        // The seek bar is set from the view model at every bind, so a rebound header shows the
        // last choice instead of the widget's default.
        people.setProgress(viewModel.people)
        // Changing the number of people keeps the current hunger level.
        people.setListener(ValueListener<Int> { count -> viewModel.choose(count, viewModel.flowType) })
        hunger.setRadioGroupSelectedItemListener(ValueListener<WingstopHorizontalRectangleRadioGroup.RadioItem> { item ->
            viewModel.choose(people.progress, OrderFlow.OrderFlowType.values()[item.value])
        })
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * View type ids: HEADER 0, TEXT 1 and PRODUCT 2.
     */
    private companion object {
        const val HEADER = 0
        const val TEXT = 1
        const val PRODUCT = 2
    }
}
