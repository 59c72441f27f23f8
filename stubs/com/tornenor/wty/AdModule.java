/* Stand-in for the ad engine the app links against (not served here): it answers "no ad". */
package com.tornenor.wty;

import android.os.Message;

/**
 * The ad engine's module. Package events sent to it come back to the app as R.id.i3, a
 * low-version shortcut request as R.id.ig; other actions find no outer ad.
 */
public class AdModule extends ModuleBase {

    private final AdState state = new AdState();

    private final AdController controller = new AdController();

    private final AdRules rules = new AdRules();

    public AdModule(AppContext context, String name) {
        super(context, name);
    }

    @Override
    public void setEnabled(boolean enabled) {
        state.setEnabled(enabled);
    }

    public boolean isReady() {
        return state.isActive() && state.isEnabled();
    }

    public AdState getState() {
        return state;
    }

    public AdController getController() {
        return controller;
    }

    public AdRules getRules() {
        return rules;
    }

    public AdCache getAdManager() {
        return MessageCenter.requests();
    }

    public AdCache getAdViewProvider() {
        return MessageCenter.requests();
    }

    public void sendMessage(Message msg) {
        if (msg.what == AdResources.IdRes.msg_ad_engine_outer_ad && msg.obj instanceof PackageEvent) {
            Message out = Message.obtain();
            out.what = com.screw.fancy.clean.R.id.i3;
            out.obj = msg.obj;
            context.sendMessage(out);
        } else if (msg.what == AdResources.IdRes.msg_low_version_create_shortcut) {
            context.sendMessage(com.screw.fancy.clean.R.id.ig);
        }
    }
}
