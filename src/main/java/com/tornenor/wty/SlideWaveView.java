/*
 * Draws a filled, translucent wave whose phase a looping animator moves through one full cycle
 * every two seconds. start builds the animator once and starts it only if it is not already
 * running. stop just cancels it. release also drops the listener and the animator, so a later
 * start builds a fresh one. Each animation frame stores the new phase and invalidates the view,
 * and onDraw rebuilds the path from that phase.
 */
package com.tornenor.wty;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A moving wave at the foot of the charging screen.
 */
public class SlideWaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;
    private float phase;

    public SlideWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An alpha of 80 out of 255 gives a see-through white.
        paint.setColor(Color.argb(80, 255, 255, 255));
    }

    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
            animator.setDuration(2000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    phase = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        // Skips a running animator, since restarting it would jump the phase back to 0.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void release() {
        stop();
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        path.reset();
        path.moveTo(0, height);
        // Samples every 4 px. Exactly one sine period spans the width, with an amplitude of a
        // quarter of the height around the middle. For height 100, the wave line stays between y
        // 25 and 75.
        for (int x = 0; x <= width; x += 4) {
            // The max(1, width) keeps the division valid before layout has given the view a width.
            double angle = 2 * Math.PI * x / Math.max(1, width) + phase;
            path.lineTo(x, (float) (height / 2f + Math.sin(angle) * height / 4f));
        }
        // Dropping to the bottom corners and closing the path fills the whole area under the wave.
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
