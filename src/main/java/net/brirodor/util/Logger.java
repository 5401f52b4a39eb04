/*
 * Wraps the platform System.Logger, naming each instance after a class and exposing only a
 * debug-level check and warning output with an optional throwable.
 */
package net.brirodor.util;

import java.lang.System.Logger.Level;

public class Logger {
    private final System.Logger logger;

    private Logger(System.Logger logger) {
        this.logger = logger;
    }

    /**
     * The logger name is the class's fully qualified name.
     */
    public static Logger getLogger(Class<?> type) {
        return new Logger(System.getLogger(type.getName()));
    }

    public boolean isDebugEnabled() {
        return this.logger.isLoggable(Level.DEBUG);
    }

    public void warn(String message) {
        this.logger.log(Level.WARNING, message);
    }

    public void warn(String message, Throwable throwable) {
        this.logger.log(Level.WARNING, message, throwable);
    }
}
