/*
 * Shows any list of objects as text rows, one per item, each showing String.valueOf of its item.
 * setItems copies the given list into the adapter's own list and redraws every row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobilaurus.wingstopandroid.R;

import java.util.ArrayList;
import java.util.List;

/** A plain list of text rows, one per item. */
public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.Holder> {

    private final Context context;
    /**
     * This is the adapter's own copy. Later changes to the list passed to setItems do not reach
     * the rows until setItems is called again.
     */
    private final List<Object> items = new ArrayList<>();

    public ItemListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<?> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of item_list_text must be a TextView, or this cast throws.
        return new Holder((TextView) LayoutInflater.from(context).inflate(R.layout.item_list_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // String.valueOf turns a null item into the text "null" instead of failing.
        holder.text.setText(String.valueOf(items.get(position)));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
