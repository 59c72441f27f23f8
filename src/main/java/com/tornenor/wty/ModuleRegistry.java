/*
 * Maps names to module entries. On registration it passes each entry's enabled flag to its module.
 */
package com.tornenor.wty;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's modules by name.
 */
public class ModuleRegistry {

    private final Map<String, ModuleEntry> entries = new HashMap<>();

    public synchronized void register(String name, ModuleEntry entry) {
        entry.getModule().setEnabled(entry.isEnabled());
        // Registering a name again replaces the earlier entry. get returns null for a name never
        // registered.
        entries.put(name, entry);
    }

    public synchronized ModuleEntry get(String name) {
        return entries.get(name);
    }
}
