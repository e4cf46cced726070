/*
 * Maps small integer codes to constant names, formats and indexes simple values, and shows message
 * alerts. Each alert method reads a title string through the first activity, which is not passed
 * on, and resolves the message through that activity's resources. Only the message and the flag
 * reach Utils.showAlert, and the alert is raised on the second activity argument.
 */
package com.bumptech.glide.load;

import android.app.Activity;

import com.ap.schoolattendance.utils.Utils;

import java.util.List;

/**
 * The screens' alerts, and other static helpers. None of them keeps state between calls.
 */
public abstract class ScreenAlerts {
    /**
     * prefixLen only sets the builder's starting capacity and never cuts the text; for example (4,
     * 3, "row") gives "row3".
     */
    public static String concatWithIndex(int prefixLen, int index, String value) {
        return new StringBuilder(prefixLen).append(value).append(index).toString();
    }

    /**
     * Codes 1 to 5 map to names, and any other value, including 0 or a negative, returns the
     * four-letter text "null" rather than a null reference.
     */
    public static String dataSourceName(int value) {
        if (value != 1) {
            if (value != 2) {
                if (value != 3) {
                    if (value != 4) {
                        return value != 5 ? "null" : "MEMORY_CACHE";
                    }
                    return "RESOURCE_DISK_CACHE";
                }
                return "DATA_DISK_CACHE";
            }
            return "REMOTE";
        }
        return "LOCAL";
    }

    /**
     * fromEnd 1 gives the last element; 0 reads index size() and a value above size() gives a
     * negative index, and both throw IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    /**
     * Codes 1, 2 and 3 give false, and 4 and 5 give true.
     */
    public static boolean getIsComplete(int result) {
        if (result != 1 && result != 2 && result != 3) {
            if (result != 4 && result != 5) {
                // Unknown values raise a NullPointerException.
                throw null;
            }
            return true;
        }
        return false;
    }

    /**
     * Integer division truncates before doubling; for example limit 7, tempIndex1 2 and tempIndex2
     * 5 give 3 + 3 + 5 = 11, and a tempIndex1 of 0 throws ArithmeticException.
     */
    public static int halvedSumWithOffset(int limit, int tempIndex1, int tempIndex2) {
        int quotient = limit / tempIndex1;
        return quotient + quotient + tempIndex2;
    }

    /**
     * Codes 1 to 6 map to names, and any other value returns the text "null".
     */
    public static String stageName(int value) {
        switch (value) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    /**
     * The strings come from tfRegistrationActivity, but the alert appears on activity, which may
     * be a different screen.
     */
    public static void showTfRegistrationAlert(Activity tfRegistrationActivity, int titleResId, int messageResId, Activity activity, boolean showIcon) {
        tfRegistrationActivity.getString(titleResId);
        Utils.showAlert(activity, tfRegistrationActivity.getResources().getString(messageResId), showIcon);
    }

    // The same alert for any screen.
    public static void showAlert(Activity target, int title, int msg, Activity activity, boolean x) {
        target.getString(title);
        Utils.showAlert(activity, target.getResources().getString(msg), x);
    }

    /**
     * Same body as showAlert, and likewise for each alert method below.
     */
    public static void showStudentDetailsAlert(Activity target, int title, int msg, Activity activity, boolean x) {
        target.getString(title);
        Utils.showAlert(activity, target.getResources().getString(msg), x);
    }

    public static void showParentAttendanceAlert(Activity target, int title, int msg, Activity activity, boolean x) {
        target.getString(title);
        Utils.showAlert(activity, target.getResources().getString(msg), x);
    }

    public static void showSmcQuestionAlert(Activity target, int title, int msg, Activity activity, boolean x) {
        target.getString(title);
        Utils.showAlert(activity, target.getResources().getString(msg), x);
    }

    public static void showProvisionalSelectionAlert(Activity target, int title, int msg, Activity activity, boolean x) {
        target.getString(title);
        Utils.showAlert(activity, target.getResources().getString(msg), x);
    }

    public static void showGamesRegistrationAlert(Activity target, int title, int msg, Activity activity, boolean x) {
        target.getString(title);
        Utils.showAlert(activity, target.getResources().getString(msg), x);
    }

    public static void showStudentRegistrationAlert(Activity target, int title, int msg, Activity activity, boolean x) {
        target.getString(title);
        Utils.showAlert(activity, target.getResources().getString(msg), x);
    }
}
