package com.ap.schoolattendance.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.compose.ui.graphics.ColorKt;

import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** The rules the form screens' submit rests on: mandatory answers, hidden questions, answers sent back. */
@RunWith(RobolectricTestRunner.class)
public class FormValidationTest {
    private static final String FORM = "{\"QuestionsList\":["
            + "{\"Question_Id\":\"1\",\"Question_Name\":\"Class\",\"Input_Type\":\"Dropdown\",\"IS_Mandatory\":\"Y\",\"Is_Visible\":\"Y\",\"Value\":\"10\"},"
            + "{\"Question_Id\":\"12\",\"Question_Name\":\"Placed\",\"Input_Type\":\"Radio\",\"IS_Mandatory\":\"Y\",\"Is_Visible\":\"Y\"},"
            + "{\"Question_Id\":\"13\",\"Question_Name\":\"Employer name\",\"Input_Type\":\"Edit\",\"IS_Mandatory\":\"Y\",\"Is_Visible\":\"N\",\"DependentId\":\"12-1\"}],"
            + "\"OptionsList\":[{\"Question_Id\":\"1\",\"Option_Id\":\"10\",\"Option_Value\":\"Class 10\"},"
            + "{\"Question_Id\":\"12\",\"Option_Id\":\"2\",\"Option_Value\":\"No\"}]}";

    private String error;
    private DynamicFormSubmissionList submitted;

    private final FormListenerInfra listener = new FormListenerInfra() {
        @Override public void onConfirmStatus(String questionId, QuestionValueinfra value) { }
        @Override public void onMobileNumberConfirmStatus(String questionId, QuestionValueinfra value) { }
        @Override public void onQRBarCodeConfirmStatus(String questionId, QuestionValueinfra value) { }
        @Override public void onError(String errorString) { error = errorString; }
        @Override public void onSuccess(DynamicFormSubmissionList submissionData) { submitted = submissionData; }
        @Override public void onSearch(String schoolId, String questionId, String infraType) { }
        @Override public void onFind(String assessmentId, List<Questions> questionList, String questionId, String parentId) { }
        @Override public void onImageSelected(String base64String, String questionId, String locationData) { }
        @Override public void onPdfSelected(android.net.Uri uri, String questionId) { }
    };

    @Test
    public void aMandatoryVisibleQuestionWithoutAnswerStopsTheSubmission() {
        DynamicFormViewModelInfra form = new MyViewModelFactoryInfra(FORM, ColorKt.Color(0xFF8B8000L), null, 4, null).create(DynamicFormViewModelInfra.class);
        ValidateField.Companion.validateFieldAndReturnJson(listener, form);
        assertEquals("Please enter Placed", error);
        assertEquals(1, (int) form.getErrorQuestionIndex().getValue());
        assertNull(submitted);
    }

    @Test
    public void theAnswersOfTheVisibleQuestionsAreSubmittedWithTheirOptionLabels() {
        DynamicFormViewModelInfra form = new MyViewModelFactoryInfra(FORM, ColorKt.Color(0xFF8B8000L), null, 4, null).create(DynamicFormViewModelInfra.class);
        form.updateFormValue(new QuestionValueinfra("12", "No", "2", "Radio", "", null));
        ValidateField.Companion.validateFieldAndReturnJson(listener, form);
        assertNull(error);
        assertEquals(2, submitted.getSubmissionList().size());
        assertEquals(new QuestionValueinfra("1", "Class 10", "10", "Dropdown", "", null), submitted.getSubmissionList().get(0));
        assertEquals("2", submitted.getSubmissionList().get(1).getOptionId());
        assertEquals(Collections.emptyList(), submitted.getDynamicWidgetSubmissionList());
    }
}
