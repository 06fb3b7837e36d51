/*
 * Logs a throwable at SEVERE level with its message and stack trace through java.util.logging.
 */
package kd.data.idi.engine;

import java.util.logging.Level;

import lombok.extern.java.Log;

@Log
public class SchemaExecutorLogger {

    public static void error(Throwable e) {
        log.log(Level.SEVERE, e.getMessage(), e);
    }
}
