package com.tornenor.wty;

import android.content.Intent;

/**
 * Shows the memory that the boost released: the megabytes the boosting screen passed on, or the
 * label text in the list mode; none when the result was opened without a boost.
 */
public class BoostPresenter extends BasePresenter<ReleasedView> {

    public BoostPresenter(ReleasedView view) {
        super(view);
    }

    public void loadData() {
        Intent intent = view.getActivity().getIntent();
        if (intent.hasExtra("selectInstallMemorySize")) {
            view.setReleasedText(intent.getStringExtra("selectInstallMemorySize"));
        } else {
            view.setReleasedSize(intent.getDoubleExtra("selectMemorySize", 0));
        }
    }
}
