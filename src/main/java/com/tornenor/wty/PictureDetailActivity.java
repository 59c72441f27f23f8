/*
 * Shows one picture file full screen, from the path in the "detailShowPath" extra, in a zoomable
 * view that closes the screen on a tap. onCreate sets the layout first so the view lookup can find
 * the image view. It then runs loadImage, which fills the view that initPhotoView found.
 */
package com.tornenor.wty;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.screw.fancy.clean.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * detailed picture display Activity
 */
public class PictureDetailActivity extends AppCompatActivity {
    private PhotoView photoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aj);
        StatusBarUtils.setColor(this, Color.BLACK);
        initPhotoView();
        loadImage();
    }

    private void initPhotoView() {
        photoView = findViewById(R.id.ln);
        photoView.setZoomable(true);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Any tap on the image closes the screen.
                finish();
            }
        });
    }

    private void loadImage(){
        String path = getIntent().getStringExtra("detailShowPath");
        // With no path, or an empty one, nothing loads and the view stays blank.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this)
                    .load("file://" + path)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(photoView);
        }
    }
}
