/*
 * Writes each given line as its own record to the logger named PlayerPing.
 */
package com.dalvero.PlayerPing.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggerManager {

    public enum LogLevel {
        INFO
    }

    public static void printLogWithHeader(LogLevel logLevel, String... lines) {
        for (String line : lines) {
            // Level.parse must accept the constant's name, so each new LogLevel constant has to be
            // a java.util.logging level name such as INFO.
            Logger.getLogger("PlayerPing").log(Level.parse(logLevel.name()), line);
        }
    }
}
