/*
 * Adapts four JunkGroup categories to an expandable list and fills their rows from a CleanResult
 * in update. Group rows show a spinner while state is non-zero and a check box once it is 0. Every
 * check box click, on a group or on a file row, changes the selection in the shared ItemWrapper
 * objects. It then goes through onSelectionChanged, which redraws the list and sends the summed
 * selected bytes to the JunkCleanView. The groups list is the same object the caller passed in, so
 * changes made here are seen by that caller.
 */
package com.tornenor.wty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.screw.fancy.clean.R;

import java.util.ArrayList;

/**
 * The junk screen's expandable list: a row per category with its size, a spinner while scanning
 * and a check box once done, and under it the found files. Selecting rows reports the selected
 * size to the screen.
 */
public class JunkAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final JunkCleanView view;
    private final ArrayList<JunkGroup> groups;
    private int state;

    public JunkAdapter(Context context, ArrayList<JunkGroup> groups) {
        this.context = context;
        // The context must also be the JunkCleanView, or this cast throws ClassCastException;
        // selection and expand clicks are reported to it.
        this.view = (JunkCleanView) context;
        this.groups = groups;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 0 means the scan is done and any other value means scanning; the redraw swaps each group's
     * spinner and check box to match.
     */
    public void setState(int state) {
        this.state = state;
        refresh();
    }

    /**
     * This only changes the text; a refresh is needed before the new size shows.
     */
    public void setGroupSize(int groupPosition, String groupSize) {
        groups.get(groupPosition).setSize(groupSize);
    }

    /**
     * Fills the groups, which are in the order of the result's tags, and reports the selection.
     */
    public void update(CleanResult result) {
        // Needs at least four groups at positions 0 to 3; with fewer, this throws
        // IndexOutOfBoundsException.
        groups.get(0).setChildren(result.getStorage());
        groups.get(1).setChildren(result.getCache());
        groups.get(2).setChildren(result.getLog());
        groups.get(3).setChildren(result.getResidue());
        onSelectionChanged();
    }

    public ArrayList<ItemWrapper> getSelectedItems() {
        ArrayList<ItemWrapper> selected = new ArrayList<>();
        // Walks the groups in list order, so storage rows come first, then cache, log and residue.
        for (JunkGroup group : groups) {
            for (ItemWrapper child : group.getChildren()) {
                if (child.isChecked()) {
                    selected.add(child);
                }
            }
        }
        return selected;
    }

    /**
     * Redraws first so the check boxes match the new selection. Example: checked rows of 1536 and
     * 512 bytes sum to 2048, which is sent as "2.0KB" and 2048.
     */
    private void onSelectionChanged() {
        refresh();
        long size = 0;
        for (ItemWrapper item : getSelectedItems()) {
            size += item.getSize();
        }
        view.updateSelectedSize(JunkCleanPresenter.formatSize(size), size);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getChildren().size();
    }

    @Override
    public JunkGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public ItemWrapper getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled rows keep their old listeners, so both listeners below are set again on every
        // bind to point at this position's group.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.junk_group, parent, false);
        }
        final JunkGroup group = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.junk_title)).setText(group.getTitle());
        ((TextView) convertView.findViewById(R.id.junk_size)).setText(group.getSize());
        convertView.findViewById(R.id.junk_progress).setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        CheckBox check = convertView.findViewById(R.id.junk_check);
        check.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        // The box shows checked only when the group has rows and all of them are selected, so an
        // empty group always shows unchecked.
        check.setChecked(group.isChecked());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the box's new state to every row of the group, so one click selects or
                // clears the whole category.
                group.setChecked(((CheckBox) v).isChecked());
                onSelectionChanged();
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isExpanded is the value captured at bind time; the view decides from it whether
                // to collapse or expand.
                view.toggleGroup(isExpanded, groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.junk_child, parent, false);
        }
        final ItemWrapper item = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.junk_title)).setText(item.getItem().getLabel());
        ((TextView) convertView.findViewById(R.id.junk_detail)).setText(item.getItem().getDetail());
        ((TextView) convertView.findViewById(R.id.junk_size)).setText(JunkCleanPresenter.formatSize(item.getSize()));
        CheckBox check = convertView.findViewById(R.id.junk_check);
        // The listener is replaced on every bind, so a recycled row never changes the selection of
        // the item it showed before.
        check.setChecked(item.isChecked());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChecked(((CheckBox) v).isChecked());
                onSelectionChanged();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
