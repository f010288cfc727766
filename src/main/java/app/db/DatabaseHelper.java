/*
 * Stores money events in a single SQLite table and turns rows back into Event objects. One shared
 * instance is created lazily. insert, update and delete write rows by the event's id.
 * getEventsByColor and getEventsByMonth read rows, and both readers map columns by position 0–5 in
 * table order. The month query filters on the local calendar month and year of each row's
 * millisecond timestamp. Raising the schema version drops the table and rebuilds it empty.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.model.Event;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    public String tag = DatabaseHelper.class.getSimpleName();
    /**
     * Shared instance made by the first getInstance call; later calls ignore their context and
     * return this one.
     */
    public static DatabaseHelper instance = null;

    public DatabaseHelper(Context context) {
        // Opens the database "ManagerMoney" at schema version 1; a higher version triggers
        // onUpgrade.
        super(context, "ManagerMoney", null, 1);
    }

    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order fixes the indexes the readers use with SELECT *: 0 id, 1 contents, 2 time,
        // 3 money, 4 position, 5 color.
        String tableCreate = "CREATE TABLE ContentTable(" +
                "id INTEGER PRIMARY KEY," + "contents TEXT," + "time LONG" +
                "," + "money DOUBLE" + "," + "position INTEGER" + "," + "color INTEGER" +
                ")";
        db.execSQL(tableCreate);
    }

    public void insert(Event event) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("contents", event.content);
        cv.put("time", event.time);
        cv.put("money", event.amount);
        cv.put("position", event.position);
        cv.put("color", event.color);
        // No id is put, and id is INTEGER PRIMARY KEY, so SQLite assigns the next row id.
        db.insert("ContentTable", null, cv);
        db.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i2) {
        // Every stored event is lost here; the table is then rebuilt with the same schema as
        // onCreate.
        db.execSQL("DROP TABLE IF EXISTS ContentTable");
        String tableCreate = "CREATE TABLE ContentTable(" +
                "id INTEGER PRIMARY KEY," + "contents TEXT," + "time LONG" +
                "," + "money DOUBLE" + "," + "position INTEGER" + "," + "color INTEGER" +
                ")";
        db.execSQL(tableCreate);
    }

    public void update(Event event) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("contents", event.content);
        cv.put("time", event.time);
        cv.put("money", event.amount);
        cv.put("position", event.position);
        cv.put("color", event.color);
        // Only the row whose id equals event.id is rewritten, and every column except id is
        // replaced.
        String whereString = "id = " + event.id;
        db.update("ContentTable", cv, whereString, null);
    }

    public void delete(Event event) {
        getWritableDatabase().delete("ContentTable", "id = ?", new String[]{String.valueOf(event.id)});
    }

    public List<Event> getEventsByColor(int color) {
        List<Event> es = new ArrayList<>();
        // Newest events come first because rows sort by time descending.
        String selectQuery = "SELECT * FROM ContentTable WHERE color = " + color + " ORDER BY time DESC ";
        Log.d(tag, "getListByColor:" + selectQuery);
        Cursor cursor = getWritableDatabase().rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Event event = new Event();
                // Each column is read as text and parsed, in table order 0–5.
                event.id = Integer.parseInt(cursor.getString(0));
                event.content = cursor.getString(1);
                event.time = Long.parseLong(cursor.getString(2));
                event.amount = Double.parseDouble(cursor.getString(3));
                event.position = Integer.parseInt(cursor.getString(4));
                event.color = Integer.parseInt(cursor.getString(5));
                es.add(event);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return es;
    }

    public List<Event> getEventsByMonth(long time) {
        String selectQuery;
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(time);

        // time holds milliseconds, so it is divided by 1000 for SQLite's unixepoch and read in
        // local time. strftime gives a two-digit month and a four-digit year. Calendar.MONTH
        // counts from 0, so March gives 2 + 1 = 3, and the padded value must equal strftime's
        // '03'. LIKE without wildcards matches the whole text.
        selectQuery = "SELECT * FROM ContentTable WHERE strftime('%m', datetime(time/1000, 'unixepoch','localtime'))" +
                "  like '" + AppUtils.padTwoDigits(mCalendar.get(Calendar.MONTH) + 1) + "'" +
                " AND  strftime('%Y', datetime(time/1000, 'unixepoch','localtime')) like '" + mCalendar.get(Calendar.YEAR) +
                "' ;";
        // -99 selects every stored event
        if (time == -99L) {
            selectQuery = "SELECT * FROM ContentTable";
        }

        Cursor cursor = getWritableDatabase().rawQuery(selectQuery, null);
        return cursorToEvents(cursor);
    }

    /**
     * A null or empty cursor gives an empty list. The cursor is closed once it is read.
     */
    public final List<Event> cursorToEvents(Cursor cursor) {
        List<Event> events = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Event event = new Event();
                // Same positional mapping as getEventsByColor.
                event.id = Integer.parseInt(cursor.getString(0));
                event.content = cursor.getString(1);
                event.time = Long.parseLong(cursor.getString(2));
                event.amount = Double.parseDouble(cursor.getString(3));
                event.position = Integer.parseInt(cursor.getString(4));
                event.color = Integer.parseInt(cursor.getString(5));
                events.add(event);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return events;
    }
}
