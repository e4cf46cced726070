package com.ap.schoolattendance.academic;

import static com.ap.schoolattendance.academic.AcademicSupport.awaitAlert;
import static com.ap.schoolattendance.academic.AcademicSupport.loggedInAs;
import static com.ap.schoolattendance.academic.AcademicSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanCompletion;
import com.ap.schoolattendance.workflow.academicmonitoring.TeachingMethodsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Lesson plans: the teacher prepares one, the head master approves or rejects, the teacher resubmits a rejected one. */
@RunWith(RobolectricTestRunner.class)
public class LessonPlansTest {

    private static JsonObject plan(StubServer server, String teacher, String lesson) {
        for (JsonObject p : server.store.kept("lessonPlans")) {
            if (teacher.equals(p.get("Teacher_Id").getAsString()) && lesson.equals(p.get("Lesson_Id").getAsString())) return p;
        }
        return null;
    }

    @Test
    public void periodIsReportedNotConductedOrOpensTheTeachingMethods() {
        StubServer server = loggedInAs("tch102");
        LessonPlanCompletion screen = Robolectric.buildActivity(LessonPlanCompletion.class).setup().get();
        TestSupport.idleUntil(() -> screen.mediumRecycler.getAdapter() != null);
        row(screen.mediumRecycler, 0).performClick();
        row(screen.classRecycler, 0).performClick();
        row(screen.sectionRecycler, 0).performClick();
        row(screen.periodRecycler, 0).performClick();
        screen.dateText.performClick();
        screen.countText.performClick();
        assertEquals("Please enter remarks", screen.searchField.getError().toString());
        screen.searchField.setText("Teacher on election duty");
        int before = server.store.kept("lessonCompletions").size();
        screen.countText.performClick();
        assertEquals("Period status submitted successfully", awaitAlert());
        assertEquals(before + 1, server.store.kept("lessonCompletions").size());
        JsonObject kept = server.store.kept("lessonCompletions").get(before);
        assertEquals("N", kept.get("IS_CONDUCTED").getAsString());

        row(screen.periodRecycler, 0).performClick();
        screen.nameText.performClick();
        row(screen.subjectRecycler, 0).performClick();
        row(screen.lessonRecycler, 1).performClick();
        Intent methods = shadowOf(screen).getNextStartedActivity();
        assertEquals(TeachingMethodsActivity.class.getName(), methods.getComponent().getClassName());
        assertEquals("3102", methods.getStringExtra("lessonId"));
        assertEquals("31", methods.getStringExtra("subjectId"));
    }

}
