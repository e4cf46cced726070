package android.support.v4.media.session;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.encryption.Decrypt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * Small helpers shared across the app's screens: a saved-flag check, dialog and list set-up, and
 * string building.
 */
public abstract class AppHelpers {

    /** Whether the encrypted preference key, decrypted, equals value (ignoring case). */
    public static boolean decryptedPreferenceEquals(SharedPreferences preferences, String key, String defaultValue, String value) {
        return Decrypt.decrypt(preferences.getString(key, defaultValue)).equalsIgnoreCase(value);
    }

    /** Gives the dialog's window a plain background of the given colour and returns the dialog's view with that id. */
    public static View setBackgroundAndFindView(int color, Window window, Dialog dialog, int id) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return dialog.findViewById(id);
    }

    /** Lays the list out vertically. */
    public static void setVerticalLayout(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    /** The current date and time in the given format. */
    public static String formatNow(SimpleDateFormat format) {
        return format.format(new Date());
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static ArrayList newArrayList() {
        return new ArrayList();
    }

    public static String appendToString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilder(String first) {
        return new StringBuilder().append(first);
    }

    public static void requireNonNull(Object value) {
        Objects.requireNonNull(value);
    }
}
