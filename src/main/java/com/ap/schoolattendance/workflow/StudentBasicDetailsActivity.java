/*
 * Loads one student's basic details and then submits a dynamic questionnaire for them. onCreate
 * decrypts the stored session values into GlobalDeclarations, binds the views and enqueues a
 * GetStudentBasicDetails request, whose reply goes to StudentBasicDetailsCallback with code 0. The
 * form library calls back into this activity through FormListenerInfra. onSuccess splits the
 * answers into file attachments (images decoded from Base64, PDFs read from content URIs) and
 * plain values. It then sends either a JSON-only request or a multipart request, both answered
 * through StudentBasicDetailsCallback with code 1. moduleName, taken from the "ModuleName" extra
 * in onCreate, forms the submitted module and folder names, so onCreate must have run before
 * onSuccess.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission;
import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.ap.schoolattendance.beans.smc.ConductImageByteArray;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import helpers.ViewInflater;
import app.callbacks2.ActivityClickListener;
import app.listeners.DispatchClickListener;
import app.network.ApiClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;


public class StudentBasicDetailsActivity extends AppCompatActivity implements FormListenerInfra {
    public TextView  studentNameTv, studentIdTv;
    public Button teachers_list_btn, submitBtn;
    public ImageView back_arrow_button,home_button;
    public RecyclerView rcv_teachers;
    public ProgressDialog progressDialog;
    public ComposeView composeView;
    /**
     * Replaced by the form library's answer list on each onSuccess call; the initial empty list is
     * only a placeholder until then.
     */
    public List<QuestionValueinfra> submissionList = new ArrayList<>();
    public ArrayList<CommonSubmissionData> submissiondata;
    /**
     * Rebuilt from the answers in onSuccess; onImageSelected and onPdfSelected each replace it
     * with a fresh one-element list.
     */
    public ArrayList<ConductImageByteArray> attachments;
    public ArrayList listItems;
    /**
     * Stays null when the intent has no "ModuleName" extra, and string concatenation then turns
     * the module name into "nullSubmission".
     */
    public String moduleName ;
    public ArrayList otherList;
    public ArrayList selectedItems;


    /**
     * Copies the whole stream into memory in 1 KB chunks. Any exception, including the one raised
     * when the resolver returns no stream, is caught and gives null, so callers must check for
     * null.
     */
    public static byte[] readBytes(Context context, Uri uri) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            return byteBuffer.toByteArray();
        } catch (Exception e) {
            return null;
        }

    }

    public TextView textView;

    /**
     * Holds the bytes of the most recently read PDF, or null if that read failed.
     */
    public byte[] pdfBytes;
    /**
     * Set once per submission in yyyyMMddHHmmss form (14 digits), and shared by every uploaded
     * file name and by the folder name.
     */
    public String timestamp;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_student_basic_details);
        // EdgeToEdge lets the layout draw behind the system bars, so the root view is padded by
        // their insets to keep content visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Window window = this.getWindow();
        // The translucent flag is cleared and bar-background drawing is enabled because
        // setStatusBarColor only takes effect with both settings.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // set status background color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        // Each stored value is decrypted into GlobalDeclarations here, before the request
        // built below reads user_name, childid, version and sessionId. A missing key is passed
        // to decrypt as "".
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        GlobalDeclarations.childid = Decrypt.decrypt(GlobalDeclarations.preferences.getString("childid", ""));
        GlobalDeclarations.childname = Decrypt.decrypt(GlobalDeclarations.preferences.getString("childname", ""));

        teachers_list_btn = findViewById(R.id.teachers_list_btn);
        submitBtn = findViewById(R.id.submitBtn);
        back_arrow_button = findViewById(R.id.back_arrow_button);
        home_button = findViewById(R.id.home_button);
        composeView= findViewById(R.id.my_composable);
        textView= findViewById(R.id.text);
        studentNameTv = findViewById(R.id.studentNameTv);
        studentIdTv = findViewById(R.id.studentIdTv);
        rcv_teachers = findViewById(R.id.rcv_teachers);

        // Not cancelable by back press or outside touch, so the user cannot dismiss it while a
        // request is running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        submissiondata=new ArrayList<>();
        new ArrayList<String>();

        studentNameTv.setText(GlobalDeclarations.childname);
        studentIdTv.setText(GlobalDeclarations.childid);

        back_arrow_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Home opens the app's home screen (MainActivity for super-app users, else the landing
        // screen); the parent/teacher dashboards, teachers list and add-subject screens this
        // screen's other build opened are not part of this app (src/pending StudentBasicDetailsActivity.2.java).
        home_button.setOnClickListener(new ActivityClickListener(this, 1));
        // Submit validates the form (DispatchClickListener 22); its answers go out in onSuccess.
        submitBtn.setOnClickListener(new DispatchClickListener(this, 22));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_teachers.setHasFixedSize(true);
        rcv_teachers.setLayoutManager(linearLayoutManager);



        // Whitespace is removed: for example, "Student Details" becomes "StudentDetails", which is
        // later sent as "StudentDetailsSubmission".
        String modulevalue=getIntent().getStringExtra("ModuleName");

        if(modulevalue!=null)
        {
            moduleName=modulevalue.replaceAll("\\s","");
        }

        progressDialog.setMessage("Please wait...");

        // The request is built around the shared progress dialog, and the user and session values
        // decrypted above are then set on it.
        CommonRequest request = ViewInflater.createRequest(progressDialog);
        request.setUserId(GlobalDeclarations.user_name);
        request.setChildId(GlobalDeclarations.childid);

        request.setModule("GetStudentBasicDetails");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        // Without a connection nothing is enqueued; the dialog is closed and a message is shown
        // instead.
        if (Utils.isNetworkConnected(StudentBasicDetailsActivity.this)) {
            try {
                // The reply is handled by StudentBasicDetailsCallback with code 0; code 1 is used
                // for the submission in onSuccess.
                ApiClient.getInstance().getBasicService().fetchBasicDetails(request).enqueue(new StudentBasicDetailsCallback(this, 0));

            } catch (Exception e) {
                e.printStackTrace();

                // The dialog is dismissed only if it is showing and the activity is not finishing,
                // because dismissing a dialog whose window is going away can throw.
                if (progressDialog != null && progressDialog.isShowing() && !StudentBasicDetailsActivity.this.isFinishing()) {
                    progressDialog.dismiss();
                }
                this.getString(R.string.app_name);
                // The shown message has " 2 " and the exception text appended to the generic error
                // string.
                Utils.showDialogWithCallback(this, this.getResources().getString(R.string.Something_went_wrong_Please_Try_again) + " 2 " + e, true);

            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !StudentBasicDetailsActivity.this.isFinishing()) {
                progressDialog.dismiss();
            }
            this.getString(R.string.app_name);
            Utils.showDialogWithCallback(this, this.getResources().getString(R.string.please_connect_to_internet), true);

        }
    }


    @Override
    public final void onImageSelected(@NonNull String base64Image,String questionId) {
        attachments = new ArrayList<>();
        // java.util.Base64's basic decoder throws IllegalArgumentException on characters outside
        // the Base64 alphabet, such as line breaks.
        byte[] decodedBytes = Base64.getDecoder().decode(base64Image);

        ConductImageByteArray activityDetailsImages = new ConductImageByteArray();
        activityDetailsImages.setQuestionId(questionId);
        activityDetailsImages.setImageByteArray(decodedBytes);
        attachments.add(activityDetailsImages);
    }

    @Override
    public final void onPdfSelected(@NonNull Uri pdfUri,String questionId){
        attachments = new ArrayList<>();
        // A null result from readBytes is stored as is in the attachment.
        pdfBytes = readBytes(this, pdfUri);
        ConductImageByteArray activityDetailsImages1 = new ConductImageByteArray();
        activityDetailsImages1.setQuestionId(questionId);
        activityDetailsImages1.setImageByteArray(pdfBytes);
        attachments.add(activityDetailsImages1);
    }

    /**
     * No-op; these callbacks are required by FormListenerInfra but this screen takes no action on
     * them.
     */
    @Override
    public final void onConfirmStatus(@NonNull String status, @NonNull QuestionValueinfra question) {

    }

    @Override
    public final void onMobileNumberConfirmStatus(String status, QuestionValueinfra question) {

    }

    @Override
    public final void onFind(String query, List list, String first, String second) {

    }

    @Override
    public final void onSearch(String query, String first, String second) {

    }

    @Override
    public final void onSuccess(@NonNull DynamicFormSubmissionList formQuestionnaireSubmissionList) {

        // Shown for the submission; the error branches below dismiss it, and otherwise the outcome
        // goes to the callback.
        progressDialog.setMessage("Submitting the data, Please wait...");
        progressDialog.show();

        submissionList = formQuestionnaireSubmissionList.getSubmissionList();

        // Both lists are recreated, so attachments picked earlier through onImageSelected or
        // onPdfSelected are not carried into this submission.
        attachments = new ArrayList<>();
        submissiondata = new ArrayList<>();


        // Loop through each submission in the list
        for (int i = 0; i < submissionList.size(); i++) {
            // The type match ignores case. An image whose value fails Android Base64 decoding is
            // skipped, with no attachment and no message.
            if (submissionList.get(i).getInputType().equalsIgnoreCase("ImageWithGalleryQuestion")) {
                try {
                    // Decode the Base64 value and add it to the attachments
                    byte[] imageByteArray = android.util.Base64.decode(submissionList.get(i).getValue(), android.util.Base64.DEFAULT);
                    attachments.add(new ConductImageByteArray(submissionList.get(i).getQuestionId(), imageByteArray, submissionList.get(i).getInputType()));
                } catch (Exception e) {
                }
            } else if (submissionList.get(i).getInputType().equalsIgnoreCase("Pdf")) {
                // A PDF answer's value is read as a URI string; when readBytes returns null, that
                // answer gets no attachment.
                pdfBytes = readBytes(this, Uri.parse(submissionList.get(i).getValue()));
                if (pdfBytes != null) {
                    attachments.add(new ConductImageByteArray(submissionList.get(i).getQuestionId(), pdfBytes, submissionList.get(i).getInputType()));
                }
            }
        }



        timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));

        for(int i=0; i< formQuestionnaireSubmissionList.getSubmissionList().size(); i++)
        {
            // This check is case-sensitive. Any type containing "Image" is left out of the JSON,
            // while "Pdf" answers appear both here (with their URI string as value) and as
            // attachments.
            if(!submissionList.get(i).getInputType().contains("Image"))
            {
                CommonSubmissionData data=new CommonSubmissionData();
                data.setComponentId(formQuestionnaireSubmissionList.getSubmissionList().get(i).getQuestionId());
                data.setValue(formQuestionnaireSubmissionList.getSubmissionList().get(i).getValue());
                data.setOptionId(formQuestionnaireSubmissionList.getSubmissionList().get(i).getOptionId());
                // submissiondata is renewed at the start of each onSuccess call, so entries from an
                // earlier call are not sent again.
                submissiondata.add(data);

            }



        }

        // The same request object is sent as plain JSON when there are no files, or serialized
        // into jsonBody for the multipart call.
        CommonDynamicQuestionaireSubmission request=new CommonDynamicQuestionaireSubmission();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule(moduleName+"Submission");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setSubmissionData(submissiondata);

        RequestBody jsonBody = RequestBody.create(
                MediaType.parse("application/json"),
                new Gson().toJson(request)
        );

        // One part per attachment, in the order the answers appeared.
        MultipartBody.Part[] filesParts = new MultipartBody.Part[attachments.size()];

        for (int i = 0; i < attachments.size(); i++) {
            String ext = "";
            // The extension comes from the input type: "Pdf" gives .pdf, "Image" gives .jpg, and
            // anything else gives no extension.
            if(attachments.get(i).getInputType().contains("Pdf"))
            {
                ext = ".pdf";
            }
            else  if(attachments.get(i).getInputType().contains("Image"))
            {
                ext = ".jpg";
            }

            // The raw bytes are sent with a wildcard media type; the file name extension is what
            // distinguishes PDFs from images.
            RequestBody requestFile = RequestBody.create(attachments.get(i).getImageByteArray(), MediaType.parse("*/*"));

            // Use the question id from the attachment list as the part name
            filesParts[i] = MultipartBody.Part.createFormData(attachments.get(i).getQuestionId(), timestamp +"_"+ attachments.get(i).getQuestionId() + ext, requestFile);
        }


        MultipartBody.Part schoolId = MultipartBody.Part.createFormData("SchoolId", GlobalDeclarations.schoolId);

        MultipartBody.Part module1 = MultipartBody.Part.createFormData("Module", moduleName + "Submission");

        // The folder name joins the module name and timestamp, for example "StudentDetails"
        // followed by the 14 timestamp digits.
        MultipartBody.Part folder = MultipartBody.Part.createFormData("FolderName", moduleName + timestamp);

        if (Utils.isNetworkConnected(this)) {
            try {
                // With no attachments the plain JSON endpoint is used, otherwise the multipart
                // endpoint; both report to StudentBasicDetailsCallback with code 1.
                if(attachments.size()==0){
                    ApiClient.getInstance().getSubmitService().submitJson(request).enqueue(new StudentBasicDetailsCallback(this, 1));
                } else {
                    ApiClient.getInstance().getSubmitService().submitDynamicLibData(filesParts, schoolId, module1, folder, jsonBody).enqueue(new StudentBasicDetailsCallback(this, 1));
                }

            } catch (Exception e) {
                e.printStackTrace();

                if (progressDialog != null && progressDialog.isShowing() && !StudentBasicDetailsActivity.this.isFinishing()) {
                    progressDialog.dismiss();
                }
                this.getString(R.string.app_name);
                // Unlike onCreate's failure dialogs, this one and the offline dialog below pass
                // false as the final argument.
                Utils.showDialogWithCallback(this, this.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);

            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !StudentBasicDetailsActivity.this.isFinishing()) {
                progressDialog.dismiss();
            }
            this.getString(R.string.app_name);
            Utils.showDialogWithCallback(this, this.getResources().getString(R.string.please_connect_to_internet), false);

        }

    }



    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onError(@Nullable String message) {
        // Errors raised by the form library are shown in a dialog with the message it supplies,
        // which may be null.
        Utils.showDialogForContext(this, message);
    }


}
