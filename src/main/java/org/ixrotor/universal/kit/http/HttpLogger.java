/*
 * Writes HTTP log lines to standard output and stack traces to standard error.
 */
package org.ixrotor.universal.kit.http;

public class HttpLogger {
    public static void println(String message) {
        System.out.println(message);
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
