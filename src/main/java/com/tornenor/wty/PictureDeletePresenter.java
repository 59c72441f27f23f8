package com.tornenor.wty;

import java.io.File;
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

    /** Stores the total of all pictures as "imageFolders". */
    public void loadPictures() {
        final String dirName = view.getActivity().getIntent().getStringExtra("dirName");
        new FileScan() {
            @Override
            public boolean accept(File f) {
                return hasSuffix(f, IMAGE) && (dirName == null || dirName.equals(f.getParentFile().getName()));
            }

            @Override
            protected void show(List<File> files) {
                List<PictureInfo> pictures = new ArrayList<>();
                for (File file : files) {
                    pictures.add(new PictureInfo(file.getPath()));
                }
                view.showPictures(pictures);
            }
        }.start(view.getActivity(), dirName == null ? "imageFolders" : null);
    }

    public void deletePictures(HashSet<String> paths) {
        view.onDeleteSuccess(FileScan.deleteFiles(paths));
    }
}
