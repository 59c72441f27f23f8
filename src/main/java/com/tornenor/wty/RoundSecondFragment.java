/*
 * Holds a frame that shows the last view posted as a ViewEvent. The subscription starts in
 * onCreate, while the frame exists only between onCreateView and onDestroyView.
 */
package com.tornenor.wty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.reactivex.functions.Consumer;

/**
 * Second home page: shows the view that MainActivity forwards as a ViewEvent, empty until then.
 */
public class RoundSecondFragment extends Fragment {

  private FrameLayout container;

  @SuppressLint("CheckResult")
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    UiEventBus.getInstance().toStream(ViewEvent.class).subscribe(new Consumer<ViewEvent>() {
      @Override
      public void accept(ViewEvent viewEvent) throws Exception {
        View view = viewEvent.getView();
        // Events that arrive while the frame is null are dropped, not kept, and a view already in
        // the frame is left as it is.
        if (container != null && view.getParent() != container) {
          // A view can have only one parent, so it is taken out of its old one before addView.
          if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
          }
          container.removeAllViews();
          container.addView(view);
        }
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    container = new FrameLayout(inflater.getContext());
    return container;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    container = null;
  }
}
