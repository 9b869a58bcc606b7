/*
 * Hosts the Capacitor bridge. It registers the two native plugins and sets WebView debugging from
 * the build flag before the bridge starts. It then hides the WebView scrollbars. Each time the app
 * pauses, it broadcasts an update to any placed LoopFitWidgetProvider widgets so they re-read the
 * stored snapshot.
 */
package id.haru.kesehatan.lokal;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Register plugins before super.onCreate so they are available when the bridge
    // initializes (Lokal: LoopHaptics + LoopFitBiometric).
    registerPlugin(LoopHapticsPlugin.class);
    registerPlugin(LoopFitBiometricPlugin.class);

    // Remote WebView debugging is a dev tool — keep it on only in debug builds so a
    // release build doesn't expose the WebView to a USB-attached host.
    WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
    super.onCreate(savedInstanceState);

    // Hide the native WebView scrollbars.
    try {
      // The bridge is created by super.onCreate, so this block must stay after that call.
      WebView wv = getBridge().getWebView();
      if (wv != null) {
        wv.setVerticalScrollBarEnabled(false);
        wv.setHorizontalScrollBarEnabled(false);
        wv.setScrollbarFadingEnabled(true);
      }
    } catch (Exception ignored) {
      // Cosmetic only — never let it crash startup.
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Refresh any home-screen widgets when the app leaves the foreground.
    try {
      AppWidgetManager mgr = AppWidgetManager.getInstance(this);
      // The length check skips the broadcast when no widget is placed.
      int[] ids = mgr.getAppWidgetIds(new ComponentName(this, LoopFitWidgetProvider.class));
      if (ids.length > 0) {
        // The explicit intent targets the provider class, so AppWidgetProvider routes it to
        // onUpdate with these ids.
        Intent intent = new Intent(this, LoopFitWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(intent);
      }
    } catch (Exception ignored) {
      // Widget refresh must never affect the app lifecycle.
    }
  }
}
