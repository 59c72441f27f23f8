package com.tornenor.wty;

import java.util.ArrayList;
import java.util.List;

/**
 * The package events seen since the app started.
 */
public class PackageEvents {

    private final List<PackageEvent> events = new ArrayList<>();

    public synchronized void record(PackageEvent event) {
        events.add(event);
    }

    public synchronized List<PackageEvent> getEvents() {
        return new ArrayList<>(events);
    }
}
