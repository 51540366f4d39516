package garnelix.Activity;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

/**
 * Handles a pick in the widget configuration list: it stores the note id, updates the widget, then
 * returns.
 */
class ItemWidgetSaveClickListener implements View.OnClickListener {
    final ItemWidgetAdapter owner;
    final int position;

    ItemWidgetSaveClickListener(ItemWidgetAdapter owner, int position){
        this.owner=owner;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        final ItemAppWidgetConfigureActivity context = owner.activity;

        // Store the selected note's id for this widget
        garnelix.model.NoteItem item= (garnelix.model.NoteItem) owner.activity.notes.get(position);

        // Saved before updateWidget so the update reads this note's id.
        ItemAppWidgetConfigureActivity.saveWidgetNoteId(context, owner.activity.widgetId, item.getRowId());

        // It is the responsibility of the configuration activity to update the app widget
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ItemAppWidget.updateWidget(context, appWidgetManager, owner.activity.widgetId);

        // Make sure we pass back the original appWidgetId
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, owner.activity.widgetId);
        // The host gets RESULT_OK with the same widget id once finish runs.
        owner.activity.setResult(owner.activity.RESULT_OK, resultValue);
        owner.activity.finish();
    }
}
