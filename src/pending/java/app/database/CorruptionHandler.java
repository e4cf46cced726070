/*
 * Runs when SQLite reports corruption. It refreshes the connection cached in slot 0 of the array
 * shared with OpenHelper and logs the database path under the SupportSQLite tag. For an open
 * connection, it reads the attached database list and then closes the connection. The paths then
 * go to a_2.a: each attached path when the list was read, otherwise the main path.
 */
package app.database;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.util.Iterator;
import java.util.List;

import t0.a_2;

/**
 * Logs reported database corruption and deletes the corrupted database files. The connection
 * is cached in the shared array.
 */
public final class CorruptionHandler implements DatabaseErrorHandler {
    public final a_2 callback;

    public final DatabaseConnection[] connections;

    public CorruptionHandler(a_2 callback, DatabaseConnection[] connections) {
        this.callback = callback;
        this.connections = connections;
    }

    @Override
    public final void onCorruption(SQLiteDatabase db) {
        // Wraps db afresh when nothing is cached or the cache holds another database, the same
        // rule OpenHelper.getConnection keeps.
        if (this.connections[0] == null || this.connections[0].database != db) {
            this.connections[0] = new DatabaseConnection(db);
        }

        DatabaseConnection connection = this.connections[0];
        this.callback.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append("Corruption reported by sqlite on database: ");
        sb.append(connection.database.getPath());
        Log.e("SupportSQLite", sb.toString());

        if (connection.isOpen()) {
            List<Pair<String, String>> attachedDbs = null;
            try {
                try {
                    // A SQLiteException here leaves the list null, so only the main path is passed
                    // on below.
                    attachedDbs = connection.getAttachedDbs();
                } catch (SQLiteException e) {
                }

                try {
                    connection.close();
                } catch (RuntimeException e) {
                    // A RuntimeException from close reaches the outer catch, which still passes
                    // the paths on before rethrowing it.
                    throw e;
                } catch (Exception e) {
                    // a failed close is ignored; the files are deleted below
                }
            } catch (Throwable failure) {
                if (attachedDbs != null) {
                    Iterator<Pair<String, String>> it = attachedDbs.iterator();
                    while (it.hasNext()) {
                        a_2.a((String) ((Pair) it.next()).second);
                    }
                } else {
                    a_2.a(connection.database.getPath());
                }
                throw failure;
            }
            if (attachedDbs != null) {
                Iterator<Pair<String, String>> it2 = attachedDbs.iterator();
                while (it2.hasNext()) {
                    a_2.a((String) ((Pair) it2.next()).second);
                }
                // Returning here keeps the main path from being passed a second time on its own.
                return;
            }
        }
        a_2.a(connection.database.getPath());
    }
}
