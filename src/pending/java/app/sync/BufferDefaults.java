/*
 * Holds one shared AttendanceDataSource built with the argument 18.
 */
package app.sync;

import app.data.AttendanceDataSource;

public interface BufferDefaults {
    AttendanceDataSource DEFAULT_POOL = new AttendanceDataSource(18);
}
