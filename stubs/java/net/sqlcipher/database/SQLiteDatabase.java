/*
 * Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteDatabase (its native part can't run
 * on the JVM): the members the app calls, handed on to the platform's android.database.sqlite database,
 * which Robolectric runs. The file is not encrypted; the passphrase is accepted and not used.
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.CursorWrapper;

import net.sqlcipher.Cursor;

public class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase database;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** SQLCipher loads its native libraries here; the platform's SQLite needs none. */
    public static void loadLibs(Context context) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return new PlatformCursor(database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy));
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return new PlatformCursor(database.rawQuery(sql, selectionArgs));
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return database.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(database.compileStatement(sql));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public boolean isOpen() {
        return database.isOpen();
    }

    public void close() {
        database.close();
    }

    private static final class PlatformCursor extends CursorWrapper implements Cursor {
        PlatformCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
