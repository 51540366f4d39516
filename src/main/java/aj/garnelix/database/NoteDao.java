/*
 * Reads and writes NoteItem rows in the "item" table through the shared connection from
 * NoteDatabaseHelper.getInstance. insert and update map fields to columns by name. fromCursor
 * reads columns by position, which matches the column order of the table's CREATE statement
 * because the queries select every column. insert writes the generated row id back into the item,
 * and getById returns null when no row matches.
 */
package aj.garnelix.database;

import garnelix.model.NoteItem;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class NoteDao {

    private SQLiteDatabase database;

    public NoteDao(Context context) {
        database = NoteDatabaseHelper.getInstance(context);

    }

    //insert note to database
    public NoteItem insert(NoteItem item) {

        ContentValues cv = new ContentValues();
        cv.put("content",item.getContent());
        cv.put("content_size",item.getContentSize());
        cv.put("color", item.getColor());
        cv.put("text_color", item.getTextColor());
        cv.put("opacity",item.getOpacity());
        cv.put("date",item.getDate());
        cv.put("time",item.getTime());
        cv.put("alarmdatetime",item.getAlarmDateTime());

        // SQLiteDatabase.insert returns the new rowid, or -1 on failure, so a failed insert leaves
        // the item's rowId at -1.
        int id = (int)database.insert("item", null, cv);
        item.setRowId(id);
        return item;
    }

    //get from cursor after query
    public NoteItem fromCursor(Cursor cursor) {
        NoteItem item = new NoteItem();
        // Indexes 0 to 8 follow the schema order _id, content, content_size, color, text_color,
        // opacity, date, time, alarmdatetime.
        item.setRowId(cursor.getInt(0));
        item.setContent(cursor.getString(1));
        item.setContentSize(cursor.getInt(2));
        item.setColor(cursor.getInt(3));
        item.setTextColor(cursor.getInt(4));
        item.setOpacity(cursor.getFloat(5));
        item.setDate(cursor.getString(6));
        item.setTime(cursor.getString(7));
        item.setAlarmDateTime(cursor.getLong(8));
        return item;
    }

    //get all items from DB
    public List getAll() {
        List list = new ArrayList();
        // A null column list selects every column in table order, which fromCursor depends on. The
        // cursor is read to the end and then closed.
        Cursor cursor = database.query("item",null,null,null,null,null,null,null);
        while(cursor.moveToNext())
            list.add(fromCursor(cursor));
        cursor.close();
        return list;
    }

    //delete from db
    public boolean delete(long id) {
        // id is numeric, so it is written straight into the clause; id 5 gives "_id=5". The method
        // returns true only when at least one row was removed.
        String where = "_id="+id;

        return database.delete("item",where,null) > 0;
    }

    public NoteItem getById(long id) {
        String where = "_id="+id;

        Cursor cursor = database.query("item",null,where,null,null,null,null,null);
        NoteItem item = null;

        // moveToFirst is false for an empty result, so item stays null.
        if(cursor.moveToFirst())
        {
            item = fromCursor(cursor);
        }
        cursor.close();
        return item;
    }

    //update/edit a record from DB
    public boolean update(NoteItem item) {
        ContentValues values = new ContentValues();
        values.put("content",item.getContent());
        values.put("content_size",item.getContentSize());
        values.put("color", item.getColor());
        values.put("text_color", item.getTextColor());
        values.put("opacity",item.getOpacity());
        values.put("date",item.getDate());
        values.put("time",item.getTime());
        values.put("alarmdatetime",item.getAlarmDateTime());
        // Rows are matched by the item's rowId. An item never inserted has rowId 0, which matches
        // no AUTOINCREMENT id, so the method returns false.
        String where = "_id="+item.getRowId();

        return database.update("item",values,where,null) > 0;
    }

}
