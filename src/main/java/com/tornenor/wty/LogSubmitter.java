package com.tornenor.wty;

import java.util.List;

/**
 * Sends a batch of JSON log records.
 */
public interface LogSubmitter {

    void submitLogs(List<String> logs) throws LogException;
}
