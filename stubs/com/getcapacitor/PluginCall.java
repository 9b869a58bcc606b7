/*
 * Stand-in for Capacitor's Android bridge, which can't be had here (see README).
 * One call from the web UI: its JSON options, and whether the plugin has resolved it.
 */
package com.getcapacitor;

import org.json.JSONObject;

public class PluginCall {
    private final JSONObject data;
    private volatile boolean resolved;

    public PluginCall(JSONObject data) {
        this.data = data;
    }

    public String getString(String key, String defaultValue) {
        return data.optString(key, defaultValue);
    }

    public void resolve() {
        resolved = true;
    }

    public boolean isResolved() {
        return resolved;
    }
}
