/*
 * Base bar view that schedules animation steps on a Handler, tagging each posted Runnable with a
 * random token made per instance, so all of this bar's pending posts share one identifier. Every
 * constructor creates the token and the Handler, and subclasses queue work through
 * postDelayedTask.
 */
package com.tornenor.wty;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import java.util.UUID;

public class AnimationViewBar extends BaseBar {
    protected Handler handler;
    protected String token;
    protected Runnable updateTask;


    protected AnimationViewBar(Context context) {
        super(context);
        this.token = UUID.randomUUID().toString();
        this.initHandler();
    }

    protected AnimationViewBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.token = UUID.randomUUID().toString();
        this.initHandler();
    }

    protected AnimationViewBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.token = UUID.randomUUID().toString();
        this.initHandler();
    }

    private void initHandler() {
        this.handler = new Handler();
    }

    /**
     * Converts the relative delay into an absolute uptime deadline because postAtTime is the
     * variant that accepts the token; e.g. uptime 10000 ms and delayed 16 gives 10016. A null
     * Handler is recreated first.
     */
    protected void postDelayedTask(Runnable task, long delayed) {
        if(this.handler == null) {
            this.handler = new Handler();
        }

        long nextTime = SystemClock.uptimeMillis() + delayed;
        this.handler.postAtTime(task, this.token, nextTime);
    }
}
