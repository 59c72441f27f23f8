package com.tornenor.wty;

import android.app.Activity;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Finds the pictures on the device's storage, those of the folder named by the intent's
 * "dirName" when it is given, and deletes the chosen ones.
 */
public class PictureDeletePresenter extends BasePresenter<PictureDeleteView> {
    private static final String[] IMAGE = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    public PictureDeletePresenter(PictureDeleteView view) {
        super(view);
    }

    /** Lists the pictures off the main thread; stores the total of all pictures as "imageFolders". */
    public void loadPictures() {
        final Activity activity = view.getActivity();
        final String dirName = activity.getIntent().getStringExtra("dirName");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PictureInfo> pictures = new ArrayList<>();
                long total = 0;
                for (File file : JunkPresenter.findFiles(Environment.getExternalStorageDirectory(), new FileFilter() {
                    @Override
                    public boolean accept(File f) {
                        return JunkPresenter.hasSuffix(f, IMAGE)
                                && (dirName == null || dirName.equals(f.getParentFile().getName()));
                    }
                })) {
                    pictures.add(new PictureInfo(file.getPath()));
                    total += file.length();
                }
                if (dirName == null) {
                    PrefsHelper.getInstance().putString("imageFolders", Formatter.formatFileSize(activity, total));
                }
                JunkPresenter.runOnScreen(activity, new Runnable() {
                    @Override
                    public void run() {
                        view.showPictures(pictures);
                    }
                });
            }
        }).start();
    }

    public void deletePictures(HashSet<String> paths) {
        view.onDeleteSuccess(JunkPresenter.deleteFiles(paths));
    }
}
