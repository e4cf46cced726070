package helpers;

import android.app.ProgressDialog;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ap.schoolattendance.beans.CommonRequest;

import java.util.Locale;

/**
 * Small helpers shared by the app's lists and forms: row inflation, field checks, storage checks,
 * search matching and the start of a server request.
 */
public final class ViewInflater {

    /** Inflates the layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Whether the field's text, trimmed, equals value. */
    public static boolean textEquals(TextView field, String value) {
        return field.getText().toString().trim().equals(value);
    }

    /** Whether the external storage is in the given state (e.g. "mounted"). */
    public static boolean isStorageState(String state) {
        return Environment.getExternalStorageState().equals(state);
    }

    /** The free blocks of the file system times the block size, in the given unit (1048576 for megabytes). */
    public static long getAvailableSize(StatFs statFs, long blockSize, long unit) {
        return statFs.getAvailableBlocksLong() * blockSize / unit;
    }

    /** Shows the progress dialog and returns a new request to fill in. */
    public static CommonRequest createRequest(ProgressDialog progressDialog) {
        progressDialog.show();
        return new CommonRequest();
    }

    /** Whether text, in lower case, contains the (lower-case) query. */
    public static boolean containsQuery(String text, String query) {
        return text.toLowerCase(Locale.getDefault()).contains(query);
    }

    /** The x where the fill of a segment ends: left plus the part of the level past the segment's start. */
    public static float fillEdge(float level, float segmentStart, float width, float left) {
        return (level - segmentStart) * width + left;
    }
}
