/*
 * Shows memory and storage usage as two round gauges with size text, driven by RatioChangedEvent
 * and StorageChangedEvent from UiEventBus. Subscriptions live from onCreate to onDestroy, while
 * the bound views live from onCreateView to onDestroyView. Touching either row plays press and
 * release animations, and lifting the finger opens the matching screen in the hosting
 * MainActivity.
 */
package com.tornenor.wty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.screw.fancy.clean.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class RoundFirstFragment extends Fragment implements View.OnTouchListener {

  private Unbinder unbinder;

  @BindView(R.id.ha)
  RoundGaugeView mMemoryView;

  @BindView(R.id.o8)
  TextView mMemorySize;

  @BindView(R.id.mg)
  RoundGaugeView mStoreView;

  @BindView(R.id.oo)
  TextView mStoreSize;

  @BindView(R.id.gg)
  LinearLayout llMemory;

  @BindView(R.id.gu)
  LinearLayout llStorage;

  private MainActivity activity;

  /**
   * Holds both bus subscriptions so the single dispose in onDestroy ends them together.
   */
  private final CompositeDisposable subscriptions = new CompositeDisposable();

  @SuppressLint("CheckResult")
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The subscription starts in onCreate, before views exist. The null check on mMemorySize skips
    // events that arrive while views are unbound. Both subscriptions end in onDestroy.
    subscriptions.add(UiEventBus.getInstance().toStream(RatioChangedEvent.class).subscribe(new Consumer<RatioChangedEvent>() {
      @Override
      public void accept(RatioChangedEvent memoryUsage) throws Exception {
        double used = memoryUsage.getUsed();
        double total = memoryUsage.getTotal();

        // E.g. used 3.0 and total 4.0 give "3.0GB /4.0GB" and 75; the double-to-int cast
        // truncates, and a total of 0 yields NaN or Infinity, which cast to 0 or
        // Integer.MAX_VALUE.
        String memorySizeText = used + "GB" + " /" + total + "GB";
        int memoryPercent = (int) (used / total * 100);
        if (mMemorySize != null) {
          mMemorySize.setText(memorySizeText);
          // With that preference true the gauge shows two points less, 73 in the example above.
          boolean boosted = PrefsHelper.getInstance().getBoolean("memoryBoosterInterval", false);
          if (boosted) {
            mMemoryView.setCurrentNumAnim(memoryPercent - 2);
          } else {
            mMemoryView.setCurrentNumAnim(memoryPercent);
          }
        }
      }
    }));
    subscriptions.add(UiEventBus.getInstance().toStream(StorageChangedEvent.class).subscribe(new Consumer<StorageChangedEvent>() {
      @Override
      public void accept(StorageChangedEvent storageUsage) throws Exception {
        double used = storageUsage.getUsed();
        double total = storageUsage.getTotal();

        String storageText = used + "GB" + " /" + total + "GB";
        // Same text format and truncation as for memory; no preference adjustment applies here.
        int storagePercent = (int) (used / total * 100);
        if (mStoreSize != null) {
          mStoreSize.setText(storageText);
          mStoreView.setCurrentNumAnim(storagePercent);
        }
      }
    }));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.cv, container, false);

    // Fills the @BindView fields from this view; it must precede updateLayout, which reads them.
    unbinder = ButterKnife.bind(this, view);
    updateLayout();
    return view;
  }

  private void updateLayout() {

    // On tablets both gauges get a fixed height of 161 dp, converted to pixels.
    if (DeviceCheck.isTablet()) {
      ViewGroup.LayoutParams params = mStoreView.getLayoutParams();
      params.height = Dp.toPixels(161.0F);
      mStoreView.setLayoutParams(params);

      params = mMemoryView.getLayoutParams();
      params.height = Dp.toPixels(161.0F);
      mMemoryView.setLayoutParams(params);
    }

    llMemory.setOnTouchListener(this);
    llStorage.setOnTouchListener(this);
    // The host must be a MainActivity, or this cast throws ClassCastException.
    activity = (MainActivity) getActivity();
  }

  /**
   * Returns true for every event, consuming the whole gesture. ACTION_DOWN plays R.anim.m, any
   * other action (move, up, cancel) plays R.anim.n, and only ACTION_UP opens a screen, so a
   * cancelled touch animates back without navigating.
   */
  @Override
  public boolean onTouch(View view, MotionEvent event) {

    switch (view.getId()) {
      case R.id.gg://内存加速器
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          llMemory.startAnimation(AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.m));
        } else {
          llMemory.startAnimation(AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.n));
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {

          activity.openMemoryBooster();
        }
        break;
      case R.id.gu:
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          llStorage.startAnimation(AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.m));
        } else {
          llStorage.startAnimation(AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.n));
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {

          activity.openJunkCleaner();
        }
        break;
      default:
        break;
    }
    return true;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Sets the six view fields to null; calling it a second time throws IllegalStateException.
    unbinder.unbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    subscriptions.dispose();
  }
}
