/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

/**
 * The ad engine's rules for a placement: a function shortcut is allowed until it is created.
 */
public class AdRules {

    public AdRules check(AppEvent event) {
        return this;
    }

    public boolean allow(ShortcutInfo shortcut) {
        return !shortcut.isCreated();
    }
}
