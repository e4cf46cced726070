package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers TeacherAttendanceActivity names its photo file and checks the storage with.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String formatCurrentTime(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /** True when the shared storage is in the given state, e.g. "mounted". */
    public static boolean isExternalStorageState(String state) {
        return state.equals(Environment.getExternalStorageState());
    }

    /** The free space the app may use, in units of the given number of bytes. */
    public static long availableSpace(StatFs statFs, long blockSize, long unit) {
        return statFs.getAvailableBlocksLong() * blockSize / unit;
    }
}
