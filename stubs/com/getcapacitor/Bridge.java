/*
 * Stand-in for Capacitor's Android bridge, which can't be had here (see README).
 * Creates the WebView and one instance of each registered plugin, held under its
 * @CapacitorPlugin name, and delivers the web UI's calls to their @PluginMethod methods.
 */
package com.getcapacitor;

import android.app.Activity;
import android.webkit.WebView;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Bridge {
    private final Activity activity;
    private final WebView webView;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();

    public Bridge(Activity activity, List<Class<? extends Plugin>> pluginClasses) {
        this.activity = activity;
        this.webView = activity != null ? new WebView(activity) : null;
        for (Class<? extends Plugin> c : pluginClasses) {
            try {
                Plugin plugin = c.getDeclaredConstructor().newInstance();
                plugin.bridge = this;
                plugins.put(c.getAnnotation(CapacitorPlugin.class).name(), plugin);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create plugin " + c.getName(), e);
            }
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public WebView getWebView() {
        return webView;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** Delivers a web call; the returned call tells when the plugin has resolved it. */
    public PluginCall callPluginMethod(String pluginName, String methodName, JSONObject options) {
        Plugin plugin = plugins.get(pluginName);
        if (plugin == null) throw new IllegalArgumentException("No plugin " + pluginName);
        PluginCall call = new PluginCall(options);
        try {
            Method m = plugin.getClass().getMethod(methodName, PluginCall.class);
            if (!m.isAnnotationPresent(PluginMethod.class)) throw new NoSuchMethodException(methodName);
            m.invoke(plugin, call);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No method " + pluginName + "." + methodName, e);
        }
        return call;
    }
}
