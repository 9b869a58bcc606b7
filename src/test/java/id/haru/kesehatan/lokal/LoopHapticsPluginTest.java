/*
 * Robolectric tests that send LoopHaptics.feedback through the bridge of a real MainActivity and
 * record which haptic constants reach the system vibrator. The recording list is static and
 * cleared before each call, and the main looper is idled so work the plugin posts to the main
 * thread runs before the checks.
 */
package id.haru.kesehatan.lokal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.HapticFeedbackConstants;

import com.getcapacitor.Bridge;
import com.getcapacitor.PluginCall;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemVibrator;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoopHapticsPluginTest.RecordingVibrator.class)
public class LoopHapticsPluginTest {

    /** Records the haptics that View hands the system vibrator. */
    @Implements(className = "android.os.SystemVibrator", isInAndroidSdk = false)
    public static class RecordingVibrator extends ShadowSystemVibrator {
        /**
         * Static because Robolectric creates shadow instances itself, so tests reach the list
         * through the class; it outlives a test, hence the clear before each call.
         */
        static final List<Integer> played = new ArrayList<>();

        @Implementation
        protected void performHapticFeedback(int constant, boolean always, String reason, boolean ime) {
            // Records only the constant, so the tests can compare exact sequences.
            played.add(constant);
        }
    }

    /** Launches the app and sends the web UI's LoopHaptics.feedback call through its bridge. */
    private PluginCall feedback(JSONObject options) {
        RecordingVibrator.played.clear();
        Bridge bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
        // Switched off first, so the check after the call shows the plugin turned it back on.
        bridge.getWebView().setHapticFeedbackEnabled(false);
        PluginCall call = bridge.callPluginMethod("LoopHaptics", "feedback", options);
        // Runs only tasks already due; delayed posts stay queued until the clock is advanced.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bridge.getWebView().isHapticFeedbackEnabled());
        return call;
    }

    @Test
    public void successPlaysConfirmOnTheWebViewAndResolves() throws Exception {
        assertTrue(feedback(new JSONObject().put("kind", "success")).isResolved());
        assertEquals(List.of(HapticFeedbackConstants.CONFIRM), RecordingVibrator.played);
    }

    @Test
    public void alertPlaysASecondPulse220msLater() throws Exception {
        feedback(new JSONObject().put("kind", "alert"));
        // At 219 ms only the first pulse has played; one more millisecond reaches 220 and releases
        // the CONFIRM.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(219));
        assertEquals(List.of(HapticFeedbackConstants.LONG_PRESS), RecordingVibrator.played);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.CONFIRM),
                RecordingVibrator.played);
    }

    @Test
    public void noKindPlaysTap() {
        // Empty options carry no kind, which is expected to map to KEYBOARD_TAP.
        feedback(new JSONObject());
        assertEquals(List.of(HapticFeedbackConstants.KEYBOARD_TAP), RecordingVibrator.played);
    }

    @Test
    public void withoutAnActivityResolvesAtOnceAndPlaysNothing() {
        RecordingVibrator.played.clear();
        // With a null activity the bridge builds no WebView, and the call is expected to resolve
        // without any looper idling.
        PluginCall call = new Bridge(null, List.of(LoopHapticsPlugin.class))
                .callPluginMethod("LoopHaptics", "feedback", new JSONObject());
        assertTrue(call.isResolved());
        assertTrue(RecordingVibrator.played.isEmpty());
    }
}
