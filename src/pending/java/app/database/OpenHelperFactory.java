/*
 * Creates one OpenHelper lazily under a lock and hands out its writable connection. Both close and
 * getWritableDatabase go through getOrCreateHelper, so either call creates the helper when none
 * exists. The write-ahead setting is kept in a field so that a helper created later receives it.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public final class OpenHelperFactory implements c6.e_2 {
    public final Context context;

    public final Object lock;

    public app.database.OpenHelper helper;

    public final String databaseName;

    public final t0.a_2 callback;

    public boolean writeAheadEnabled;

    public final boolean useNoBackup;

    public OpenHelperFactory(Context context, String databaseName, t0.a_2 callback, boolean useNoBackup) {
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.useNoBackup = useNoBackup;
        this.lock = new Object();
    }

    public final app.database.OpenHelper getOrCreateHelper() {
        synchronized (this.lock) {
            if (this.helper == null) {
                // A fresh one-slot array for each helper, shared by OpenHelper and its
                // CorruptionHandler as their connection cache.
                DatabaseConnection[] connections = new DatabaseConnection[1];
                String name = this.databaseName;
                // A null name opens an in-memory database, so the no-backup directory is used only
                // for a named file when useNoBackup is set.
                if (name != null && this.useNoBackup) {
                    File file = new File(context.getNoBackupFilesDir(), name);
                    this.helper = new app.database.OpenHelper(this.context, file.getAbsolutePath(), connections, this.callback);
                } else {
                    this.helper = new app.database.OpenHelper(this.context, name, connections, this.callback);
                }
                this.helper.setWriteAheadLoggingEnabled(this.writeAheadEnabled);
            }

            return this.helper;
        }
    }

    @Override
    public final void close() {
        app.database.OpenHelper helper = getOrCreateHelper();
        helper.close();
    }

    @Override
    public final String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public final c6.a_2 getWritableDatabase() {
        app.database.OpenHelper helper = getOrCreateHelper();
        return helper.openWritable();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean writeAheadEnabled) {
        synchronized (this.lock) {
            // Applies the setting to an existing helper and stores it either way for a helper
            // created later.
            SQLiteOpenHelper helper = this.helper;
            if (helper != null) {
                helper.setWriteAheadLoggingEnabled(writeAheadEnabled);
            }

            this.writeAheadEnabled = writeAheadEnabled;
        }
    }
}
