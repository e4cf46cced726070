/*
 * Shows one student's attendance as a three-bar chart. onCreate reads stored, encrypted session
 * values into the static fields of GlobalDeclarations, binds the views, shows a blocking progress
 * dialog and, when a network is available, sends a GetStudentAttendanceData request whose reply
 * goes to StudentAttendanceCallback. When there is no network, or sending the request throws, it
 * closes the dialog and shows a message instead. setupAttendanceChart draws present, absent and
 * mid-day-meal counts from the first entry of attendanceData, scaled to that entry's working days,
 * so attendanceData must be filled before it runs.
 */
package com.ap.schoolattendance.workflow.studentmarksandattendance;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.attendance.ui4.AttendanceAdapter;

import app.attendance.handlers.AttendanceViewToggleListener;
import app.attendance.handlers.CalendarClickListener;
import app.attendance.handlers.StudentAttendanceCallback;

import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.studentmarksandattendance.AttendanceData;
import com.ap.schoolattendance.beans.studentmarksandattendance.FinancialYear;
import com.ap.schoolattendance.beans.studentmarksandattendance.MonthViewData;
import com.ap.schoolattendance.beans.studentmarksandattendance.MonthsData;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SpinnerSelectionListener;
import com.github.mikephil.charting.charts.BarChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;


import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.components.XAxis;
import java.util.Arrays;
import androidx.appcompat.app.AlertDialog;
import android.content.Context;

/**
 * Activity for the student attendance screen; its fields are public, so other classes that receive
 * this activity can read and set them directly.
 */
