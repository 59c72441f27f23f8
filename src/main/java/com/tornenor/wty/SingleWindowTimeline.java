package com.tornenor.wty;

/**
 * Timeline with exactly one window and one period; both are identified by PERIOD_UID.
 */
public final class SingleWindowTimeline extends Timeline {

  /**
   * A bare Object, so only this instance matches in getIndexOfPeriod.
   */
  private static final Object PERIOD_UID = new Object();

  private final long periodDurationUs;
  private final long windowStartTimeUs;
  private final long windowDurationUs;
  private final long defaultPositionUs;
  private final long windowEndTimeUs;
  private final long windowPositionInPeriodUs;
  private final boolean isSeekable;
  private final boolean isDynamic;

  /**
   * Creates a new timeline with a single period and window composed of the given duration.
   */
  public SingleWindowTimeline(long durationUs, boolean isSeekable) {
    this(
        /* periodDurationUs= */ durationUs,
        /* windowDurationUs= */ durationUs,
        /* windowPositionInPeriodUs= */ 0,
        /* defaultPositionUs= */ 0,
        /* isSeekable= */ isSeekable,
        /* isDynamic= */ false);
  }

  /**
   * Creates a new timeline with a single period and window composed of the given values, with
   * unset window start and end times.
   *
   * @param periodDurationUs The duration of the period in microseconds.
   * @param windowDurationUs The duration of the window in microseconds.
   * @param windowPositionInPeriodUs The position of the window in the period in microseconds.
   * @param defaultPositionUs The default position relative to the start of the window, in
   *     microseconds.
   * @param isSeekable Whether seeking is supported within the window.
   * @param isDynamic Whether the window may change when the timeline is updated.
   */
  public SingleWindowTimeline(
      long periodDurationUs,
      long windowDurationUs,
      long windowPositionInPeriodUs,
      long defaultPositionUs,
      boolean isSeekable,
      boolean isDynamic) {
    // Start and end times get the same marker that getWindow uses for an unset default position.
    this(
        /* windowStartTimeUs= */ -9223372036854775807L,
        /* windowEndTimeUs= */ -9223372036854775807L,
        periodDurationUs,
        windowDurationUs,
        windowPositionInPeriodUs,
        defaultPositionUs,
        isSeekable,
        isDynamic);
  }

  /**
   * Creates a new timeline with a single period and window composed of the given values.
   *
   * @param windowStartTimeUs The start time information of the window.
   * @param windowEndTimeUs The end time information of the window.
   * @param periodDurationUs The duration of the period in microseconds.
   * @param windowDurationUs The duration of the window in microseconds.
   * @param windowPositionInPeriodUs The position of the window in the period in microseconds.
   * @param defaultPositionUs The default position relative to the start of the window, in
   *     microseconds.
   * @param isSeekable Whether seeking is supported within the window.
   * @param isDynamic Whether the window may change when the timeline is updated.
   */
  public SingleWindowTimeline(
      long windowStartTimeUs,
      long windowEndTimeUs,
      long periodDurationUs,
      long windowDurationUs,
      long windowPositionInPeriodUs,
      long defaultPositionUs,
      boolean isSeekable,
      boolean isDynamic) {
    this.windowStartTimeUs = windowStartTimeUs;
    this.windowDurationUs = windowDurationUs;
    this.periodDurationUs = periodDurationUs;
    this.windowEndTimeUs = windowEndTimeUs;
    this.windowPositionInPeriodUs = windowPositionInPeriodUs;
    this.defaultPositionUs = defaultPositionUs;
    this.isSeekable = isSeekable;
    this.isDynamic = isDynamic;
  }

  @Override
  public int getWindowCount() {
    return 1;
  }

  @Override
  public Window getWindow(
      int windowIndex, Window window, boolean setTag, long defaultPositionProjectionUs) {
    // getWindowCount is 1, so index 0 is the only window.
    Assertions.checkIndex(windowIndex, 0, 1);
    Object tag = setTag ? PERIOD_UID : null;
    long windowDefaultPositionUs = defaultPositionUs;
    // Non-dynamic windows ignore the projection. Example: default 2s plus projection 5s gives 7s;
    // with a 6s window that exceeds the duration and becomes unset.
    if (isDynamic) {
      // Project the default position forward for a dynamic window; unset it if it passes the
      // window's duration.
      windowDefaultPositionUs += defaultPositionProjectionUs;
      // A position exactly equal to the duration is kept.
      if (windowDefaultPositionUs > windowDurationUs) {
        windowDefaultPositionUs = -9223372036854775807L;
      }
    }
    return window.set(
        tag,
        windowStartTimeUs,
        windowEndTimeUs,
        isSeekable,
        isDynamic,
        windowDefaultPositionUs,
        windowDurationUs,
        /* firstPeriodIndex= */ 0,
        /* lastPeriodIndex= */ 0,
        windowPositionInPeriodUs);
  }

  @Override
  public int getPeriodCount() {
    return 1;
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    Assertions.checkIndex(periodIndex, 0, 1);
    // The same object serves as both id and uid of the period.
    Object id = setIds ? PERIOD_UID : null;
    // The period starts before the window by the window's offset. A window 10s into the period
    // gives -10s.
    return period.set(
        id,
        id,
        /* windowIndex= */ 0,
        periodDurationUs,
        /* positionInWindowUs= */ -windowPositionInPeriodUs);
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // Any other uid, including null, gives -1.
    return PERIOD_UID.equals(uid) ? 0 : -1;
  }
}
