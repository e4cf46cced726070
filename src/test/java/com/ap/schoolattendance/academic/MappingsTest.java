package com.ap.schoolattendance.academic;

import static com.ap.schoolattendance.academic.AcademicSupport.alert;
import static com.ap.schoolattendance.academic.AcademicSupport.awaitAlert;
import static com.ap.schoolattendance.academic.AcademicSupport.loggedIn;
import static com.ap.schoolattendance.academic.AcademicSupport.loggedInAs;
import static com.ap.schoolattendance.academic.AcademicSupport.row;
import static com.ap.schoolattendance.academic.AcademicSupport.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.ClassTeacherMappingActivity;
import com.ap.schoolattendance.workflow.HMAbstractDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The head master's mappings: a class teacher for a class, the text books the school received. */
@RunWith(RobolectricTestRunner.class)
public class MappingsTest {

    @Test
    public void classTeacherIsMappedToAClass() {
        StubServer server = loggedIn();
        ClassTeacherMappingActivity screen = Robolectric.buildActivity(ClassTeacherMappingActivity.class).setup().get();
        TestSupport.idleUntil(() -> !screen.classSections.isEmpty());
        screen.teacherSelectLayout.performClick();
        RecyclerView teachers = (RecyclerView) screen.teacherDialog.findViewById(R.id.dataRv);
        row(teachers, 1).performClick();
        assertEquals("P Ravi (1002)", screen.selectTeacherText.getText().toString());

        screen.addNewButton.performClick();
        TestSupport.idleUntil(() -> screen.bottomSheetDialog.isShowing());
        Spinner mediums = screen.bottomSheetDialog.findViewById(R.id.mediums_spinner);
        Spinner classes = screen.bottomSheetDialog.findViewById(R.id.classes_spinner);
        select(mediums, "Telugu");
        screen.bottomSheetDialog.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please select a class to proceed.", alert());
        select(classes, "Class 5");
        screen.bottomSheetDialog.findViewById(R.id.submitBtn).performClick();
        assertEquals("Class teacher mapped successfully", awaitAlert());
        JsonObject kept = server.store.kept("classTeachers").get(server.store.kept("classTeachers").size() - 1);
        assertEquals("1002", kept.get("TaggedTeacherId").getAsString());
        assertEquals("5-1", kept.get("ClassId").getAsString());
        assertTrue(screen.filteredMappedClasses.size() >= 1);
    }

    @Test
    public void attendanceAbstractListsEachClassOfTheSchool() {
        loggedInAs("tch102");
        HMAbstractDetailsActivity screen = Robolectric.buildActivity(HMAbstractDetailsActivity.class).setup().get();
        TestSupport.idleUntil(() -> screen.classList.getAdapter() != null);
        assertEquals(2, screen.classList.getAdapter().getItemCount());
    }

}
