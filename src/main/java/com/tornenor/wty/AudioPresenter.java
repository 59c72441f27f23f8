/*
 * Runs a FileScan whose filter accepts the listed audio suffixes, turns the found files into
 * MusicBean rows and shows them. Deletion takes paths and reports back whatever set
 * FileScan.deleteFiles returns.
 */
package com.tornenor.wty;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Finds the audio files on the device's storage, and deletes the chosen ones.
 */
public class AudioPresenter extends BasePresenter<AudioView> {
    private static final String[] AUDIO = {".mp3", ".wav", ".aac", ".m4a", ".amr", ".ogg", ".flac", ".wma", ".mid"};

    public AudioPresenter(AudioView view) {
        super(view);
    }

    /** Stores the files' total as "audioSize". */
    public void loadData() {
        new FileScan() {
            @Override
            public boolean accept(File f) {
                return hasSuffix(f, AUDIO);
            }

            @Override
            protected void show(List<File> files) {
                ArrayList<MusicBean> items = new ArrayList<>();
                for (File file : files) {
                    // The size is file.length() in bytes, which is zero for a file that vanished
                    // since the scan.
                    items.add(new MusicBean(file.getName(), file.getPath(), file.length()));
                }
                view.showList(items);
            }
        }.start(view.getActivity(), "audioSize");
    }

    public void deleteItems(HashSet<String> paths) {
        view.onDeleted(FileScan.deleteFiles(paths));
    }

    public void deleteItem(String path) {
        // A single path is wrapped in a one-element set so that both deletions take the same
        // route.
        deleteItems(new HashSet<>(Collections.singleton(path)));
    }
}
