/*
 * Adapts an Android SQLiteProgram to the f_2 interface by forwarding every bind call and close
 * unchanged, so indexes keep SQLite's numbering from 1.
 */
package app.database;

import android.database.sqlite.SQLiteProgram;

import c6.f_2;

public class FrameworkProgram implements f_2 {
    /**
     * TracingCursorFactory wraps this around each query, and FrameworkStatement extends it for
     * statements that insert, update or delete.
     */
    public final SQLiteProgram program;

    public FrameworkProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public final void bindNull(int index) {
        this.program.bindNull(index);
    }

    @Override
    public final void bindString(int index, String value) {
        this.program.bindString(index, value);
    }

    @Override
    public final void close() {
        this.program.close();
    }
}
