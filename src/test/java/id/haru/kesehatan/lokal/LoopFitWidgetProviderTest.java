/*
 * Robolectric tests that store a JSON snapshot in shared preferences, place LoopFitWidgetProvider
 * widgets, then read the rendered views back to check step text, ring bars, percentages, labels
 * and the tap target. Each test stores the snapshot before creating widgets, so the provider's
 * first render already has it to read.
 */
package id.haru.kesehatan.lokal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class LoopFitWidgetProviderTest {

    /**
     * Formatted once when the class loads, in the same yyyy-MM-dd form the snapshot's date field
     * uses, so a snapshot stamped with it counts as today's; MainActivityTest reuses it.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Creates widgets for the provider and returns the last view rendered for each widget id.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Before
    public void usLocale() {
        // Fixes number grouping to US style, so 12345 renders as "12,345" whatever the host's
        // default locale is.
        Locale.setDefault(Locale.US);
    }

    /** Stores the snapshot the way the web UI's Preferences does; null stores none. */
    static void storeSnapshot(Application app, String json) {
        // Mode 0 is MODE_PRIVATE; commit writes synchronously so the provider sees the value, and
        // putString with null removes the key, which is how the missing-snapshot case is made.
        app.getSharedPreferences(LoopFitWidgetProvider.PREFS_GROUP, 0).edit()
                .putString(LoopFitWidgetProvider.SNAPSHOT_KEY, json).commit();
    }

    private View[] place(String json, int count) {
        storeSnapshot(app, json);
        // Creating the widgets runs the provider's update for the new ids, and every one of the
        // count widgets reads the same stored snapshot.
        int[] ids = widgets.createWidgets(LoopFitWidgetProvider.class, R.layout.widget_loopfit, count);
        View[] views = new View[count];
        for (int i = 0; i < count; i++) views[i] = widgets.getViewFor(ids[i]);
        return views;
    }

    static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private static int bar(View widget, int id) {
        return ((ProgressBar) widget.findViewById(id)).getProgress();
    }

    @Test
    public void todaysSnapshotShowsGroupedStepsClampedRingsAndLabels() {
        // Two widgets check that every placed id is drawn: movePct 135 is expected clamped to 100
        // and activePct -5 to 0, while the empty move label falls back to "Move".
        for (View w : place("{\"date\":\"" + TODAY + "\",\"steps\":12345,\"stepsGoal\":10000,"
                + "\"movePct\":135,\"exercisePct\":40,\"activePct\":-5,\"labels\":{\"steps\":\"Langkah\","
                + "\"move\":\"\",\"exercise\":\"Latihan\",\"active\":\"Aktif\"}}", 2)) {
            assertEquals("12,345", text(w, R.id.widgetSteps));
            assertEquals("/ 10,000", text(w, R.id.widgetStepsGoal));
            assertEquals(100, bar(w, R.id.widgetMoveBar));
            assertEquals(40, bar(w, R.id.widgetExBar));
            assertEquals(0, bar(w, R.id.widgetActBar));
            assertEquals("100%", text(w, R.id.widgetMovePct));
            assertEquals("40%", text(w, R.id.widgetExPct));
            assertEquals("0%", text(w, R.id.widgetActPct));
            assertEquals("Langkah", text(w, R.id.widgetStepsLabel));
            assertEquals("Move", text(w, R.id.widgetMoveLabel));
            assertEquals("Latihan", text(w, R.id.widgetExLabel));
            assertEquals("Aktif", text(w, R.id.widgetActLabel));
        }
    }

    @Test
    public void snapshotOfAnotherDayShowsZeroButKeepsItsGoal() {
        // The date is not today, so steps and rings are expected to read 0 while the goal of
        // 10,000 still shows.
        View w = place("{\"date\":\"2000-01-01\",\"steps\":12345,\"stepsGoal\":10000,\"movePct\":50}", 1)[0];
        assertEquals("0", text(w, R.id.widgetSteps));
        assertEquals("/ 10,000", text(w, R.id.widgetStepsGoal));
        assertEquals(0, bar(w, R.id.widgetMoveBar));
        assertEquals("0%", text(w, R.id.widgetMovePct));
    }

    @Test
    public void missingOrBrokenSnapshotShowsZeroOfDefaultGoal() {
        // Null leaves no key at all, and "{not json" fails to parse; both are expected to fall
        // back to the default goal of 8,000 and the label "Steps".
        for (String json : new String[] {null, "{not json"}) {
            View w = place(json, 1)[0];
            assertEquals("0", text(w, R.id.widgetSteps));
            assertEquals("/ 8,000", text(w, R.id.widgetStepsGoal));
            assertEquals("Steps", text(w, R.id.widgetStepsLabel));
        }
    }

    @Test
    public void tapOnTheCardOpensMainActivity() {
        // The shadow application records the intent of any activity started by the click.
        place(null, 1)[0].findViewById(R.id.widgetRoot).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
