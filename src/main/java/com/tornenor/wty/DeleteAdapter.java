/*
 * Adapts the large-file groups for the shared list adapter by supplying each row's id, title and
 * size text. It forwards every selection change to the view as a delete state.
 */
package com.tornenor.wty;

import java.util.List;

/**
 * Rows of the large-file list; a group per file, its id being the path.
 */
public class DeleteAdapter extends RecyclerAdapter<JunkGroup> {
    private final JunkView view;

    public DeleteAdapter(JunkView view, List<JunkGroup> items) {
        super(view.getActivity(), items);
        this.view = view;
    }

    @Override
    protected String getId(JunkGroup item) {
        return item.getId();
    }

    @Override
    protected String getName(JunkGroup item) {
        return item.getTitle();
    }

    @Override
    protected String getSize(JunkGroup item) {
        return item.getSize();
    }

    /**
     * The base adapter supplies the checked count and the row count, which become the state of the
     * view's delete button.
     */
    @Override
    protected void onSelectionChanged(int count, int total) {
        view.updateDeleteButton(new DeleteState(count, total));
    }
}
