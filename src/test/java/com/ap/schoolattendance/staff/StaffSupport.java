package com.ap.schoolattendance.staff;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** The staff tests' helpers: the login with the screens it started passed over, the app's alert text, a list's row. */
final class StaffSupport {
    private StaffSupport() {
    }

    /** The seed user logged in through the program's login; the screens the login started are no part of the job. */
    static Store loggedIn(String user) {
        TestSupport.login(user);
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        return TestSupport.server().store;
    }

    /** The screen the app started last (after a tap), waited for. */
    static Intent started() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the app's latest alert (its own alert layout, or an AlertDialog's message), or "" when none shows. */
    static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog instanceof ProgressDialog) return "";
        if (dialog instanceof android.app.AlertDialog) {
            CharSequence message = shadowOf((android.app.AlertDialog) dialog).getMessage();
            return message == null ? "" : message.toString();
        }
        TextView text = dialog.findViewById(R.id.content_alert);
        return text == null ? "" : text.getText().toString();
    }

    static String awaitAlert() {
        TestSupport.idleUntil(() -> !alert().isEmpty());
        return alert();
    }

    /** Row i of the list, laid out. */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A leave request kept by the stand-in server as its apply keeps one (what an employee applied for earlier). */
    static JsonObject request(Store store, String number, String user, String teacherId, String leaveName, String from, String status) {
        JsonObject q = new JsonObject();
        String[] fields = {"RequestNo", number, "UserId", user, "TeacherId", teacherId, "SchoolId", "28100100101", "Category", "Leave",
                "LeaveId", "002", "LeaveName", leaveName, "FromDate", from, "ToDate", from, "Days", "1", "HalfDay", "", "OptionId", "",
                "LocationCode", "", "Remarks", "Wedding", "HasFile", "N", "FileCategory", "", "Status", status, "ApproverRemarks", "",
                "ApprovedDate", "", "AppliedOn", from};
        for (int i = 0; i < fields.length; i += 2) q.addProperty(fields[i], fields[i + 1]);
        store.kept("leaveRequests").add(q);
        return q;
    }
}
