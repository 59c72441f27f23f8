package com.tornenor.wty;

/**
 * A named module of the app, registered through a {@link ModuleEntry}.
 */
public class ModuleBase {

    protected final AppContext context;

    public ModuleBase(AppContext context, String name) {
        this.context = context;
    }

    /** Called on registration with the entry's enabled flag. */
    public void setEnabled(boolean enabled) {
    }
}
