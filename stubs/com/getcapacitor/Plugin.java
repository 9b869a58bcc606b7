/*
 * Stand-in for Capacitor's Android bridge, which can't be had here (see README).
 * Base of a native plugin; the bridge that created it hands it its activity and WebView.
 */
package com.getcapacitor;

import android.app.Activity;

public class Plugin {
    Bridge bridge;

    public Bridge getBridge() {
        return bridge;
    }

    public Activity getActivity() {
        return bridge.getActivity();
    }
}
