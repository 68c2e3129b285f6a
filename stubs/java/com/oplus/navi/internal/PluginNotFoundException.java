/*
 * Stand-in for the Navi SDK's load failure.
 */
package com.oplus.navi.internal;

public class PluginNotFoundException extends Exception {
    public PluginNotFoundException(String message) {
        super(message);
    }

    public PluginNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
