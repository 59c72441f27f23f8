/*
 * Backs the picture grid: each cell loads its file's thumbnail and shows a check box. The box's
 * state comes from a set of checked paths held here, not from the recycled cell. Each check change
 * reports the checked count and the item count to the screen. removePaths drops cells after a
 * deletion, and getSelectedPaths hands out a copy, so callers cannot change the set.
 */
package com.tornenor.wty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.screw.fancy.clean.R;

import java.io.File;
import java.util.HashSet;
import java.util.List;

/**
 * Cells of the picture grid: the picture and a check box; checked paths are reported to the
 * screen.
 */
public class PictureGridAdapter extends ArrayAdapter<PictureInfo> {
    private final PictureDeleteView view;
    private final int resource;
    private final HashSet<String> selectedPaths = new HashSet<>();

    public PictureGridAdapter(PictureDeleteView view, int resource, List<PictureInfo> items) {
        super(view.getActivity(), resource, items);
        this.view = view;
        this.resource = resource;
    }

    public HashSet<String> getSelectedPaths() {
        return new HashSet<>(selectedPaths);
    }

    /** Drops the cells, and their checks, of the given paths. */
    public void removePaths(HashSet<String> paths) {
        // Walks from the end because remove shifts later items down one index; walking forward
        // would skip the item after each removed one.
        for (int i = getCount() - 1; i >= 0; i--) {
            if (paths.contains(getItem(i).getPath())) {
                remove(getItem(i));
            }
        }
        selectedPaths.removeAll(paths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        final String path = getItem(position).getPath();
        Glide.with(getContext()).load(new File(path)).centerCrop().into((ImageView) cell.findViewById(R.id.files_thumb));
        CheckBox check = cell.findViewById(R.id.files_check);
        // The recycled cell still carries the listener of the path it showed before; clearing it
        // first keeps setChecked from adding or removing that old path.
        check.setOnCheckedChangeListener(null);
        check.setChecked(selectedPaths.contains(path));
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    selectedPaths.add(path);
                } else {
                    selectedPaths.remove(path);
                }
                view.updateSelection(new SelectionState(selectedPaths.size(), getCount()));
            }
        });
        return cell;
    }
}