public final class ViewStudentAttendanceActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public BarChart barChart;
    public TextView noDataText;
    public TextView barHeaderText;
    /**
     * Bound in onCreate from R.id.dataRv; the field named recyclerView below is not assigned in
     * this class.
     */
    public RecyclerView dataRecyclerView;
    public Spinner monthSpinner;
    public RelativeLayout calendarView;
    /**
     * Kept here with the other month fields so other classes can read it through this activity.
     */
    public String monthValue;
    public ArrayList items;
    public RecyclerView recyclerView;
    /**
     * The adapter is not created in this class; code that holds this activity can store one here.
     */
    public AttendanceAdapter loader;
    public SwitchCompat switchButton;
    public ProgressDialog progressDialog;
    public TextView calendarViewImg;
    public ImageView backArrowButton;
    public TextView subtitleText;
    public ImageView iconImage;
    /**
     * Raw list whose entries setupAttendanceChart casts to AttendanceData; its first element feeds
     * every bar and both axis ranges.
     */
    public ArrayList attendanceData = new ArrayList();
    public ImageView homeButton;
    public LinearLayout monthLayout;
    public AlertDialog appDelegate;
    public Calendar calendar;

    /**
     * The five month lists each hold a different bean type and start empty; nothing in this class
     * fills them.
     */
    public ArrayList<AttendanceData> monthsOne = new ArrayList<>();
    public ArrayList<MonthViewData> monthsTwo = new ArrayList<>();
    public ArrayList<AttendanceData> monthsThree = new ArrayList<>();
    public ArrayList<FinancialYear> monthsFour = new ArrayList<>();
    public ArrayList<MonthsData> monthsFive = new ArrayList<>();

    public String selectedValue = "";
    /**
     * Locale.US keeps the day/month/year digits and separators the same on every device locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public final SimpleDateFormat dashDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    /**
     * Expects attendanceData to hold at least one AttendanceData whose day fields are numeric
     * strings; Float.parseFloat throws on anything else, and get(0) throws on an empty list.
     */
    public final void setupAttendanceChart() {
        // The text set next is not drawn while the description is disabled.
        getBarChart().getDescription().setEnabled(false);
        getBarChart().getDescription().setText("Attendance");
        getBarChart().getLegend().setEnabled(false);

        // Bar entries of the presented days per record; this list is not used further
        ArrayList data = this.attendanceData;
        // A null list skips this loop but not the get(0) calls further down.
        if (data != null) {
            ArrayList entries = new ArrayList<>(data.size());
            int index = 0;
            for (Object entry : data) {
                // Entry i is placed at x = i, so the bars follow list order.
                entries.add(new BarEntry(index, Float.parseFloat(((AttendanceData) entry).getPresentedDays())));
                index++;
            }
        }

        // Label order must match the x positions below: index 0 is Present, 1 is Absent, 2 is Mid
        // day meals.
        List<String> barLabels = Arrays.asList(new String[]{"Present", "Absent", "Mid day meals"});

        // Create a list of BarEntries
        List<BarEntry> entryList = Arrays.asList(new BarEntry[]{
                new BarEntry(0f, Float.parseFloat(((AttendanceData) this.attendanceData.get(0)).getPresentedDays())),
                new BarEntry(1f, Float.parseFloat(((AttendanceData) this.attendanceData.get(0)).getAbsentedDays())),
                new BarEntry(2f, Float.parseFloat(((AttendanceData) this.attendanceData.get(0)).getMidDayMealsTaken()))
        });

        // Create BarDataSet with custom colors
        BarDataSet barDataSet = new BarDataSet(entryList, "Attendance Data");
        // Colors are taken in bar order, so Present is green, Absent is orange and Mid day meals
        // is light brown.
        barDataSet.setColors(Arrays.asList(new Integer[]{
                ContextCompat.getColor(this, R.color.green_success),
                ContextCompat.getColor(this, R.color.orange),
                ContextCompat.getColor(this, R.color.light_brown1)
        }));
        // The loop after setData sets this same data set to 10, so the labels are drawn at 10.
        barDataSet.setValueTextSize(12.0f);

        // Create BarData and set it to the chart
        BarData barData = new BarData(new BarDataSet[]{barDataSet});
        getBarChart().setData(barData);

        for (BarDataSet set : barData.getDataSets()) {
            set.setValueTextSize(10.0f);
        }

        // The bars grow upward over 1000 ms, once per call.
        getBarChart().animateY(1000);

        // Customize BarData
        barData.setValueTextColor(getColor(R.color.black));
        // With bars one x unit apart, a width of 0.4 leaves 0.6 of empty space between
        // neighbouring bars.
        barData.setBarWidth(0.4f);
        XAxis xAxis = getBarChart().getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        float f = 1;
        // A granularity of 1 keeps the x labels on whole indices, so each bar gets exactly one
        // label and no label is repeated between bars.
        xAxis.setGranularity(f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(11.0f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(barLabels));

        // Customize axes
        YAxis axisLeft = getBarChart().getAxisLeft();
        // Both y axes start at zero, so bar heights read as day counts out of the working days.
        float f2 = 0.0f;
        axisLeft.setAxisMinimum(f2);
        // Capping the axis at the working days makes a bar that reaches the top mean every working
        // day; for example, 24 working days with 18 present fills three quarters of the height.
        axisLeft.setAxisMaximum(Float.parseFloat(((AttendanceData) this.attendanceData.get(0)).getWorkingDays()));
        // The step is one eighth of the working days, which matches the label count of 8 below. For
        // example, 24 working days give 3.0 and 20 give 2.5.
        axisLeft.setGranularity(Float.parseFloat(((AttendanceData) this.attendanceData.get(0)).getWorkingDays()) / ((float) 8));
        axisLeft.setTextColor(Color.RED);
        axisLeft.setLabelCount(8, true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(getResources().getColor(R.color.grey));
        // The variable f still holds 1 here, so grid lines are one unit wide.
        axisLeft.setGridLineWidth(f);
        axisLeft.setTextSize(11.0f);

        YAxis axisRight = getBarChart().getAxisRight();
        // The right axis repeats the left range and step, so both sides show the same scale.
        axisRight.setEnabled(true);
        axisRight.setAxisMinimum(f2);
        axisRight.setAxisMaximum(Float.parseFloat(((AttendanceData) this.attendanceData.get(0)).getWorkingDays()));
        axisRight.setGranularity(Float.parseFloat(((AttendanceData) this.attendanceData.get(0)).getWorkingDays()) / ((float) 8));
        axisRight.setLabelCount(8, true);
        axisRight.setTextColor(Color.RED);
        // Only the left axis draws grid lines, so the lines are not drawn twice.
        axisRight.setDrawGridLines(false);

        // Refresh the chart
        getBarChart().invalidate();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_student_attendance);

        // The file name and keys must match the ones the values were stored under, and each
        // stored value is decrypted before use.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        // The editor is stored globally so that other screens can write to the same preferences
        // file.
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.childid = Decrypt.decrypt(GlobalDeclarations.preferences.getString("childid", ""));
        GlobalDeclarations.childname = Decrypt.decrypt(GlobalDeclarations.preferences.getString("childname", ""));

        // The Flag extra is read into a local variable only, so it does not change how this screen
        // behaves.
        if (getIntent().getStringExtra("Flag") != null) {
            String flag = getIntent().getStringExtra("Flag");
        }

        View findViewById = findViewById(R.id.back_arrow_button);
        // Each cast below requires the layout to declare that view id with that widget type; a
        // different type throws ClassCastException here.
        this.backArrowButton = (ImageView) findViewById;

        View findViewById2 = findViewById(R.id.switchButton);
        this.switchButton = (SwitchCompat) findViewById2;

        View findViewById3 = findViewById(R.id.home_button);
        this.homeButton = (ImageView) findViewById3;

        View findViewById4 = findViewById(R.id.idBarChart);
        this.barChart = (BarChart) findViewById4;

        View findViewById5 = findViewById(R.id.barHeaderTv);
        this.barHeaderText = (TextView) findViewById5;

        View findViewById6 = findViewById(R.id.noDataTv);
        this.noDataText = (TextView) findViewById6;

        View findViewById7 = findViewById(R.id.dataRv);
        this.dataRecyclerView = (RecyclerView) findViewById7;

        View findViewById8 = findViewById(R.id.monthSpinner);
        this.monthSpinner = (Spinner) findViewById8;

        View findViewById9 = findViewById(R.id.monthLL);
        this.monthLayout = (LinearLayout) findViewById9;

        View findViewById10 = findViewById(R.id.calenderView);
        this.calendarView = (RelativeLayout) findViewById10;

        View findViewById11 = findViewById(R.id.calenderviewImg);
        this.calendarViewImg = (TextView) findViewById11;

        // The calendar panel starts hidden and takes no layout space.
        getCalendarView().setVisibility(View.GONE);

        ImageView imageView = this.backArrowButton;
        // The same listener class serves three views, which are told apart by the integer passed
        // to it: 0 for the calendar text, 1 for back and 2 for home.
        imageView.setOnClickListener(new CalendarClickListener(this, 1));

        ImageView imageView2 = this.homeButton;
        imageView2.setOnClickListener(new CalendarClickListener(this, 2));
        // Dragging and scaling are switched off, so the three bars stay fixed in place.
        getBarChart().setDragEnabled(false);
        getBarChart().setScaleEnabled(false);
        getBarChart().setScaleXEnabled(false);
        getBarChart().setScaleYEnabled(false);

        ProgressDialog progressDialog2 = new ProgressDialog(this);
        this.progressDialog = progressDialog2;
        progressDialog2.setMessage("Please wait...");
        ProgressDialog progressDialog3 = this.progressDialog;
        // Being non-cancelable means neither back nor an outside touch can dismiss the dialog
        // while the request is pending.
        progressDialog3.setCancelable(false);
        ProgressDialog progressDialog4 = this.progressDialog;
        progressDialog4.setCanceledOnTouchOutside(false);
        ProgressDialog progressDialog5 = this.progressDialog;
        progressDialog5.setMessage("Please wait...");
        ProgressDialog progressDialog6 = this.progressDialog;
        progressDialog6.show();

        // The request carries the user, child, version and session values decrypted above, plus
        // the module name that selects the attendance data.
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setUserId(GlobalDeclarations.user_name);
        commonRequest.setChildId(GlobalDeclarations.childid);
        commonRequest.setModule("GetStudentAttendanceData");
        commonRequest.setVersion(GlobalDeclarations.version);
        commonRequest.setSessionId(GlobalDeclarations.sessionId);

        // Only when a network is available is the request sent; otherwise the dialog is closed and
        // the connect message is shown.
        if (Utils.isNetworkConnected(this)) {
            try {
                // enqueue returns at once; the reply is handled later by
                // StudentAttendanceCallback, which is given this activity and the integer 1.
                ApiClient.getInstance().getApiService().getStudentAttendanceData(commonRequest).enqueue(new StudentAttendanceCallback(this, 1));
            } catch (Exception exception) {
                exception.printStackTrace();
                ProgressDialog progressDialog7 = this.progressDialog;
                // The dialog is dismissed only while it is showing and the activity is not
                // finishing, so it is not dismissed after its window has gone.
                if (progressDialog7 != null && progressDialog7.isShowing() && !isFinishing()) {
                    ProgressDialog progressDialog8 = this.progressDialog;
                    progressDialog8.dismiss();
                }
                String string = getString(R.string.app_name);
                // Shown when building or sending the request throws, after the progress dialog is
                // closed.
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            ProgressDialog progressDialog9 = this.progressDialog;
            if (progressDialog9 != null && progressDialog9.isShowing() && !isFinishing()) {
                ProgressDialog progressDialog10 = this.progressDialog;
                progressDialog10.dismiss();
            }
            String string2 = getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }


        SwitchCompat switchCompat = this.switchButton;
        // The switch, the spinner and the calendar text are wired only after the request is sent,
        // which is the last step of onCreate.
        switchCompat.setOnCheckedChangeListener(new AttendanceViewToggleListener(this));

        Spinner spinner = this.monthSpinner;
        // The integer 25 is passed through unchanged to SpinnerSelectionListener, which receives
        // this activity along with it.
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 25));

        TextView textView = this.calendarViewImg;
        textView.setOnClickListener(new CalendarClickListener(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
        String str;
        if (kotlin.text.StringsKt.equals("", "Rooted", true)) {
            getApplicationContext();
            str = "The device has been rooted. The application won't run on rooted devices.";
        } else if (kotlin.text.StringsKt.equals("", "Tampered", true)) {
            getApplicationContext();
            str = "This app has been tampered. The application will not run";
        } else {
            if (!kotlin.text.StringsKt.equals("", "DeveloperOptions", true)) {
                return;
            }
            getApplicationContext();
            str = "Please disable Developer Option to use the app.";
        }
        // Shows the message chosen above through Utils.showDialogExit.
        Utils.showDialogExit(this, str);
    }

    /**
     * The getters return the views bound in onCreate; each one is null until onCreate has run.
     */
    public final BarChart getBarChart() {
        return this.barChart;
    }

    public final TextView getBarHeaderText() {
        return this.barHeaderText;
    }

    public final RecyclerView getDataRecyclerView() {
        return this.dataRecyclerView;
    }

    public final TextView getNoDataText() {
        return this.noDataText;
    }

    /**
     * The calendar panel is set to GONE in onCreate; code that changes its visibility later gets
     * it from here.
     */
    public final RelativeLayout getCalendarView() {
        return this.calendarView;
    }



}
