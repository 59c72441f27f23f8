/*
 * A custom view that draws a faint full ring, a green arc for the clamped progress and centred
 * percent text. Stroke width, arc bounds and text size are all derived from the view's size on
 * each draw. Both setters call invalidate so the next draw uses the new value.
 */
package com.tornenor.wty;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a percentage, with the value in its middle.
 */
public class CircleProgressKeep extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleProgressKeep(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        // Values are clamped to 0..100, so 150 shows as 100% and -5 as 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is one twelfth of the shorter side, and the bounds are inset by half of it so
        // the ring's thickness stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float half = stroke / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.argb(60, 255, 255, 255));
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.rgb(76, 175, 80));
        // The arc starts at -90 degrees (12 o'clock) and sweeps 3.6 degrees per percent, so 25
        // gives a 90-degree quarter ring.
        canvas.drawArc(bounds, -90, progress * 3.6f, false, ringPaint);
        textPaint.setTextSize(Math.min(getWidth(), getHeight()) / 4f);
        // ascent is negative, so subtracting half of descent plus ascent from the centre line puts
        // the text's visual middle at the view's middle.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", getWidth() / 2f, y, textPaint);
    }
}
