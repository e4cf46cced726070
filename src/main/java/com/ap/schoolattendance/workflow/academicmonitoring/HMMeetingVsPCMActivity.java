/*
 * Runs the HM meeting versus PCM screen. It loads session values from encrypted preferences, shows
 * the stored existingPCMembersCount when present, fills a checklist recycler from a string array
 * and shows the current date as the start date. Images come back through two activity result
 * launchers, one for the camera and one for the gallery, each reporting to an
 * HMMeetingImageResultListener. The static helpers rotate and rescale bitmaps. Clicks on capture,
 * back, home and submit go to HmMeetingVsPcmClickListener instances told apart by codes, and the
 * date text goes to a DialogActionClickListener.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.HMMeetingImageResultListener;
import app.callbacks.HmMeetingVsPcmClickListener;
import app.adapters.MultiTypeAdapter3;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.DialogActionClickListener;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class HMMeetingVsPCMActivity extends AppCompatActivity {


   public ProgressDialog progressDialog;
    public ImageView backArrowButton;
    public ImageView homeButton, captureImageButton;

    public TextView pcMembersText, startDateText;
    public EditText pcMembersAttendedEdit, entryEdit;
    public String entryText = "";
    public String imageFileName;
    public RecyclerView pcVsTcRecyclerView;
    public static final int MAX_PHOTO_COUNT = 0;
    public String[] ctVsParentItems;
    public int selectedYear, selectedMonth, selectedDay;

    public TextInputLayout pcMemberCountLayout;
    public final ArrayList<ArrayList<String>> rowsList = new ArrayList<>();
    public Bitmap capturedBitmap = null;

    public File imageFile;

    public Button submitButton;
    /**
     * Returns a new bitmap rotated by the given degrees, with filtering on. A 90 or 270 degree
     * turn swaps width and height, so a 600x840 input becomes 840x600.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }



    /**
     * Stretches the bitmap to about 600 by 840 pixels using separate x and y factors, so the
     * aspect ratio is not kept. A 1200x1680 input scales by 0.5 on both axes, while a 3000x4000
     * input uses 0.2 and 0.21. Filtering is off, so pixels are sampled without smoothing.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // "RECREATE" THE NEW BITMAP
        float scaleWidth = ((float) 600) / width;
        float scaleHeight = ((float) 840) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hmmeeting_vs_pcmactivity);
        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version=Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.disp_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", ""));
        GlobalDeclarations.flag_att=Decrypt.decrypt(GlobalDeclarations.preferences.getString("attdt", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        // accuracyLimit is stored as a plain int rather than encrypted, and falls back to 10000
        // when the key is missing.
        GlobalDeclarations.accuracyLimit =  GlobalDeclarations.preferences.getInt("accuracyLimit", 10000);
        GlobalDeclarations.schoolId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName=Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.existingPCMembersCount=Decrypt.decrypt(GlobalDeclarations.preferences.getString("existingPCMembersCount",""));

        backArrowButton = findViewById(  R.id.back_arrow_button);
        homeButton = findViewById( R.id.home_button);
        captureImageButton = findViewById( R.id.capture_img_btn);
        pcMembersText = findViewById( R.id.pc_mem);
        pcMembersAttendedEdit = findViewById( R.id.pc_mem_attended);
        entryEdit = findViewById( R.id.entry);
        submitButton = findViewById( R.id.button_submit);
        startDateText = findViewById( R.id.PCM_start_date_tv);
        pcVsTcRecyclerView = findViewById( R.id.pc_vs_tc);
        RadioGroup attendanceTypeRadioGroup = findViewById( R.id.rap);
        TextView tv_student_attendance = findViewById( R.id.school_name);
        pcMemberCountLayout = findViewById( R.id.pc_mem_count_ll);

        // The member count row is hidden when the decrypted stored count equals the empty string;
        // otherwise it is shown with that count as its text.
        if(GlobalDeclarations.existingPCMembersCount.equalsIgnoreCase("")){
            pcMemberCountLayout.setVisibility(View.GONE);
        }else {
            pcMemberCountLayout.setVisibility(View.VISIBLE);
            pcMembersText.setText(GlobalDeclarations.existingPCMembersCount);
        }
        // This dialog is configured here but not shown anywhere in onCreate.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        ctVsParentItems = getResources().getStringArray(R.array.CT_VS_PARENT_ITEMS);
        // Each string in CT_VS_PARENT_ITEMS becomes one row of two strings: the label and an empty
        // second slot. A three-item array therefore yields three rows in rowsList.
        for (int i = 0; i < ctVsParentItems.length; i++) {

            ArrayList<String> rowList = new ArrayList<>();
            rowList.add(ctVsParentItems[i]);
            rowList.add("");
            rowsList.add(rowList);
        }
        String startDate;
        // The dd-MM-yyyy pattern writes a two-digit day, a two-digit month and a four-digit year
        // separated by hyphens. The formatted value becomes the default start date text.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        startDate = AppHelpers.formatNow(sdf);
        startDateText.setText(startDate);


        // The date text is the only control handled by DialogActionClickListener. The other
        // controls use HmMeetingVsPcmClickListener: 0 for capture, 1 for back, 2 for home and 3
        // for submit.
        startDateText.setOnClickListener(new DialogActionClickListener(this));

        captureImageButton.setOnClickListener(new HmMeetingVsPcmClickListener(this, 0));

        // The LinearLayoutManager lays rows out in one vertical list, and a RecyclerView displays
        // no rows until a layout manager is set.
        pcVsTcRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        MultiTypeAdapter3 adapter = new MultiTypeAdapter3(HMMeetingVsPCMActivity.this,
                rowsList,4);
        pcVsTcRecyclerView.setAdapter(adapter);

        backArrowButton.setOnClickListener(new HmMeetingVsPcmClickListener(this, 1));
        homeButton.setOnClickListener(new HmMeetingVsPcmClickListener(this, 2));

        submitButton.setOnClickListener(new HmMeetingVsPcmClickListener(this, 3));

    }

   /**
    * Result launchers must be registered before the activity reaches STARTED. As field
    * initializers they run during construction, ahead of onCreate. Camera results go to listener
    * code 0 and gallery results to code 1.
    */
   public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new HMMeetingImageResultListener(this, 0)
    );

   public final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
           new HMMeetingImageResultListener(this, 1)
    );

    @Override
    public final void onResume() {
        super.onResume();
         BaseApp app = BaseApp.instance;
    }

}
