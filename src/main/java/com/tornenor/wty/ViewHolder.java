package com.tornenor.wty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.screw.fancy.clean.R;

/**
 * A row of the file and app lists: name, size and a check box (file lists) or an icon (app list).
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    final TextView name;
    final TextView size;
    final CheckBox check;
    final ImageView icon;

    public ViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.files_name);
        size = itemView.findViewById(R.id.files_size);
        check = itemView.findViewById(R.id.files_check);
        icon = itemView.findViewById(R.id.files_icon);
    }
}
