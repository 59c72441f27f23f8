package com.tornenor.wty;

import android.app.Activity;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Finds the audio files on the device's storage, and deletes the chosen ones.
 */
public class AudioPresenter extends BasePresenter<AudioView> {
    private static final String[] AUDIO = {".mp3", ".wav", ".aac", ".m4a", ".amr", ".ogg", ".flac", ".wma", ".mid"};

    public AudioPresenter(AudioView view) {
        super(view);
    }

    /** Lists the files off the main thread; stores their total as "audioSize". */
    public void loadData() {
        final Activity activity = view.getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<MusicBean> items = new ArrayList<>();
                long total = 0;
                for (File file : JunkPresenter.findFiles(Environment.getExternalStorageDirectory(), new FileFilter() {
                    @Override
                    public boolean accept(File f) {
                        return JunkPresenter.hasSuffix(f, AUDIO);
                    }
                })) {
                    items.add(new MusicBean(file.getName(), file.getPath(), file.length()));
                    total += file.length();
                }
                PrefsHelper.getInstance().putString("audioSize", Formatter.formatFileSize(activity, total));
                JunkPresenter.runOnScreen(activity, new Runnable() {
                    @Override
                    public void run() {
                        view.showList(items);
                    }
                });
            }
        }).start();
    }

    public void deleteItems(HashSet<String> paths) {
        view.onDeleted(JunkPresenter.deleteFiles(paths));
    }

    public void deleteItem(String path) {
        deleteItems(new HashSet<>(Collections.singleton(path)));
    }
}
