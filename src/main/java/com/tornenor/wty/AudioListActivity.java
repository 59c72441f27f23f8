/*
 * Screen listing audio files with selection and deletion. initViews sets up the title bar and the
 * delete button's show and hide animations, then asks the AudioPresenter to load data. The
 * presenter replies through AudioView callbacks: showList builds the adapter, updateDeleteButton
 * toggles the delete button from the selection state, and onDeleted hides the spinner, shows a
 * success dialog and removes the deleted ids from the adapter. Deletion starts either from the
 * delete button after a confirm dialog, or from tapping a single item.
 */
package com.tornenor.wty;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.screw.fancy.clean.R;

import java.util.ArrayList;
import java.util.HashSet;

public class AudioListActivity extends BaseActivity implements View.OnClickListener, RecyclerAdapter.OnItemClickListener, AudioView {
    @BindView(R.id.n6)
    TitleBarView tilteBar;
    @BindView(R.id.h2)
    RecyclerView mRecycView;
    @BindView(R.id.cs)
    TextView mDelete;
    @BindView(R.id.jv)
    ProgressSpinWheel pbJunk;
    private AudioAdapter adapter;
    private Animation showAnimation;
    private Animation hideAnimation;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dh), R.drawable.fz);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.init();
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.a3);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.a4);

        ((AudioPresenter) presenter).loadData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.b_) {
            finish();
        }
    }

    @Override
    public void showList(ArrayList<MusicBean> items) {
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AudioAdapter(this, items);
        adapter.setOnItemClickListener(this);
        mRecycView.setAdapter(adapter);
        runLayoutAnimation();
    }

    /**
     * Shows the button with its animation when a selection appears while it is hidden. Hides it
     * when the selection is gone while it is visible, unless the state also reports all selected.
     * Shows it when all are selected while it is hidden. Each branch checks visibility first, so
     * an animation only runs on an actual change.
     */
    @Override
    public void updateDeleteButton(SelectionState currentState) {
        if (currentState.hasSelection() && mDelete.getVisibility() == View.GONE) {
            mDelete.setVisibility(View.VISIBLE);
            mDelete.startAnimation(showAnimation);
        } else if (!currentState.hasSelection() && mDelete.getVisibility() == View.VISIBLE) {
            if (currentState.isAllSelected() && mDelete.getVisibility() == View.VISIBLE) {
            } else {
                mDelete.startAnimation(hideAnimation);
                mDelete.setVisibility(View.GONE);
            }
        } else if (currentState.isAllSelected() && mDelete.getVisibility() == View.GONE) {
            mDelete.setVisibility(View.VISIBLE);
            mDelete.startAnimation(showAnimation);
        }
    }

    @Override
    public void onDeleted(HashSet<String> deletedIds) {
        pbJunk.setVisibility(View.GONE);
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Deleted!")
                .setContentText("Your imaginary file has been deleted!")
                .setConfirmText("OK")
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null)
                .show();

        // Items leave the list only after the presenter reports which ids were deleted, not at the
        // moment the user confirms.
        adapter.removeItems(deletedIds);
    }

    private void runLayoutAnimation() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.z);
        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }

    /**
     * Deletes whatever the adapter reports as selected at the time the user confirms.
     */
    @OnClick(R.id.cs)
    public void onViewClicked() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this file!")
                .setCancelText("No,cancel it!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                        // The spinner stays visible until onDeleted hides it.
                        pbJunk.setVisibility(View.VISIBLE);
                        ((AudioPresenter) presenter).deleteItems(adapter.getSelectedIds());
                    }
                }).show();
    }

    /**
     * A single tap asks the presenter to delete the tapped item's path directly, without the
     * confirm dialog. Any exception, such as a position outside the item list, is logged and
     * dropped.
     */
    @Override
    public void onItemClick(RecyclerAdapter holder, ViewHolder view, int adapterViewId, int position) {
        try {
            ((AudioPresenter) presenter).deleteItem(adapter.getItems().get(position).getPath());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    protected AudioPresenter newPresenter() {
        return new AudioPresenter(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
