package com.tornenor.wty;

import android.content.Context;

import java.util.List;

/**
 * The scan list over running apps ({@link AppJunkItem}).
 */
public class ScanAppAdapter extends ScanResultAdapter {

    public ScanAppAdapter(Context context, List<AppJunkItem> items, String header) {
        super(context, items, header);
    }
}
