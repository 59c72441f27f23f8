package com.tornenor.wty;

/**
 * The popup ad screen: shows what the ad module has, and closes when there is none.
 */
public class KeepPopupActivity extends KeepAdActivity {
}
