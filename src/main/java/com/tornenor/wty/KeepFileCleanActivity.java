/*
 * Lists junk groups from JunkPresenter and deletes them after the user confirms. initViews loads
 * the delete-button animations and asks for data. showList builds the adapter, and
 * updateDeleteButton shows or hides the delete button as the selection changes. onDeleted hides
 * the spinner, shows a success dialog and removes the reported ids from the adapter. A deletion
 * covers either all selected ids, through the delete button, or one tapped group, and both go
 * through a warning dialog first.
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

import java.util.HashSet;
import java.util.List;

public class KeepFileCleanActivity extends BaseActivity implements View.OnClickListener, JunkView, RecyclerAdapter.OnItemClickListener {

    @BindView(R.id.n6)
    TitleBarView tilteBar;
    @BindView(R.id.h2)
    RecyclerView mRecycView;
    @BindView(R.id.cs)
    TextView mDelete;

    private Animation deleteAnimIn;
    private Animation deleteAnimOut;
    /**
     * Null until showList runs. onDeleted, the delete confirm and onItemClick all use it, so they
     * rely on showList having run first.
     */
    private DeleteAdapter junkAdapter;
    @BindView(R.id.jv)
    ProgressSpinWheel pbJunk;

    protected BasePresenter newPresenter() {
        return createPresenter();
    }

    protected JunkPresenter createPresenter() {
        return new JunkPresenter(this);
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dj), R.drawable.fz);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.init();

        deleteAnimIn = AnimationUtils.loadAnimation(this, R.anim.a3);
        deleteAnimOut = AnimationUtils.loadAnimation(this, R.anim.a4);

        ((JunkPresenter) this.presenter).loadData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.b_) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ar;
    }

    @Override
    public void showList(List<JunkGroup> groups) {
        // A new layout manager and adapter are made on every call, so a second showList replaces
        // the whole list.
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        junkAdapter = new DeleteAdapter(this, groups);
        // Item clicks come back to onItemClick.
        junkAdapter.setOnItemClickListener(this);
        mRecycView.setAdapter(junkAdapter);
        playListAnimation();
    }

    @Override
    public void updateDeleteButton(DeleteState state) {
        // Same rule as the boost button: when something is selected and the button is hidden, show
        // it with the in-animation. The visibility test stops the animation from replaying on
        // every update.
        if (state.hasSelection() && (mDelete.getVisibility() == View.GONE)
                || state.isAllSelected() && (mDelete.getVisibility() == View.GONE)) {
            mDelete.setVisibility(View.VISIBLE);
            mDelete.startAnimation(deleteAnimIn);
        } else if (!state.hasSelection() && !state.isAllSelected() && (mDelete.getVisibility() == View.VISIBLE)) {
            mDelete.startAnimation(deleteAnimOut);
            mDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleted(HashSet<String> deletedIds) {
        // The confirm callbacks turn the spinner on; it is hidden here once the presenter reports
        // back.
        pbJunk.setVisibility(View.GONE);
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Deleted!")
                .setContentText("Your imaginary file has been deleted!")
                .setConfirmText("OK")
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null)
                .show();
        // Items are removed by the ids the presenter reports, not by the ids that were sent.
        junkAdapter.removeItems(deletedIds);
    }

    private void playListAnimation() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.z);
        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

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
                    public void onClick(SweetAlertDialog confirmDialog) {
                        // The dialog is dismissed before the spinner shows. The selected ids are
                        // read when the user confirms, not when the dialog opened.
                        confirmDialog.dismiss();
                        pbJunk.setVisibility(View.VISIBLE);
                        ((JunkPresenter) KeepFileCleanActivity.this.presenter).deleteJunk(junkAdapter.getSelectedIds());
                    }
                })
                .show();
    }

    @Override
    public void onItemClick(final RecyclerAdapter recyclerAdapter, ViewHolder viewHolder, int viewId, int position) {
        // The tapped group is deleted after the same confirm dialog.
        // Any exception, such as a bad index, is ignored and the click does nothing.
        try {
            // The id is read before the dialog opens, so confirming deletes the group that was
            // tapped even if the list changes in the meantime.
            final String id = junkAdapter.getItems().get(position).getId();
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("Won't be able to recover this file!")
                    .setCancelText("No,cancel it!")
                    .setConfirmText("Yes,delete it!")
                    .showCancelButton(true)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            confirmDialog.dismiss();
                            pbJunk.setVisibility(View.VISIBLE);
                            ((JunkPresenter) KeepFileCleanActivity.this.presenter).deleteJunk(id);
                        }
                    })
                    .show();
        } catch (Exception e) {
        }
    }
}
