/*
 * Tests BusDetailsActivity for hm101. The test waits until the submit button is visible and
 * answers Yes to running buses. Submitting must then ask for the number of buses. A count and a
 * five-digit driver number must be refused as no mobile number, and a ten-digit number lets the
 * answers be stored with the school id. form idles the main looper before it fetches the screen's
 * existing view model, so anything the screen posted has run first.
 */
package com.ap.schoolattendance.exams;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import androidx.compose.ui.graphics.ColorKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.workflow.yoga.BusDetailsActivity;
import com.google.gson.JsonObject;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Bus details, from the module list: the school's bus form; the buses' count is asked once the school runs buses,
 * a driver's number that is no mobile number is refused, the answers are kept and shown on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class BusDetailsActivityTest {

    private static DynamicFormViewModelInfra form(BusDetailsActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return new ViewModelProvider(screen, new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null)).get(DynamicFormViewModelInfra.class);
    }

    @Test
    public void theSchoolsBusesAreKept() {
        TestSupport.login("hm101");
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), BusDetailsActivity.class).putExtra("ModuleName", "Bus Details");
        BusDetailsActivity screen = Robolectric.buildActivity(BusDetailsActivity.class, start).setup().get();
        // The submit button becomes visible only once the form has loaded, so the wait stands for
        // a loaded form.
        TestSupport.idleUntil(() -> screen.submitButton.getVisibility() == android.view.View.VISIBLE);
        DynamicFormViewModelInfra form = form(screen);
        // Yes has the value 1. With this answer, submitting asks next for the number of buses.
        form.updateFormValue(new QuestionValueinfra("1", "Yes", "1", "Radio", "", null));
        screen.submitButton.performClick();
        // Matches in lower case so the wait depends only on the phrase, not on how the alert
        // capitalises it.
        TestSupport.idleUntil(() -> ExamsSupport.alert().toLowerCase().contains("number of buses"));

        form.updateFormValue(new QuestionValueinfra("2", "2", "2", "Edit", "", null));
        // A five-digit number is refused as a driver's mobile number.
        form.updateFormValue(new QuestionValueinfra("3", "12345", "12345", "Edit", "", null));
        screen.submitButton.performClick();
        TestSupport.idleUntil(() -> ExamsSupport.alert().contains("mobile"));
        assertEquals("Please enter a valid mobile number of the driver", ExamsSupport.alert());

        form.updateFormValue(new QuestionValueinfra("3", "9876543210", "9876543210", "Edit", "", null));
        screen.submitButton.performClick();
        TestSupport.idleUntil(() -> ExamsSupport.alert().contains("submitted"));
        JsonObject kept = TestSupport.server().store.kept("busDetails").get(0);
        assertEquals("28100100101", kept.get("SchoolId").getAsString());
        // Three answers are stored: the Yes, the bus count and the driver's number.
        assertEquals(3, kept.getAsJsonArray("Data").size());
    }
}
