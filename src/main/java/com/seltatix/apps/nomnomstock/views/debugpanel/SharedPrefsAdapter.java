/*
 * RecyclerView adapter that shows a list of preference entries, one inflated row each, and binds
 * each entry's key and display value to two text views. The list is held as passed in. A change to
 * it appears only after whoever owns the list calls one of the adapter's notify methods.
 */
package com.seltatix.apps.nomnomstock.views.debugpanel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobilaurus.wingstopandroid.R;

import java.util.ArrayList;

/** One row per preference entry: its key above the value it shows. */
public class SharedPrefsAdapter extends RecyclerView.Adapter<SharedPrefsAdapter.EntryHolder> {

    static class EntryHolder extends RecyclerView.ViewHolder {
        final TextView key;
        final TextView value;

        EntryHolder(View row) {
            super(row);
            // Looked up once per row view, so binding does not repeat findViewById.
            key = row.findViewById(R.id.prefKey);
            value = row.findViewById(R.id.prefValue);
        }
    }

    private final ArrayList<SharedPrefsActivity.PrefEntry> entries;

    /** @param prefsName the preference file the entries come from */
    public SharedPrefsAdapter(String prefsName, ArrayList<SharedPrefsActivity.PrefEntry> entries) {
        this.entries = entries;
    }

    @NonNull
    @Override
    public EntryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new EntryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shared_pref, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EntryHolder holder, int position) {
        // The position stays within the list's current size, which getItemCount reports.
        SharedPrefsActivity.PrefEntry entry = entries.get(position);
        holder.key.setText(entry.key);
        holder.value.setText(entry.displayValue);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
