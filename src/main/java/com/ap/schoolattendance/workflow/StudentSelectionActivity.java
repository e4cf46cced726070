/*
 * Screen that lists students for marks entry. onCreate copies the saved login, school and IFS
 * count values from the shared preferences into GlobalDeclarations, fills a details card with the
 * class, section, medium, academic year and exam type already held there, then enqueues a
 * fetch-students request whose reply goes to ScreenResponseCallback in mode 7. The search box is
 * watched by TextWatcherAdapter in mode 7, and the arrow image, back and home buttons share one
 * click listener class in modes 0, 1 and 2. The list and adapter fields are public so those helper
 * objects, which receive this activity, can use them.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FetchStudentsRequest;
import com.ap.schoolattendance.beans.StudentsData;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;

import app.adapters.MultiViewTypeAdapter;
import app.adapters.NotifMarker;
import app.network.ApiClient;
import android.content.Context;

public class StudentSelectionActivity extends AppCompatActivity implements NotifMarker {
    public ImageView backArrowButton;
    public ImageView homeButton;
    public ImageView arrowImage;
    public ProgressDialog progressDialog;
    public RecyclerView studentsRv;
    public LinearLayout remainingDataLayout;
    /**
     * Not assigned in this class, so it starts out null.
     */
    public ArrayList<StudentsData> studentsBuffer;
    public TextView academicYearText;
    public TextView sectionText;
    public TextView mediumText;
    public TextView classText;
    public TextView examTypeText;
    public TextView noDataText;
    public CardView detailsHeaderCard;
    public EditText searchStudentsInput;
    public MultiViewTypeAdapter studentAdapter;
    /**
     * Final and raw-typed; other code can fill or clear it, but cannot replace the list object.
     */
    public final ArrayList studentList = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_selection);
        // This is the same preferences file and the same keys that the other screens read.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.MDMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.studentAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentAttendanceAccuracy", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.versionRelease = Decrypt.decrypt(GlobalDeclarations.preferences.getString("versionRelease", ""));
        GlobalDeclarations.eggFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EGGS_FLAG", ""));
        GlobalDeclarations.chikkiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CHIKKI_FLAG", ""));
        GlobalDeclarations.mealsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MEALS_FLAG", ""));
        // Integer.parseInt throws NumberFormatException when the decrypted text is not a whole
        // number, and nothing here catches it; the default "-1" is also passed through
        // Decrypt.decrypt, so what a missing key yields depends on that method.
        GlobalDeclarations.totalIFSCount = Integer.parseInt(Decrypt.decrypt(GlobalDeclarations.preferences.getString("TotalIFSCount", "-1")));
        GlobalDeclarations.remainingIFSCount = Integer.parseInt(Decrypt.decrypt(GlobalDeclarations.preferences.getString("RemainingIFSCount", "-1")));
        GlobalDeclarations.totalIFSCapturedStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TotalIFSCapturedStatus", ""));
        // Read again below to decide the access type of the request.
        GlobalDeclarations.isPrivateSchool = Decrypt.decrypt(GlobalDeclarations.preferences.getString("IsPrivateFlag", ""));

        // Not cancellable, so the dialog stays up until the response callback or one of the error
        // paths dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        studentsRv = findViewById(R.id.studentsRv);
        searchStudentsInput = findViewById(R.id.searchStudents);
        noDataText = findViewById(R.id.noDataFound);
        arrowImage = findViewById(R.id.ivArrow);

        remainingDataLayout = findViewById(R.id.llRemainingData);
        detailsHeaderCard = findViewById(R.id.details_header_layout);
        academicYearText = findViewById(R.id.academicYearTv);
        sectionText = findViewById(R.id.sectionTv);
        mediumText = findViewById(R.id.mediumTv);
        classText = findViewById(R.id.classTv);
        examTypeText = findViewById(R.id.examTypeTv);

        // None of these five values is loaded from preferences in this method; they show whatever
        // the static fields hold when the screen opens.
        academicYearText.setText(GlobalDeclarations.academicYear);
        classText.setText(GlobalDeclarations.className);
        examTypeText.setText(GlobalDeclarations.examType);
        sectionText.setText(GlobalDeclarations.sectionName);
        mediumText.setText(GlobalDeclarations.mediumName);


        // Modes 1 and 2 are back and home; mode 0 is given to the arrow image at the end of
        // onCreate.
        backArrowButton.setOnClickListener(new StudentSelectionClickListener(this, 1));
        homeButton.setOnClickListener(new StudentSelectionClickListener(this, 2));


        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Filters come from GlobalDeclarations; the class is sent by its name, while medium,
        // section, academic year and exam type are sent as ids.
        FetchStudentsRequest studentsRequest = new FetchStudentsRequest();
        studentsRequest.setUserId(GlobalDeclarations.user_name);
        studentsRequest.setModule("Get Students for marks entry");
        studentsRequest.setVersion(GlobalDeclarations.version);
        studentsRequest.setSessionId(GlobalDeclarations.sessionId);
        studentsRequest.setSchoolId(GlobalDeclarations.schoolId);
        studentsRequest.setAcademicYearId(GlobalDeclarations.academicYearId);
        studentsRequest.setExamType(GlobalDeclarations.examTypeId);
        studentsRequest.setMediumId(GlobalDeclarations.mediumId);
        studentsRequest.set_class(GlobalDeclarations.className);
        studentsRequest.setSectionId(GlobalDeclarations.sectionId);
        // A private school always uses access type "C". Example: IsPrivateFlag decrypting to "y"
        // matches through equalsIgnoreCase, so "C" is sent; null or any other value falls back to
        // the global accessType.
        if (GlobalDeclarations.isPrivateSchool != null && GlobalDeclarations.isPrivateSchool.equalsIgnoreCase("Y")) {
            studentsRequest.setAccessType("C");
        } else {
            studentsRequest.setAccessType(GlobalDeclarations.accessType);
        }

        // When offline, no request is made; the dialog is dismissed and the internet message shown
        // instead.
        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getApiClient().fetchStudentsForMarksEntry(studentsRequest)
                        .enqueue(new androidx.fragment.app.ScreenResponseCallback(this, 7));
            } catch (Exception ex) {
                // Any exception while building or enqueuing the call is printed and then handled
                // like the offline case, with a generic retry message.
                ex.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String error_msg = getString(R.string.app_name);
                Utils.showDialogWithCallback(StudentSelectionActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String internet_error = getString(R.string.app_name);
            Utils.showDialogWithCallback(StudentSelectionActivity.this, getResources().getString(R.string.please_connect_to_internet), true);
        }
        // The watcher is attached after the fetch is enqueued; the reply is asynchronous, so the
        // user may type before any students have loaded.
        searchStudentsInput.addTextChangedListener(new TextWatcherAdapter(this, 7));
        arrowImage.setOnClickListener(new StudentSelectionClickListener(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
