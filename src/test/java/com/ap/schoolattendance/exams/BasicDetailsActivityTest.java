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
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.careerandmentalhealth.BasicDetailsActivity;
import com.google.gson.JsonObject;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A career module's form, from the career dashboard: each answer asked for, then the answers and the photo kept for the school. */
@RunWith(RobolectricTestRunner.class)
public class BasicDetailsActivityTest {

    @Test
    public void theSchoolsBasicDetailsAreKeptWithThePhoto() {
        TestSupport.login("meo5011");
        ApplicationProvider.getApplicationContext().getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0).edit()
                .putString("CareerSchoolId", Encrypt.encrypt("28100100202")).putString("CareerObservationId", Encrypt.encrypt("CMH-28100100202")).commit();
        Module module = new Module();
        module.setModuleId("1");
        module.setModuleName("School Basic Details");
        module.setIsEditable("N");
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), BasicDetailsActivity.class).putExtra("Module", module);
        BasicDetailsActivity screen = Robolectric.buildActivity(BasicDetailsActivity.class, start).setup().get();
        TestSupport.idleUntil(() -> screen.formItems != null);
        shadowOf(Looper.getMainLooper()).idle();
        DynamicFormViewModelInfra form = new ViewModelProvider(screen, new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null))
                .get(DynamicFormViewModelInfra.class);
        screen.proceedButton.performClick();
        assertEquals("Please enter Number of counsellors", ExamsSupport.alert());

        form.updateFormValue(new QuestionValueinfra("1", "2", "2", "Edit", "", null));
        form.updateFormValue(new QuestionValueinfra("2", "aGVsbG8=", "", "ImageWithGalleryQuestion", "", null));
        screen.proceedButton.performClick();
        TestSupport.idleUntil(() -> ExamsSupport.alert().contains("submitted"));
        assertEquals("School Basic Details submitted successfully", ExamsSupport.alert());
        JsonObject kept = TestSupport.server().store.kept("careerDetails").get(0);
        assertEquals("28100100202 1 [\"2\"]", kept.get("SchoolId").getAsString() + " " + kept.get("ModuleId").getAsString() + " " + kept.get("Files"));
    }
}
