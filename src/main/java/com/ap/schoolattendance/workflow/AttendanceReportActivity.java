/*
 * Shows a class's attendance report for a chosen day, fetched from the server. onCreate sets the
 * date to today as dd-MM-yyyy. If the local MasterDB holds any students, it requests the classes
 * and sections, and the reply goes to AttendanceReportCallback with code 0; otherwise it asks the
 * user to synchronize first. Tapping the date opens a picker dialog that stops at today. Spinner
 * choices go through SpinnerSelectionListener with mode 1, and the Get button passes
 * GlobalDeclarations.clas_val and selectedDate on through AttendanceReportClickListener with code
 * 3.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttClassSectionFetchReq;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.network.ApiClient;

public class AttendanceReportActivity extends Activity {

    public ListView lv;
    public ImageView back_arrow_button,home_button;
    public String androidId;
    /**
     * bmo keeps the picker's 0-based month, so a change to March stores 2; OK builds the text from
     * the picker itself rather than from these fields.
     */
    public int byr, bmo, bda;
    public Spinner classSpinner;
    public TextView datePicker;
    public Button getButton;
    public final ArrayList classSections = new ArrayList<>();
    /**
     * Always in dd-MM-yyyy order: set from today in onCreate and rebuilt in the same order by the
     * dialog's OK button.
     */
    public String selectedDate;
    public String app_version;
    public String strAttStatus, strAuditId;
    public String strClassId, strSectionId;
    public MasterDB masterDb;
    public ProgressDialog progressDialog;
    /**
     * The message of the last class or report answer.
     */
    public String unusedText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_report);
        back_arrow_button = findViewById(R.id.back_arrow_button);
        home_button = findViewById(R.id.home_button);

        lv = (ListView) findViewById(R.id.list_student);
        classSpinner = findViewById(R.id.classes);
        datePicker = findViewById(R.id.date_picker);
        getButton = findViewById(R.id.get_student_details);
        TextView hm_apprvl_status = findViewById(R.id.hm_approval_status_tv);
        LinearLayout hm_status_lay = findViewById(R.id.hm_status_layout);

        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));

        Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Date today = new Date();
        // Locale.US keeps the digits in ASCII whatever the device locale is, so the text matches
        // what OK produces.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        selectedDate = dateFormat.format(today);
        datePicker.setText(selectedDate);
        masterDb = new MasterDB(AttendanceReportActivity.this);
        progressDialog = new ProgressDialog(AttendanceReportActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            app_version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // getSchoolStudentCount must return a string that parses as an integer, or parseInt
        // throws. A positive count leads to the class request; zero or less shows only the
        // synchronize prompt, and no request is made.
        if (Integer.parseInt(masterDb.getSchoolStudentCount()) > 0) {
            progressDialog.show();
            AttClassSectionFetchReq fetchReq = new AttClassSectionFetchReq();
            fetchReq.setUserId(GlobalDeclarations.user_name);
            fetchReq.setModule("GET CLASSES AND SECTIONS");
            // sessionId is not read from preferences here; it holds whatever another screen last
            // stored in GlobalDeclarations.
            fetchReq.setSessionId(GlobalDeclarations.sessionId);
            // This is the installed package's versionName, which stays null if the lookup above
            // failed.
            fetchReq.setVersion(app_version);
            if (Utils.isNetworkConnected(this)) {
                try {
                    ApiClient.getInstance().getApi().getClassesSections(fetchReq)
                            .enqueue(new AttendanceReportCallback(AttendanceReportActivity.this, 0));

                } catch (Exception e) {
                    // Whether building the call fails or the device is offline, the progress
                    // dialog is dismissed here and an error dialog is shown instead.
                    e.printStackTrace();
                    progressDialog.dismiss();
                    getString(R.string.app_name);
                    Utils.showDialogWithCallback(AttendanceReportActivity.this, AttendanceReportActivity.this.getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
            } else {
                progressDialog.dismiss();
                getString(R.string.app_name);
                Utils.showDialogWithCallback(AttendanceReportActivity.this, AttendanceReportActivity.this.getString(R.string.please_connect_to_internet), true);

            }
        } else {
            getString(R.string.app_name);
            Utils.showDialogWithCallback(AttendanceReportActivity.this, "Click on Synchronize data", true);

        }
        back_arrow_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        home_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AttendanceReportActivity.this, LandingActivityNew.class);
                startActivity(i);
                finish();
            }
        });

        datePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewGroup viewGroup = findViewById(android.R.id.content);
                // The parent is passed only for layout parameters; with attachToRoot false the
                // view is attached later by setView.
                View dialogView = LayoutInflater.from(AttendanceReportActivity.this).inflate(R.layout.custom_date_picker, viewGroup, false);

                final AlertDialog alertDialog = new AlertDialog.Builder(AttendanceReportActivity.this).create();
                alertDialog.setTitle(null);
                final DatePicker da = (DatePicker) dialogView.findViewById(R.id.cdpDatePicker);
                Date currentDate = new Date();
                long currentDateInMillis = currentDate.getTime();
                ((DatePicker) da).setMaxDate(currentDateInMillis);
                Button buttonOk = (Button) dialogView.findViewById(R.id.cdpBtOk);
                Button buttonCancel = (Button) dialogView.findViewById(R.id.cdpBtnCancel);
                alertDialog.setView(dialogView);
                buttonOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // DatePicker months are 0-based, hence the +1. The result is dd-MM-yyyy
                        // with zero padding, for example month 2 and day 7 give "07-03-" before the
                        // year. This is the same order as the initial text.
                        selectedDate = String.format("%02d", da.getDayOfMonth()) + "-" + String.format("%02d", (da.getMonth() + 1)) + "-" + da.getYear();
                        datePicker.setText(selectedDate);
                        alertDialog.dismiss();

                    }
                });
                buttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                // Starts from the picker's current date. Every change is copied into byr, bmo and
                // bda, and OK reads the picker's date.
                da.init(da.getYear(), da.getMonth(), da.getDayOfMonth(), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        bda = dayOfMonth;
                        byr = year;
                        bmo = monthOfYear;

                    }
                });
                alertDialog.show();
            }
        });

        classSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(AttendanceReportActivity.this, 1));
        getButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen's placeholder is "Select Class", which is cleared to an empty string
                // before the request, unlike the "Classes" check in AttendanceActivity.
                if (GlobalDeclarations.clas_val.equals("Select Class")) {
                    GlobalDeclarations.clas_val = "";
                }
                // The chosen class and date go to the server for the day's report.
                new AttendanceReportClickListener(AttendanceReportActivity.this, 3).onClick(v);

            }
        });

    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
