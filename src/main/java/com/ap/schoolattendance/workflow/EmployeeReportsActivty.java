/*
 * Shows employee attendance reports for a date and a school, and refreshes them on a timer while
 * the screen is visible. onCreate fetches today's report with school id "-1".
 * fetchAttendanceReports sends that request, and its reply goes to EmployeeReportCallback with
 * code 1. loadMonthCalendar builds a month grid for one employee and sends a second request,
 * answered by the same callback class with code 0. refreshRunnable and the Handler repeat the
 * daily fetch: onResume starts it after three seconds, each run posts itself again after 100
 * seconds, and onPause removes it.
 */
package com.ap.schoolattendance.workflow;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AllSchoolList;
import com.ap.schoolattendance.beans.EachDate;
import com.ap.schoolattendance.beans.EmployeeReportRequest;
import com.ap.schoolattendance.beans.LeaveDetailsReportRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.adapters.DateSelectListener;
import app.adapters.ReportClickListener;
import app.network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import androidx.appcompat.app.AlertDialog;

public class EmployeeReportsActivty extends AppCompatActivity implements ReportClickListener, DateSelectListener {
    public static final int DEFAULT_CODE = 0;
    public ImageView datePickerButton;
    public RecyclerView reportsRecycler;
    public RecyclerView calendarRecyclerView;
    public ArrayList leaveDetailsList;
    public ArrayList<AllSchoolList> allSchools;
    /**
     * Starts as "-1", the same id onCreate sends; refreshRunnable sends whatever this holds at the
     * time of each run.
     */
    public String selectedSchoolId = "-1";
    public LinearLayout employeeLayout;
    public TextView appliedTv;
    public TextView selectedDateText;
    public ImageView backArrowButton, homeButton;
    public TextView monthYearTv;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * main looper and may touch views and show dialogs.
     */
    public final Handler handler = new Handler();
    public TextView approvedTv;
    public TextView notSubmittedTv;
    public View datePickerView;
    public int monthOffset;
    public TextView specialDutyTv;
    public TextView approvedSpecialDutyTv;
    public TextView datePickerHeader, holidayTv, selectedDateTv;
    public ImageView nextYearButton;
    public ImageView prevYearButton;
    public ImageView nextMonthButton;
    public ImageView prevMonthButton;
    public ImageView cancelButton;
    public Spinner schoolSpinner;
    public Calendar selectedCalendar;
    public SimpleDateFormat dateFormatIso;
    public String currentDate;
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public AlertDialog datePickerDialog;
    /**
     * Set once in onCreate to the creation day as yyyy-MM-dd; every timed refresh fetches this
     * date, not selectedCalendar.
     */
    public String todayIso;
    public Calendar calendar;
    /**
     * Locale.US keeps the digits and separators fixed whatever the device locale; the two formats
     * differ only in using "/" or "-" between dd, MM and yyyy.
     */
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public final SimpleDateFormat apiDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    public ArrayList calendarDays = new ArrayList();
    public ArrayList employees = new ArrayList();
    public TextView totalSchoolCountText;
    public TextView totalEmployeeText;
    public TextView totalInTimeCountText;
    public TextView inOnTimeText;
    public TextView inBeyondTimeText;
    public TextView outOnTimeText;
    public TextView outBeforeTimeText;
    public TextView totalOutCountText;
    public ProgressBar inTimeProgress;
    public ProgressBar outTimeProgress;
    public LinearLayout schoolLayout;
    public ViewPager2 attendancePager;
    public TextView totalInTimeText;
    public TextView totalOutTimeText;
    public TextView employeeCountText;

    public ProgressDialog progressDialog;
    public int inTimeCount = 0;
    public int outTimeCount = 0;

