/*
 * Calls AlarmReceiver.onReceive directly with an empty intent, first with nothing saved and then
 * after saving one attendance row and one registration row for the logged-in user. The reminders
 * are read back as the text of every notification that Robolectric's NotificationManager shadow
 * recorded.
 */
package com.ap.schoolattendance.dashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.workflow.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The alarm's reminder of data saved on the device but not sent. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    private static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** A teacher's face registration saved on the device and not yet sent. */
    private static void saveRegistration(String user) {
        // Writes the row straight into TEACHER_DETAILS_EMBEDDINGS through the SQLCipher handler,
        // with the same "S" flag that the saved attendance carries.
        ContentValues row = new ContentValues();
        row.put("UserId", user);
        row.put("ID", "1002");
        row.put("IsTeacherSaved", "S");
        SQLCipherDatabaseHandler.getInstance(context()).getWritableDatabase("").insert("TEACHER_DETAILS_EMBEDDINGS", null, row);
    }

    private static List<String> reminders() {
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // A notification with no text gives a null EXTRA_TEXT; String.valueOf turns that into
            // "null" instead of throwing.
            texts.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        return texts;
    }

    @Test
    public void alarmRemindsATeacherOfSavedAttendanceAndRegistration() {
        TestSupport.login("tch102");
        new AlarmReceiver().onReceive(context(), new Intent());
        // With nothing saved on the device, the alarm posts no notification.
        assertEquals(0, reminders().size());

        new MasterDB(context()).saveTeacherAttendance("tch102", new ArrayList<>(Arrays.asList("16.3067", "80.4365", "in.jpg", "17/12/2026 09:05:00", "S", "12")));
        saveRegistration("tch102");
        new AlarmReceiver().onReceive(context(), new Intent());
        // contains rather than equals, so other reminders the alarm may post don't fail the test;
        // only the combined registration-and-attendance text is required.
        assertTrue(reminders().contains("Please submit the saved registration and attendance data before its lost"));
    }
}
