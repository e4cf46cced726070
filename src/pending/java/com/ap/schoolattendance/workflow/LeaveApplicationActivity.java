package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.format.DateUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AvailedLeaveDetails;
import com.ap.schoolattendance.beans.EachDate;
import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.beans.LeaveHolidayDataRequest;
import com.ap.schoolattendance.beans.LeaveHolidayDataResponse;
import com.ap.schoolattendance.beans.LeaveOrSpecialDutyBalanceData;
import com.ap.schoolattendance.beans.NoOfHourItem;
import com.ap.schoolattendance.beans.SpecialDutyLocations;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CalendarAdapter;
import unnamed.CancelDateClickListener;
import unnamed.CameraPermissionListener;
import unnamed.CustomDialog;
import unnamed.DialogCallback;
import unnamed.DismissClickListener;
import unnamed.FirstHalfClickListener;
import unnamed.FromDateClickListener;
import unnamed.FullDayClickListener;
import unnamed.HalfDayCheckListener;
import unnamed.HourSelectListener;
import unnamed.HourSpinnerAdapter;
import unnamed.LeaveTypeClickListener;
import unnamed.MessageDialogBuilder;
import unnamed.NextMonthClickListener;
import unnamed.NextYearClickListener;
import unnamed.PdfClickListener;
import unnamed.PhotoClickListener;
import unnamed.PrevMonthClickListener;
import unnamed.PrevYearClickListener;
import unnamed.SecondHalfClickListener;
import unnamed.SessionData;
import unnamed.ShapeAppearanceModel;
import unnamed.StorageWarningOkListener;
import unnamed.SubmitClickListener;
import unnamed.ToDateClickListener;
import unnamed.VerifyClickListener;
import unnamed.DurationCheckListener;
import unnamed.ci6;
import unnamed.eb5;

/**
 * Implements CalendarAdapter.DateSelectionListener so the adapter built in fetchLeaveHolidayData
 * can report taps on grid cells to onDateSelected.
 */
public class LeaveApplicationActivity extends BaseActivity implements CalendarAdapter.DateSelectionListener, DialogCallback.DialogCallbackListener {

