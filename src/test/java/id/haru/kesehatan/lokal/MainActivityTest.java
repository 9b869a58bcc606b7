/*
 * Robolectric tests of MainActivity: which plugins its bridge holds, how the WebView is set up at
 * start, and whether pausing re-renders placed widgets. DebuggingWebView replaces the static
 * WebView debugging setter so the flag passed to it can be checked.
 */
package id.haru.kesehatan.lokal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.webkit.WebView;

import com.getcapacitor.Bridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.DebuggingWebView.class)
public class MainActivityTest {

    /** Records the WebView debugging flag, which Robolectric's own shadow drops. */
    @Implements(WebView.class)
    public static class DebuggingWebView extends ShadowWebView {
        /**
         * Boxed so it stays null when the setter is never called, making the check against
         * BuildConfig.DEBUG fail in that case.
         */
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    @Test
    public void startRegistersBothPluginsAndHidesScrollbars() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Bridge bridge = activity.getBridge();
        assertTrue(bridge.getPlugin("LoopHaptics") instanceof LoopHapticsPlugin);
        assertTrue(bridge.getPlugin("LoopFitBiometric") instanceof LoopFitBiometricPlugin);
        // The plugin's activity comes from the bridge, which onCreate builds with this activity.
        assertSame(activity, bridge.getPlugin("LoopHaptics").getActivity());
        WebView webView = bridge.getWebView();
        assertFalse(webView.isVerticalScrollBarEnabled());
        assertFalse(webView.isHorizontalScrollBarEnabled());
        assertEquals(BuildConfig.DEBUG, DebuggingWebView.debugging);
    }

    @Test
    public void pauseRerendersPlacedWidgetsFromTheNewSnapshot() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The widget is placed before the snapshot is stored, so the step text checked below can
        // only come from a re-render triggered by the pause.
        int id = widgets.createWidget(LoopFitWidgetProvider.class, R.layout.widget_loopfit);
        LoopFitWidgetProviderTest.storeSnapshot(app, "{\"date\":\"" + LoopFitWidgetProviderTest.TODAY
                + "\",\"steps\":4321}");

        Robolectric.buildActivity(MainActivity.class).setup().pause();
        // Delivers whatever the pause posted to the main looper, such as an update broadcast,
        // before the view is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("4,321", LoopFitWidgetProviderTest.text(widgets.getViewFor(id), R.id.widgetSteps));
    }

    @Test
    public void pauseWithNoWidgetPlacedSendsNothing() {
        // No widget has been created, so the pause is expected to send no update broadcast.
        Robolectric.buildActivity(MainActivity.class).setup().pause();

        // The shadow application records every broadcast intent the app sends.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }
}
