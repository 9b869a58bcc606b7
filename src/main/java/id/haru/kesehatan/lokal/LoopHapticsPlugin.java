/*
 * Exposes a feedback call to JavaScript that plays a system haptic on the bridge WebView.
 * constantFor maps the kind string to a HapticFeedbackConstants value. feedback runs the haptic on
 * the UI thread and always resolves the call, never rejecting it. For "alert" it plays a long
 * press followed by a delayed second pulse.
 */
package id.haru.kesehatan.lokal;

import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

@CapacitorPlugin(name = "LoopHaptics")
public class LoopHapticsPlugin extends Plugin {

    /**
     * Null and unknown kinds fall back to KEYBOARD_TAP. "success" and "error" use CONFIRM and
     * REJECT only on API 30 and above, otherwise older constants.
     */
    private int constantFor(String kind) {
        if (kind == null) kind = "tap";
        switch (kind) {
            case "tap":     return HapticFeedbackConstants.KEYBOARD_TAP;
            case "select":  return HapticFeedbackConstants.CLOCK_TICK;
            case "alert":   return HapticFeedbackConstants.LONG_PRESS;
            case "success": return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? HapticFeedbackConstants.CONFIRM : HapticFeedbackConstants.VIRTUAL_KEY;
            case "error":   return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? HapticFeedbackConstants.REJECT : HapticFeedbackConstants.LONG_PRESS;
            case "long":    return HapticFeedbackConstants.LONG_PRESS;
            default:        return HapticFeedbackConstants.KEYBOARD_TAP;
        }
    }

    @PluginMethod
    public void feedback(PluginCall call) {
        final String kind = call.getString("kind", "tap");
        // Without an activity there is no UI thread to post to, so the call resolves at once with
        // no haptic.
        if (getActivity() == null) { call.resolve(); return; }

        getActivity().runOnUiThread(() -> {
            try {
                View target = getBridge() != null ? getBridge().getWebView() : null;
                if (target != null) {
                    // performHapticFeedback without the ignore-view-setting flag does nothing if
                    // the view has haptics disabled, so they are enabled first.
                    target.setHapticFeedbackEnabled(true);
                    // flag 0 => honors the system haptic-feedback setting (user can disable).
                    target.performHapticFeedback(constantFor(kind), 0);

                    // "alert" -> a second bump shortly after the first one.
                    if ("alert".equals(kind)) {
                        // The second pulse fires 220 ms later; below API 30 it is VIRTUAL_KEY
                        // rather than CONFIRM.
                        target.postDelayed(() -> {
                            try { target.performHapticFeedback(constantFor("success"), 0); } catch (Exception ignored) {}
                        }, 220);
                    }
                }
            } catch (Exception ignored) {
                // Haptics must never crash the app or reject the JS promise.
            }
            // Resolution happens on the UI thread after the attempt, whether the haptic ran, was
            // skipped for a null WebView, or threw.
            call.resolve();
        });
    }
}
