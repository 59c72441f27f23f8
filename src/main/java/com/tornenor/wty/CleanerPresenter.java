package com.tornenor.wty;

/**
 * Presenter of the battery result screen.
 */
public class CleanerPresenter extends BasePresenter<MessageCallback> {

    public CleanerPresenter(MessageCallback view) {
        super(view);
    }

    /**
     * The result panel reads its file sizes from the preferences on resume, and the ads arrive as
     * messages; there is nothing else to load.
     */
    public void loadData() {
    }
}
