/*
 * Binds a caller-owned list of JunkItem rows to a RecyclerView, inflating the given row layout and
 * showing icon, name and formatted size. updatePackage edits that same list in place and redraws
 * it.
 */
package com.tornenor.wty;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Rows of the app list: icon, name and size.
 */
public class AppListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    private final int layout;
    private final ArrayList<JunkItem> items;

    public AppListAdapter(Context context, int layout, ArrayList<JunkItem> items) {
        this.context = context;
        this.layout = layout;
        this.items = items;
    }

    /** Brings the package's row up to date: dropped when removed, put first when installed. */
    public void updatePackage(String packageName) {
        // Removes every row with the package, duplicates included, before reloading it.
        for (Iterator<JunkItem> it = items.iterator(); it.hasNext(); ) {
            if (it.next().getPackageName().equals(packageName)) {
                it.remove();
            }
        }
        // For list [a, b, c] with b reinstalled this gives [b, a, c]; if b was uninstalled,
        // loadItem returns null and the list becomes [a, c].
        JunkItem item = AppPresenter.loadItem(context, packageName);
        if (item != null) {
            items.add(0, item);
        }
        // The whole list is rebound because rows can both vanish and move.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JunkItem item = items.get(position);
        holder.icon.setImageDrawable(item.getIcon());
        holder.name.setText(item.getName());
        holder.size.setText(Formatter.formatFileSize(context, item.getSize()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
