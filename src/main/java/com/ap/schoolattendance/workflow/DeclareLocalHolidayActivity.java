/*
 * Collects the dates for a holiday request for the schools passed in the launching Intent. The
 * Holiday extra sets the header, the holiday-name field and whether the second date field is
 * shown. showDatePicker builds a custom month calendar in an AlertDialog and stores its views and
 * Calendar in this activity's fields, which populateCalendar and onDateSelected then read.
 * populateCalendar lays out a six-week grid, marks past days and asks the server for that month's
 * holiday data. onDateSelected checks a tapped day against the current mode and writes the
 * accepted date into fromDate or toDate as dd/MM/yyyy text.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DateSelectListener;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SchoolList;
import com.ap.schoolattendance.beans.AvailedLeaveDetails;
import com.ap.schoolattendance.beans.EachDate;
import com.ap.schoolattendance.beans.LeaveHolidayDataRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DeclareLocalHolidayActivity extends AppCompatActivity implements DateSelectListener {
    /**
     * Schools from the choosenSchools extra; stays an empty list when the extra is absent.
     */
    public ArrayList<SchoolList> selectedSchools = new ArrayList<>();
    /**
     * Year and month of the calendar page, both -1 until showDatePicker reads the current date;
     * month is the zero-based Calendar.MONTH value, so March is 2.
     */
    public int month = -1, year = -1;
    /**
     * mode decides how onDateSelected treats a tap: DH or CH, matched ignoring case, and any other
     * value ignores taps. fromDate and toDate hold accepted dates as dd/MM/yyyy text. dateType, HD
     * or WD, only picks the picker header.
     */
    public String mode = "",
            fromDate = "",
            toDate = "",
            dateType = "";
    /**
     * The 42 cells of the displayed grid, rebuilt on every populateCalendar call; a cell flagged D
     * is a day before today.
     */
    public ArrayList<EachDate> days = new ArrayList<>();
    public ArrayList<AvailedLeaveDetails> pendingDates = new ArrayList<>();
    /**
     * Last tapped day; set back to null when a tap is rejected because of the day's type.
     */
    public Date selectedDate;
    /**
     * Request type from the Holiday extra. Discrete, Optional and Disaster hide the second date
     * field, and Christmas fixes the holiday name. Any other value, including empty, gets the
     * compensate header.
     */
    public String holiday = "";
    /**
     * dialogView and the calendar, dialog, navigation button, month label and picker header fields
     * stay null until showDatePicker inflates the picker. populateCalendar dereferences calendar,
     * monthYearText and dialog, so it must not run before that.
     */
    public View dialogView;
    public RecyclerView calendarRecycler;
    public Calendar calendar;
    public ImageView backArrowButton;
    public ImageView homeButton;
    public Button submitButton;
    public ImageView cancelButton;
    public ImageView nextMonthButton;
    public ImageView nextYearButton;
    public ImageView prevYearButton;
    public ImageView prevMonthButton;
    public ProgressDialog progressDialog;
    public AlertDialog dialog;
    public TextView monthYearText;
    public TextInputLayout eventLayout;
    public TextInputEditText fromDateView;
    public TextInputEditText fromDateView1;
    public TextInputEditText holidayNameView;
    public TextView headerText;
    public TextView datePickerHeader;
    /**
     * displayFormat both shows dates and, by formatting then parsing, trims the current time to
     * midnight for the past-date test.
     */
    public final SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public final SimpleDateFormat dashDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);


    /**
     * Extras are read before any view is configured because holiday decides the header, the name
     * field and the second date field's visibility.
     */
    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_choosen_school);

        Intent intent = getIntent();
        if (getIntent() != null) {
            int flag = intent.getIntExtra("flag", 0);
            if (intent.getStringExtra("Holiday") != null) {
                holiday = intent.getStringExtra("Holiday");
            }
            if (getIntent().getSerializableExtra("choosenSchools") != null) {
                // The raw cast does not check element types, so the extra must hold SchoolList
                // elements; a wrong type only fails when an element is read.
                selectedSchools = (ArrayList) getIntent().getSerializableExtra("choosenSchools");
            }
        }

        // Non-cancelable, so the user cannot dismiss it while a month's holiday data is being
        // requested.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        // The same listener class is attached to each control here, built with this activity and a
        // different integer.
        backArrowButton.setOnClickListener(new DeclareHolidayClickListener(this, 7));
        homeButton.setOnClickListener(new DeclareHolidayClickListener(this, 8));
        headerText = findViewById(R.id.header_text);
        submitButton = findViewById(R.id.submit_btn);
        fromDateView = findViewById(R.id.from_selected_date_view);
        fromDateView1 = findViewById(R.id.from_selected_date_view1);
        TextInputLayout fromDatePickLayout = findViewById(R.id.from_date_pick_layout);
        TextInputLayout fromDatePickLayout1 = findViewById(R.id.from_date_pick_layout1);
        eventLayout = findViewById(R.id.event_et);
        holidayNameView = findViewById(R.id.from_selected_date_view2);
        // For Christmas the name is filled in and the field disabled so it cannot be edited; for
        // every other type the field starts empty.
        if (holiday.equalsIgnoreCase("Christmas")) {
            holidayNameView.setText("Christmas Holiday");
            holidayNameView.setEnabled(false);
        } else
            holidayNameView.setText("");
        if (holiday.equalsIgnoreCase("Discrete")) {
            headerText.setText("Discrete Holiday Request");
            fromDateView1.setVisibility(View.GONE);
        } else if(holiday.equalsIgnoreCase("Optional")){
            headerText.setText("Optional Holiday Request");
            fromDateView1.setVisibility(View.GONE);
        } else if(holiday.equalsIgnoreCase("Disaster")){
            headerText.setText("Disaster Holiday Request");
            fromDateView1.setVisibility(View.GONE);
        } else {
            boolean flag = holiday.equalsIgnoreCase("Christmas");
            headerText.setText(flag ? "Christmas Holiday Request" : "Compensate Holiday Request");
        }
        holidayNameView.addTextChangedListener(new TextWatcherAdapter(this, 1));
        fromDateView.setOnClickListener(new DeclareHolidayClickListener(this, 4));
        fromDateView1.setOnClickListener(new DeclareHolidayClickListener(this, 5));
        submitButton.setOnClickListener(new DeclareHolidayClickListener(this, 6));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    /**
     * Builds the picker dialog for the given activity and stores its views in the activity's
     * fields; it creates the AlertDialog but does not show it itself. When automatic time is off,
     * only an alert appears and no picker state is set up. The past-date checks in
     * populateCalendar and onDateSelected compare against the device clock.
     */
    public static void showDatePicker(DeclareLocalHolidayActivity activity) {
        // the picker is only offered when the device uses network-provided time
        int autoTime = Settings.Global.getInt(activity.getContentResolver(), "auto_time", 0);
        // auto_time is 1 when enabled; any other value, including the default 0 when unset, counts
        // as off.
        boolean autoTimeEnabled = autoTime == 1;
        if (!autoTimeEnabled) {
            activity.getString(R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getString(R.string.automaticDateAndTimeAlert), true);
        } else {
            ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
            activity.dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_date_picker_leave, root, false);
            LinearLayout appliedLeaveLayout = activity.dialogView.findViewById(R.id.applied_leave_ll);
            LinearLayout approvedLeaveLayout = activity.dialogView.findViewById(R.id.approved_leave_ll);
            LinearLayout appliedSpecialDutyLayout = activity.dialogView.findViewById(R.id.applied_special_duty_ll);
            LinearLayout approvedSpecialDutyLayout = activity.dialogView.findViewById(R.id.approved_special_duty_ll);
            LinearLayout optionalHolidayLayout = activity.dialogView.findViewById(R.id.optional_holiday_ll);
            LinearLayout selectedFromDateLayout = activity.dialogView.findViewById(R.id.selected_from_date_ll);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // All six legend rows of the shared picker layout are hidden, leaving only the
            // calendar grid and its navigation.
            appliedLeaveLayout.setVisibility(View.GONE);
            approvedLeaveLayout.setVisibility(View.GONE);
            appliedSpecialDutyLayout.setVisibility(View.GONE);
            approvedSpecialDutyLayout.setVisibility(View.GONE);
            optionalHolidayLayout.setVisibility(View.GONE);
            selectedFromDateLayout.setVisibility(View.GONE);
            activity.datePickerHeader = activity.dialogView.findViewById(R.id.date_picker_header);
            // The header follows dateType: HD shows the holiday-date prompt, WD the working-date
            // prompt, and any other value keeps the layout's own text.
            if (!activity.dateType.equalsIgnoreCase("") && activity.dateType.equalsIgnoreCase("HD")) {
                activity.datePickerHeader.setText("Select Holiday Date");
            } else if (!activity.dateType.equalsIgnoreCase("") && activity.dateType.equalsIgnoreCase("WD")) {
                activity.datePickerHeader.setText("Select Working Date");
            }
            activity.monthYearText = activity.dialogView.findViewById(R.id.month_year_tv_report);
            activity.calendarRecycler = activity.dialogView.findViewById(R.id.calender_rv);

            activity.cancelButton = activity.dialogView.findViewById(R.id.cancel_btn);
            activity.nextMonthButton = activity.dialogView.findViewById(R.id.next_month_button);
            activity.nextYearButton = activity.dialogView.findViewById(R.id.next_year_button);
            activity.prevYearButton = activity.dialogView.findViewById(R.id.prev_year_button);
            // The backward navigation buttons start invisible, so the first page shown is the
            // current month.
            activity.prevYearButton.setVisibility(View.INVISIBLE);
            activity.prevMonthButton = activity.dialogView.findViewById(R.id.prev_month_button);
            activity.prevMonthButton.setVisibility(View.INVISIBLE);

            // A fresh Calendar at the current moment, time of day included; populateCalendar
            // clones it, so every grid cell carries that same time of day.
            activity.calendar = Calendar.getInstance();
            activity.year = activity.calendar.get(Calendar.YEAR);
            activity.month = activity.calendar.get(Calendar.MONTH);
            int date = activity.calendar.get(Calendar.DATE);

            activity.cancelButton.setOnClickListener(new DeclareHolidayClickListener(activity, 9));
            activity.nextMonthButton.setOnClickListener(new DeclareHolidayClickListener(activity, 10));
            activity.nextYearButton.setOnClickListener(new DeclareHolidayClickListener(activity, 0));
            activity.prevYearButton.setOnClickListener(new DeclareHolidayClickListener(activity, 1));
            activity.prevMonthButton.setOnClickListener(new DeclareHolidayClickListener(activity, 2));
            // A view holds one click listener, so this replaces the one set on cancelButton above;
            // the listener built with 3 is the one that runs.
            activity.cancelButton.setOnClickListener(new DeclareHolidayClickListener(activity, 3));
            builder.setView(activity.dialogView);
            // dialog must exist before populateCalendar runs, because its failure paths dismiss
            // it.
            activity.dialog = builder.create();
            activity.dialog.setCancelable(true);
            activity.populateCalendar();
        }
    }

    /**
     * Rebuilds the grid for the month held in calendar, refreshes the month label, then requests
     * that month's holiday data.
     */
    public final void populateCalendar() {
        days = new ArrayList<>();
        Calendar temp = (Calendar) calendar.clone();
        // Moving to the 1st before stepping back makes the grid start depend only on the month.
        // Example: if the 1st is a Wednesday, DAY_OF_WEEK is 4, so three days are subtracted and
        // the first cell is the Sunday before.
        temp.set(Calendar.DAY_OF_MONTH, 1);

        // start the grid on the Sunday of the week containing the first of the month
        temp.add(Calendar.DATE, -(temp.get(Calendar.DAY_OF_WEEK) - 1));

        int lastDay = calendar.getActualMaximum(Calendar.DATE);
        // six rows of seven days
        while (days.size() < 42) {
            // Exactly 42 cells are made whatever the month's length, so days of the neighbouring
            // months fill the edges.
            EachDate eachDate = new EachDate();
            eachDate.setDate(temp.getTime());
            String dayOfWeek = new SimpleDateFormat("EEE").format(temp.getTime());
            days.add(eachDate);
            temp.add(Calendar.DAY_OF_MONTH, 1);
        }
        Date date = calendar.getTime();
        SimpleDateFormat sdm1 = new SimpleDateFormat("MMMM yyyy");
        // "MMM-yyyy" is the month key sent as monthYear, for example a three-letter month, a dash
        // and the year. "MMMM yyyy" is the header text. The header uses the default locale, so
        // its month name follows the device language; the month key is pinned to Locale.US.
        SimpleDateFormat sdm2 = new SimpleDateFormat("MMM-yyyy", Locale.US);
        String str1 = sdm1.format(date);
        String str2 = sdm2.format(date);

        monthYearText.setText(str1);
        // A cell is flagged D when it falls before now and is not today. The isToday test is
        // needed because today's cell carries the time of day captured when calendar was created.
        // That time is already earlier than a fresh new Date(), so the comparison alone would mark
        // today as past.
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDate().compareTo(new Date()) < 0) {
                boolean isTodayDate = DateUtils.isToday(days.get(i).getDate().getTime());
                if (!isTodayDate) {
                    days.get(i).setFlag("D");
                }
            }
        }
        // The spinner stays up while the request runs; both failure paths below dismiss it and the
        // calendar dialog, then show an error.
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        LeaveHolidayDataRequest holidayDataRequest = new LeaveHolidayDataRequest();
        holidayDataRequest.setUserId(GlobalDeclarations.user_name);
        holidayDataRequest.setModule("GET HOLIDAYS DATA BY MONTH");
        holidayDataRequest.setSchoolId("");
        holidayDataRequest.setVersion(GlobalDeclarations.version);
        holidayDataRequest.setSessionId(GlobalDeclarations.sessionId);
        holidayDataRequest.setMonthYear(str2);
        new Gson().toJson(holidayDataRequest);
        if (Utils.isNetworkConnected(this)) {
            try {
                // Asynchronous: the response goes to a LeaveRedirectHolder built with this
                // activity and 0, and this method returns right after enqueueing.
                ApiClient.getInstance().getApiService().getLeaveHolidayDataByMonth(holidayDataRequest).enqueue(new LeaveRedirectHolder(this, 0));
            } catch (Exception exception) {
                // isFinishing is checked so the spinner is not dismissed on an activity that is
                // closing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                    progressDialog.dismiss();
                dialog.dismiss();
                Utils.showDialogForContext(this, getString(R.string.Something_went_wrong_Please_Try_again));
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                progressDialog.dismiss();
            dialog.dismiss();
            Utils.showDialogForContext(this, getString(R.string.please_connect_to_internet));
        }
    }

    /**
     * Handles a tap on a calendar cell; nothing happens when is_selected is false or mode is
     * neither DH nor CH. Both modes first drop taps on days before today. DH accepts only days
     * whose day_name is none of H, S or SS. CH accepts only those three. On acceptance the dialog
     * closes and the date is shown in dd/MM/yyyy.
     */
    @Override
    public final void onDateSelected(int position, Date date, String day_name, boolean is_selected) {
        if (is_selected) {
            if (mode.equalsIgnoreCase("DH")) {
                selectedDate = date;
                try {
                    // Formatting now as dd/MM/yyyy and parsing it back gives today at midnight.
                    // For example, a call at 14:30 on 10/03 gives 10/03 00:00, so a tap on 10/03
                    // passes the test below and a tap on 09/03 returns early.
                    displayFormat.parse(displayFormat.format(new Date())).getTime();
                    // past dates are ignored
                    if (date.compareTo(displayFormat.parse(displayFormat.format(new Date()))) < 0)
                        return;
                    // The snackbar messages give the codes' meaning: H holiday, S Sunday, SS
                    // second Saturday. A rejected day clears selectedDate and leaves the dialog
                    // open.
                    if (day_name.equalsIgnoreCase("H")) {
                        selectedDate = null;
                        Utils.showSnackbar(this, dialogView, displayFormat.format(date) + " is a Holiday. Please select a different date.");
                    } else if (day_name.equalsIgnoreCase("S")) {
                        selectedDate = null;
                        Utils.showSnackbar(this, dialogView, displayFormat.format(date) + " is a Sunday. Please select a different date.");
                    } else if (day_name.equalsIgnoreCase("SS")) {
                        selectedDate = null;
                        Utils.showSnackbar(this, dialogView, displayFormat.format(date) + " is a Second Saturday. Please select a different date.");
                    } else {
                        dialog.dismiss();
                        fromDateView.setText(displayFormat.format(selectedDate));
                        // fromDate gets the same text shown in the first date field.
                        fromDate = displayFormat.format(selectedDate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (mode.equalsIgnoreCase("CH")) {
                selectedDate = date;
                try {
                    // past dates are ignored
                    if (date.compareTo(displayFormat.parse(displayFormat.format(new Date()))) < 0)
                        return;
                    // The reverse of DH: only holiday, Sunday or second-Saturday days are
                    // accepted. The match ignores case, so s and ss are the same codes as S and
                    // SS.
                    if (!day_name.equalsIgnoreCase("H") && !day_name.equalsIgnoreCase("s") && !day_name.equalsIgnoreCase("ss")) {
                        selectedDate = null;
                        Utils.showSnackbar(this, dialogView, displayFormat.format(date) + " is not a Holiday. Please select a different date.");
                    } else {
                        dialog.dismiss();
                        fromDateView1.setText(displayFormat.format(selectedDate));
                        // toDate gets the same text shown in the second date field, which only
                        // Christmas and compensate requests display.
                        toDate = displayFormat.format(selectedDate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                return;
            }

        }

    }
}
