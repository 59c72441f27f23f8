/*
 * Builds the bar in code: a 48dp square back image with a white 18sp title placed to its right.
 * setmTitleDrawer and setmBackImageOnClickListener only store their values, and calling init()
 * again applies newer ones. setmBackImageClickable instead acts on the image at once.
 */
package com.tornenor.wty;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.screw.fancy.clean.R;

/**
 * Title bar of the tool screens: a back image (R.id.b_) and the title. The setters take effect on
 * init().
 */
public class TitleBarView extends RelativeLayout {

    private final ImageView backImage;
    private final TextView titleText;

    private String mTitle;
    private int mBackDrawable;
    private View.OnClickListener mBackListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 48dp to pixels for this screen; at density 2.0 it is 96 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        backImage = new ImageView(context);
        // The id must be set so the title's RIGHT_OF rule below can refer to this view.
        backImage.setId(R.id.b_);
        backImage.setScaleType(ImageView.ScaleType.CENTER);
        addView(backImage, new LayoutParams(size, size));

        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        params.addRule(RIGHT_OF, R.id.b_);
        addView(titleText, params);
    }

    public void setmTitleDrawer(String title, int backDrawable) {
        mTitle = title;
        mBackDrawable = backDrawable;
    }

    public void setmBackImageOnClickListener(View.OnClickListener listener) {
        mBackListener = listener;
    }

    public void setmBackImageClickable(boolean clickable) {
        backImage.setClickable(clickable);
        backImage.setEnabled(clickable);
    }

    public void init() {
        titleText.setText(mTitle);
        // A value of 0 means no drawable was given, so the image keeps what it already shows.
        if (mBackDrawable != 0) {
            backImage.setImageResource(mBackDrawable);
        }
        // setOnClickListener also makes the image clickable, so setmBackImageClickable(false)
        // holds only if it is called after init().
        backImage.setOnClickListener(mBackListener);
    }
}
