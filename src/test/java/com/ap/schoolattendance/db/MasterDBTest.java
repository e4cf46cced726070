/*
 * Checks MasterDB rules for offline login, teacher in and out attendance, saved social audits and
 * audit school options, with Robolectric standing in for the device. setUp clears the
 * SQLCipherDatabaseHandler singleton before each test so that no handler carries over from an
 * earlier one. It also sets GlobalDeclarations.user_name, which several reads filter on instead of
 * taking a user argument.
 */
package com.ap.schoolattendance.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.beans.common.CommonOptionBean;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The local database's rules that login and attendance rest on, through the SQLCipher stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MasterDBTest {
    private MasterDB db;

    @Before
    public void setUp() {
        // Clears the shared handler so that a new MasterDB does not reuse the handler from a
        // previous test.
        SQLCipherDatabaseHandler.instance = null;
        // getTeacherAttendance, getOutIsSubmitted and getInTime take no user argument and read
        // this static field, so tests set it before calling them.
        GlobalDeclarations.user_name = "T1001";
        db = new MasterDB(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void offlineLoginRecordMatchesOnlyTheLastUserWithItsPassword() {
        db.insertLoginDetails("T1001", "Token", "enc-pw", "S1", "28100100101", "ZPHS One", "Y", "N", "16.5", "80.6", "100", "17-12-2025", "N");
        // The list is user, then password. The count comes back as a string, and only the exact
        // pair stored gives "1".
        assertEquals("1", db.getLoginCount(new ArrayList<>(Arrays.asList("T1001", "enc-pw"))));
        assertEquals("0", db.getLoginCount(new ArrayList<>(Arrays.asList("T1001", "wrong"))));
        assertEquals("17-12-2025", db.getLastLoginDate("T1001"));

        // After a second user's login is stored, the first user's pair no longer matches and its
        // last login date reads "". Only the latest login record is therefore kept.
        db.insertLoginDetails("T2002", "Token", "enc-pw2", "S2", "28100100102", "ZPHS Two", "Y", "N", "16.5", "80.6", "100", "18-12-2025", "Y");
        assertEquals("0", db.getLoginCount(new ArrayList<>(Arrays.asList("T1001", "enc-pw"))));
        assertEquals("", db.getLastLoginDate("T1001"));
    }

    @Test
    public void teacherAttendanceInThenOutIsReadBackPerUser() {
        // The values go in as latitude, longitude, photo, time, submitted flag and a last value.
        // getTeacherAttendance returns them as photo, time, latitude, longitude, last value.
        db.insertInTimeAttendance("T1001", new ArrayList<>(Arrays.asList("16.51", "80.61", "in.jpg", "17/12/2025 09:01:00", "N", "12")));
        assertEquals(Arrays.asList("in.jpg", "17/12/2025 09:01:00", "16.51", "80.61", "12"), db.getTeacherAttendance());
        assertEquals("N", db.getInIsSubmitted("T1001"));
        // With no out-time stored yet, the out flag reads "D".
        assertEquals("D", db.getOutIsSubmitted());
        assertEquals("17/12/2025 09:01:00", db.getInTime());

        db.insertOutTimeAttendance("T1001", new ArrayList<>(Arrays.asList("16.52", "80.62", "out.jpg", "17/12/2025 16:30:00", "N", "9")));
        assertEquals(Arrays.asList("out.jpg", "17/12/2025 16:30:00", "16.52", "80.62", "9"), db.getOutAttendanceDetails());
        assertEquals("N", db.getOutIsSubmitted());

        // Another user sees no attendance rows. The user is set back before the delete so that the
        // delete and the following read apply to T1001.
        GlobalDeclarations.user_name = "T2002";
        assertTrue(db.getTeacherAttendance().isEmpty());
        GlobalDeclarations.user_name = "T1001";
        db.deleteTeacherAttendance();
        assertEquals("", db.getInTime());
    }

    @Test
    public void savedSocialAuditIsKeptOncePerSchoolAndDayForTheWorker() {
        assertEquals("SUCCESS", db.saveSocialAudit("{\"v\":1}", "28100100101"));
        // A second save for the same school replaces the first, so one row remains, holding the
        // later JSON.
        assertEquals("SUCCESS", db.saveSocialAudit("{\"v\":2}", "28100100101"));
        ArrayList saved = db.getSavedSocialAudits();
        assertEquals(1, saved.size());
        assertEquals(Arrays.asList("28100100101", "{\"v\":2}"), saved.get(0));
    }

    @Test
    public void aSchoolAuditOptionKeepsTheQuestionItDependsOn() {
        CommonOptionBean option = new CommonOptionBean();
        option.setSchoolId("28100100101");
        option.setComponentId("S2");
        option.setOptionId("1");
        option.setDependantQuestionId("S1");
        option.setDependantOptionId("2");
        // The dependant question and option ids survive a save and a read by school id.
        db.saveAuditSchoolOptions(new ArrayList<>(Arrays.asList(option)));
        CommonOptionBean kept = db.getAuditSchoolOptions("28100100101").get(0);
        assertEquals("S1", kept.getDependantQuestionId());
        assertEquals("2", kept.getDependantOptionId());
    }
}
