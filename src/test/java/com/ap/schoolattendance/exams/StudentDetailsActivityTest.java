/*
 * Adds career details for two students in turn, checks that the server kept each one with its
 * files, then opens the view and reads back the listed students. Form answers are set on the
 * screen's form view model rather than typed into the Compose views, and the add button submits
 * them. Each successful add starts a new screen, and the second student is entered on that screen,
 * built from the started intent. The school and observation ids the screen needs are written to
 * preferences, encrypted, before the first screen opens.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.compose.ui.graphics.ColorKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.Module;
import com.ap.schoolattendance.beans.StudentView;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.careerandmentalhealth.StudentDetailsActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.ViewDetailsActivity;
import com.google.gson.JsonObject;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Students' career details, from the career dashboard: each student's details (a certificate with one) added and kept, then listed by the view; the domain is asked for. */
@RunWith(RobolectricTestRunner.class)
public class StudentDetailsActivityTest {

    @Test
    public void eachStudentsDetailsAreAdded() {
        TestSupport.login("meo5011");
        // The screen reads these ids from preferences, so they are written before it is built;
        // commit stores them synchronously, which makes them present when onCreate runs.
        ApplicationProvider.getApplicationContext().getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0).edit()
                .putString("CareerSchoolId", Encrypt.encrypt("28100100202")).putString("CareerObservationId", Encrypt.encrypt("CMH-28100100202")).commit();
        Module module = new Module();
        module.setModuleId("2");
        module.setModuleName("Student Details");
        module.setIsEditable("N");
        StudentDetailsActivity screen = open(new Intent(ApplicationProvider.getApplicationContext(), StudentDetailsActivity.class).putExtra("Module", module));
        DynamicFormViewModelInfra form = form(screen);
        form.updateFormValue(new QuestionValueinfra("1", "Divya", "2810010020208001", "Dropdown", "", null));
        screen.addButton.performClick();
        // Only the student has been answered so far, so the add is refused on the domain question.
        assertEquals("Please enter Domain of interest", ExamsSupport.alert());
        form.updateFormValue(new QuestionValueinfra("2", "Science", "Science", "Edit", "", null));
        // The image answer is why the first kept row's Files holds question id 3; the second
        // student gets no image, so its Files is empty in the assertion below.
        form.updateFormValue(new QuestionValueinfra("3", "aGVsbG8=", "", "ImageWithGalleryQuestion", "", null));
        screen.addButton.performClick();
        // peek leaves the started intent in place, so getNextStartedActivity below can still take
        // it.
        TestSupport.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        StudentDetailsActivity next = open(shadowOf(screen).getNextStartedActivity());
        DynamicFormViewModelInfra again = form(next);
        again.updateFormValue(new QuestionValueinfra("1", "Eswar", "2810010020210001", "Dropdown", "", null));
        again.updateFormValue(new QuestionValueinfra("2", "Sports", "Sports", "Edit", "", null));
        next.addButton.performClick();
        TestSupport.idleUntil(() -> shadowOf(next).peekNextStartedActivity() != null);

        List<String> kept = new ArrayList<>();
        for (JsonObject k : TestSupport.server().store.kept("careerDetails")) {
            if (k.has("ChildId")) kept.add(k.get("ChildId").getAsString() + " " + k.get("Files"));
        }
        // Rows without ChildId are skipped, so only student rows are compared, in the order they
        // were kept.
        assertEquals("[2810010020208001 [\"3\"], 2810010020210001 []]", kept.toString());

        // the view lists the students whose details were added, with their domain
        next.viewButton.performClick();
        ViewDetailsActivity view = Robolectric.buildActivity(ViewDetailsActivity.class, shadowOf(next).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil(() -> !view.progressDialog.isShowing());
        List<String> shown = new ArrayList<>();
        for (Object row : view.students) shown.add(((StudentView) row).getChildname() + " " + ((StudentView) row).getDomain());
        assertEquals("[Divya Science, Eswar Sports]", shown.toString());
    }

    private static StudentDetailsActivity open(Intent start) {
        StudentDetailsActivity screen = Robolectric.buildActivity(StudentDetailsActivity.class, start).setup().get();
        TestSupport.idleUntil(() -> screen.itemList != null);
        return screen;
    }

    /**
     * Idles the main looper first so the screen's posted setup work has run. It then asks a
     * provider scoped to this screen for the form view model; the provider returns the instance
     * already held for that owner, so values set on it reach the screen's own form.
     */
    private static DynamicFormViewModelInfra form(StudentDetailsActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return new ViewModelProvider(screen, new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null)).get(DynamicFormViewModelInfra.class);
    }
}
