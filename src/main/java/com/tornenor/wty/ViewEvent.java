package com.tornenor.wty;

import android.view.View;

/**
 * A view for the home screen's second page.
 */
public class ViewEvent {
    private final View view;

    public ViewEvent(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
