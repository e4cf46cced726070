/*
 * For each query, wraps the SQLiteQuery in a FrameworkProgram and hands that to the g_2 listener's
 * q method. It then returns a plain SQLiteCursor over the same driver, table and query, and every
 * mode value takes this same path.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import c6.g_2;

/**
 * A cursor factory that binds the query's arguments before each cursor is created.
 */
public final class TracingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int mode;

    public final g_2 listener;

    public TracingCursorFactory(g_2 listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        switch (this.mode) {
            default:
                // q runs before the cursor exists, so anything it binds is in place when the
                // cursor first runs the query.
                listener.q(new FrameworkProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            case 0:
                listener.q(new FrameworkProgram(query));
                return new SQLiteCursor(driver, editTable, query);
        }
    }
}
