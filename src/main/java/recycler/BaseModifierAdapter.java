/*
 * Flattens modifier categories into one RecyclerView list, where subclasses call addCategory to
 * append a header row followed by that category's available options. Each row's view type, and so
 * its layout, depends only on whether the row carries a modifier. Binding an option row reads its
 * chosen quantity from the shared ModifierSelectionState. Taps on the row or its info button are
 * handed back to that same state object.
 */
package recycler;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobilaurus.wingstopandroid.R;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.apps.nomnomstock.views.orderahead.product.ModifierSelectionState;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists of the modifier screens: a header row per category and a row per option, which shows
 * whether it is chosen and hands taps to the selection state.
 */
public abstract class BaseModifierAdapter extends RecyclerView.Adapter<BaseModifierAdapter.Holder> {

    /**
     * View types for getItemViewType and onCreateViewHolder; a row with no modifier is a HEADER,
     * any other row is an OPTION.
     */
    private static final int HEADER = 0;
    private static final int OPTION = 1;

    protected final Activity activity;
    protected final ModifierSelectionState selectionState;
    /**
     * Display order, filled by subclasses; each header row comes directly before its own options.
     */
    protected final List<Row> rows = new ArrayList<>();

    protected BaseModifierAdapter(Activity activity, ModifierSelectionState selectionState) {
        this.activity = activity;
        this.selectionState = selectionState;
    }

    /** A category's header (no modifier) or one of its options. */
    protected static class Row {
        final ProductModifierCategory category;
        final ProductModifier modifier;
        String header;

        Row(ProductModifierCategory category, ProductModifier modifier) {
            this.category = category;
            this.modifier = modifier;
        }
    }

    /**
     * The header is added even when no option is available, so such a category shows a lone
     * header; e.g. options A (available) and B (not) give rows header, A.
     */
    protected void addCategory(ProductModifierCategory category, String header, List<ProductModifier> options) {
        Row headerRow = new Row(category, null);
        headerRow.header = header;
        rows.add(headerRow);
        for (ProductModifier option : options) {
            if (option.isAvailable()) rows.add(new Row(category, option));
        }
    }

    /** Whether an option row shows the flavour information button. */
    protected boolean showsInfo() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).modifier == null ? HEADER : OPTION;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == HEADER ? R.layout.item_modifier_header : R.layout.item_modifier_option;
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Row row = rows.get(position);
        // Header rows set only the name, so the header layout needs only the modifierName view.
        if (row.modifier == null) {
            holder.name.setText(row.header);
            return;
        }
        ProductModifier option = row.modifier;
        holder.name.setText(option.name);
        String calories = option.getCalories();
        // A positive cost gives "+" and the formatted cost, while zero or less gives empty text;
        // calories then join with " · ", e.g. "+<cost> · 90 cal", or just "90 cal" when there is
        // no cost.
        String detail = option.cost > 0 ? "+" + activity.getString(R.string.total_num_format, option.cost) : "";
        if (calories != null && !calories.isEmpty()) detail = detail.isEmpty() ? calories : detail + " · " + calories;
        holder.detail.setText(detail);
        int quantity = selectionState.getQuantity(row.category, option);
        // Quantity 0 leaves the box unchecked with no text, 1 checks it, and 3 checks it and shows
        // "×3".
        holder.check.setChecked(quantity > 0);
        holder.check.setText(quantity > 1 ? "×" + quantity : "");
        holder.info.setVisibility(showsInfo() ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind because holders are recycled, and each lambda
        // captures this row's own option and category.
        holder.info.setOnClickListener(v -> selectionState.onFlavorInfoClicked(option));
        holder.itemView.setOnClickListener(v -> selectionState.onModifierClicked(row.category, option));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView detail;
        final CheckBox check;
        final View info;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.modifierName);
            detail = itemView.findViewById(R.id.modifierDetail);
            check = itemView.findViewById(R.id.modifierCheck);
            info = itemView.findViewById(R.id.modifierInfo);
        }
    }
}
