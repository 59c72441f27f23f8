package com.tornenor.wty;

/**
 * The booster's in-progress screen: stops the selected apps, sets memoryBoosterInterval and opens
 * the boost result, as {@link ScanBaseActivity} does.
 */
public class KeepBoostingActivity extends ScanBaseActivity {
}
