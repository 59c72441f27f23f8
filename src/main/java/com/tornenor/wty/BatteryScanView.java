/*
 * Draws a battery: a filled cap on top, an outlined body, and a fill bar whose height follows the
 * level field. animateToLevel drives level from 0 to the target over 1.5 s, redrawing on each
 * frame; reset cancels the animation and empties the bar.
 */
package com.tornenor.wty;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A battery outline whose fill rises to the device's level.
 */
public class BatteryScanView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private int level;

    public BatteryScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6);
    }

    /** Fills from empty to level percent, then tells the listener (also when stopped early). */
    public void animateToLevel(int target, boolean immediately, final BatteryAnimationListener listener) {
        animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(1500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                level = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onFinished(new ScanProgress());
            }
        });
        animator.start();
    }

    /** Ends the animation at once and empties the battery. */
    public void reset() {
        if (animator != null) {
            animator.cancel();
        }
        level = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), cap = h / 10f, edge = paint.getStrokeWidth();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // The cap spans the middle 30% of the width and the top tenth of the height.
        canvas.drawRect(w * 0.35f, 0, w * 0.65f, cap, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The body outline is inset by the stroke width from the sides and bottom, and starts
        // under the cap.
        canvas.drawRect(edge, cap, w - edge, h - edge, paint);
        paint.setStyle(Paint.Style.FILL);
        // Levels 0 to 20 are drawn red, 21 and up green.
        paint.setColor(level < 21 ? Color.RED : Color.GREEN);
        // For h 200, cap is 20, edge is 6, and top = 188 − 162 × level / 100. Level 50 fills from
        // 107 to 188, and level 100 reaches 26, just under the outline's top stroke.
        float top = h - edge * 2 - (h - cap - edge * 3) * level / 100f;
        canvas.drawRect(edge * 2, top, w - edge * 2, h - edge * 2, paint);
    }
}
