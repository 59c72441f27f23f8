/*
 * Pairs a module with the name it is registered under and an enabled flag that starts as true.
 */
package com.tornenor.wty;

/**
 * A module under its name, with the flag it starts with.
 */
public class ModuleEntry {

    private final String name;

    private final ModuleBase module;

    /**
     * ModuleRegistry.register reads this once, so a later change does not reach the module.
     */
    private boolean enabled = true;

    public ModuleEntry(String name, ModuleBase module) {
        this.name = name;
        this.module = module;
    }

    public String getName() {
        return name;
    }

    public ModuleBase getModule() {
        return module;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