    public static final int DEFAULT_CODE = 0;
    public TextView dateHeaderText,applyLeaveForText,fullDayText;
    public TextView firstHalfText,secondHalfText,firstNoteText, pdfNameText;
    public TextView availableText,newRequestText, extraText;
    public TextInputEditText locationEdit,reasonEdit;
    public TextInputLayout locationInputLayout,reasonLayout;
    public View availableView, availableCountView,noteBar, datePickerView;
    public TextView selectedText,availableBalanceText,monthYearText,daysText;
    public Button submitButton, verifyButton;
    public ProgressBar verifyProgress;
    public ImageView noteIcon;
    public ImageView cancelButton;
    public ImageView prevMonthButton;
    public ImageView nextMonthButton;
    public ImageView prevYearButton;
    public ImageView nextYearButton;
    /**
     * Month shown in the date picker. showDatePicker sets it to now, or to fromDate when picking a
     * To date outside ML mode. buildCalendar lays out the month it holds and works on a clone, so
     * building never moves it.
     */
    public Calendar calendar;
    /**
     * Replaced by a new 42-entry list on every buildCalendar call. Flags come first from
     * buildCalendar ("D", "FD") and then from fetchLeaveHolidayData's server data. onDateSelected
     * looks up entries by the adapter position, so the adapter must keep this list's order.
     */
    public ArrayList<EachDate> calendarDays = new ArrayList<>();
    /**
     * Filled by fetchLeaveHolidayData with booked days after fromDate while a To date is being
     * picked. onDateSelected refuses any To date that lies after an entry here, unless that entry
     * is a special duty.
     */
    public ArrayList<EachDate> blockedDays = new ArrayList<>();
    /**
     * Each entry's leave balance string is summed into totalBalance in onCreate, and entries that
     * fail to parse add nothing.
     */
    public ArrayList<LeaveOrSpecialDutyBalanceData> balanceList = new ArrayList<>();
    public ArrayList<SpecialDutyLocations> locationList = new ArrayList<>();
    /**
     * fromDate comes from a From selection, or from leaveData in ML mode. toDate is set only when
     * a To date passes every check and is reset to null when a check fails. maxDate is the latest
     * To date allowed in ML mode.
     */
    public Date fromDate, toDate, maxDate;
    public RecyclerView calendarRecycler;
    public ProgressDialog progressDialog;
    public CustomDialog datePickerDialog,secondaryDialog;
    public Spinner locationSpinner;
    public ArrayList<AvailedLeaveDetails> availedLeaves = new ArrayList<>();
    /**
     * Starts as an empty object. Its advance days, minimum and maximum limits, type of day and
     * leave id feed the checks in onDateSelected, and empty or null limit strings skip their
     * check.
     */
    public LeaveOrSpecialDutyBalanceData selectedBalance = new LeaveOrSpecialDutyBalanceData();
    public TextInputLayout leaveTypeLayout;
    public RecyclerView listRecycler;
    public TextInputLayout fromDateLayout;
    public TextInputLayout toDateLayout;
    /**
     * attachmentName, attachmentData and attachmentType describe the picked document or photo.
     * Each starts empty and is filled by onActivityResult.
     */
    public String attachmentName = "";
    public String attachmentData = "";
    public String attachmentType = "";
    public String extraInfo = "";
    public String auxText = "";
    public String daysValue = "";
    public String halfDayTag = "";
    public String appVersion;
    public RadioGroup durationGroup;
    /**
     * module holds the mode code, and every view branch below compares it without regard to case.
     * category holds the request kind being modified in ML mode, compared against "Leave" and
     * "Special Duty".
     */
    public String module = "",category="",remarks;
    public String photoFileName = "";
    public File photoFile;
    public String photoData = "";
    public ImageView capturedImage;
    public LinearLayout halfDayLayout,locationLayout;
    public RelativeLayout photoUploadLayout,verifyLayout;
    public RadioButton firstHalfRadio,secondHalfRadio;
    public CardView fullDayCard,firstHalfCard,secondHalfCard;
    public CheckBox halfDayCheckBox;
    public Spinner hoursSpinner;
    public LinearLayout hoursLayout,durationLayout;
    /**
     * Choices for the hours spinner in SD mode. The Full Day entry is last, and onDateSelected
     * treats a size of 7 as "Full Day present".
     */
    public ArrayList<NoOfHourItem> hourItems = new ArrayList<>();
    public LeaveData leaveData = new LeaveData();
    /**
     * dateSelectionMode is "From" or "To" and is compared without regard to case. It decides the
     * header text, which grid days are disabled, which branch onDateSelected runs and whether
     * blockedDays grows.
     */
    public String leaveId = "", leaveName = "", dateSelectionMode = "",unusedText = "";
    public TextInputEditText fromDateField, toDateField;
    public TextInputEditText leaveTypeEdit;
    /**
     * fetchLeaveHolidayData computes both values in ML mode. earliestDate is the lower bound that
     * onDateSelected enforces on an ML To date.
     */
    public Date earliestDate = null,selectedDate=null;
    /**
     * dateFormat both formats on-screen dates and, through format-then-parse, cuts any Date to
     * midnight so that day comparisons line up. apiDateFormat parses the dates that come in the
     * server's leave and holiday list.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public SimpleDateFormat apiDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /**
     * totalBalance is the sum of all balances shown as "N Days". selectedDays is the working-day
     * count of the current range, worked out in onDateSelected.
     */
    public double totalBalance = 0, extraDays = 0,selectedDays=0;
    public Bitmap rotatedBitmap,capturedBitmap;
    public Uri attachmentUri;
    /**
     * Reset to true on each selection. It turns false when a blocked day lies before the picked To
     * date.
     */
    public boolean validSelection = true;
    public byte[] attachmentBytes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_applicattion);

        // The extras set the mode. module is read without a null check in every branch below, so
        // callers must pass it. category only affects ML labels and the leave or special-duty
        // rules.
        if (getIntent() != null) {
            balanceList = (ArrayList<LeaveOrSpecialDutyBalanceData>) getIntent().getSerializableExtra("leaveOrSpecialDutyBalanceData");
            locationList = (ArrayList<SpecialDutyLocations>) getIntent().getSerializableExtra("specialDutyLocations");
            leaveData = (LeaveData) getIntent().getSerializableExtra("leave_data");
            module = getIntent().getStringExtra("module");
            category = getIntent().getStringExtra("category");
            remarks = getIntent().getStringExtra("remarks");
        }

        // If the package lookup fails, appVersion stays null.
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A single progress dialog, reused by fetchLeaveHolidayData for every month load. It
        // cannot be cancelled or dismissed by touch, so the grid cannot be used while data loads.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        CoordinatorLayout rootLayout = findViewById(R.id.root_layout);

        newRequestText = findViewById(R.id.new_request_tv);
        availableText = findViewById(R.id.available_tv);
        availableView = findViewById(R.id.available_view);
        pdfNameText = findViewById(R.id.pdf_name);
        availableCountView = findViewById(R.id.available_count_view);
        availableBalanceText = findViewById(R.id.available_lb_tv);

        LinearLayout leavesCountLayout = findViewById(R.id.leaves_count_layout);

        toDateLayout = findViewById(R.id.to_date_pick_layout);

        noteBar = findViewById(R.id.note_bar);
        noteBar.setVisibility(View.GONE);
        noteIcon = findViewById(R.id.note_icon);
        firstNoteText = findViewById(R.id.first_note);


        daysText = findViewById(R.id.no_of_days_tv);

        fromDateLayout = findViewById(R.id.from_date_pick_layout);

        reasonLayout = findViewById(R.id.detailed_reason_layout);
        selectedText = findViewById(R.id.selected_tv);
        leaveTypeEdit = findViewById(R.id.leave_spinner);
        fromDateField = findViewById(R.id.from_selected_date_view);
        toDateField = findViewById(R.id.to_selected_date_view);
        submitButton = findViewById(R.id.submit_btn);

        // The note icon's background must be an AnimationDrawable in the layout, otherwise this
        // cast throws a ClassCastException and onCreate stops.
        AnimationDrawable animationDrawable = (AnimationDrawable) noteIcon.getBackground();
        animationDrawable.start();

        // The first module switch: it sets the title and whether the balance views show. Only "L"
        // shows the available balance.
        if (module.equalsIgnoreCase("L")) {
            newRequestText.setText("Leave Request");
            availableText.setVisibility(View.VISIBLE);
            availableView.setVisibility(View.VISIBLE);
            availableCountView.setVisibility(View.VISIBLE);
            availableBalanceText.setVisibility(View.VISIBLE);
        }
        else if (module.equalsIgnoreCase("SD")) {
            newRequestText.setText("Special Duty Request");
            availableText.setVisibility(View.GONE);
            availableView.setVisibility(View.GONE);
            availableCountView.setVisibility(View.GONE);
            availableBalanceText.setVisibility(View.GONE);
        }
        else if (module.equalsIgnoreCase("OH")) {
            newRequestText.setText("Optional Holiday Request");
            availableText.setVisibility(View.GONE);
            availableView.setVisibility(View.GONE);
            availableCountView.setVisibility(View.GONE);
            availableBalanceText.setVisibility(View.GONE);
            daysText.setVisibility(View.GONE);
            fromDateLayout.setVisibility(View.GONE);
            toDateLayout.setVisibility(View.GONE);
            reasonLayout.setVisibility(View.GONE);
            selectedText.setVisibility(View.GONE);
        }
        else if (module.equalsIgnoreCase("ML")) {
            newRequestText.setText("Modify " + category);
            availableText.setVisibility(View.GONE);
            availableView.setVisibility(View.GONE);
            availableCountView.setVisibility(View.GONE);
            availableBalanceText.setVisibility(View.GONE);
            daysText.setVisibility(View.VISIBLE);
            fromDateLayout.setVisibility(View.VISIBLE);
            toDateLayout.setVisibility(View.VISIBLE);
            reasonLayout.setVisibility(View.GONE);
            selectedText.setVisibility(View.VISIBLE);
            leaveTypeEdit.setEnabled(false);
            fromDateField.setEnabled(false);
            fromDateField.setFocusable(false);
            submitButton.setText("Update");

            // Prefills the form from the request being modified. daysValue keeps the server's day
            // string until a new To date recomputes it.
            if(leaveData != null){

                String noOfDays = leaveData.getNoOfDays();
                daysText.setText(noOfDays + " Days");
                daysValue = noOfDays;

                String leaveType = leaveData.getLeaveType();
                leaveTypeEdit.setText(leaveType);
                leaveId = leaveData.getLeaveId();

                String fromDate1 = leaveData.getFromDate();
                fromDateField.setText(fromDate1);
                String toDate1 = leaveData.getToDate();
                toDateField.setText(toDate1);

                // Both strings must be in dd/MM/yyyy. On a parse failure fromDate and maxDate stay
                // unset, and maxDate is what buildCalendar and onDateSelected use as the ML upper
                // bound.
                try {
                    fromDate = dateFormat.parse(fromDate1);
                    maxDate = dateFormat.parse(toDate1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        FloatingActionButton fab = findViewById(R.id.fab_demo);
        // Three dimension values, plus a fourth assigned just after, are read from resources in
        // pixels and handed to a builder created from the parent card's current shape model. The
        // built model then replaces the card's shape.
        eb5 cornerSizes = new eb5(getResources().getDimension(R.dimen._50sdp), getResources().getDimension(R.dimen._12sdp),getResources().getDimension(R.dimen._40sdp));
        cornerSizes.p = getResources().getDimension(R.dimen._10sdp);
        MaterialCardView card = findViewById(R.id.parent_card);
        ShapeAppearanceModel shapeAppearanceModel = card.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
        builder.i = cornerSizes;
        ShapeAppearanceModel myShapeModel = builder.build();
        card.setShapeAppearanceModel(myShapeModel);

        submitButton.setOnClickListener(new SubmitClickListener(this));

        photoUploadLayout = findViewById(R.id.photo_upload_layout);
        // The photo upload area starts hidden. Nothing shown in this class makes it visible again.
        photoUploadLayout.setVisibility(View.GONE);
        capturedImage = findViewById(R.id.capturedImage);
        capturedImage.setOnClickListener(new PhotoClickListener(this));
        pdfNameText.setOnClickListener(new PdfClickListener(this));

        // Sums every balance. For example, balances "2.5", "x" and "3" give 5.5, shown as "5.5
        // Days", because the unparseable "x" is skipped. onDateSelected later reads this number
        // back from the text's first word.
        totalBalance = 0;
        for (int i = 0; i < balanceList.size(); i++) {
            try {
                totalBalance += Double.parseDouble(balanceList.get(i).getLeaveBalance());
            } catch (Exception ex) {
            }
        }
        availableBalanceText.setText(String.valueOf(totalBalance) + " Days");

        // The duration, half-day and check-box views start hidden. onDateSelected shows the
        // half-day row for a single-day leave whose type allows it.
        durationLayout = findViewById(R.id.duration_layout);
        durationLayout.setVisibility(View.GONE);
        halfDayLayout = findViewById(R.id.half_day_ll);
        halfDayLayout.setVisibility(View.GONE);
        fullDayCard = findViewById(R.id.full_day_card);
        firstHalfCard = findViewById(R.id.first_half_card);
        secondHalfCard = findViewById(R.id.second_half_card);
        fullDayText = findViewById(R.id.full_day_tv);
        firstHalfText = findViewById(R.id.first_half_tv);
        secondHalfText = findViewById(R.id.second_half_tv);
        applyLeaveForText = findViewById(R.id.apply_leave_for_tv);
        fullDayCard.setOnClickListener(new FullDayClickListener(this));
        firstHalfCard.setOnClickListener(new FirstHalfClickListener(this));
        secondHalfCard.setOnClickListener(new SecondHalfClickListener(this));
        halfDayCheckBox = findViewById(R.id.half_day_check_box);
        halfDayCheckBox.setVisibility(View.GONE);
        halfDayCheckBox.setOnCheckedChangeListener(new HalfDayCheckListener(this));

        hoursLayout = findViewById(R.id.no_of_hours_spinner_layout);
        hoursLayout.setVisibility(View.GONE);
        hoursSpinner = findViewById(R.id.no_of_hours_spinner);
        // Only special duty gets the hours spinner. It has seven items: a prompt at index 0 with
        // icon 0, hour amounts, Half Day, and Full Day last.
        if (module.equalsIgnoreCase("SD")) {
            hourItems = new ArrayList<NoOfHourItem>();
            NoOfHourItem noOfHourItem1 = new NoOfHourItem();
            noOfHourItem1.setDuration("Apply leave for");
            noOfHourItem1.setDurationIcon(0);
            hourItems.add(noOfHourItem1);
            NoOfHourItem noOfHourItem2 = new NoOfHourItem();
            noOfHourItem2.setDuration("One Hour");
            noOfHourItem2.setDurationIcon(R.drawable.one_hour);
            hourItems.add(noOfHourItem2);
            NoOfHourItem noOfHourItem3 = new NoOfHourItem();
            noOfHourItem3.setDuration("Two Hours");
            noOfHourItem3.setDurationIcon(R.drawable.two_hours);
            hourItems.add(noOfHourItem3);
            NoOfHourItem noOfHourItem4 = new NoOfHourItem();
            noOfHourItem4.setDuration("Four Hours");
            noOfHourItem4.setDurationIcon(R.drawable.four_hours);
            hourItems.add(noOfHourItem4);
            NoOfHourItem noOfHourItem5 = new NoOfHourItem();
            noOfHourItem5.setDuration("Five Hours");
            noOfHourItem5.setDurationIcon(R.drawable.five_hours);
            hourItems.add(noOfHourItem5);
            NoOfHourItem noOfHourItem6 = new NoOfHourItem();
            noOfHourItem6.setDuration("Half Day");
            noOfHourItem6.setDurationIcon(R.drawable.twelwe_hours);
            hourItems.add(noOfHourItem6);
            NoOfHourItem noOfHourItem7 = new NoOfHourItem();
            noOfHourItem7.setDuration("Full Day");
            noOfHourItem7.setDurationIcon(R.drawable.twenty_four_hours);
            hourItems.add(noOfHourItem7);
            HourSpinnerAdapter adapter = new HourSpinnerAdapter(this, hourItems);
            hoursSpinner.setAdapter(adapter);
            hoursSpinner.setOnItemSelectedListener(new HourSelectListener(this));
        }

        // The location and verify controls start hidden. Their visibility and the verify action
        // are handled by the listener classes.
        locationLayout = findViewById(R.id.location_spinner_layout);
        locationLayout.setVisibility(View.GONE);
        locationSpinner = findViewById(R.id.location_spinner);
        locationInputLayout = findViewById(R.id.location_et_layout);
        locationEdit = findViewById(R.id.location_et);
        verifyLayout = findViewById(R.id.verify_layout);
        verifyButton = findViewById(R.id.verify_btn);
        verifyProgress = findViewById(R.id.verify_pb);
        verifyProgress.setVisibility(View.GONE);
        verifyButton.setVisibility(View.GONE);
        verifyLayout.setVisibility(View.GONE);
        locationInputLayout.setVisibility(View.GONE);
        verifyButton.setOnClickListener(new VerifyClickListener(this));

        durationGroup = findViewById(R.id.duration_rg);
        firstHalfRadio = findViewById(R.id.first_half_rb);
        secondHalfRadio = findViewById(R.id.second_half_rb);
        durationGroup.setOnCheckedChangeListener(new DurationCheckListener(this));

        reasonEdit = findViewById(R.id.detailed_reason_et);

        // Sets the reason field a second time for L and SD only. OH and ML keep the GONE set in
        // the first switch.
        if (module.equalsIgnoreCase("L")) {
            reasonLayout.setVisibility(View.VISIBLE);
        }
        else if (module.equalsIgnoreCase("SD")) {
            reasonLayout.setVisibility(View.GONE);
        }

        leaveTypeLayout = findViewById(R.id.leave_type_sel);

        // Hint on the type selector for each module. An unknown code leaves the layout's own hint.
        if (module.equalsIgnoreCase("L")) {
            leaveTypeLayout.setHint("Leave Type");
        }
        else if (module.equalsIgnoreCase("SD")) {
            leaveTypeLayout.setHint("Special Duty Type");
        }
        else if(module.equalsIgnoreCase("OH")){
            leaveTypeLayout.setHint("Select Optional Holiday");
        }
        else if (module.equalsIgnoreCase("ML")) {
            leaveTypeLayout.setHint("Leave Type");
        }
        // The leave type and both date fields open their pickers through listener classes that
        // take this activity.
        leaveTypeEdit.setOnClickListener(new LeaveTypeClickListener(this));
        fromDateField.setOnClickListener(new FromDateClickListener(this));
        toDateField.setOnClickListener(new ToDateClickListener(this));
    }

    /**
     * Base64.DEFAULT wraps the output into lines of 76 characters ending in newlines, so the
     * stored strings contain line breaks.
     */
    public String encodeBase64(byte[] input) {
        return Base64.encodeToString(input, Base64.DEFAULT);
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept. A 3000x4000 photo scaled to
     * 600x840 uses factors 0.2 and 0.21. With filtering off, pixels are sampled without smoothing.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix m = new Matrix();
        m.postScale((float) wantedWidth / width, (float) wantedHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
    }

    /**
     * Static so listener classes can call it with the activity. It inflates the picker, picks the
     * header from dateSelectionMode and creates the dialog but does not show it.
     * fetchLeaveHolidayData shows it once the month's data has arrived.
     */
    public static void showDatePicker(final LeaveApplicationActivity activity) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        activity.datePickerView = LayoutInflater.from(activity).inflate(R.layout.custom_date_picker_leave, viewGroup, false);
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        activity.dateHeaderText = activity.datePickerView.findViewById(R.id.date_picker_header);

        if (activity.dateSelectionMode.equalsIgnoreCase("From")) {
            activity.dateHeaderText.setText(R.string.select_from_date);
        } else {
            activity.dateHeaderText.setText(R.string.select_to_date);
        }

        activity.monthYearText = activity.datePickerView.findViewById(R.id.month_year_tv_report);
        activity.calendarRecycler = activity.datePickerView.findViewById(R.id.calender_rv);
        activity.cancelButton = activity.datePickerView.findViewById(R.id.cancel_btn);
        activity.nextMonthButton = activity.datePickerView.findViewById(R.id.next_month_button);
        activity.nextYearButton = activity.datePickerView.findViewById(R.id.next_year_button);
        activity.prevYearButton = activity.datePickerView.findViewById(R.id.prev_year_button);
        activity.prevMonthButton = activity.datePickerView.findViewById(R.id.prev_month_button);
        // Starts at the current month. Outside ML mode, a To selection opens on fromDate's month
        // so the range start is visible.
        activity.calendar = Calendar.getInstance();
        if (!activity.module.equalsIgnoreCase("ML")) {
            if (activity.fromDate != null && activity.dateSelectionMode.equalsIgnoreCase("to")) {
                activity.calendar.setTime(activity.fromDate);
            }
        }
        builder.setView(activity.datePickerView);
        activity.datePickerDialog = builder.create();
        activity.datePickerDialog.setCancelable(true);

        // Must run after datePickerDialog is created, because the failure paths of the fetch it
        // starts dismiss that dialog.
        activity.buildCalendar();

        activity.nextMonthButton.setOnClickListener(new NextMonthClickListener(activity));
        activity.nextYearButton.setOnClickListener(new NextYearClickListener(activity));
        activity.prevYearButton.setOnClickListener(new PrevYearClickListener(activity));
        activity.prevMonthButton.setOnClickListener(new PrevMonthClickListener(activity));
        activity.cancelButton.setOnClickListener(new CancelDateClickListener(activity));
    }

    /**
     * Builds the grid for calendar's month, disables days that cannot be picked, then asks the
     * server for the month's data. If any step throws, the build ends silently and no request is
     * sent.
     */
    public final void buildCalendar() {
        Date date;
        try {
            calendarDays = new ArrayList<>();
            Calendar calendar1 = (Calendar) calendar.clone();
            calendar1.set(Calendar.DAY_OF_MONTH, 1);
            int firstDayWeekInMonth = calendar1.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK counts Sunday as 1. If the 1st is a Wednesday (4), the grid steps back 3
            // days to the Sunday before.
            int previousDays = firstDayWeekInMonth - 1;
            calendar1.add(Calendar.DAY_OF_MONTH, -previousDays);
            int maxDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Six weeks of days, starting from the Sunday before the 1st
            while (calendarDays.size() < 42) {
                EachDate eachDate = new EachDate();
                // Formatting and reparsing with dateFormat sets each day to midnight, so later
                // compareTo calls against fromDate, toDate and parsed server dates match whole
                // days.
                date = dateFormat.parse(dateFormat.format((calendar1.getTime())));
                new SimpleDateFormat("EEE").format(calendar1.getTime());
                eachDate.setDate(date);
                calendarDays.add(eachDate);
                calendar1.add(Calendar.DAY_OF_MONTH, 1);
            }

            // today keeps the current time, so today's midnight also compares as earlier. The
            // DateUtils.isToday test keeps today itself selectable.
            Date today = new Date();
            date = calendar.getTime();
            SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy");
            SimpleDateFormat AppMonthFormat = new SimpleDateFormat("MMM-yyyy");
            String formattedDate = monthFormat.format(date);
            String apiMonthFormat = AppMonthFormat.format(date);
            monthYearText.setText(formattedDate);
            for (int i = 0; i < calendarDays.size(); i++) {
                if ((calendarDays.get(i).getDate().compareTo(today) < 0)) {
                    if(!DateUtils.isToday(calendarDays.get(i).getDate().getTime())){
                        calendarDays.get(i).setFlag("D");
                    }
                }
                // For a To date, every day before the From date is disabled.
                if (fromDate != null && dateSelectionMode.equalsIgnoreCase("to")) {
                    if ((calendarDays.get(i).getDate().compareTo(fromDate) < 0)) {
                        calendarDays.get(i).setFlag("D");
                    }
                }
                // Marks the From date "FD". It runs after the checks above, so it replaces a "D"
                // set on that same day.
                if (fromDate != null && dateSelectionMode.equalsIgnoreCase("To")){
                    if(fromDate.compareTo(calendarDays.get(i).getDate()) == 0){
                        calendarDays.get(i).setFlag("FD");
                    }
                }
                // In ML mode, days after the original To date (maxDate) are disabled, so a
                // modified range cannot be extended.
                if (module.equalsIgnoreCase("ML") && fromDate != null && dateSelectionMode.equalsIgnoreCase("To")){
                    if(calendarDays.get(i).getDate().compareTo(maxDate) > 0){
                        calendarDays.get(i).setFlag("D");
                    }
                }
            }
            // The month key is formatted like "Mar-2024" in the device's default locale and is
            // sent as the request's month.
            fetchLeaveHolidayData(apiMonthFormat);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDateSelected(int pos, Date date, String holidaysTag, boolean mailFlag) {
        if (mailFlag) {
            if (dateSelectionMode.equalsIgnoreCase("From")) {
                validSelection = true;
                fromDate = date;
                try {
                    // Today at midnight, from the same format round trip as the grid days.
                    long fromDate1 = dateFormat.parse(dateFormat.format(new Date())).getTime();
                    // A From date before today falls through with no message. fromDate has already
                    // been set to it above.
                    if (date.compareTo(dateFormat.parse(dateFormat.format(new Date()))) >= 0) {

                        // Whole days from today to the picked date. Today the 10th and a pick on
                        // the 15th give 5.
                        long diff = Math.abs(fromDate.getTime() - fromDate1);
                        long daysBetweenFirstAndToDate = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

                        // In leave mode, holidays, Sundays and second Saturdays cannot start a
                        // request. Each rejection clears fromDate and keeps the picker open.
                        if (module.equalsIgnoreCase("L") && holidaysTag.equalsIgnoreCase("H")) {
                            fromDate = null;
                            Utils.showSnackbar(this, datePickerView, dateFormat.format(date) + " is a Holiday. Please select a different date.");
                        }

                        else if (module.equalsIgnoreCase("L") && holidaysTag.equalsIgnoreCase("S")) {
                            fromDate = null;
                            Utils.showSnackbar(this, datePickerView, dateFormat.format(date) + " is a Sunday. Please select a different date");
                        }

                        else if (module.equalsIgnoreCase("L") && holidaysTag.equalsIgnoreCase("SS")) {
                            fromDate = null;
                            Utils.showSnackbar(this, datePickerView, dateFormat.format(date) + " is Second Saturday. Please select a different date");
                        }

                        else if (selectedBalance.getAdvanceDays() != null && !selectedBalance.getAdvanceDays().equalsIgnoreCase("")
                                && daysBetweenFirstAndToDate < (Double.parseDouble(selectedBalance.getAdvanceDays())-1)) {
                            fromDate = null;
                            Utils.showSnackbar(this, datePickerView, "You should apply for " + this.selectedBalance.getLeaveName() + " before " + selectedBalance.getAdvanceDays() + " days");
                        }

                        else if (holidaysTag.equalsIgnoreCase("LP")) {
                            fromDate = null;
                            Utils.showSnackbar(this, datePickerView, "Leave is already applied on " + dateFormat.format(date) + ". Please select a different date");
                        }

                        else if (holidaysTag.equalsIgnoreCase("L")) {
                            fromDate = null;
                            Utils.showSnackbar(this, datePickerView, dateFormat.format(date) + " is already a leave. Please select a different date");
                        }

                        else if (!module.equalsIgnoreCase("L") && holidaysTag.equalsIgnoreCase("SD")) {
                            fromDate = null;
                            Utils.showSnackbar(this, datePickerView, dateFormat.format(date) + " is already a Special Duty. Please select a different date");
                        }

                        else if(!module.equalsIgnoreCase("L") && holidaysTag.equalsIgnoreCase("SDP")){
                            fromDate = null;
                            Utils.showSnackbar(this, datePickerView, "Special Duty is already applied on " + dateFormat.format(date) + ". Please select a different date");
                        }

                        else {
                            datePickerDialog.dismiss();
                            hoursLayout.setVisibility(View.GONE);
                            fromDateField.setText(dateFormat.format(fromDate));
                            toDate = null;
                            toDateField.setText("");
                            daysText.setText("0 Days");
                        }
                    }
                } catch (ParseException e) {
                }
            }
            else if (dateSelectionMode.equalsIgnoreCase("To")) {
                try {
                    // Clears the half-day tag, count and auxiliary text left by a previous To pick
                    // before the new one is checked.
                    halfDayTag = "";
                    daysValue = "";
                    auxText = "";
                    validSelection = true;
                    // ML dates outside earliestDate..maxDate, and other modes' dates before
                    // fromDate, return with no message. Those days are normally already disabled
                    // in the grid.
                    if (module.equalsIgnoreCase("ML")) {
                        if (date.compareTo(earliestDate) < 0 || date.compareTo(maxDate) > 0) {
                            return;
                        }
                    } else {
                        if (fromDate.compareTo(date) > 0) {
                            return;
                        }
                    }
                    // Holiday, Sunday and second Saturday ends are refused for L and ML. Booked
                    // leave days are refused in every mode.
                    if ((module.equalsIgnoreCase("L") || module.equalsIgnoreCase("ML")) && holidaysTag.equalsIgnoreCase("H")) {
                        Utils.showSnackbar(this, datePickerView, dateFormat.format(date) + " is a Holiday. Please select a different date.");

                    } else if ((module.equalsIgnoreCase("L") || module.equalsIgnoreCase("ML")) && holidaysTag.equalsIgnoreCase("S")) {
                        Utils.showSnackbar(this, datePickerView, dateFormat.format(date) + " is a Sunday. Please select a different date");

                    } else if ((module.equalsIgnoreCase("L") || module.equalsIgnoreCase("ML")) && holidaysTag.equalsIgnoreCase("SS")) {
                        Utils.showSnackbar(this, datePickerView, dateFormat.format(date) + " is Second Saturday. Please select a different date");

                    } else if (holidaysTag.equalsIgnoreCase("LP")) {
                        Utils.showSnackbar(this, datePickerView, "Leave is already applied on " + dateFormat.format(date) + ". Please select a different date");

                    } else if (holidaysTag.equalsIgnoreCase("L")) {
                        Utils.showSnackbar(this, datePickerView, dateFormat.format(date) + " is already a leave. Please select a different date");

                    } else if (!module.equalsIgnoreCase("L") && !(module.equalsIgnoreCase("ML") && category.equalsIgnoreCase("Leave")) && holidaysTag.equalsIgnoreCase("SD")) {
                        Utils.showSnackbar(this, datePickerView, dateFormat.format(date) + " is already a special duty. Please select a different date");

                    } else if (!module.equalsIgnoreCase("L") && !(module.equalsIgnoreCase("ML") && category.equalsIgnoreCase("Leave")) && holidaysTag.equalsIgnoreCase("SDP")) {
                        Utils.showSnackbar(this, datePickerView, "Special Duty ia already applied on " + dateFormat.format(date) + ". Please select a different date");

                    } else {
                        // Both dates are at midnight, so the difference is whole days plus one.
                        // For example, 10th to 14th gives 4 + 1 = 5.0 days.
                        toDate = date;
                        long firstDate = fromDate.getTime();
                        long diff = Math.abs(toDate.getTime() - firstDate);
                        long daysBetweenFirstAndToDate = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                        double totalDays = daysBetweenFirstAndToDate + 1.0;
                        selectedDays = totalDays;

                        // Short ranges do not count Sundays, second Saturdays and holidays
                        if (selectedDays <= 10) {
                            for (int i = 0; i < calendarDays.size(); i++) {
                                if (module.equalsIgnoreCase("L")) {
                                    if ((calendarDays.get(i).getDate().compareTo(fromDate) >= 0) && (calendarDays.get(i).getDate().compareTo(toDate) <= 0)) {
                                        if (calendarDays.get(i).getFlag().equalsIgnoreCase("S")
                                                || calendarDays.get(i).getFlag().equalsIgnoreCase("SS")
                                                || calendarDays.get(i).getFlag().equalsIgnoreCase("H")) {
                                            selectedDays = selectedDays - 1.0;
                                        }
                                    }

                                } else if (module.equalsIgnoreCase("ML") && category.equalsIgnoreCase("Leave")) {
                                    if ((calendarDays.get(i).getDate().compareTo(fromDate) >= 0) && (calendarDays.get(i).getDate().compareTo(toDate) <= 0)) {
                                        if (calendarDays.get(i).getFlag().equalsIgnoreCase("S")
                                                || calendarDays.get(i).getFlag().equalsIgnoreCase("SS")
                                                || calendarDays.get(i).getFlag().equalsIgnoreCase("H")) {
                                            selectedDays = selectedDays - 1.0;
                                        }
                                    }
                                }
                            }
                        }

                        // blockedDays only holds booked days after fromDate. Any such day other
                        // than a special duty that falls before toDate means the range would cover
                        // an existing booking.
                        for (int i = 0; i < blockedDays.size(); i++) {
                            if (blockedDays.get(i).getDate().compareTo(toDate) < 0 && !blockedDays.get(i).getFlag().equalsIgnoreCase("SD")
                                    && !blockedDays.get(i).getFlag().equalsIgnoreCase("SDP")) {
                                validSelection = false;
                                break;
                            }
                        }

                        // The balance is read back from the label's first word, for example "5.5"
                        // from "5.5 Days". The message reports totalDays, the count before
                        // non-working days were removed.
                        if (module.equalsIgnoreCase("L") && selectedDays > Double.parseDouble(availableBalanceText.getText().toString().trim().split(" ")[0])) {
                            toDate = null;
                            Utils.showInfoDialogWithContext("Selected No.of days shouldn't exceed the available leave balance.\n" +
                                    "Available Leave Balance for " + leaveName + ": " + availableBalanceText.getText().toString().trim() + "\n" +
                                    "Selected no.of days: " + String.valueOf(totalDays), this);

                        } else if (module.equalsIgnoreCase("L") && selectedBalance.getMaximumLimit() != null
                                && !selectedBalance.getMaximumLimit().equalsIgnoreCase("")
                                && selectedDays > Double.parseDouble(selectedBalance.getMaximumLimit())) {
                            toDate = null;
                            Utils.showSnackbar(this, datePickerView, "You can apply " + selectedBalance.getMaximumLimit() + " " + leaveName + "/s at a time.");

                        } else if (module.equalsIgnoreCase("L") && selectedBalance.getMinimumLimit() != null
                                && !selectedBalance.getMinimumLimit().equalsIgnoreCase("")
                                && selectedDays < Double.parseDouble(selectedBalance.getMinimumLimit())) {
                            toDate = null;
                            Utils.showSnackbar(this, datePickerView, "You should apply minimum " + selectedBalance.getMinimumLimit() + " " + leaveName + "/s at a time.");

                        } else if (!validSelection) {
                            toDate = null;
                            Utils.showSnackbar(this, datePickerView, "You already have few leaves/special duties active between selected dates. Please select a different \"To Date\".");

                        } else {
                            // Half-day options apply only to leave types whose type of day is "Y"
                            // and to a one-day range. The three cards return to the unselected
                            // colours so an earlier choice does not stay visible.
                            if(module.equalsIgnoreCase("L")){
                                if(selectedBalance.getTypeOfDay().equalsIgnoreCase("Y")){
                                    if(fromDate.compareTo(toDate) == 0){
                                        applyLeaveForText.setVisibility(View.VISIBLE);
                                        firstHalfCard.setCardBackgroundColor(getResources().getColor(R.color.blue_shade));
                                        firstHalfText.setTextColor(getResources().getColor(R.color.black));
                                        secondHalfCard.setCardBackgroundColor(getResources().getColor(R.color.blue_shade));
                                        secondHalfText.setTextColor(getResources().getColor(R.color.black));
                                        fullDayCard.setCardBackgroundColor(getResources().getColor(R.color.blue_shade));
                                        fullDayText.setTextColor(getResources().getColor(R.color.black));
                                        halfDayLayout.setVisibility(View.VISIBLE);
                                        halfDayCheckBox.setVisibility(View.GONE);
                                    }else{
                                        applyLeaveForText.setVisibility(View.GONE);
                                        halfDayLayout.setVisibility(View.GONE);
                                        halfDayCheckBox.setVisibility(View.GONE);
                                        durationLayout.setVisibility(View.GONE);
                                    }
                                }else{
                                    halfDayCheckBox.setVisibility(View.GONE);
                                    durationLayout.setVisibility(View.GONE);
                                }
                            }else{
                                if(module.equalsIgnoreCase("SD")){
                                    // For a one-day special duty on a day that already carries a
                                    // half-day booking (FH, SH, FHP or SHP), Full Day is removed.
                                    // It is removed only while all seven items exist, so repeat
                                    // picks do not remove other options.
                                    if(fromDate.compareTo(toDate) == 0){
                                        if(calendarDays.get(pos).getFlag().equalsIgnoreCase("FH")
                                                || calendarDays.get(pos).getFlag().equalsIgnoreCase("SH")
                                                || calendarDays.get(pos).getFlag().equalsIgnoreCase("FHP")
                                                || calendarDays.get(pos).getFlag().equalsIgnoreCase("SHP")){
                                            if(hourItems.size() == 7){
                                                hourItems.remove(hourItems.size()-1);
                                                HourSpinnerAdapter adapter = new HourSpinnerAdapter(this, hourItems);
                                                hoursSpinner.setAdapter(adapter);
                                            }
                                        }
                                        hoursLayout.setVisibility(View.VISIBLE);
                                    }else{
                                        if(hourItems.size() < 7){
                                            NoOfHourItem noOfHourItem = new NoOfHourItem();
                                            noOfHourItem.setDuration("Full Day");
                                            noOfHourItem.setDurationIcon(R.drawable.twenty_four_hours);
                                            hourItems.add(noOfHourItem);
                                            HourSpinnerAdapter adapter = new HourSpinnerAdapter(this, hourItems);
                                            hoursSpinner.setAdapter(adapter);
                                        }
                                        hoursSpinner.setSelection(0);
                                        hoursLayout.setVisibility(View.GONE);
                                        halfDayTag = "";
                                    }
                                }
                            }

                            toDateField.setText(dateFormat.format(toDate));

                            // This one leave id doubles the count. For example, 3 selected days
                            // give daysValue "6.0" and the label "6.0 Days". The same rule applies
                            // when modifying a leave of that id.
                            if (module.equalsIgnoreCase("L") && selectedBalance.getLeaveId().equalsIgnoreCase("004$001")) {
                                daysValue = String.valueOf(selectedDays * 2.0);
                                daysText.setText(String.valueOf(selectedDays * 2.0) + " Days");
                                datePickerDialog.dismiss();
                            } else if (module.equalsIgnoreCase("ML") && category.equalsIgnoreCase("Leave")
                                    && leaveData.getLeaveId().equalsIgnoreCase("004$001")) {
                                daysValue = String.valueOf(selectedDays * 2.0);
                                daysText.setText(String.valueOf(selectedDays * 2.0) + " Days");
                                datePickerDialog.dismiss();
                            } else {
                                // Any other type stores the working-day count as a double string,
                                // such as "4.0", and the picker closes.
                                daysValue = String.valueOf(selectedDays);
                                daysText.setText(String.valueOf(selectedDays) + " Days");
                                datePickerDialog.dismiss();
                            }
                        }
                    }
                }catch (Exception ignored){
                }
            }
        }
    }

    /**
     * Loads one month of holidays and bookings, overlays them on calendarDays, and rebuilds the
     * grid adapter before showing the picker. Every failure path dismisses the picker and shows a
     * dialog instead.
     */
    public final void fetchLeaveHolidayData(String month_year) {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        LeaveHolidayDataRequest leaveHolidayDataRequest = new LeaveHolidayDataRequest();
        leaveHolidayDataRequest.setUserId(SessionData.userId);
        // ML requests use the employee variant and send the teacher id of the request being
        // modified. Other modes send an empty teacher id.
        if(module.equalsIgnoreCase("ML")){
            leaveHolidayDataRequest.setModule("GET LEAVE HOLIDAY DATA BY MONTH OF EMPLOYEE");
            leaveHolidayDataRequest.setTeacherId(leaveData.getTeacherId());
        }else{
            leaveHolidayDataRequest.setModule("GET LEAVE HOLIDAY DATA BY MONTH");
            leaveHolidayDataRequest.setTeacherId("");
        }
        leaveHolidayDataRequest.setSchoolId(SessionData.schoolId);
        leaveHolidayDataRequest.setVersion(SessionData.version);
        leaveHolidayDataRequest.setSessionId(SessionData.sessionId);
        leaveHolidayDataRequest.setMonthYear(month_year);
        new ci6().g(leaveHolidayDataRequest);
        // Without a network connection no request is made. The progress and picker dialogs close
        // and a connect message appears.
        if (Utils.isNetworkAvailable(this)) {
            try {
                Call<LeaveHolidayDataResponse> callApi = ApiClient.getInstance().getService().getLeaveHolidayDataByMonth(leaveHolidayDataRequest);
                // The call runs in the background. Retrofit on Android delivers both callbacks on
                // the main thread, which allows the view changes inside them.
                callApi.enqueue(new Callback<LeaveHolidayDataResponse>() {
                    @Override
                    public void onFailure(Call<LeaveHolidayDataResponse> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }
                        datePickerDialog.dismiss();
                        // SocketTimeoutException is a kind of IOException, so it must be tested
                        // first to get its own message.
                        if (t instanceof SocketTimeoutException) {
                            Utils.showInfoDialogWithContext(getString(R.string.connection_time_out), LeaveApplicationActivity.this);
                        } else if (t instanceof IOException) {
                            Utils.showInfoDialogWithContext(getString(R.string.please_connect_to_internet), LeaveApplicationActivity.this);
                        } else {
                            Utils.showInfoDialogWithContext(getString(R.string.please_wait_for_some_time), LeaveApplicationActivity.this);
                        }
                    }

                    @Override
                    public void onResponse(Call<LeaveHolidayDataResponse> call, Response<LeaveHolidayDataResponse> response) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }
                        try {
                            LeaveHolidayDataResponse leaveHolidayDataResponse = new LeaveHolidayDataResponse();
                            leaveHolidayDataResponse = response.body();
                            if (leaveHolidayDataResponse != null) {
                                // Only code "200" fills the grid. Codes "205" and "302" show the
                                // server's message in a warning or notice dialog, and anything
                                // else shows an error.
                                if (leaveHolidayDataResponse.getResponseCode() != null && leaveHolidayDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                                    availedLeaves = leaveHolidayDataResponse.getAvailedLeaveDetails();
                                    if (availedLeaves != null) {
                                        // Each server entry is matched against every grid day by
                                        // parsing its dd-MM-yyyy date. When several entries match
                                        // one day, the later one sets the final flag.
                                        for (int i = 0; i < availedLeaves.size(); i++) {
                                            for (int j = 0; j < calendarDays.size(); j++) {
                                                // An entry that cannot be read is skipped for this day
                                                try {
                                                    Date bindedDate = calendarDays.get(j).getDate();
                                                    if (bindedDate != null) {
                                                        if (bindedDate.compareTo(apiDateFormat.parse(availedLeaves.get(i).getDate())) == 0) {
                                                            // Approved leave becomes "L" and pending becomes
                                                            // "LP". When modifying a leave, leave entries do not
                                                            // change the day's flag, and the same applies to
                                                            // special duty entries when modifying a special
                                                            // duty.
                                                            if (availedLeaves.get(i).getType().equalsIgnoreCase("L")) {
                                                                if(module.equalsIgnoreCase("ML") && category.equalsIgnoreCase("Leave")){
                                                                }
                                                                else{
                                                                    if (availedLeaves.get(i).getLeaveStatus().equalsIgnoreCase("Y")) {
                                                                        calendarDays.get(j).setFlag("L");
                                                                    } else if (availedLeaves.get(i).getLeaveStatus().equalsIgnoreCase("P")) {
                                                                        calendarDays.get(j).setFlag("LP");
                                                                    }
                                                                }
                                                            } else if (availedLeaves.get(i).getType().equalsIgnoreCase("SD")) {
                                                                if(module.equalsIgnoreCase("ML") && category.equalsIgnoreCase("Special Duty")){

                                                                }else{
                                                                    if (availedLeaves.get(i).getLeaveStatus().equalsIgnoreCase("Y")) {
                                                                        calendarDays.get(j).setFlag("SD");
                                                                    } else if (availedLeaves.get(i).getLeaveStatus().equalsIgnoreCase("P")) {
                                                                        calendarDays.get(j).setFlag("SDP");
                                                                    }
                                                                }
                                                            } else if (availedLeaves.get(i).getType().equalsIgnoreCase("S")) {
                                                                calendarDays.get(j).setFlag("S");
                                                            } else if (availedLeaves.get(i).getType().equalsIgnoreCase("SS")) {
                                                                calendarDays.get(j).setFlag("SS");
                                                            } else if (availedLeaves.get(i).getType().equalsIgnoreCase("PH")) {
                                                                calendarDays.get(j).setFlag("H");
                                                            } else if (availedLeaves.get(i).getType().equalsIgnoreCase("OH")) {
                                                                calendarDays.get(j).setFlag("OH");
                                                            }
                                                            // A half-day leave replaces L or LP with FH, SH, FHP
                                                            // or SHP. onDateSelected's leave checks do not match
                                                            // these flags, so a day with only a half-day booked
                                                            // can still be picked.
                                                            if (availedLeaves.get(i).getType().equalsIgnoreCase("L")) {
                                                                if (availedLeaves.get(i).getLeavePeriod().equalsIgnoreCase("Half")) {
                                                                    if (availedLeaves.get(i).getLeaveStatus().equalsIgnoreCase("Y")) {
                                                                        if (availedLeaves.get(i).getHalfDayStatus().equalsIgnoreCase("First Half")) {
                                                                            calendarDays.get(j).setFlag("FH");
                                                                        } else if (availedLeaves.get(i).getHalfDayStatus().equalsIgnoreCase("Second Half")) {
                                                                            calendarDays.get(j).setFlag("SH");
                                                                        }
                                                                    } else if (availedLeaves.get(i).getLeaveStatus().equalsIgnoreCase("P")) {
                                                                        if (availedLeaves.get(i).getHalfDayStatus().equalsIgnoreCase("First Half")) {
                                                                            calendarDays.get(j).setFlag("FHP");
                                                                        } else if (availedLeaves.get(i).getHalfDayStatus().equalsIgnoreCase("Second Half")) {
                                                                            calendarDays.get(j).setFlag("SHP");
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // While picking a To date, booked days after the
                                                            // From date are kept in blockedDays for the overlap
                                                            // check in onDateSelected. A day matched by several
                                                            // entries can be added more than once.
                                                            if(dateSelectionMode.equalsIgnoreCase("To") && calendarDays.get(j).getDate().compareTo(fromDate) > 0){
                                                                if(calendarDays.get(j).getFlag().equalsIgnoreCase("L")
                                                                        || calendarDays.get(j).getFlag().equalsIgnoreCase("LP")
                                                                        || calendarDays.get(j).getFlag().equalsIgnoreCase("SD")
                                                                        || calendarDays.get(j).getFlag().equalsIgnoreCase("SDP")
                                                                        || calendarDays.get(j).getFlag().equalsIgnoreCase("SH")
                                                                        || calendarDays.get(j).getFlag().equalsIgnoreCase("SHP")
                                                                        || calendarDays.get(j).getFlag().equalsIgnoreCase("FH")
                                                                        || calendarDays.get(j).getFlag().equalsIgnoreCase("FHP")){
                                                                    blockedDays.add(calendarDays.get(j));
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (Exception ignored) {
                                                }
                                            }
                                        }
                                        // When modifying, the last working day before the later of today and the From date is the earliest allowed To date
                                        if (module.equalsIgnoreCase("ML")){
                                            // Each day before the reference date that is not S, SS
                                            // or H updates the result, so the last working day
                                            // wins. For example, with today Wednesday the 15th and
                                            // From the 10th, Tuesday the 14th becomes
                                            // earliestDate. With a future From date, earliestDate
                                            // is fromDate and the index is the cell after the last
                                            // working day before it.
                                            int forwardDateIndex = 0;
                                            int forward = 0;
                                            for (int i = 0; i < calendarDays.size(); i++) {
                                                Date bindedDate = calendarDays.get(i).getDate();
                                                Date today = dateFormat.parse(dateFormat.format(new Date()));
                                                if(fromDate.after(today)){
                                                    selectedDate = fromDate;
                                                    forward = 1;
                                                }else{
                                                    selectedDate = today;
                                                }
                                                if (bindedDate.compareTo(selectedDate) < 0) {
                                                    if(calendarDays.get(i).getFlag().equalsIgnoreCase("S")
                                                            || calendarDays.get(i).getFlag().equalsIgnoreCase("SS")
                                                            || calendarDays.get(i).getFlag().equalsIgnoreCase("H")){
                                                    }else{
                                                       if(forward == 1){
                                                           forwardDateIndex = i+1;
                                                           earliestDate = fromDate;
                                                       }else{
                                                           earliestDate = calendarDays.get(i).getDate();
                                                           forwardDateIndex = i;
                                                       }
                                                    }
                                                }
                                            }
                                            // If that earliest day is not before fromDate, its "D"
                                            // flag is cleared so the cell can be tapped. Other
                                            // flags are left as they are.
                                            if (earliestDate.compareTo(fromDate) >= 0) {
                                                if (calendarDays.get(forwardDateIndex).getFlag().equalsIgnoreCase("D")) {
                                                    calendarDays.get(forwardDateIndex).setFlag("");
                                                }else{
                                                    calendarDays.get(forwardDateIndex).setFlag(calendarDays.get(forwardDateIndex).getFlag());
                                                }
                                            }
                                        }
                                    }
                                    // The adapter is rebuilt from the flagged list on each load in
                                    // a 7-column grid. This is the only place the picker dialog is
                                    // shown.
                                    CalendarAdapter adapter = new CalendarAdapter(getApplicationContext(), calendarDays, calendar, LeaveApplicationActivity.this);
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 7);
                                    calendarRecycler.setLayoutManager(gridLayoutManager);
                                    calendarRecycler.setAdapter(adapter);
                                    datePickerDialog.show();
                                } else if (leaveHolidayDataResponse.getResponseCode() != null && leaveHolidayDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                                    datePickerDialog.dismiss();
                                    Utils.showWarningDialog(LeaveApplicationActivity.this, leaveHolidayDataResponse.getResponseMessage());
                                } else if (leaveHolidayDataResponse.getResponseCode() != null && leaveHolidayDataResponse.getResponseCode().equalsIgnoreCase("302")) {
                                    datePickerDialog.dismiss();
                                    Utils.showNoticeDialog(LeaveApplicationActivity.this, leaveHolidayDataResponse.getResponseMessage());
                                } else {
                                    datePickerDialog.dismiss();
                                    if (leaveHolidayDataResponse.getResponseMessage() != null) {
                                        Utils.showErrorDialog(LeaveApplicationActivity.this, leaveHolidayDataResponse.getResponseMessage(), false);
                                    } else {
                                        Utils.showErrorDialog(LeaveApplicationActivity.this, getString(R.string.unknown_error_occurred), false);
                                    }
                                }
                            } else {
                                datePickerDialog.dismiss();
                                Utils.showErrorDialog(LeaveApplicationActivity.this, getString(R.string.unknown_error_occurred), false);
                            }
                        } catch (Exception ex) {
                            datePickerDialog.dismiss();
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            Utils.showInfoDialogWithContext(getString(R.string.Something_went_wrong_Please_Try_again), LeaveApplicationActivity.this);
                        }
                    }
                });
            } catch (Exception ex) {
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                datePickerDialog.dismiss();
                Utils.showInfoDialogWithContext(getString(R.string.Something_went_wrong_Please_Try_again), LeaveApplicationActivity.this);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            datePickerDialog.dismiss();
            Utils.showInfoDialogWithContext(getString(R.string.please_connect_to_internet), LeaveApplicationActivity.this);
        }
    }

    /**
     * Static so listener classes can call it. It names a photo file from the current time, for
     * example JPEG_ plus HHmmss plus _SA.jpg, checks storage, creates the target file and asks for
     * camera and storage permissions. The camera itself is started by CameraPermissionListener.
     */
    public static void openPhotoCapture(LeaveApplicationActivity activity) {
        Dialog messageDialog;

        activity.photoFileName = "";
        String timeStamp = AppUtils.formatTime(new SimpleDateFormat("HHmmss", Locale.US));
        activity.photoFileName = AppUtils.buildName("JPEG_", timeStamp, "_SA.jpg");
        if (AppUtils.isMediaMounted("mounted")) {
            long availableSpace;
            if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                availableSpace = AppUtils.availableMb(stat, stat.getBlockSizeLong(), 1048576L);
            } else {
                availableSpace = 0L;
            }
            // A free-space figure of 5 or less shows the not-enough-space dialog with only the Yes
            // button, handled by StorageWarningOkListener, and creates no file.
            if (5L >= availableSpace) {
                messageDialog = new MessageDialogBuilder().build(activity, activity.getString(R.string.not_enogh_space));
                ImageView ivYes = (ImageView) AppUtils.findView(0, messageDialog.getWindow(), messageDialog, R.id.yes);
                ImageView ivNo = (ImageView) messageDialog.findViewById(R.id.no);
                ivNo.setVisibility(View.GONE);
                ivYes.setOnClickListener(new StorageWarningOkListener(activity));
            } else {
                // The DCIM path is replaced by a temporary file in the app's Pictures folder.
                // File.createTempFile adds random characters between the name and the "jpg"
                // suffix. If that call throws, photoFile keeps the DCIM path.
                activity.photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), activity.photoFileName);
                File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                try {
                    activity.photoFile = File.createTempFile(
                            activity.photoFileName,
                            "jpg",
                            storageDir
                    );
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (!activity.photoFile.exists()) {
                    try {
                        activity.photoFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Uri photoURI;
                // Up to Lollipop a plain file URI is built. Later versions need a FileProvider
                // URI, and its authority must match the provider declared for the app.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    photoURI = Uri.fromFile(activity.photoFile);
                } else {
                    photoURI = FileProvider.getUriForFile(activity, "com.ap.schoolattendance.provider", activity.photoFile);
                }
                // Dexter checks all three permissions together and passes the result to
                // CameraPermissionListener.
                Dexter.withActivity(activity)
                        .withPermissions(android.Manifest.permission.CAMERA,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new CameraPermissionListener(activity)).check();
            }
        } else {
            // When external storage is not available, the same message dialog is shown and its Yes
            // button only dismisses it.
            messageDialog = new MessageDialogBuilder().build(activity, activity.getString(R.string.not_enogh_space));
            ImageView ivYes = (ImageView) AppUtils.findView(0, messageDialog.getWindow(), messageDialog, R.id.yes);
            ImageView ivNo = (ImageView) messageDialog.findViewById(R.id.no);
            ivNo.setVisibility(View.GONE);
            ivYes.setOnClickListener(new DismissClickListener(messageDialog));
        }
    }

    /**
     * Turns the bitmap by the given angle. With filtering on, the turned pixels are smoothed.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            Cursor cursor = null;
            switch (requestCode) {
                case 50:
                    // Decodes the saved photo and applies its Exif orientation, so a photo stored
                    // sideways with ORIENTATION_ROTATE_90 is turned 90 degrees before scaling.
                    if (resultCode == RESULT_OK && photoFile.exists()) {
                        capturedBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                        ExifInterface ei = new ExifInterface(photoFile.getAbsolutePath());
                        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotatedBitmap = rotateBitmap(capturedBitmap, 90);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotatedBitmap = rotateBitmap(capturedBitmap, 180);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotatedBitmap = rotateBitmap(capturedBitmap, 270);
                                break;
                            case ExifInterface.ORIENTATION_NORMAL:
                            default:
                                rotatedBitmap = capturedBitmap;
                        }
                        // The result is always 600x840, so the width-less-than-height test below
                        // always holds and the photo is always stored.
                        Bitmap scaleRotatedBitmap = scaleBitmap(rotatedBitmap, 600, 840);
                        Bitmap withTextBitmap = scaleRotatedBitmap;
                        Calendar instance = Calendar.getInstance();
                        SimpleDateFormat simpleDateformat = new SimpleDateFormat("dd-MM-yyy", Locale.US);
                        int width = withTextBitmap.getWidth();
                        int height = withTextBitmap.getHeight();
                        if (width < height) {
                            Bitmap tempBmp = withTextBitmap;
                            Canvas canvas = new Canvas(withTextBitmap);
                            canvas.drawBitmap(tempBmp, 0, 0, null);
                            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
                            paint.getTypeface();
                            Typeface clock = Typeface.create("Arial", Typeface.NORMAL);
                            paint.setTypeface(clock);
                            paint.setARGB(255, 255, 255, 255);
                            Paint.FontMetrics metrics = new Paint.FontMetrics();
                            Paint paint2 = new Paint(Paint.FILTER_BITMAP_FLAG);
                            paint2.setARGB(255, 255, 0, 0);
                            paint2.setTextAlign(Paint.Align.CENTER);
                            paint2.setTextSize(15);
                            paint2.setTextSize(15);
                            canvas.translate((height / 100.5f) - 2, height);
                            canvas.rotate(-90f);
                            // Compresses the photo to JPEG at quality 100 and stores the Base64
                            // text in photoData. The preview replaces the PDF name and
                            // attachmentType becomes IMAGE.
                            Bitmap finalBitmap = new BitmapDrawable(getResources(), withTextBitmap).getBitmap();
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] byteArr = baos.toByteArray();
                            photoData = encodeBase64(byteArr);
                            capturedImage.setVisibility(View.VISIBLE);
                            pdfNameText.setVisibility(View.GONE);
                            capturedImage.setImageBitmap(finalBitmap);
                            attachmentType = "IMAGE";
                        }
                    }
                    break;
                case 100:
                    if (resultCode == RESULT_OK) {
                        // With no data intent this throws, and the outer catch shows the retry
                        // dialog.
                        Uri photoUri = data.getData();
                        InputStream is = getContentResolver().openInputStream(photoUri); //Gets the input stream from the photo URI
                        // The size check counts the bytes read from the opened stream. Over 1048576 bytes
                        // (1 MB) the image is refused and nothing is stored.
                        int selectedImageSize = 0;
                        try {
                            byte[] chunk = new byte[4096];
                            int r;
                            // Reading stops as soon as the count passes 1048576. For example, a 3
                            // MB image stops after 257 full chunks at 1052672 bytes, so large
                            // files are not read to the end.
                            while (selectedImageSize <= 1048576 && (r = is.read(chunk)) != -1) {
                                selectedImageSize += r;
                            }
                        } finally {
                            is.close();
                        }
                        // The array's length equals the byte count, so this test is the same as
                        // comparing selectedImageSize.
                        byte[] buffer = new byte[selectedImageSize];
                        if (buffer.length > 1048576) {
                            Utils.showInfoDialogWithContext("Image size shouldn't exceed 1MB", this);
                        } else {
                            // Gallery images are decoded from the URI and scaled to 600x840
                            // without an Exif rotation step, then compressed and encoded the same
                            // way as camera photos.
                            capturedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);
                            Bitmap scaleRotatedBitmap = scaleBitmap(capturedBitmap, 600, 840);
                            Bitmap finalBitmap = new BitmapDrawable(getResources(), scaleRotatedBitmap).getBitmap();
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] byteArr = baos.toByteArray();
                            photoData = encodeBase64(byteArr);
                            capturedImage.setVisibility(View.VISIBLE);
                            pdfNameText.setVisibility(View.GONE);
                            capturedImage.setImageBitmap(finalBitmap);
                            attachmentType = "IMAGE";
                        }
                    }
                    break;
                case 150:
                    // The whole document is read into memory in 4096-byte chunks before its size
                    // is checked. requireNonNull turns a null stream into an exception that the
                    // inner catch reports.
                    if (resultCode == RESULT_OK && data != null) {
                        attachmentUri = data.getData();
                        String uriString;
                        try {
                            InputStream ins = getContentResolver().openInputStream(attachmentUri);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            Objects.requireNonNull(ins, "null reference");
                            byte[] buf = new byte[4096];
                            while (true) {
                                int r = ins.read(buf);
                                if (r == -1) break;
                                bos.write(buf,0 ,r);
                            }
                            byte[] pdfBytes = bos.toByteArray();
                            attachmentBytes = new byte[ins.available()];
                            ins.close();
                            uriString = attachmentUri.toString();
                            File file = new File(uriString);
                            String displayName = null;
                            // Over 1 MB the file is refused: the image view shows again and
                            // attachmentData keeps its earlier value. The name lookup below still
                            // runs.
                            if (pdfBytes.length > 1048576) {
                                capturedImage.setVisibility(View.VISIBLE);
                                pdfNameText.setVisibility(View.GONE);
                                Utils.showInfoDialogWithContext("File size shouldn't exceed 1MB",this);
                            } else {
                                capturedImage.setVisibility(View.GONE);
                                pdfNameText.setVisibility(View.VISIBLE);
                                attachmentData = encodeBase64(pdfBytes);
                                attachmentType = "PDF";
                            }

                            int byteSize = attachmentBytes.length / 1024;
                            String filePath = file.getAbsolutePath();

                            // Content URIs get the display name from the provider's
                            // OpenableColumns row. File URIs use the last part of the URI string.
                            if (uriString.startsWith("content://")) {
                                try{
                                    cursor = getContentResolver().query(attachmentUri, null, null, null, null);

                                    if (cursor != null && cursor.moveToFirst()) {
                                        displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                        attachmentName = displayName;
                                    }
                                }finally {
                                    cursor.close();
                                }
                            }
                            else if (uriString.startsWith("file://")) {
                                displayName = file.getName();
                                attachmentName = displayName;
                            }
                            pdfNameText.setText(attachmentName);
                        } catch (Exception ex) {
                            Utils.showInfoDialogWithContext(getString(R.string.Something_went_wrong_Please_Try_again), this);
                        }
                    }
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            new AlertDialog.Builder(this).setMessage("Please try again").setTitle(R.string.app_name).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setCancelable(false).show();
        }

        // Runs after this method's own handling, including after a caught exception, so the base
        // class always receives the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
