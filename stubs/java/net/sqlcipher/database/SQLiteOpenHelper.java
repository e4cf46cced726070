/*
 * Stand-in for SQLCipher for Android's net.sqlcipher.database.SQLiteOpenHelper (its native part can't run
 * on the JVM): opens the named database through the platform's android.database.sqlite helper, which
 * Robolectric runs, and calls the subclass's onCreate and onUpgrade as SQLCipher's helper does. The
 * passphrase is accepted and not used.
 */
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {
    private final android.database.sqlite.SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    public SQLiteOpenHelper(Context context, String name,
                            android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, factory, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(new SQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        if (database == null || !database.isOpen()) {
            database = new SQLiteDatabase(helper.getWritableDatabase());
        }
        return database;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
