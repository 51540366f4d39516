/*
 * Draws home-screen widgets that each show one saved note. Each widget's note id comes from the
 * preferences kept by ItemAppWidgetConfigureActivity. updateWidget loads that note through NoteDao
 * and fills in its text, size and colors, plus a tap that opens the note for editing. onUpdate
 * redraws a list of widgets, onReceive turns an update broadcast into a redraw of every widget of
 * this provider, and onDeleted drops the mappings of removed widgets.
 */
package garnelix.Activity;

import aj.garnelix.R;

import aj.garnelix.database.NoteDao;
import garnelix.model.NoteItem;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.widget.RemoteViews;

/**
 * Implementation of App Widget functionality.
 */
public class ItemAppWidget extends AppWidgetProvider {

    public static int withAlpha(int color, float ratio) {
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha, r, g, b);
    }
    static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                             int appWidgetId) {

        // This is 0 when no note was ever chosen for this widget.
        long id = ItemAppWidgetConfigureActivity.getWidgetNoteId(context, appWidgetId);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.item_app_widget);
        // Null when no note has this id, for example after the note was removed.
        NoteItem note = new NoteDao(context.getApplicationContext()).getById(id);

        // Uses the same action and extra key that AddReminder.onCreate reads for edit mode.
        Intent editIntent = new Intent("example.myandroidtutorial.EDIT_ITEM");
        editIntent.putExtra("example.myandroidtutorial.Item", note);

        if (note != null) {
            views.setTextViewText(R.id.widget_title, note.getContent());
            views.setTextViewTextSize(R.id.widget_title, TypedValue.COMPLEX_UNIT_SP, note.getContentSize());
             views.setTextColor(R.id.widget_title, note.getTextColor());
            views.setInt(R.id.widget_4x1, "setBackgroundColor", withAlpha(note.getColor(), note.getOpacity()));
            // The note id as request code keeps one PendingIntent per note, and
            // FLAG_UPDATE_CURRENT refreshes its extra with the latest note. Example: two widgets
            // on note 5 share request code 5 and open the same note.
            views.setOnClickPendingIntent(R.id.widget_4x1, PendingIntent.getActivity(context, (int) id, editIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            // This branch attaches no click intent.
            views.setTextViewText(R.id.widget_title, "Note is Delete");
        }

        // Replaces the widget's whole view with this RemoteViews.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

                @Override
                public void onDeleted(Context context, int[] appWidgetIds) {
                    // Keeps the preferences free of ids for widgets that no longer exist.
                    for(int appWidgetId : appWidgetIds){
                        ItemAppWidgetConfigureActivity.deleteWidgetNoteId(context, appWidgetId);
                    }
                }

                @Override
                public void onDisabled(Context context) {

                }

                @Override
                public void onEnabled(Context context) {

                }

                @Override
                public void onReceive(Context context, Intent intent) {
                    // The base class calls onUpdate only when the intent carries widget ids. The
                    // broadcast from AddReminder.onPause carries none, so the block below looks up
                    // every id itself.
                    super.onReceive(context, intent);

                    try {

                        String action = intent.getAction();
                        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
                            Log.d("MYINT", "widgettra: " + action);

                            // Gets AppWidgetManager and component of app widget.
                            AppWidgetManager appWidgetManager =
                                    AppWidgetManager.getInstance(context);
                            ComponentName componentName = new ComponentName(context, ItemAppWidget.class);
                            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);

                            // Updates the app widget.
                            onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
                        }
                    } catch (Exception e) {
                        // Exceptions during the redraw are printed and swallowed, so the receiver
                        // returns normally.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                                     int[] appWidgetIds) {
                    super.onUpdate(context, appWidgetManager, appWidgetIds);
                    // There may be multiple widgets active, so update all of them
                    for (int appWidgetId : appWidgetIds) {
                        // Each widget is drawn on its own from its stored note id.
                        updateWidget(context, appWidgetManager, appWidgetId);
                    }
                }

}
