/*
 * Declares abstract lookups over windows and periods, in microseconds. Window and Period are
 * mutable holders: getWindow and getPeriod take one to fill and return it, so a caller can reuse a
 * single instance across many lookups. A window names its periods by firstPeriodIndex and
 * lastPeriodIndex, and a period points back by windowIndex.
 */
package com.tornenor.wty;

/**
 * A media timeline of windows (spans that can be played) and periods (the media they lie in).
 */
public abstract class Timeline {

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, boolean setTag,
            long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    /**
     * The index of the period with the given uid, or -1.
     */
    public abstract int getIndexOfPeriod(Object uid);

    public static final class Window {
        public Object tag;
        public long windowStartTimeUs;
        public long windowEndTimeUs;
        public boolean isSeekable;
        public boolean isDynamic;
        public long defaultPositionUs;
        public long durationUs;
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long positionInFirstPeriodUs;

        /**
         * Overwrites every field together, so a reused holder keeps nothing from an earlier
         * lookup. It returns this, so an implementation can fill and return in one expression.
         */
        public Window set(Object tag, long windowStartTimeUs, long windowEndTimeUs,
                boolean isSeekable, boolean isDynamic, long defaultPositionUs, long durationUs,
                int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.tag = tag;
            this.windowStartTimeUs = windowStartTimeUs;
            this.windowEndTimeUs = windowEndTimeUs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            return this;
        }
    }

    public static final class Period {
        public Object id;
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;

        /**
         * Like Window.set, it overwrites every field and returns this, so a reused holder can be
         * filled and returned in one step.
         */
        public Period set(Object id, Object uid, int windowIndex, long durationUs,
                long positionInWindowUs) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            return this;
        }
    }
}
