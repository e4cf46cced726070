package com.ap.schoolattendance.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.test.core.app.ApplicationProvider;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void departmentUserLogsInToTheSuperApp() {
        Intent next = TestSupport.login("tch102");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Y", next.getStringExtra("fromLogin"));
        android.content.SharedPreferences prefs = ApplicationProvider.<android.content.Context>getApplicationContext()
                .getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
        assertEquals("28100100101", Decrypt.decrypt(prefs.getString("schoolId", "")));
        assertEquals("tch102", GlobalDeclarations.user_name);
    }
}
