/*
 * Draws a percentage as a full faint ring, a white arc running clockwise from the top, and centred
 * text. setCurrentNumAnim moves the shown value toward a target, redrawing on each animated step.
 */
package com.tornenor.wty;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round gauge: a ring whose arc and centre text show a percentage.
 */
public class RoundGaugeView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int currentNum;
    private ValueAnimator animator;

    public RoundGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Animates the gauge from its shown percentage to num. */
    public void setCurrentNumAnim(int num) {
        setContentDescription(num + "%");
        // Cancelling the running animation and starting from currentNum, which may be partway
        // along, lets a new target continue from what is on screen instead of jumping.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(currentNum, num);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentNum = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring fits the shorter side and is centred on the longer one: a 240 by 300 view gets
        // size 240 and stroke 20, and its oval of 20..220 is shifted down 30 to 50..250.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        ringPaint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, size - stroke, size - stroke);
        oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        ringPaint.setColor(0x55FFFFFF);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.WHITE);
        // Each percent is 3.6 degrees, measured from -90, the top; 62 sweeps 223.2 degrees.
        canvas.drawArc(oval, -90, currentNum * 3.6f, false, ringPaint);
        textPaint.setTextSize(size / 5);
        canvas.drawText(currentNum + "%", getWidth() / 2f, getHeight() / 2f + size / 14, textPaint);
    }
}
