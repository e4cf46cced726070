package app.ui2;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Runs schema statements one after another on the given database.
 */
public final class SqlScriptRunner {
    private SqlScriptRunner() {
    }

    public static void runScripts(SQLiteDatabase database, String... statements) {
        for (String statement : statements) {
            database.execSQL(statement);
        }
    }
}
