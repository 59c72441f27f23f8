/*
 * Binds rows of any item type through four abstract hooks. Subclasses give each item an id, a name
 * and a size, and are told the checked and total counts after every check change or removal. The
 * checked state lives in a set of ids held here, so it survives row recycling; getSelectedIds
 * hands out a copy. The item list is the one passed in, not a copy, so removeItems changes the
 * caller's list.
 */
package com.tornenor.wty;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.screw.fancy.clean.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * List of files with a name, a size and a check box. Checked rows are kept by id; a row's click
 * goes to the OnItemClickListener.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerAdapter adapter, ViewHolder holder, int viewId, int position);
    }

    protected final Context context;
    private final List<T> items;
    private final HashSet<String> selectedIds = new HashSet<>();
    private OnItemClickListener listener;

    public RecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract String getId(T item);

    protected abstract String getName(T item);

    protected abstract String getSize(T item);

    /** Tells the screen how many of the total rows are checked. */
    protected abstract void onSelectionChanged(int count, int total);

    public List<T> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public HashSet<String> getSelectedIds() {
        return new HashSet<>(selectedIds);
    }

    /** Drops the rows, and their checks, whose ids are given. */
    public void removeItems(HashSet<String> ids) {
        // The iterator's remove deletes during the walk without the
        // ConcurrentModificationException that removing from the list inside a for-each loop would
        // throw.
        for (Iterator<T> it = items.iterator(); it.hasNext(); ) {
            if (ids.contains(getId(it.next()))) {
                it.remove();
            }
        }
        selectedIds.removeAll(ids);
        // The rows are redrawn before the screen is told the new counts. For example, removing 2
        // of 5 rows while 3 are checked, both removed rows among them, reports 1 of 3.
        notifyDataSetChanged();
        onSelectionChanged(selectedIds.size(), items.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.files_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        T item = items.get(position);
        final String id = getId(item);
        holder.name.setText(getName(item));
        holder.size.setText(getSize(item));
        // Cleared before setChecked so that restoring a recycled row's state does not fire the
        // previous row's listener and change that row's id.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(selectedIds.contains(id));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    selectedIds.add(id);
                } else {
                    selectedIds.remove(id);
                }
                onSelectionChanged(selectedIds.size(), items.size());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at click time, since the bound position goes
                    // stale when rows are removed; it is RecyclerView.NO_POSITION while a change
                    // is still pending layout.
                    listener.onItemClick(RecyclerAdapter.this, holder, v.getId(), holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
