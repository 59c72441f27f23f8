package com.tornenor.wty;

/**
 * Presenter of the battery result screen.
 */
public class CleanerPresenter extends BasePresenter<MessageCallback> {

    public CleanerPresenter(MessageCallback view) {
        super(view);
    }

    /** Nothing to load: the panel reads its sizes on resume and the ads come as messages. */
    public void loadData() {
    }
}
