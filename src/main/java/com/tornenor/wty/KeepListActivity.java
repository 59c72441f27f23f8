/*
 * Lists the launchable apps, other than this app, as a multiple-choice list. The checked packages
 * are kept in the "keepList" preference as a comma-joined string. Saved checks are restored when
 * the screen opens, and each tap rebuilds the whole string from the rows that are checked.
 */
package com.tornenor.wty;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.screw.fancy.clean.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The apps the user keeps out of cleaning, stored as package names under "keepList".
 */
public class KeepListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package names in row order, so index i here matches row i of the adapter's labels.
     */
    private final List<String> packages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.home_keep;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        TitleBarView titleBar = findViewById(R.id.n6);
        titleBar.setmTitleDrawer(getString(R.string.home_keep), R.drawable.fz);
        titleBar.setmBackImageOnClickListener(this);
        titleBar.init();

        PackageManager pm = getPackageManager();
        List<String> labels = new ArrayList<>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String pkg = info.activityInfo.packageName;
            // An app with several launcher activities appears only once, under the label of the
            // first activity returned.
            if (!pkg.equals(getPackageName()) && !packages.contains(pkg)) {
                packages.add(pkg);
                labels.add(info.loadLabel(pm).toString());
            }
        }
        final ListView list = findViewById(R.id.home_keep_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        // Stored names that are not among the listed apps check no row, and the next tap's rewrite
        // drops them.
        List<String> kept = Arrays.asList(PrefsHelper.getInstance().getString("keepList").split(","));
        for (int i = 0; i < packages.size(); i++) {
            list.setItemChecked(i, kept.contains(packages.get(i)));
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<String> checked = new ArrayList<>();
                // ListView updates the checked state before calling this listener, so the states
                // already include the tap just made.
                SparseBooleanArray states = list.getCheckedItemPositions();
                for (int i = 0; i < packages.size(); i++) {
                    if (states.get(i)) {
                        checked.add(packages.get(i));
                    }
                }
                // For example, if rows 0 and 2 are checked, the stored value is packages.get(0) +
                // "," + packages.get(2).
                PrefsHelper.getInstance().putString("keepList", TextUtils.join(",", checked));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's back image uses this listener, so any click closes the screen.
        finish();
    }
}
