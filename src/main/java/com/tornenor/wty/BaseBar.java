/*
 * Plain View with the three standard constructors, so subclasses can be built in code or inflated
 * from layout XML, with or without a default style attribute.
 */
package com.tornenor.wty;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base view of the app's bars.
 */
public class BaseBar extends View {

    public BaseBar(Context context) {
        super(context);
    }

    public BaseBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
