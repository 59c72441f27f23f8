/*
 * Empty subclass that only inherits its behaviour from ScanBaseActivity.
 */
package com.tornenor.wty;

public class KeepY8c4vActivity extends ScanBaseActivity {

}
