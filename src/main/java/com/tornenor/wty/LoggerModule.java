/*
 * Collects log events as JSON strings in a queue guarded by this object's lock. On flush, a
 * snapshot of the queue goes to an HTTP submitter on a single background thread. flush builds the
 * submitter's settings from whatever config is set at that moment.
 */
package com.tornenor.wty;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Queues log events as JSON; flush() uploads the queue on a background thread.
 */
public class LoggerModule extends ModuleBase {

    private final List<String> queue = new ArrayList<>();

    /**
     * With only one thread, batches upload one at a time, in the order of the flush calls.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private LogConfig config;

    public LoggerModule(AppContext context, String name) {
        super(context, name);
    }

    public void setConfig(LogConfig config) {
        this.config = config;
    }

    public synchronized void log(LogEvent event) {
        try {
            queue.add(event.toJson());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void flush() {
        final List<String> batch;
        synchronized (this) {
            if (queue.isEmpty()) {
                return;
            }
            // The copy and clear happen under the lock, so events logged during an upload wait for
            // the next flush.
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        final LogSubmitter submitter = new HttpLogSubmitter(context, new LogSettings(config),
                new HttpRequestFactory());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    submitter.submitLogs(batch);
                } catch (LogException e) {
                    Logger.logException(e);
                }
            }
        });
    }
}