    /**
     * Each run fetches and then reschedules itself 100000 ms (100 s) later, so the loop continues
     * until onPause removes the pending post; each run also shows a fresh progress dialog.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {

            fetchAttendanceReports(todayIso, selectedSchoolId);
            handler.postDelayed(this, 100000);
        }
    };

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_empolyee_report_activity);
        datePickerButton = findViewById(R.id.date_picker_reports);
        reportsRecycler = findViewById(R.id.reports_rv);
        selectedDateText = findViewById(R.id.selected_date_view_reports);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        schoolSpinner = findViewById(R.id.spinner_school_name);
        totalSchoolCountText = findViewById(R.id.total_school_count);
        totalEmployeeText = findViewById(R.id.total_employee);
        totalInTimeCountText = findViewById(R.id.total_in_time);
        inOnTimeText = findViewById(R.id.inOnTime);
        inBeyondTimeText = findViewById(R.id.inBeyondTime);
        outOnTimeText = findViewById(R.id.outOnTime);
        outBeforeTimeText = findViewById(R.id.outBeforeTime);
        totalOutCountText = findViewById(R.id.total_out_time);
        schoolLayout = findViewById(R.id.LLNoOfSchool);
        employeeLayout = findViewById(R.id.LLeEmployeeRecycler);
        attendancePager = findViewById(R.id.emp_attendance_vp);
        inTimeProgress = findViewById(R.id.intime_progressbar);
        outTimeProgress = findViewById(R.id.outtime_progressbar);
        // selectedCalendar holds the creation moment; todayIso and currentDate get the same
        // yyyy-MM-dd string from it, while the on-screen label uses dd-MM-yyyy.
        selectedCalendar = Calendar.getInstance();
        dateFormatIso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        todayIso = dateFormatIso.format(selectedCalendar.getTime());
        currentDate = dateFormatIso.format(selectedCalendar.getTime());
        selectedDateText.setText(apiDateFormat.format(selectedCalendar.getTime()));
        schoolSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 5));
        // This is the first fetch; timed refreshes only start in onResume.
        fetchAttendanceReports(todayIso, "-1");
        datePickerButton.setOnClickListener(new EmployeeReportsClickListener(this, 1));
        backArrowButton.setOnClickListener(new EmployeeReportsClickListener(this, 2));
        homeButton.setOnClickListener(new EmployeeReportsClickListener(this, 3));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removes only the pending post; a request that is already queued still completes and
        // reaches its callback.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public final void onResume() {
        super.onResume();

        BaseApp app = BaseApp.instance;
        // The first refresh comes 3 s after each resume; because onPause removed the previous
        // post, only one chain of posts runs at a time.
        handler.postDelayed(refreshRunnable, 3000L);
    }

    @Override
    public final void onDateSelected(int i, Date date, String formattedDate, boolean b) {
    }

    public final void fetchAttendanceReports(String selectedDate, String schoolId) {
        // Each fetch builds a new datePickerDialog and replaces the field, so later code that shows
        // progressDialog uses the one from the most recent fetch.
        if (progressDialog != null && progressDialog.isShowing()) {
            // The old dialog is closed before the field is overwritten, so it is not left on
            // screen with no reference to dismiss it.
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        EmployeeReportRequest request = new EmployeeReportRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setVersion(GlobalDeclarations.version);
        request.setModule("GET EMPLOYEE ATTENDANCE REPORTS FOR SUPERVISOR NEW");
        request.setSessionId(GlobalDeclarations.sessionId);
        // Callers pass a yyyy-MM-dd string, as todayIso is.
        request.setDate(selectedDate);
        request.setSchoolId(schoolId);

        //Convert to JSON
        Gson gson = new Gson();
        String json = gson.toJson(request);

        // Offline, no request is sent; the datePickerDialog is dismissed and a connection message is shown.
        if (!Utils.isNetworkConnected(this)) {
            progressDialog.dismiss();
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getString(R.string.please_connect_to_internet), true);
        } else {
            try {
                // On success this method does not dismiss the dialog; that is left to
                // EmployeeReportCallback when the reply arrives.
                ApiClient.getInstance().getApi().getEmployeeReports(request)
                        .enqueue(new EmployeeReportCallback(this, 1));
            } catch (Exception e) {

                getString(R.string.app_name);
                Utils.showDialogWithCallback(EmployeeReportsActivty.this, getString(R.string.Something_went_wrong_Please_Try_again), true);
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a 42-cell grid for the month of calendar, flags the cells after today, then requests
     * that employee's data for the month. calendar and monthYearTv must be set before the call;
     * onCreate assigns neither.
     */
    public final void loadMonthCalendar(String employeeId) {
        calendarDays = new ArrayList();
        // Works on a clone, so calendar keeps pointing at the displayed month and only
        // month_calendar moves.
        Calendar month_calendar = (Calendar) calendar.clone();
        month_calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Day of week for first day
        int firstDayOfWeek = month_calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK is 1 for Sunday, so this gives 0 to 6 days back to the Sunday that opens the
        // grid; a month starting on a Wednesday (4) steps back 3 days.
        firstDayOfWeek = firstDayOfWeek - Calendar.SUNDAY;
        // set to first day of calendar
        month_calendar.add(Calendar.DATE, -firstDayOfWeek);
        // Days in Month
        calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // fill cells
        while (calendarDays.size() < 42) {
            EachDate eachDate = new EachDate();
            eachDate.setDate(month_calendar.getTime());
            @SuppressLint("SimpleDateFormat") SimpleDateFormat s = new SimpleDateFormat("EEE");
            String dayOfWeek = s.format(month_calendar.getTime());
            calendarDays.add(eachDate);
            // add one day to calendar
            month_calendar.add(Calendar.DATE, 1);
        }

        // The header shows the month's full name and year, while lDate (MM-yyyy) is what the
        // server receives as monthYear.
        Date monthDate = calendar.getTime();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat s = new SimpleDateFormat("MMMM yyyy", Locale.US);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("MM-yyyy", Locale.US);
        String sDate = s.format(monthDate);
        String lDate = format.format(monthDate);
        monthYearTv.setText(sDate);
        for (int i = 0; i < calendarDays.size(); i++) {
            // Grid cells keep calendar's time of day, so today's cell can compare as later than
            // now; the isToday check keeps it unflagged, and only later days get "D".
            if (((EachDate) calendarDays.get(i)).getDate().compareTo(new Date()) > 0) {
                if (!DateUtils.isToday(((EachDate) calendarDays.get(i)).getDate().getTime())) {
                    ((EachDate) calendarDays.get(i)).setFlag("D");
                }
            }
        }
        // Reuses the dialog made by the last fetchAttendanceReports call; onCreate's fetch ensures
        // one exists.
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        LeaveDetailsReportRequest request = new LeaveDetailsReportRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("GET EMPLOYEE DATA FOR REPORTS");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setMonthYear(lDate);
        request.setEmployeeId(employeeId);

        //Convert to JSON
        Gson gson = new Gson();
        String json = gson.toJson(request);
        if (Utils.isNetworkConnected(this)) {
            try {
                // The reply goes to EmployeeReportCallback with code 0, kept apart from code 1,
                // which the daily report uses.
                ApiClient.getInstance().getApi().getLeaveDetailsReport(request)
                        .enqueue(new EmployeeReportCallback(this, 0));
            } catch (Exception e) {

                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                // Both failure paths also close datePickerDialog, so the method relies on it
                // having been assigned before the call.
                datePickerDialog.dismiss();
                Utils.showDialogForContext(EmployeeReportsActivty.this, getString(R.string.Something_went_wrong_Please_Try_again));
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            datePickerDialog.dismiss();
            Utils.showDialogForContext(this, getString(R.string.please_connect_to_internet));
        }
    }

}
