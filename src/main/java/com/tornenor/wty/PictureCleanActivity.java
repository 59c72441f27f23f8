/*
 * Shows a grid of pictures for one directory and lets the user delete a chosen set. The presenter
 * loads the pictures and calls showPictures, then reports selection changes through
 * updateSelection, which turns the delete button on with a count or resets it. Tapping delete asks
 * for confirmation, shows a spinner and passes the selected paths to the presenter.
 * onDeleteSuccess hides the spinner, shows a success dialog and removes those paths from the grid.
 * gridAdapter is assigned only in showPictures, so the delete, item-click and success paths expect
 * pictures to have been shown first.
 */
package com.tornenor.wty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.screw.fancy.clean.R;

import java.util.HashSet;
import java.util.List;

public class PictureCleanActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PictureDeleteView {

    @BindView(R.id.n6)
    TitleBarView tilteBar;
    @BindView(R.id.o2)
    TextView tvDelete;
    @BindView(R.id.e8)
    GridView mGridView;
    @BindView(R.id.jv)
    ProgressSpinWheel pbJunk;

    /**
     * Holds the shown pictures and their selection; deletion reads selected paths from it and
     * success removes them from it.
     */
    private PictureGridAdapter gridAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.al;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Kept separate so the presenter comes back typed as PictureDeletePresenter; a subclass can
     * override it to supply another one.
     */
    protected PictureDeletePresenter newPresenter() {
        return new PictureDeletePresenter(this);
    }

    @Override
    protected void initViews() {
        // The title is the "dirName" extra from the launching intent, or null if that extra was
        // not set.
        tilteBar.setmTitleDrawer(getIntent().getStringExtra("dirName"),R.drawable.fz);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.init();

        // The button stays inactive until updateSelection reports a nonzero count.
        tvDelete.setClickable(false);
        mGridView.setOnItemClickListener(this);

        ((PictureDeletePresenter) presenter).loadPictures();
    }

    @Override
    public void onClick(View v) {
        // Only R.id.b_ closes the screen; any other id does nothing.
        switch (v.getId()) {
            case R.id.b_:
                finish();
                break;
        }
    }


    @Override
    public void showPictures(List<PictureInfo> pictures) {
        gridAdapter = new PictureGridAdapter(this, R.layout.cn, pictures);
        mGridView.setAdapter(gridAdapter);
    }

    @Override
    public void updateSelection(SelectionState state) {
        // With a count of 3, the button becomes clickable, takes colour bt and reads the ch string
        // followed by "( 3 )"; a count of zero resets it.
        if (state.getCount() != 0) {
            tvDelete.setClickable(true);
            tvDelete.setTextColor(getResources().getColor(R.color.bt));
            tvDelete.setText(getResources().getString(R.string.ch) +
                    "( " + state.getCount() + " )");
        } else {
            resetDeleteButton();
        }
    }

    @Override
    public void onDeleteSuccess(HashSet<String> paths) {
        // Hides the spinner that the confirm handler showed before asking for deletion.
        pbJunk.setVisibility(View.GONE);
        new SweetAlertDialog(PictureCleanActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Deleted!")
                .setContentText("Your imaginary file has been deleted!")
                .setConfirmText("OK")
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null)
                .show();
        // The button is reset here directly instead of waiting for a later selection update.
        gridAdapter.removePaths(paths);
        resetDeleteButton();
    }



    /**
     * Restores the inactive look: not clickable, colour dj, and the ch label without a count;
     * shared by zero-count updates and successful deletes.
     */
    private void resetDeleteButton() {
        tvDelete.setClickable(false);
        tvDelete.setTextColor(getResources().getColor(R.color.dj));
        tvDelete.setText(getResources().getString(R.string.ch));
    }

    /**
     * Deletion starts only if the user confirms; cancelling just closes the dialog.
     */
    @OnClick(R.id.o2)
    public void onViewClicked() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("Won't be able to recover this file!")
                .setCancelText("No,cancel it!")
                .setConfirmText("Yes,delete it!")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        // The spinner stays visible until onDeleteSuccess hides it.
                        pbJunk.setVisibility(View.VISIBLE);
                        ((PictureDeletePresenter) presenter).deletePictures(gridAdapter.getSelectedPaths());
                    }
                })
                .show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, PictureDetailActivity.class);
        // The key must match the one that PictureDetailActivity reads.
        intent.putExtra("detailShowPath", gridAdapter.getItem(position).getPath());
        openPage(intent);
    }

    /**
     * Gives the presenter this activity through the PictureDeleteView interface.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

}
