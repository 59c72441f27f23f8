/*
 * Feeds audio items to the generic selectable list adapter and passes each selection change to the
 * view as a SelectionState for its delete button.
 */
package com.tornenor.wty;

import android.text.format.Formatter;

import java.util.List;

/**
 * Rows of the audio list, their ids being the paths.
 */
public class AudioAdapter extends RecyclerAdapter<MusicBean> {
    private final AudioView view;

    public AudioAdapter(AudioView view, List<MusicBean> items) {
        super(view.getActivity(), items);
        this.view = view;
    }

    @Override
    protected String getId(MusicBean item) {
        // Paths serve as ids, matching the path set that the presenter's deleteItems takes.
        return item.getPath();
    }

    @Override
    protected String getName(MusicBean item) {
        return item.getName();
    }

    @Override
    protected String getSize(MusicBean item) {
        return Formatter.formatFileSize(context, item.getSize());
    }

    @Override
    protected void onSelectionChanged(int count, int total) {
        view.updateDeleteButton(new SelectionState(count, total));
    }
}
