/*
 * Shows a teacher's in and out attendance for a date picked from a calendar dialog. onCreate binds
 * the views and wires the back, home and date buttons to TeacherReportClickListener. It also loads
 * the decrypted user, school and session ids into GlobalDeclarations and prepares the progress
 * dialog and app version that later requests use. onDateSelected sends an attendance request for
 * the picked date through ApiClient, and TeacherAttendanceReportCallback handles the reply. The
 * public fields are the state those helper classes share, so onCreate must run before any date is
 * selected.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DateSelectListener;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.EachDate;
import com.ap.schoolattendance.beans.EmployeeLeaveDetails;
import com.ap.schoolattendance.beans.LeaveDetailsReportResponse;
import com.ap.schoolattendance.beans.TeacherAttByDateRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public class TeacherAttendanceReportActivity extends AppCompatActivity implements DateSelectListener {

    public ImageView backArrowButton;
    public ImageView homeButton;
    public TextView selectedDateView;
    public TextView inTime;
    public TextView inStatusTextView;
    public TextView inStatusMsg;
    public TextView outTime;
    public TextView outStatusTextView;
    public TextView outStatusMsg;
    public ImageView datePicker;
    public Calendar calendar;
    public ArrayList<EachDate> dates = android.support.v4.media.session.AppHelpers.newArrayList();
    /**
     * The picked date in yyyy-MM-dd form as sent in the request, or the empty string when no valid
     * date is chosen or the last attempt failed.
     */
    public String selectedDate;

    public TextView firstTextView;
    public TextView secondTextView;
    public TextView thirdTextView;
    public TextView fourthTextView;
    public TextView fifthTextView;
    public TextView sixthTextView;
    public LinearLayout inTimeLayout;
    public LinearLayout outTimeLayout;
    public TextView seventhTextView;
    public TextView eighthTextView;
    public LinearLayout inTimeWithData;
    public ImageView inCapturedImageView;
    public LinearLayout outTimeWithData;
    public ImageView outCapturedImageView;
    public TextView outTimeWithoutData;
    public TextView inTimeWithoutData;
    /**
     * Calendar dialog built elsewhere; onDateSelected closes it only if it exists and is showing,
     * so a null or already closed dialog is tolerated.
     */
    public AlertDialog dialog;
    public TextView ninthTextView;
    /**
     * The month calendar dialog that the date button opens (TeacherReportClickListener fills these).
     */
    public View mView;
    public ImageView iv_next, prev_year, iv_next_month, prev_month, iv_cancel;
    public TextView tv_applied, tv_month_year, tv_approved, tv_notsubmitted, tv_specialDuty, tv_header,
            tv_approved_specialDuty, tv_holiday, tv_selectedDate;
    public ArrayList Dates;
    public ImageView firstImageView;
    public ImageView secondImageView;
    public ImageView thirdImageView;
    public ImageView fourthImageView;
    public TextView outTimeHeader;
    public TextView inTimeHeader;
    public androidx.cardview.widget.CardView inTimeCard;
    public androidx.cardview.widget.CardView outTimeCard;
    public ImageView fifthImageView;
    public ArrayList<EmployeeLeaveDetails> unusedList = new ArrayList();
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public View contentView;
    public static final int DEFAULT_CODE = 0;
    public String appVersion;
    /**
     * Display format for the chosen date, with a fixed locale so the output does not follow the
     * device language; day 5 of month 3 comes out as 05/03/ and then the four-digit year.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    {
        new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    }
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
    public final SimpleDateFormat dateTimeSecondsFormat=new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US );
    public final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public TextView headerTextLr;
    public LeaveDetailsReportResponse leaveDetailsReport;

    /**
     * Setup order matters: the preferences, progress dialog and app version are all ready before
     * the date picker listener is set, since every date request uses each of them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_attendance_report);

        backArrowButton =  findViewById(R.id.back_arrow_button);
        homeButton =  findViewById(R.id.home_button);
        selectedDateView =  findViewById(R.id.selected_date_view);
        inTime = findViewById(R.id.in_time);
        inStatusTextView = findViewById(R.id.in_status_text_view);
        inStatusMsg = findViewById(R.id.in_status_msg);
        outTime = findViewById(R.id.out_time);
        outStatusTextView = findViewById(R.id.out_status_text_view);
        outStatusMsg = findViewById(R.id.out_status_msg);
        datePicker = findViewById(R.id.date_picker);
        inCapturedImageView = findViewById(R.id.in_captured_image_view);
        outCapturedImageView = findViewById(R.id.out_captured_image_view);
        inTimeLayout = findViewById(R.id.in_time_layout);
        outTimeLayout = findViewById(R.id.out_time_layout);
        outTimeHeader=findViewById(R.id.out_time_header);
        inTimeHeader=findViewById(R.id.in_time_header);
        inTimeCard=findViewById(R.id.in_time_card);
        outTimeCard=findViewById(R.id.out_time_card);
        inTimeWithData=findViewById(R.id.in_time_with_data);
        inTimeWithoutData=findViewById(R.id.in_time_without_data);
        outTimeWithData=findViewById(R.id.out_time_with_data);
        outTimeWithoutData=findViewById(R.id.out_time_without_data);
        headerTextLr=findViewById(R.id.header_text_lr);


        // The integer tells the shared TeacherReportClickListener which action to run for this
        // view; the date picker below uses 0.
        backArrowButton.setOnClickListener(new TeacherReportClickListener(this, 2));
        homeButton.setOnClickListener(new TeacherReportClickListener(this,3));
        // Role ids 50 and 51 switch the header to the employee report title, and any other role
        // keeps the layout's text; RoleId must already be set, or this call throws.
        if (GlobalDeclarations.RoleId.equalsIgnoreCase("50")||GlobalDeclarations.RoleId.equalsIgnoreCase("51")) {
            headerTextLr.setText(R.string.employee_Attendance_report);
        }

        // Image request options with a placeholder drawable; built but not applied here
        RequestOptions baseOptions = new RequestOptions();
        DownsampleStrategy strategy = DownsampleStrategy.CENTER_OUTSIDE;
        RequestOptions options = baseOptions.transform(new CenterCrop())
                .placeholder(R.drawable.ic_baseline_downloading_24);
        // The values are stored encrypted under fixed keys, and a missing key yields the empty
        // string before Decrypt; the results go into globals that each date request reads.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Not cancelable, so back or an outside touch cannot close it while a request is pending;
        // onDateSelected shows it and dismisses it on its own failure paths.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The version name is sent with every request; if the package lookup fails, appVersion
        // stays null and the request field is left null.
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        datePicker.setOnClickListener(new TeacherReportClickListener(this,0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    /**
     * isEnabled false means the picked cell cannot be chosen, so the selection is cleared and no
     * request is made.
     */
    @Override
    public final void onDateSelected(int selectedDate_position, Date date, String formattedDate,
                               boolean isEnabled) {
        if (!isEnabled) {
            selectedDateView.setText("Select date");
            this.selectedDate = "";
        } else {
            // The calendar closes only on a valid pick, so a disabled tap leaves it open for
            // another choice.
            if (dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
            SimpleDateFormat sdf2 = new SimpleDateFormat("/MM/yyyy", Locale.US);
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // The incoming formattedDate is replaced, and two forms are kept: day 5 of month 3
            // shows as 05/03/ plus the year but is sent year first, ending -03-05.
            formattedDate = dateFormat.format(date);
            selectedDate = dateFormat1.format(date);


            selectedDateView.setText(formattedDate);

            progressDialog.setMessage("Please wait...");
            progressDialog.show();

            // The ids come from the globals loaded in onCreate and the date from the yyyy-MM-dd
            // form above; the module text is a fixed label.
            TeacherAttByDateRequest request = new TeacherAttByDateRequest();
            request.setUserId(GlobalDeclarations.user_name);
            request.setModule("Get Teachers Attendance Status");
            request.setSessionId(GlobalDeclarations.sessionId);
            request.setVersion(appVersion);
            request.setDate(selectedDate);
            request.setSchoolId(GlobalDeclarations.schoolId);
            Gson gson = new Gson();
            String userRequest = gson.toJson(request);
            if (Utils.isNetworkConnected(TeacherAttendanceReportActivity.this)) {
                try {
                    // enqueue is asynchronous, so this method returns while the progress dialog
                    // still shows; TeacherAttendanceReportCallback receives the reply, with 1
                    // passed alongside this activity.
                    ApiClient.getInstance().getApiService().getTeacherAttendanceReport(request).enqueue(new TeacherAttendanceReportCallback(this, 1));
                } catch (Exception exception) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    selectedDateView.setText("Select Date");
                    this.selectedDate = "";
                    Utils.showDialogForContext(this, getString(R.string.Something_went_wrong_Please_Try_again));
                    hideTimeViews();
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                selectedDateView.setText("Select Date");
                this.selectedDate = "";
                Utils.showDialogForContext(this, getString(R.string.connect_internet_select_date));
                hideTimeViews();
            }
        }
    }

    /**
     * Hides both time cards and their headers so nothing shows for a date whose attendance could
     * not be requested; both failure paths in onDateSelected call it.
     */
    public final void hideTimeViews() {
        inTimeCard.setVisibility(View.GONE);
        inTimeHeader.setVisibility(View.GONE);
        outTimeCard.setVisibility(View.GONE);
        outTimeHeader.setVisibility(View.GONE);
    }

}
