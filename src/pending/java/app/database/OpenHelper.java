/*
 * Callbacks from the framework helper arrive in its order: onConfigure first, then onCreate,
 * onUpgrade or onDowngrade, then onOpen. Each forwards the cached connection to the callback's b,
 * d or c method. openWritable is the entry point; when opening triggers a migration, it closes and
 * reopens so that c runs on the migrated database.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A {@link SQLiteOpenHelper} that wraps the database in a cached connection and forwards its
 * lifecycle events to the callback.
 */
public final class OpenHelper extends SQLiteOpenHelper {
    public final t0.a_2 callback;

    public final DatabaseConnection[] connections;

    /**
     * Set while the database is upgraded or downgraded, so that it is reopened afterwards.
     */
    public boolean migrating;

    public OpenHelper(Context context, String filename, DatabaseConnection[] connections, t0.a_2 callback) {
        // callback.a fills SQLiteOpenHelper's version argument, and no cursor factory is given.
        super(context, filename, null, callback.a, new CorruptionHandler(callback, connections));
        this.callback = callback;
        this.connections = connections;
    }

    public final DatabaseConnection getConnection(SQLiteDatabase database) {
        if (this.connections[0] == null || this.connections[0].database != database) {
            this.connections[0] = new DatabaseConnection(database);
        }

        return this.connections[0];
    }

    @Override
    public final synchronized void close() {
        super.close();
        // Dropping the cache makes the next open wrap the new SQLiteDatabase.
        connections[0] = null;
    }

    @Override
    public final void onConfigure(SQLiteDatabase db) {
        getConnection(db);
        this.callback.getClass();
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        callback.b(getConnection(sqLiteDatabase));
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.migrating = true;
        callback.d(getConnection(db), oldVersion, newVersion);
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        // Skipped right after a migration; openWritable reopens, and this runs then.
        if (!this.migrating) {
            this.callback.c(getConnection(db));
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.migrating = true;
        this.callback.d(getConnection(db), oldVersion, newVersion);
    }

    public final synchronized c6.a_2 openWritable() {
        this.migrating = false;
        SQLiteDatabase db = getWritableDatabase();
        // With a stored version of 1 and a callback.a of 2, onUpgrade set the flag, so the helper
        // closes. The second open, with the versions now equal, runs onOpen's callback.
        if (this.migrating) {
            close();
            return this.openWritable();
        }
        return getConnection(db);
    }
}
