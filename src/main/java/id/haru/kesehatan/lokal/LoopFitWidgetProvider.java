/*
 * Renders the home-screen step widget from a JSON snapshot kept as a string in shared preferences.
 * onUpdate builds one RemoteViews through buildViews and pushes it to every widget id. buildViews
 * gets the parsed snapshot from readSnapshot. It zeroes steps and the three ring percentages
 * unless the snapshot's date equals today. It then formats the numbers, applies any labels and
 * sets the bars. With no snapshot, or one that fails to parse, the widget shows 0 steps of a goal
 * of 8000.
 */
package id.haru.kesehatan.lokal;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class LoopFitWidgetProvider extends AppWidgetProvider {

    /**
     * readSnapshot looks up SNAPSHOT_KEY in the preferences file named PREFS_GROUP; both are
     * package-visible rather than private.
     */
    static final String PREFS_GROUP = "CapacitorStorage";
    static final String SNAPSHOT_KEY = "widget_snapshot";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Every instance gets identical content, since buildViews takes no widget id.
        for (int id : appWidgetIds) {
            appWidgetManager.updateAppWidget(id, buildViews(context));
        }
    }

    private RemoteViews buildViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_loopfit);

        // Whole card opens the app.
        Intent launch = new Intent(context, MainActivity.class);
        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes all instances share one PendingIntent; an
        // explicit mutability flag is required when targeting Android 12 and up.
        PendingIntent pi = PendingIntent.getActivity(context, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widgetRoot, pi);

        JSONObject snap = readSnapshot(context);

        // Step and ring values only count when the snapshot is from today.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The comparison is on the yyyy-MM-dd string in the device's default time zone. A snapshot
        // written the day before shows 0 steps and 0% rings but keeps its goal.
        boolean sameDay = snap != null && today.equals(snap.optString("date", ""));

        long steps = sameDay ? snap.optLong("steps", 0) : 0;
        // The goal is not gated by sameDay; 8000 is used only when there is no snapshot or the key
        // is missing.
        long goal = snap != null ? snap.optLong("stepsGoal", 8000) : 8000;
        // Clamping keeps the text matching the bar maximum of 100, for example 135 becomes 100 and
        // -5 becomes 0.
        int move = sameDay ? clampPct(snap.optInt("movePct", 0)) : 0;
        int exercise = sameDay ? clampPct(snap.optInt("exercisePct", 0)) : 0;
        int active = sameDay ? clampPct(snap.optInt("activePct", 0)) : 0;

        // Uses default-locale grouping, for example 12345 is shown as "12,345" under a US locale.
        NumberFormat f = NumberFormat.getInstance();
        views.setTextViewText(R.id.widgetSteps, f.format(steps));
        views.setTextViewText(R.id.widgetStepsGoal, "/ " + f.format(goal));

        // Localized labels from the snapshot; empty ones keep the layout's text.
        if (snap != null) {
            JSONObject labels = snap.optJSONObject("labels");
            if (labels != null) {
                setLabel(views, R.id.widgetStepsLabel, labels.optString("steps", ""));
                setLabel(views, R.id.widgetMoveLabel, labels.optString("move", ""));
                setLabel(views, R.id.widgetExLabel, labels.optString("exercise", ""));
                setLabel(views, R.id.widgetActLabel, labels.optString("active", ""));
            }
        }

        views.setProgressBar(R.id.widgetMoveBar, 100, move, false);
        views.setProgressBar(R.id.widgetExBar, 100, exercise, false);
        views.setProgressBar(R.id.widgetActBar, 100, active, false);
        views.setTextViewText(R.id.widgetMovePct, move + "%");
        views.setTextViewText(R.id.widgetExPct, exercise + "%");
        views.setTextViewText(R.id.widgetActPct, active + "%");

        return views;
    }

    /**
     * Returns null for a missing or empty value and for any exception, including malformed JSON,
     * so callers only need a null check.
     */
    private JSONObject readSnapshot(Context context) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_GROUP, Context.MODE_PRIVATE);
            String raw = prefs.getString(SNAPSHOT_KEY, null);
            if (raw == null || raw.isEmpty()) return null;
            return new JSONObject(raw);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Skipping empty text leaves the layout's default label in place.
     */
    private void setLabel(RemoteViews views, int id, String text) {
        if (text != null && !text.isEmpty()) views.setTextViewText(id, text);
    }

    private int clampPct(int v) {
        return Math.max(0, Math.min(100, v));
    }
}
