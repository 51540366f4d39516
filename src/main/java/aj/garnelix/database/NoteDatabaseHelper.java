/*
 * Keeps one writable connection to "mydata.db", schema version 1, in a static field and reopens it
 * only when it is missing or closed. onCreate builds the item table, whose column order
 * NoteDao.fromCursor relies on. onUpgrade drops and recreates the table, so every stored note is
 * lost on a version change.
 */
package aj.garnelix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NoteDatabaseHelper extends SQLiteOpenHelper {

    private static SQLiteDatabase instance = null;

    public static SQLiteDatabase getInstance(Context context) {
        // A new helper, built with the caller's context, is made only on first use or after the
        // connection was closed.
        if(instance == null || !instance.isOpen()){
            instance = new NoteDatabaseHelper(context,"mydata.db",null,1).getWritableDatabase();
        }
        return instance;
    }

    public NoteDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps _id values from being reused after a delete.
        String schema = "CREATE TABLE item (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "content TEXT, " +
                "content_size INTEGER, " +
                "color INTEGER, " +
                "text_color INTEGER, " +
                "opacity REAL, " +
                "date TEXT, " +
                "time TEXT, " +
                "alarmdatetime INTEGER)";

        db.execSQL(schema);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS item");
        onCreate(db);
    }

}
