package com.tornenor.wty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Layout that follows a slide to the right on its touch view and reports a slide past a third of
 * its width as finished; a shorter slide springs back.
 */
public class SlideFinishLayout extends FrameLayout implements View.OnTouchListener {

    /** Told when a slide closes the layout. */
    public interface OnSlidingFinishListener {
        void onSlidingFinish();
    }

    private OnSlidingFinishListener onSlidingFinishListener;
    private float downX;

    public SlideFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchView(View touchView) {
        touchView.setOnTouchListener(this);
    }

    public void setOnSlidingFinishListener(OnSlidingFinishListener listener) {
        this.onSlidingFinishListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float distance = Math.max(0, event.getRawX() - downX);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollTo(-(int) distance, 0);
                break;
            case MotionEvent.ACTION_UP:
                if (distance > getWidth() / 3f && onSlidingFinishListener != null) {
                    onSlidingFinishListener.onSlidingFinish();
                } else {
                    scrollTo(0, 0);
                }
                break;
            default:
                scrollTo(0, 0);
                break;
        }
        return true;
    }
}
