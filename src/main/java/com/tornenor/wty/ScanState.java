package com.tornenor.wty;

/**
 * How many rows of a scan list are checked; the screens show their action button while any is.
 */
public class ScanState {

    private final boolean appList;
    private final int checked;
    private final int total;

    public ScanState(boolean appList, int checked, int total) {
        this.appList = appList;
        this.checked = checked;
        this.total = total;
    }

    public boolean isAllChecked() {
        return total > 0 && checked == total;
    }

    public boolean isSomeChecked() {
        return checked > 0 && checked < total;
    }

    /** Some process rows are checked. */
    public boolean isJunkFound() {
        return !appList && checked > 0;
    }

    /** Some app rows are checked. */
    public boolean isAppFound() {
        return appList && checked > 0;
    }
}
