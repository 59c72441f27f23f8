package com.tornenor.wty;

import android.os.Message;

/**
 * A screen that takes the app's messages (ad-ready ids) in handleMessage.
 */
public interface MessageCallback extends BaseView {

    void handleMessage(Message msg);
}
