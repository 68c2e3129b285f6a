/*
 * Runs after the context is stored and, on every call, logs one info line.
 */
package startup;

import app.log2.SafeCenterLog;

/**
 * The process's start-up step after the context is kept. Nothing in the app depends on it yet:
 * it only records that start-up has run.
 */
public class StartupInitializer {
    public static void init() {
        SafeCenterLog.logInfo("StartupInitializer", "start-up done");
    }
}
