/*
 * Shows a list of JunkItem rows in a RecyclerView with one header row ahead of them, so adapter
 * position p shows item p-1. Each row's checkbox writes its state straight into its item and then
 * tells the SelectionListener. getSelectedMemorySize and getSelectedPackages read back only the
 * checked items. While loaded is false the item count is 0, so no view is inflated at all.
 */
package com.tornenor.wty;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.screw.fancy.clean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The scan lists: a header row, then one checkable row per item with its size. Nothing shows until
 * setLoaded(true).
 */
public class ScanResultAdapter extends RecyclerView.Adapter<ScanResultAdapter.Holder> {

    /** Told each time a row is checked or unchecked. */
    public interface SelectionListener {
        void onSelectionChanged();
    }

    private final Context context;
    /**
     * Kept as the given reference, not copied, so a checkbox click changes the caller's own item
     * objects.
     */
    private final List<? extends JunkItem> items;
    private final String header;
    private boolean loaded;
    private SelectionListener listener;

    public ScanResultAdapter(Context context, List<? extends JunkItem> items, String header) {
        this.context = context;
        this.items = items;
        this.header = header;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        // Makes the RecyclerView ask for getItemCount again; without it, changing loaded would not
        // show or hide rows until some other change.
        notifyDataSetChanged();
    }

    /** Megabytes of the checked rows. */
    public double getSelectedMemorySize() {
        // Sizes are summed as a long and passed once to JunkItem.toMb, rather than converted row
        // by row.
        long size = 0;
        for (JunkItem item : items) {
            if (item.isChecked()) {
                size += item.getSize();
            }
        }
        return JunkItem.toMb(size);
    }

    public ArrayList<String> getSelectedPackages() {
        ArrayList<String> packages = new ArrayList<>();
        for (JunkItem item : items) {
            if (item.isChecked()) {
                packages.add(item.getPackageName());
            }
        }
        return packages;
    }

    @Override
    public int getItemCount() {
        // Adds one position for the header. For example, 3 items give positions 0 to 3. An empty
        // loaded list still shows the header alone.
        return loaded ? items.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so onCreateViewHolder can inflate
        // viewType directly.
        return position == 0 ? R.layout.booster_header : R.layout.booster_row;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (position == 0) {
            ((TextView) holder.itemView).setText(header);
            return;
        }
        // Offset by one for the header: position 1 binds items[0].
        final JunkItem item = items.get(position - 1);
        holder.icon.setImageDrawable(item.getIcon());
        holder.name.setText(item.getName());
        holder.size.setText(JunkItem.toMb(item.getSize()) + "MB");
        holder.check.setChecked(item.isChecked());
        // The listener is set again on every bind because holders are recycled. It captures this
        // row's item, so a reused checkbox updates the item now shown and not the one bound
        // before.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so isChecked() is the new
                // state.
                item.setChecked(((CheckBox) v).isChecked());
                listener.onSelectionChanged();
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView size;
        final CheckBox check;

        /**
         * The header row also builds a Holder, but onBindViewHolder returns before using these
         * four fields for position 0.
         */
        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.booster_icon);
            name = view.findViewById(R.id.booster_name);
            size = view.findViewById(R.id.booster_size);
            check = view.findViewById(R.id.booster_check);
        }
    }
}
