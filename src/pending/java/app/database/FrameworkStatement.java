/*
 * Adds statement execution to FrameworkProgram's binding. executeInsert returns the new row id, or
 * -1 on failure, and executeUpdateDelete returns the number of rows changed.
 */
package app.database;

import android.database.sqlite.SQLiteStatement;

import c6.h;

public final class FrameworkStatement extends FrameworkProgram implements h {
    public final SQLiteStatement statement;

    public FrameworkStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
