/*
 * Runs the form for a leave, special duty or optional holiday request, or for modifying an
 * existing leave, choosing the mode from the "module" intent extra ("L", "SD", "OH", "ML").
 * onCreate reads the intent's lists and leave record, requests balance data unless modifying, sets
 * widgets for the mode and attaches listener objects. Date picking goes through showDatePicker,
 * then buildCalendar (a six-week grid), then loadHolidayData for that month. onDateSelected checks
 * each tap against cell flags and balanceData and writes the day count. Photos pass through
 * openCamera and loadOrientedBitmap, and a bottom-sheet balance carousel is advanced by a task
 * that onResume posts and onPause removes.
 */
package com.ap.schoolattendance.workflow.leavesmodules;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.SharedDelayedTask;
import androidx.appcompat.widget.PhotoCaptureTask;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AvailedLeaveDetails;
import com.ap.schoolattendance.beans.EachDate;
import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.beans.LeaveDataRequest;
import com.ap.schoolattendance.beans.LeaveHolidayDataRequest;
import com.ap.schoolattendance.beans.LeaveOrSpecialDutyBalanceData;
import com.ap.schoolattendance.beans.LeaveSubDetails;
import com.ap.schoolattendance.beans.NoOfHourItem;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.CheckedChangeDispatcher;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.RadioCheckedChangeListener;
import com.ap.schoolattendance.workflow.ResultDispatcher;
import com.ap.schoolattendance.workflow.SpinnerSelectionListener;
import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import pager.PageChangeListener;

import app.exams.ui.ApiResponseCallback;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;

import app.leave.handlers.FinishOnCancelListener;
import app.leave.handlers.LeaveApplyClickListener;
import app.leave.handlers.LeaveResponseCallback;
import app.leave.handlers.LeaveResultCallback;

import java.io.File;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.observers.DisposableObserver;


import app.network.ApiClient;

import app.adapters.DateSelectListener;
import app.adapters.ItemSelector;
import app.adapters.PageScaleTransformer;
import com.ap.schoolattendance.adapters.CustomSpinnerAdapter;
import app.adapters.MultiTypeAdapter;
import app.adapters.PagerListAdapter;

import app.dialogs.TypedHolder;

/**
 * Implements DateSelectListener, whose onDateSelected handles calendar taps, and ItemSelector, and
 * passes itself to MultiTypeAdapter and to the listener objects. Nearly all form state is kept in
 * public fields so that those objects can reach it.
 */
public class LeaveApplicationActivity extends AppCompatActivity implements DateSelectListener, ItemSelector {
    public static final int NO_FLAG = 0;
    /**
     * Balance rows from the "leaveOrSpecialDutyBalanceData" extra. onCreate and refreshLeaveForm
     * sum their parsable getLeaveBalance values into totalBalance, and showLeaveSelectDialog lists
     * them unless requestType is "Sub_Leave".
     */
    public ArrayList<LeaveOrSpecialDutyBalanceData> balanceList = new ArrayList<>();
    /** The balance reply's leave options; those of half pay leave ("004$001") go to halfPayLeaveList. */
    public ArrayList<LeaveSubDetails> pendingItems = new ArrayList<>();
    /**
     * Also replaced by the "HalfPayLeaveDetails" extra when present. It is a raw list of
     * LeaveSubDetails, so each read casts. In ML mode, the entry whose option id matches optionId
     * fills leaveSubEt and selectedSubDetails.
     */
    public ArrayList halfPayLeaveList = new ArrayList<>();
    public ArrayList specialDutyLocations = new ArrayList<>();
    /**
     * Days already taken. onDateSelected compares the first 10 characters of each getDate() with
     * selectedDateKey ("dd-MM-yyyy") to learn which half of the chosen day is already used.
     */
    public ArrayList<AvailedLeaveDetails> availedLeaves = new ArrayList<>();
    /**
     * The chosen sub-option. When its option id is "06" and the leave id is "004$001",
     * onDateSelected counts every selected day twice.
     */
    public LeaveSubDetails selectedSubDetails = new LeaveSubDetails();
    /**
     * Settings of the chosen type, read by onDateSelected: advance days, minimum and maximum
     * limits, type of day ("Y" allows half days) and leave id. It starts as a new empty object,
     * not null.
     */
    public LeaveOrSpecialDutyBalanceData balanceData = new LeaveOrSpecialDutyBalanceData();
    public String remarksText = "", noOfDaysText = "", categoryText = "", durationText = "", halfDayText = "";
    /**
     * The day count sent as text. It is built with String.valueOf(double), so three days reads
     * "3.0". Every To pick clears it before validation, so a rejected pick leaves it empty.
     */
    public String selectedDaysText = "", hoursText = "";
    public ImageView backArrowButton, homeButton;
    public TextView newRequestTv, availableTv, pdfNameTv, availableBalanceTv, monthYearTv, noOfDaysTv, selectedTv, applyLeaveForTv, firstHalfTv, secondHalfTv, fullDayTv, firstNoteTv;
    public TextInputLayout leaveTypeLayout, fromDateLayout, toDateLayout, locationTextLayout, leaveSubTypeLayout, detailedReasonLayout;
    public TextInputEditText leaveEt, leaveSubEt, fromDateEt, toDateEt, detailedReasonEt, locationEt;
    public Button submitBtn, verifyBtn;
    public ImageView nextMonthButton, nextYearButton, prevYearButton, prevMonthButton, cancelBtn, noteIcon, capturedImage;
    public RecyclerView calendarRv, leavesRv;
    public View availableView, availableCountView, noteBar, dialogView;
    public LinearLayout hoursLayout, locationLayout, durationLayout, halfDayLayout;
    public RelativeLayout verifyLayout, photoUploadLayout;
    public CardView fullDayCard, firstHalfCard, secondHalfCard;
    public CheckBox halfDayCheckBox;
    public Spinner hoursSpinner, locationSpinner;
    public RadioGroup durationRadioGroup;
    public RadioButton firstHalfRb, secondHalfRb;
    public ProgressDialog progressDialog;
    /**
     * Mode and category codes, compared case-insensitively throughout. If the extra is absent,
     * module stays empty and no mode branch runs.
     */
    public String module = "", category = "";
    public String remarks;
    /**
     * Taken from the "flag" extra, true when the extra is absent, and handed to the balance
     * request's callback.
     */
    public boolean isFlagSet;
    /**
     * Both hold midnight dates from the picker. fromDate is cleared when a From pick is refused.
     * toDate is set once the To checks on day flags pass, and is nulled again if a balance, limit
     * or availability check then refuses the range.
     */
    public Date fromDate, toDate;
    public String photoFileName = "";
    public String version;
    public ProgressBar verifyProgressBar;
    public LocalDate localToday;
    public Uri photoUri;
    public byte[] photoBytes;
    public String locationText = "";
    /**
     * The month shown by the date picker. buildCalendar builds its grid around this calendar's
     * month, and the month label and the holiday request use its time.
     */
    public Calendar calendar;
    /**
     * Holds exactly 42 cells (six weeks) rebuilt by buildCalendar. The grid starts on the Sunday
     * on or before the first of the month. onDateSelected indexes it with the tapped position and
     * scans it to discount marked days.
     */
    public ArrayList<EachDate> calendarDates = new ArrayList<>();
    public BottomSheetDialog bottomSheetDialog;
    public ViewPager2 leaveBalancePager;
    public TextView totalBalanceTv;
    /**
     * Used both for display and to drop the time of day. parse(format(d)) gives midnight of d, so
     * cell dates, fromDate and today's value compare by day alone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    /**
     * The pattern of selectedDateKey. It must match the first 10 characters of the availed leave
     * dates for the half-day lookup to find anything.
     */
    public final SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    /**
     * The original To date of the leave being modified. In ML mode, later To picks must fall on or
     * before it, and buildCalendar greys out the days after it.
     */
    public Date endDate;
    public String leaveId = "", optionId = "";
    /**
     * Reset to true at every pick. It becomes false when leaveDates holds a non-special-duty entry
     * dated before the chosen To date, and that refuses the range.
     */
    public boolean isAvailable = true;
    public boolean rangeStarted = false;
    /**
     * Records which half of the chosen single day is already taken, copied from the matching
     * availed leave. Both flags are reset on each From pick.
     */
    public boolean firstHalfSelected = false;
    public boolean secondHalfSelected = false;
    public TextView datePickerHeader, headerText;
    public String leaveLabel = "";
    /**
     * In SD mode, the spinner list: a prompt item followed by six durations, seven items in all.
     * onDateSelected removes or restores the last item, "Full Day", and uses a size of 7 to tell
     * whether it is present.
     */
    public ArrayList hourItems = new ArrayList<>();
    public LeaveData leaveData = new LeaveData();
    public String reasonText = "";
    public AlertDialog datePickerDialog;
    public AlertDialog leaveSelectDialog;
    /**
     * Tells which field the picker serves, "From" or "To", compared case-insensitively. It decides
     * the picker header, which cells are greyed out and which branch of onDateSelected runs.
     */
    public String dateType = "";
    public File photoFile;
    public File attachmentFile;
    public Date tempDate = null;
    /**
     * savedDays keeps selectedDays after the weekend and holiday discount. If remainingBalance is
     * zero or negative, onDateSelected refuses an over-balance half-day pick.
     */
    public double totalBalance = 0.0, remainingBalance = 0.0, selectedDays = 0.0, savedDays = 0.0;
    /**
     * The earliest allowed To date in ML mode. onDateSelected compares the picked date against it,
     * so it must be set before a To pick in that mode.
     */
    public Date minDate = null;
    /**
     * A requestType of "Sub_Leave" makes showLeaveSelectDialog list the sub-options.
     * selectedDateKey holds the current To date as "dd-MM-yyyy".
     */
    public String requestType = "", selectedDateKey = "";
    /**
     * Disposed in onDestroy when it is set.
     */
    public DisposableObserver disposable;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. The carousel task therefore runs on the UI thread.
     */
    public final Handler handler = new Handler();
    public ArrayList selectedDatesForLeave = new ArrayList<>();
    /**
     * Days already booked, which every To pick is checked against. Entries flagged "SD" or "SDP"
     * never block a range.
     */
    public final ArrayList<EachDate> leaveDates = new ArrayList<>();
    /**
     * registerForActivityResult must be called before the activity starts, which is why the three
     * launchers are created in field initializers. Each result goes to a handler object that
     * receives the activity and its own integer code.
     */
    public final ActivityResultLauncher<Intent> photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 8));
    public final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LeaveResultCallback(this, 0));
    public final ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LeaveResultCallback(this, 1));
    /**
     * Moves the balance carousel on; posted 3 s after resume and after each page change, removed
     * in onPause.
     */
    public final SharedDelayedTask balanceSlideTask = new SharedDelayedTask(this, 25);

    /**
     * Builds the form once. It reads the intent, starts the balance request, sets widgets per mode
     * and attaches listeners. module must come from the intent before any mode branch runs, which
     * is why the extras are read first.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_applicattion);
        // If the package lookup fails, the error is only logged and version stays null.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        progressDialog = new ProgressDialog(LeaveApplicationActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        RelativeLayout rootLayout = findViewById(R.id.root_layout);

        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        newRequestTv = findViewById(R.id.new_request_tv);
        availableTv = findViewById(R.id.available_tv);
        availableView = findViewById(R.id.available_view);
        pdfNameTv = findViewById(R.id.pdf_name);
        availableCountView = findViewById(R.id.available_count_view);
        availableBalanceTv = findViewById(R.id.available_lb_tv);
        LinearLayout leavesCountLayout = findViewById(R.id.leaves_count_layout);
        toDateLayout = findViewById(R.id.to_date_pick_layout);
        leaveSubTypeLayout = findViewById(R.id.leave_sub_type_sel);
        leaveSubEt = findViewById(R.id.leave_sub_spinner);
        noteBar = findViewById(R.id.note_bar);
        noteBar.setVisibility(View.GONE);
        noteIcon = findViewById(R.id.note_icon);
        firstNoteTv = findViewById(R.id.first_note);
        noOfDaysTv = findViewById(R.id.no_of_days_tv);
        fromDateLayout = findViewById(R.id.from_date_pick_layout);
        detailedReasonLayout = findViewById(R.id.detailed_reason_layout);
        selectedTv = findViewById(R.id.selected_tv);

        leaveEt = findViewById(R.id.leave_spinner);
        fromDateEt = findViewById(R.id.from_selected_date_view);
        toDateEt = findViewById(R.id.to_selected_date_view);
        submitBtn = findViewById(R.id.submit_btn);
        // The bottom sheet must receive its content view before findViewById can find the pager
        // and the total text inside it.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogSlideAnim);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setDismissWithAnimation(true);

        leaveBalancePager = bottomSheetDialog.findViewById(R.id.leave_balance_vp);

        totalBalanceTv = bottomSheetDialog.findViewById(R.id.total_leave_balance_tv);

        progressDialog = new ProgressDialog(LeaveApplicationActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Each extra replaces its field's default only when present. A missing extra therefore
        // leaves an empty list, an empty LeaveData or an empty string.
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("leaveOrSpecialDutyBalanceData") != null) {
                balanceList = (ArrayList) getIntent().getSerializableExtra("leaveOrSpecialDutyBalanceData");
            }
            if (getIntent().getSerializableExtra("HalfPayLeaveDetails") != null) {
                halfPayLeaveList = (ArrayList) getIntent().getSerializableExtra("HalfPayLeaveDetails");
            }
            if (getIntent().getSerializableExtra("specialDutyLocations") != null) {
                specialDutyLocations = (ArrayList) getIntent().getSerializableExtra("specialDutyLocations");
            }
            if (getIntent().getSerializableExtra("leave_data") != null) {
                leaveData = (LeaveData) getIntent().getSerializableExtra("leave_data");
            }
            if (getIntent().getStringExtra("module") != null) {
                module = getIntent().getStringExtra("module");
            }
            if (getIntent().getStringExtra("category") != null) {
                category = getIntent().getStringExtra("category");
            }
            if (getIntent().getStringExtra("remarks") != null) {
                remarks = getIntent().getStringExtra("remarks");
            }
            isFlagSet = getIntent().getBooleanExtra("flag", true);

            // Modify mode asks the server for nothing here. It restores its values from leaveData
            // further down.
            if (!module.equalsIgnoreCase("ML")) {
                String requestCategory = category;
                boolean flag = isFlagSet;
                progressDialog.setMessage("Please wait...");
                progressDialog.show();
                LeaveDataRequest leaveDataRequest = new LeaveDataRequest();
                leaveDataRequest.setUserId(GlobalDeclarations.user_name);
                leaveDataRequest.setModule("GET LEAVE SPECIAL DUTY DATA");
                leaveDataRequest.setSchoolId(GlobalDeclarations.schoolId);
                leaveDataRequest.setVersion(GlobalDeclarations.version);
                leaveDataRequest.setSessionId(GlobalDeclarations.sessionId);
                leaveDataRequest.setCategory(requestCategory);
                new Gson().toJson(leaveDataRequest);
                if (Utils.isNetworkConnected(LeaveApplicationActivity.this)) {
                    try {
                        // The reply goes to ApiResponseCallback together with the flag, the
                        // category and code 1. If enqueue throws, the progress dialog is closed,
                        // but only when it is showing and the activity is not finishing, and a
                        // retry message is shown.
                        ApiClient.getInstance().getApiService().getLeaveBalanceData(leaveDataRequest)
                                .enqueue(new ApiResponseCallback(this, flag, requestCategory, 1));
                    } catch (Exception ex) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                if (!isFinishing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                        Utils.showDialogForContext(LeaveApplicationActivity.this, getString(R.string.Something_went_wrong_Please_Try_again));
                    }
                } else {
                    // With no connection, no request is made. The same guarded dismissal runs and
                    // a connect-to-internet message is shown instead.
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            if (!isFinishing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                    Utils.showDialogForContext(LeaveApplicationActivity.this, getString(R.string.please_connect_to_internet));
                }
            }
        }

        ((AnimationDrawable) noteIcon.getBackground()).start();

        // Each clickable view gets its own listener object, built with the activity and a distinct
        // integer code.
        backArrowButton.setOnClickListener(new LeaveApplyClickListener(this, 12));
        homeButton.setOnClickListener(new LeaveApplyClickListener(this, 13));

        // This block of mode-specific headers and visibility is repeated in refreshLeaveForm, so
        // any change here should be made in both places.
        if (module.equalsIgnoreCase("L")) {
            newRequestTv.setText("Leave Request");
            availableTv.setVisibility(View.VISIBLE);
            availableView.setVisibility(View.VISIBLE);
            availableCountView.setVisibility(View.VISIBLE);
            availableBalanceTv.setVisibility(View.VISIBLE);
        } else if (module.equalsIgnoreCase("SD")) {
            newRequestTv.setText("Special Duty Request");
            availableTv.setVisibility(View.GONE);
            availableView.setVisibility(View.GONE);
            availableCountView.setVisibility(View.GONE);
            availableBalanceTv.setVisibility(View.GONE);
        } else if (module.equalsIgnoreCase("OH")) {
            newRequestTv.setText("Optional Holiday Request");
            availableTv.setVisibility(View.GONE);
            availableView.setVisibility(View.GONE);
            availableCountView.setVisibility(View.GONE);
            availableBalanceTv.setVisibility(View.GONE);
            noOfDaysTv.setVisibility(View.GONE);
            fromDateLayout.setVisibility(View.GONE);
            toDateLayout.setVisibility(View.GONE);
            detailedReasonLayout.setVisibility(View.GONE);
            selectedTv.setVisibility(View.GONE);
        } else if (module.equalsIgnoreCase("ML")) {

            // Leave type and From date are locked, so only the To date can change. The sub-type
            // field is shown only when the leave id is "004$001". The day count, the fields and
            // the ids are then restored from leaveData.
            newRequestTv.setText("Modify " + category);
            availableTv.setVisibility(View.GONE);
            availableView.setVisibility(View.GONE);
            availableCountView.setVisibility(View.GONE);
            availableBalanceTv.setVisibility(View.GONE);
            noOfDaysTv.setVisibility(View.VISIBLE);
            fromDateLayout.setVisibility(View.VISIBLE);
            toDateLayout.setVisibility(View.VISIBLE);
            if (leaveData.getLeaveId().equalsIgnoreCase("004$001")) {
                leaveSubTypeLayout.setVisibility(View.VISIBLE);
            } else {
                leaveSubTypeLayout.setVisibility(View.GONE);
            }
            detailedReasonLayout.setVisibility(View.GONE);
            selectedTv.setVisibility(View.VISIBLE);
            leaveEt.setEnabled(false);
            fromDateEt.setEnabled(false);
            fromDateEt.setFocusable(false);
            submitBtn.setText("Update");
            if (leaveData != null) {
                String noofDays = leaveData.getNoOfDays();
                noOfDaysTv.setText(noofDays + " Days");
                selectedDaysText = noofDays;
                String leaveType = leaveData.getLeaveType();
                leaveEt.setText(leaveType);
                leaveId = leaveData.getLeaveId();
                optionId = leaveData.getOptionId();

                // The loop does not break, so when several options match optionId, the last match
                // sets the text and selectedSubDetails.
                if (halfPayLeaveList != null) {
                    for (int j = 0; j < halfPayLeaveList.size(); j++) {
                        if (((LeaveSubDetails) halfPayLeaveList.get(j)).getOptionId().equalsIgnoreCase(optionId)) {
                            leaveSubEt.setText(((LeaveSubDetails) halfPayLeaveList.get(j)).getOptionName());
                            selectedSubDetails = (LeaveSubDetails) halfPayLeaveList.get(j);
                        }
                    }

                }

                String fromDateText = leaveData.getFromDate();
                fromDateEt.setText(fromDateText);
                String toDateText = leaveData.getToDate();
                toDateEt.setText(toDateText);
                // Both dates are parsed with the dd/MM/yyyy picker format. A parse failure is
                // logged and leaves fromDate or endDate unchanged.
                DateFormat formatter = dateFormat;
                try {
                    fromDate = formatter.parse(fromDateText);
                    endDate = formatter.parse(toDateText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        FloatingActionButton fab = findViewById(R.id.fab_demo);
        // Cuts a cradle for the floating button into the parent card's top edge. The card's shape
        // model is copied and only its top edge treatment is replaced, so its other corners and
        // edges keep their look.
        BottomAppBarTopEdgeTreatment fabCradleMargin = new BottomAppBarTopEdgeTreatment(getResources().getDimension(2131166176),
                getResources().getDimension(2131166426),
                getResources().getDimension(2131166452));
        fabCradleMargin.setFabDiameter(getResources().getDimension(2131165999));

        MaterialCardView parentCard = findViewById(R.id.parent_card);
        ShapeAppearanceModel currentShapeAppearanceModel = parentCard.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder newShapeAppearanceModelBuilder = currentShapeAppearanceModel.toBuilder();
        newShapeAppearanceModelBuilder.setTopEdge(fabCradleMargin);
        ShapeAppearanceModel newShapeAppearanceModel = newShapeAppearanceModelBuilder.build();
        parentCard.setShapeAppearanceModel(newShapeAppearanceModel);

        submitBtn.setOnClickListener(new LeaveApplyClickListener(this, 14));

        photoUploadLayout = findViewById(R.id.photo_upload_layout);
        photoUploadLayout.setVisibility(View.GONE);
        capturedImage = findViewById(R.id.capturedImage);
        capturedImage.setOnClickListener(new LeaveApplyClickListener(this, 15));
        pdfNameTv.setOnClickListener(new LeaveApplyClickListener(this, 16));
        // Unparsable balances are skipped. Entries "4", "2.5" and "" give 6.5, shown as "6.5
        // Days". onDateSelected later parses the number back out of this text.
        totalBalance = 0;
        for (int i = 0; i < balanceList.size(); i++) {
            try {
                totalBalance = totalBalance + Double.parseDouble(((LeaveOrSpecialDutyBalanceData) balanceList.get(i)).getLeaveBalance());
            } catch (Exception e) {
            }
        }
        availableBalanceTv.setText(String.valueOf(totalBalance) + " Days");
        durationLayout = findViewById(R.id.duration_layout);
        durationLayout.setVisibility(View.GONE);
        halfDayLayout = findViewById(R.id.half_day_ll);
        halfDayLayout.setVisibility(View.GONE);
        fullDayCard = findViewById(R.id.full_day_card);
        firstHalfCard = findViewById(R.id.first_half_card);
        secondHalfCard = findViewById(R.id.second_half_card);
        fullDayTv = findViewById(R.id.full_day_tv);
        firstHalfTv = findViewById(R.id.first_half_tv);
        secondHalfTv = findViewById(R.id.second_half_tv);
        applyLeaveForTv = findViewById(R.id.apply_leave_for_tv);

        fullDayCard.setOnClickListener(new LeaveApplyClickListener(this, 17));
        firstHalfCard.setOnClickListener(new LeaveApplyClickListener(this, 0));
        secondHalfCard.setOnClickListener(new LeaveApplyClickListener(this, 1));

        halfDayCheckBox = findViewById(R.id.half_day_check_box);
        halfDayCheckBox.setVisibility(View.GONE);
        halfDayCheckBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 5));

        hoursLayout = findViewById(R.id.no_of_hours_spinner_layout);
        hoursLayout.setVisibility(View.GONE);
        hoursSpinner = findViewById(R.id.no_of_hours_spinner);
        // Only SD mode fills the hours spinner. Index 0 is a prompt with icon 0, and "Full Day" is
        // last, which the size-7 test in onDateSelected depends on.
        if (module.equalsIgnoreCase("SD")) {
            hourItems = new ArrayList<>();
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
            CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(this, hourItems);
            hoursSpinner.setAdapter(customSpinnerAdapter);
            hoursSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 21));
        }
        // The location field, the verify button, the verify progress bar and the verify layout all
        // start hidden. The verify button gets listener code 2.
        locationLayout = findViewById(R.id.location_spinner_layout);
        locationLayout.setVisibility(View.GONE);
        locationSpinner = findViewById(R.id.location_spinner);
        locationTextLayout = findViewById(R.id.location_et_layout);
        locationEt = findViewById(R.id.location_et);
        verifyLayout = findViewById(R.id.verify_layout);
        verifyBtn = findViewById(R.id.verify_btn);
        verifyProgressBar = findViewById(R.id.verify_pb);
        verifyProgressBar.setVisibility(View.GONE);
        verifyBtn.setVisibility(View.GONE);
        verifyLayout.setVisibility(View.GONE);
        locationTextLayout.setVisibility(View.GONE);
        verifyBtn.setOnClickListener(new LeaveApplyClickListener(this, 2));

        durationRadioGroup = findViewById(R.id.duration_rg);
        firstHalfRb = findViewById(R.id.first_half_rb);
        secondHalfRb = findViewById(R.id.second_half_rb);
        durationRadioGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(this, 4));
        detailedReasonEt = findViewById(R.id.detailed_reason_et);
        if (module.equalsIgnoreCase("L")) {
            detailedReasonLayout.setVisibility(View.VISIBLE);
        } else if (module.equalsIgnoreCase("SD")) {
            detailedReasonLayout.setVisibility(View.GONE);
        }


        leaveTypeLayout = findViewById(R.id.leave_type_sel);
        if (module.equalsIgnoreCase("L")) {
            leaveTypeLayout.setHint("Leave Type");
        } else if (module.equalsIgnoreCase("SD")) {
            leaveTypeLayout.setHint("Special Duty Type");
        } else if (module.equalsIgnoreCase("OH")) {
            leaveTypeLayout.setHint("Select Optional Holiday");
        } else if (module.equalsIgnoreCase("ML")) {
            leaveTypeLayout.setHint("Leave Type");
        }
        // The leave type field, the sub-type field and both date fields get listener codes 3 to 6.
        leaveEt.setOnClickListener(new LeaveApplyClickListener(this, 3));
        leaveSubEt.setOnClickListener(new LeaveApplyClickListener(this, 4));
        fromDateEt.setOnClickListener(new LeaveApplyClickListener(this, 5));
        toDateEt.setOnClickListener(new LeaveApplyClickListener(this, 6));

    }

    /**
     * Checks free external storage before a capture. Space is counted in MiB: 1,000,000 free
     * blocks of 4096 bytes give 4,096,000,000 / 1,048,576 = 3906. Above the minimum, it targets a
     * file in the public DCIM folder, shows the progress dialog and runs PhotoCaptureTask on a new
     * thread, with a Handler made on the calling thread. Otherwise, and also when storage is not
     * mounted, it shows the not-enough-space alert with only its OK button visible.
     */
    public static void openCamera(LeaveApplicationActivity activity) {
        activity.photoFileName = "";
        activity.photoFileName = "JPEG_" + new SimpleDateFormat("HHmmss", Locale.US).format(new Date()) + "_SA.jpg";
        Button ok;
        DialogButtonClickListener okListener;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            long mExternalStorageAvailableSpace;
            if (Environment.getExternalStorageDirectory() != null
                    && Environment.getExternalStorageDirectory().getPath() != null) {
                StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                long blockSize = stat.getBlockSizeLong();
                mExternalStorageAvailableSpace = stat.getAvailableBlocksLong() * blockSize / 1048576L;
            } else {
                mExternalStorageAvailableSpace = 0L;
            }

            // Free space must be strictly greater than 5 MiB; exactly 5 gets the alert.
            long minimumStorage = 5L;
            if (minimumStorage < mExternalStorageAvailableSpace) {
                activity.photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), activity.photoFileName);
                activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
                activity.progressDialog.show();
                Handler cameraHandler = new Handler();
                Thread cameraThread = new Thread(new PhotoCaptureTask(17, activity, cameraHandler));
                cameraThread.start();
                // Returning here means the alert code below runs only when space is short.
                return;
            }
            new TypedHolder(11);
            Dialog dialog = TypedHolder.showCustomAlert(activity, activity.getString(R.string.not_enogh_space));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ok = dialog.findViewById(R.id.yes);
            final Button no = dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            // The two alerts differ only in the code given to the OK listener: 21 when space is
            // short, 22 when storage is not mounted.
            okListener = new DialogButtonClickListener(dialog, 21);
        } else {
            new TypedHolder(11);
            Dialog dialog = TypedHolder.showCustomAlert(activity, activity.getString(R.string.not_enogh_space));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ok = dialog.findViewById(R.id.yes);
            final Button no = dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            okListener = new DialogButtonClickListener(dialog, 22);
        }
        ok.setOnClickListener(okListener);
    }

    /**
     * Opens the system app-details screen for the package named in the intent.
     * FLAG_ACTIVITY_NEW_TASK lets that screen start in its own task.
     */
    public static void openAppSettings(LeaveApplicationActivity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Inflates a fresh calendar dialog on every call and stores its views in the activity's
     * fields. buildCalendar and the month and year button listeners then work on this newest
     * dialog.
     */
    public static void showDatePicker(LeaveApplicationActivity activity) {
        // Inflate the custom layout for the dialog
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        activity.dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_date_picker_leave, viewGroup, false);

        // Set up the dialog with the custom layout
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        activity.datePickerHeader = activity.dialogView.findViewById(R.id.date_picker_header);
        if (activity.dateType.equalsIgnoreCase("From")) {
            activity.datePickerHeader.setText(R.string.select_from_date);
        } else {
            activity.datePickerHeader.setText(R.string.select_to_date);
        }
        activity.monthYearTv = activity.dialogView.findViewById(R.id.month_year_tv_report);
        activity.calendarRv = activity.dialogView.findViewById(R.id.calender_rv);
        activity.cancelBtn = activity.dialogView.findViewById(R.id.cancel_btn);
        activity.nextMonthButton = activity.dialogView.findViewById(R.id.next_month_button);
        activity.nextYearButton = activity.dialogView.findViewById(R.id.next_year_button);
        activity.prevYearButton = activity.dialogView.findViewById(R.id.prev_year_button);
        activity.prevMonthButton = activity.dialogView.findViewById(R.id.prev_month_button);

        // Use the default Calendar instance
        activity.calendar = Calendar.getInstance();
        // Outside modify mode, a To pick made after a From date opens on the From date's month.
        // Every other pick opens on today's month.
        if (!activity.module.equalsIgnoreCase("ML")) {
            if (activity.fromDate != null && activity.dateType.equalsIgnoreCase("to")) {
                activity.calendar.setTime(activity.fromDate);
            }
        }

        builder.setView(activity.dialogView);
        // The dialog must exist before buildCalendar runs, because loadHolidayData dismisses it on
        // a network failure.
        activity.datePickerDialog = builder.create();
        activity.datePickerDialog.setCancelable(true);
        activity.buildCalendar();

        activity.nextMonthButton.setOnClickListener(new LeaveApplyClickListener(activity, 7));
        activity.nextYearButton.setOnClickListener(new LeaveApplyClickListener(activity, 8));
        activity.prevYearButton.setOnClickListener(new LeaveApplyClickListener(activity, 9));
        activity.prevMonthButton.setOnClickListener(new LeaveApplyClickListener(activity, 10));
        activity.cancelBtn.setOnClickListener(new LeaveApplyClickListener(activity, 11));
    }

    /**
     * Rebuilds the grid. Stepping back DAY_OF_WEEK minus one days from the first of the month
     * always lands on a Sunday: if the first is a Wednesday (4), it steps back three days. Any
     * exception ends the method silently. The method finishes by requesting that month's holiday
     * data.
     */
    public final void buildCalendar() {
        try {
            calendarDates = new ArrayList<>();
            Calendar cloneCalendar = (Calendar) calendar.clone();
            cloneCalendar.set(Calendar.DAY_OF_MONTH, 1);
            int firstDayOfWeek = cloneCalendar.get(Calendar.DAY_OF_WEEK);
            cloneCalendar.add(Calendar.DAY_OF_MONTH, -(firstDayOfWeek - 1));
            int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            while (calendarDates.size() < 42) {
                EachDate calendarDate = new EachDate();
                calendarDate.setDate(dateFormat.parse(dateFormat.format(cloneCalendar.getTime())));
                String formattedDate_Day = new SimpleDateFormat("EEE").format(cloneCalendar.getTime());
                calendarDates.add(calendarDate);
                cloneCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            Date date = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy");
            // The request month always uses English short month names, a hyphen and a four-digit
            // year. The header text uses the device locale instead.
            SimpleDateFormat LeavesDate = new SimpleDateFormat("MMM-yyyy", Locale.US);
            String monthYear = sdf.format(date);
            String monthYearLeaves = LeavesDate.format(date);
            monthYearTv.setText(monthYear);

            for (int i = 0; i < calendarDates.size(); i++) {
                if (calendarDates.get(i).getDate().compareTo(new Date()) < 0 && !DateUtils.isToday(calendarDates.get(i).getDate().getTime())) {
                    calendarDates.get(i).setFlag("D");
                }
                if (fromDate != null && dateType.equalsIgnoreCase("to")) {
                    if (calendarDates.get(i).getDate().compareTo(fromDate) < 0) {
                        calendarDates.get(i).setFlag("D");
                    }
                }
                // Flags are set in this order and the last match wins. Past days and, for a To
                // pick, days before fromDate become "D", and fromDate becomes "FD". In modify
                // mode, days after endDate become "D" as well.
                if (fromDate != null && dateType.equalsIgnoreCase("To")) {
                    if (fromDate.compareTo(calendarDates.get(i).getDate()) == 0) {
                        calendarDates.get(i).setFlag("FD");
                    }
                }
                if (module.equalsIgnoreCase("ML") && fromDate != null) {
                    if (dateType.equalsIgnoreCase("To")) {
                        if (calendarDates.get(i).getDate().compareTo(endDate) > 0) {
                            calendarDates.get(i).setFlag("D");
                        }
                    }
                }
            }
            loadHolidayData(monthYearLeaves);

        } catch (Exception e) {

        }


    }

    /**
     * Handles a tap on a selectable cell; flag is the cell's mark, such as "H", "S", "SS", "L",
     * "LP", "SD" or "SDP". A From pick resets the half-day and availability state and, if it
     * passes, fills the From field and clears the To date. A To pick checks the range, counts its
     * days and fills the To field and day count, or shows why it was refused. A refused pick
     * leaves the picker open, and any exception is swallowed.
     */
    @SuppressLint("NewApi")
    @Override
    public final void onDateSelected(int position, Date date, String flag, boolean selectable) {
        if (selectable) {
            if (dateType.equalsIgnoreCase("From")) {
                isAvailable = true;
                firstHalfSelected = false;
                secondHalfSelected = false;
                fromDate = date;
                try {
                    // Both today and the picked date are at midnight, so diffDays is a whole
                    // number of days ahead. A date two days from today gives 2.
                    long todayMillis = dateFormat.parse(dateFormat.format(new Date())).getTime();

                    // Only today or later dates are checked; an earlier date shows no message.
                    if (date.compareTo(dateFormat.parse(dateFormat.format(new Date()))) >= 0) {
                        long diff = Math.abs(fromDate.getTime() - todayMillis);
                        long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

                        // Holiday, Sunday and second-Saturday marks refuse only leave requests.
                        // Special duty and optional holiday may start on such days.
                        if (module.equalsIgnoreCase("L") && flag.equalsIgnoreCase("H")) {
                            fromDate = null;
                            Utils.showSnackbar(this, dialogView, dateFormat.format(date) + " is a Holiday. Please select a different date.");

                        } else if (module.equalsIgnoreCase("L") && flag.equalsIgnoreCase("S")) {
                            fromDate = null;
                            Utils.showSnackbar(this, dialogView, dateFormat.format(date) + " is a Sunday. Please select a different date");

                        } else if (module.equalsIgnoreCase("L") && flag.equalsIgnoreCase("SS")) {
                            fromDate = null;
                            Utils.showSnackbar(this, dialogView, dateFormat.format(date) + " is Second Saturday. Please select a different date");

                        } else if (balanceData.getAdvanceDays() != null && !balanceData.getAdvanceDays().equalsIgnoreCase("")
                                && diffDays < (Double.parseDouble(balanceData.getAdvanceDays()) - 1)) {
                            // Refused when diffDays < advanceDays - 1. With advance days "3",
                            // tomorrow gives 1 < 2 and is refused, while two days ahead passes. A
                            // null or empty setting skips this check.
                            fromDate = null;
                            Utils.showSnackbar(this, dialogView, "You should apply for " + balanceData.getLeaveName() + " before " + balanceData.getAdvanceDays() + " days");

                        } else if (flag.equalsIgnoreCase("LP")) {
                            // Existing-leave marks refuse the date in every mode, while special
                            // duty marks refuse it in every mode except leave.
                            fromDate = null;
                            Utils.showSnackbar(this, dialogView, "Leave is already applied on " + (dateFormat.format(date)) + ". Please select a different date");

                        } else if (flag.equalsIgnoreCase("L")) {
                            fromDate = null;
                            Utils.showSnackbar(this, dialogView, dateFormat.format(date) + " is already a leave. Please select a different date");

                        } else if (!module.equalsIgnoreCase("L") && flag.equalsIgnoreCase("SD")) {
                            fromDate = null;
                            Utils.showSnackbar(this, dialogView, dateFormat.format(date) + " is already a Special Duty. Please select a different date");

                        } else if (!module.equalsIgnoreCase("L") && flag.equalsIgnoreCase("SDP")) {
                            fromDate = null;
                            Utils.showSnackbar(this, dialogView, "Special Duty is already applied on " + (dateFormat.format(date)) + ". Please select a different date");

                        } else {
                            // When the date passes, the picker closes, the hours spinner hides and
                            // the To field and day count reset. A new From date therefore always
                            // needs a new To date.
                            datePickerDialog.dismiss();
                            hoursLayout.setVisibility(View.GONE);

                            fromDateEt.setText(dateFormat.format(fromDate));
                            toDate = null;
                            toDateEt.setText("");
                            noOfDaysTv.setText("0 Days");
                        }
                    }
                } catch (ParseException e) {
                }

            } else if (dateType.equalsIgnoreCase("To")) {

                try {
                    // These are cleared before validation, so a refused To pick leaves them empty.
                    hoursText = "";
                    selectedDaysText = "";
                    reasonText = "";
                    isAvailable = true;
                    rangeStarted = true;
                    // In modify mode, the To date must lie between minDate and the original
                    // endDate. In other modes it only must not come before fromDate. A date
                    // outside these bounds does nothing.
                    if ((module.equalsIgnoreCase("ML") && date.compareTo(minDate) >= 0 && date.compareTo(endDate) <= 0) || !module.equalsIgnoreCase("ML") && fromDate.compareTo(date) <= 0) {
                        // Holiday, Sunday and second-Saturday marks refuse the To date in both
                        // leave and modify modes.
                        if ((module.equalsIgnoreCase("L") || module.equalsIgnoreCase("ML")) && flag.equalsIgnoreCase("H")) {
                            Utils.showSnackbar(this, dialogView, dateFormat.format(date) + " is a Holiday. Please select a different date.");
                        } else if ((module.equalsIgnoreCase("L") || module.equalsIgnoreCase("ML")) && flag.equalsIgnoreCase("S")) {
                            Utils.showSnackbar(this, dialogView, dateFormat.format(date) + " is a Sunday. Please select a different date");

                        } else if ((module.equalsIgnoreCase("L") || module.equalsIgnoreCase("ML")) && flag.equalsIgnoreCase("SS")) {
                            Utils.showSnackbar(this, dialogView, dateFormat.format(date) + " is Second Saturday. Please select a different date");

                        } else if (flag.equalsIgnoreCase("LP") && !module.equalsIgnoreCase("ML")) {
                            // Existing-leave marks are checked only outside modify mode.
                            Utils.showSnackbar(this, dialogView, "Leave is already applied on " + (dateFormat.format(date)) + ". Please select a different date");
                        } else if (flag.equalsIgnoreCase("L") && !module.equalsIgnoreCase("ML")) {
                            Utils.showSnackbar(this, dialogView, dateFormat.format(date) + " is already a leave. Please select a different date");
                        } else if (!(module.equalsIgnoreCase("L") || module.equalsIgnoreCase("ML") && category.equalsIgnoreCase("Leave")) && flag.equalsIgnoreCase("SD")) {
                            // Because && binds tighter than ||, special duty marks refuse the date
                            // in every mode except leave requests and modification of a "Leave"
                            // category.
                            Utils.showSnackbar(this, dialogView, dateFormat.format(date) + " is already a special duty. Please select a different date");
                        } else if (!(module.equalsIgnoreCase("L") || module.equalsIgnoreCase("ML") && category.equalsIgnoreCase("Leave")) && flag.equalsIgnoreCase("SDP")) {
                            Utils.showSnackbar(this, dialogView, "Special Duty ia already applied on " + (dateFormat.format(date)) + ". Please select a different date");
                        } else {
                            toDate = date;

                            long fromDateMillis = fromDate.getTime();
                            long toDateMillis = toDate.getTime();
                            long diff = Math.abs(toDateMillis - fromDateMillis);
                            // The TimeUnit conversion truncates to whole days and the +1 counts
                            // both ends. A Monday to Friday pick gives 4 + 1 = 5.
                            double dayCount = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) + 1.0;
                            selectedDays = dayCount;
                            // Weekends and holidays are only discounted for shorter ranges
                            if (dayCount <= 10) {
                                // Only cells in the displayed 42-day grid are examined. A Friday
                                // to Monday pick whose Sunday is marked "S" counts 4 - 1 = 3.
                                for (int i = 0; i < calendarDates.size(); i++) {
                                    if (module.equalsIgnoreCase("L")) {
                                        if (calendarDates.get(i).getDate().compareTo(fromDate) >= 0 && calendarDates.get(i).getDate().compareTo(toDate) <= 0) {
                                            if (calendarDates.get(i).getFlag().equalsIgnoreCase("S") || calendarDates.get(i).getFlag().equalsIgnoreCase("SS") || calendarDates.get(i).getFlag().equalsIgnoreCase("H")) {
                                                selectedDays = selectedDays - 1;
                                            }
                                        }
                                    } else {
                                        if (module.equalsIgnoreCase("ML") && category.equalsIgnoreCase("Leave")) {
                                            if (calendarDates.get(i).getDate().compareTo(fromDate) >= 0 && calendarDates.get(i).getDate().compareTo(toDate) <= 0) {
                                                if (calendarDates.get(i).getFlag().equalsIgnoreCase("S") || calendarDates.get(i).getFlag().equalsIgnoreCase("SS") || calendarDates.get(i).getFlag().equalsIgnoreCase("H")) {
                                                    selectedDays = selectedDays - 1;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The condition parses as (modify mode with category Special Duty) or
                            // (entry on or after toDate) or (flag "SD" or "SDP"). Any other entry
                            // marks the range unavailable, so a special duty modification never
                            // does.
                            for (int i = 0; i < leaveDates.size(); i++) {
                                if (module.equalsIgnoreCase("ML") && category.equalsIgnoreCase("Special Duty")
                                        || leaveDates.get(i).getDate().compareTo(toDate) >= 0
                                        || leaveDates.get(i).getFlag().equalsIgnoreCase("SD")
                                        || leaveDates.get(i).getFlag().equalsIgnoreCase("SDP")) {
                                    continue;
                                }
                                isAvailable = false;
                                break;
                            }

                            savedDays = selectedDays;
                            selectedDateKey = shortDateFormat.format(toDate);
                            // The last matching availed entry decides both half-day flags. A
                            // status other than first or second half clears them.
                            for (int j = 0; j < availedLeaves.size(); j++) {
                                String fDate = availedLeaves.get(j).getDate().substring(0, 10);
                                if (selectedDateKey.equalsIgnoreCase(fDate)) {
                                    if (availedLeaves.get(j).getHalfDayStatus().equalsIgnoreCase("First Half")) {
                                        firstHalfSelected = true;
                                        secondHalfSelected = false;
                                    } else if (availedLeaves.get(j).getHalfDayStatus().equalsIgnoreCase("Second Half")) {
                                        firstHalfSelected = false;
                                        secondHalfSelected = true;
                                    } else {
                                        firstHalfSelected = false;
                                        secondHalfSelected = false;
                                    }
                                }
                            }

                            // The balance is read back from text such as "6.5 Days" by taking the
                            // part before the first space. Only leave mode checks picks against
                            // the balance.
                            if (module.equalsIgnoreCase("L") && (selectedDays > Double.parseDouble(availableBalanceTv.getText().toString().trim().split(" ")[0]))) {
                                // Without half days, a pick exactly half a day over the balance
                                // escapes this refusal. A balance of 2.5 and a 3-day pick give 3 -
                                // 0.5 = 2.5.
                                if (!balanceData.getTypeOfDay().equalsIgnoreCase("Y") && (selectedDays - 0.5) != Double.parseDouble(availableBalanceTv.getText().toString().trim().split(" ")[0])) {
                                    toDate = null;
                                    Utils.showDialogForContext(this, "Selected No.of days shouldn't exceed the available leave balance." + "\nAvailable Leave Balance for " + leaveLabel + ": " + availableBalanceTv.getText().toString().trim() + "\nSelected no.of days: " + String.valueOf(dayCount));
                                    return;
                                }
                                // Such a pick hides the half-day controls and returns, leaving the
                                // To field unchanged and the picker open.
                                if (!balanceData.getTypeOfDay().equalsIgnoreCase("Y")) {
                                    halfDayCheckBox.setVisibility(View.GONE);
                                    durationLayout.setVisibility(View.GONE);
                                    return;
                                }
                                // When half days are allowed, an over-balance pick is refused
                                // outright if remainingBalance is zero or its text contains a
                                // minus sign.
                                if (String.valueOf(remainingBalance).contains("-") || remainingBalance == 0) {
                                    toDate = null;
                                    Utils.showDialogForContext(this, "Selected No.of days shouldn't exceed the available leave balance." + "\nAvailable Leave Balance for " + leaveLabel + ": " + availableBalanceTv.getText().toString().trim() + "\nSelected no.of days: " + String.valueOf(dayCount));
                                    return;
                                }
                                // After that, only a single day may exceed the balance. A longer
                                // range clears the To field, the day count and all half-day
                                // controls.
                                if (fromDate.compareTo(toDate) != 0) {
                                    toDateEt.setText("");
                                    noOfDaysTv.setText("0");
                                    toDate = null;
                                    Utils.showDialogForContext(this, "Selected No.of days shouldn't exceed the available leave balance." + "\nAvailable Leave Balance for " + leaveLabel + ": " + availableBalanceTv.getText().toString().trim() + "\nSelected no.of days: " + String.valueOf(dayCount));
                                    applyLeaveForTv.setVisibility(View.GONE);
                                    halfDayLayout.setVisibility(View.GONE);
                                    halfDayCheckBox.setVisibility(View.GONE);
                                    durationLayout.setVisibility(View.GONE);
                                    return;
                                }
                                // Unlike the earlier loop, any status other than "First Half" here
                                // marks the second half as taken.
                                for (int j = 0; j < availedLeaves.size(); j++) {
                                    String fDate = availedLeaves.get(j).getDate().substring(0, 10);
                                    if (selectedDateKey.equalsIgnoreCase(fDate)) {
                                        if (availedLeaves.get(j).getHalfDayStatus().equalsIgnoreCase("First Half")) {
                                            firstHalfSelected = true;
                                            secondHalfSelected = false;
                                        } else {
                                            firstHalfSelected = false;
                                            secondHalfSelected = true;
                                        }
                                    }
                                }
                                // The single day is accepted and all three day cards reset to the
                                // unselected colours. selectedDaysText stays empty, and execution
                                // falls through to close the picker.
                                toDateEt.setText(dateFormat.format(toDate));
                                applyLeaveForTv.setVisibility(View.VISIBLE);
                                firstHalfCard.setCardBackgroundColor(getResources().getColor(R.color.blue_shade));
                                firstHalfTv.setTextColor(getResources().getColor(R.color.black));
                                secondHalfCard.setCardBackgroundColor(getResources().getColor(R.color.blue_shade));
                                secondHalfTv.setTextColor(getResources().getColor(R.color.black));
                                fullDayCard.setCardBackgroundColor(getResources().getColor(R.color.blue_shade));
                                fullDayTv.setTextColor(getResources().getColor(R.color.black));
                                halfDayLayout.setVisibility(View.VISIBLE);
                                halfDayCheckBox.setVisibility(View.GONE);
                            } else if (module.equalsIgnoreCase("L") && balanceData.getMaximumLimit() != null && !balanceData.getMaximumLimit().equalsIgnoreCase("") && (selectedDays > Double.parseDouble(balanceData.getMaximumLimit()))) {
                                // The limits arrive as text and are compared with the discounted
                                // count. A maximum of "5" refuses 6 days, and a minimum of "2"
                                // refuses 1 day.
                                toDate = null;
                                Utils.showSnackbar(this, dialogView, "You can apply " + balanceData.getMaximumLimit() + " " + leaveLabel + "/s at a time.");
                                return;
                            } else if ((module.equalsIgnoreCase("L") && (balanceData.getMinimumLimit() != null && !balanceData.getMinimumLimit().equalsIgnoreCase("")) && (selectedDays < Double.parseDouble(balanceData.getMinimumLimit())))) {
                                toDate = null;

                                Utils.showSnackbar(this, dialogView, "You should apply minimum " + balanceData.getMinimumLimit() + " " + leaveLabel + "/s at a time.");
                                return;
                            } else if (!isAvailable) {
                                // Reached only after the balance and limit checks pass. The
                                // overlap found in the leaveDates scan now refuses the range.
                                toDate = null;
                                Utils.showSnackbar(this, dialogView, "You already have few leaves/special duties active between selected dates. Please select a different \"To Date\".");
                                return;
                            } else {
                                if (module.equalsIgnoreCase("L")) {
                                    // In leave mode, the half-day cards appear only for a
                                    // single-day pick of a type whose type of day is "Y".
                                    if (balanceData.getTypeOfDay().equalsIgnoreCase("Y")) {
                                        if (fromDate.compareTo(toDate) == 0) {
                                            applyLeaveForTv.setVisibility(View.VISIBLE);
                                            firstHalfCard.setCardBackgroundColor(getResources().getColor(R.color.blue_shade));
                                            firstHalfTv.setTextColor(getResources().getColor(R.color.black));
                                            secondHalfCard.setCardBackgroundColor(getResources().getColor(R.color.blue_shade));
                                            secondHalfTv.setTextColor(getResources().getColor(R.color.black));
                                            fullDayCard.setCardBackgroundColor(getResources().getColor(R.color.blue_shade));
                                            fullDayTv.setTextColor(getResources().getColor(R.color.black));
                                            halfDayLayout.setVisibility(View.VISIBLE);
                                            halfDayCheckBox.setVisibility(View.GONE);
                                        } else {
                                            applyLeaveForTv.setVisibility(View.GONE);
                                            halfDayLayout.setVisibility(View.GONE);
                                            halfDayCheckBox.setVisibility(View.GONE);
                                            durationLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        halfDayCheckBox.setVisibility(View.GONE);
                                        durationLayout.setVisibility(View.GONE);
                                    }
                                } else if (module.equalsIgnoreCase("SD")) {
                                    // A multi-day special duty restores "Full Day" when it was
                                    // removed (size under 7), resets the spinner to the prompt and
                                    // hides the hours.
                                    if (fromDate.compareTo(toDate) != 0) {
                                        if (hourItems.size() < 7) {
                                            NoOfHourItem noOfHourItem7 = new NoOfHourItem();
                                            noOfHourItem7.setDuration("Full Day");
                                            noOfHourItem7.setDurationIcon(R.drawable.twenty_four_hours);
                                            hourItems.add(noOfHourItem7);
                                            CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(this, hourItems);
                                            hoursSpinner.setAdapter(customSpinnerAdapter);
                                        }
                                        hoursSpinner.setSelection(0);
                                        hoursLayout.setVisibility(View.GONE);
                                        hoursText = "";
                                    } else {
                                        // A single day already half taken ("FH", "SH", "FHP" or
                                        // "SHP" at the tapped index) loses "Full Day", the last
                                        // option. Every change to the list installs a new adapter.
                                        if ((calendarDates.get(position).getFlag().equalsIgnoreCase("FH") || calendarDates.get(position).getFlag().equalsIgnoreCase("SH") || calendarDates.get(position).getFlag().equalsIgnoreCase("FHP") || calendarDates.get(position).getFlag().equalsIgnoreCase("SHP")) && hourItems.size() == 7) {
                                            hourItems.remove(hourItems.size() - 1);
                                            CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(this, hourItems);
                                            hoursSpinner.setAdapter(customSpinnerAdapter);
                                        }
                                        hoursLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                                // For leave id "004$001" with option "06", each day counts twice,
                                // and the doubled count must fit the balance. Three days give 6.0,
                                // which a balance of 5 refuses.
                                if (module.equalsIgnoreCase("L") && balanceData.getLeaveId().equalsIgnoreCase("004$001")) {
                                    if (selectedSubDetails.getOptionId().equalsIgnoreCase("06")) {

                                        if (selectedDays * 2 > Double.parseDouble(availableBalanceTv.getText().toString().trim().split(" ")[0])) {
                                            toDate = null;
                                            Utils.showDialogForContext(this, "Selected No.of days shouldn't exceed the available leave balance." + "\nAvailable Leave Balance for " + leaveLabel + ": " + availableBalanceTv.getText().toString().trim() + "\nSelected no.of days: " + selectedDays * 2);
                                            return;
                                        }
                                        selectedDaysText = String.valueOf(selectedDays * 2);
                                        noOfDaysTv.setText(String.valueOf(selectedDays * 2) + " Days");
                                    } else {
                                        selectedDaysText = String.valueOf(selectedDays);
                                        noOfDaysTv.setText(String.valueOf(selectedDays) + " Days");
                                    }
                                } else {
                                    // Modification doubles the count the same way but does not
                                    // check it against the balance.
                                    if (module.equalsIgnoreCase("ML") && category.equalsIgnoreCase("Leave") && leaveData.getLeaveId().equalsIgnoreCase("004$001")) {
                                        if (selectedSubDetails.getOptionId().equalsIgnoreCase("06")) {

                                            selectedDaysText = String.valueOf(selectedDays * 2);
                                            noOfDaysTv.setText(String.valueOf(selectedDays * 2) + " Days");
                                        } else {
                                            selectedDaysText = String.valueOf(selectedDays);
                                            noOfDaysTv.setText(String.valueOf(selectedDays) + " Days");
                                        }

                                    } else {
                                        selectedDaysText = String.valueOf(selectedDays);
                                        noOfDaysTv.setText(String.valueOf(selectedDays) + " Days");
                                    }
                                }
                                toDateEt.setText(dateFormat.format(toDate));
                                selectedDateKey = shortDateFormat.format(toDate);
                            }
                            // Every accepted path, including the single half-day case, reaches
                            // this line. Refusals return before it.
                            datePickerDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Shows the balance carousel in the bottom sheet with the given list and total text. Padding
     * and children are not clipped and three pages are kept off screen, so the neighbouring cards
     * stay visible. Pages are spaced by a 20 px margin and pass through PageScaleTransformer.
     * Cancelling the sheet goes to FinishOnCancelListener.
     */
    public static void showBalancePager(LeaveApplicationActivity leaveApplicationActivity, ArrayList balanceList, String totalBalance) {
        Animation transitionAnimation = AnimationUtils.loadAnimation(leaveApplicationActivity.getApplicationContext(), R.anim.slide_up);
        leaveApplicationActivity.totalBalanceTv.setText(totalBalance);
        ViewPager2 pager = leaveApplicationActivity.leaveBalancePager;
        pager.setAdapter(new PagerListAdapter(balanceList, leaveApplicationActivity, pager));
        leaveApplicationActivity.leaveBalancePager.setClipToPadding(false);
        leaveApplicationActivity.leaveBalancePager.setClipChildren(false);
        leaveApplicationActivity.leaveBalancePager.setOffscreenPageLimit(3);
        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge glow.
        leaveApplicationActivity.leaveBalancePager.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        CompositePageTransformer pageTransformerSet = new CompositePageTransformer();
        pageTransformerSet.addTransformer(new MarginPageTransformer(20));
        pageTransformerSet.addTransformer(new PageScaleTransformer());

        leaveApplicationActivity.leaveBalancePager.setPageTransformer(pageTransformerSet);

        leaveApplicationActivity.leaveBalancePager.registerOnPageChangeCallback(new PageChangeListener(leaveApplicationActivity, 4));
        leaveApplicationActivity.bottomSheetDialog.setOnCancelListener(new FinishOnCancelListener(leaveApplicationActivity));
        leaveApplicationActivity.bottomSheetDialog.show();
    }

    /**
     * Reapplies the mode header, the visibility and the ML values from leaveData, then recomputes
     * the total balance text, the same way onCreate does. It does not touch listeners, the hours
     * list or the launchers.
     */
    @SuppressLint("SetTextI18n")
    public static void refreshLeaveForm(LeaveApplicationActivity activity) {
        if (activity.module.equalsIgnoreCase("L")) {
            activity.newRequestTv.setText("Leave Request");
            activity.availableTv.setVisibility(View.VISIBLE);
            activity.availableView.setVisibility(View.VISIBLE);
            activity.availableCountView.setVisibility(View.VISIBLE);
            activity.availableBalanceTv.setVisibility(View.VISIBLE);
        } else if (activity.module.equalsIgnoreCase("SD")) {
            activity.newRequestTv.setText("Special Duty Request");
            activity.availableTv.setVisibility(View.GONE);
            activity.availableView.setVisibility(View.GONE);
            activity.availableCountView.setVisibility(View.GONE);
            activity.availableBalanceTv.setVisibility(View.GONE);
        } else if (activity.module.equalsIgnoreCase("OH")) {
            activity.newRequestTv.setText("Optional Holiday Request");
            activity.availableTv.setVisibility(View.GONE);
            activity.availableView.setVisibility(View.GONE);
            activity.availableCountView.setVisibility(View.GONE);
            activity.availableBalanceTv.setVisibility(View.GONE);
            activity.noOfDaysTv.setVisibility(View.GONE);
            activity.fromDateLayout.setVisibility(View.GONE);
            activity.toDateLayout.setVisibility(View.GONE);
            activity.detailedReasonLayout.setVisibility(View.GONE);
            activity.selectedTv.setVisibility(View.GONE);
        } else if (activity.module.equalsIgnoreCase("ML")) {
            activity.newRequestTv.setText("Modify " + activity.category);
            activity.availableTv.setVisibility(View.GONE);
            activity.availableView.setVisibility(View.GONE);
            activity.availableCountView.setVisibility(View.GONE);
            activity.availableBalanceTv.setVisibility(View.GONE);
            activity.noOfDaysTv.setVisibility(View.VISIBLE);
            activity.fromDateLayout.setVisibility(View.VISIBLE);
            activity.toDateLayout.setVisibility(View.VISIBLE);
            if (activity.leaveData.getLeaveId().equalsIgnoreCase("004$001")) {
                activity.leaveSubTypeLayout.setVisibility(View.VISIBLE);
            } else {
                activity.leaveSubTypeLayout.setVisibility(View.GONE);
            }
            activity.detailedReasonLayout.setVisibility(View.GONE);
            activity.selectedTv.setVisibility(View.VISIBLE);
            activity.leaveEt.setEnabled(false);
            activity.fromDateEt.setEnabled(false);
            activity.fromDateEt.setFocusable(false);
            activity.submitBtn.setText("Update");
            LeaveData leaveData = activity.leaveData;
            if (leaveData != null) {
                String noofDays = leaveData.getNoOfDays();
                activity.noOfDaysTv.setText(noofDays + " Days");
                activity.selectedDaysText = noofDays;
                String leaveType = activity.leaveData.getLeaveType();
                activity.leaveEt.setText(leaveType);
                activity.leaveId = activity.leaveData.getLeaveId();
                activity.optionId = activity.leaveData.getOptionId();
                if (activity.halfPayLeaveList != null) {
                    for (int j = 0; j < activity.halfPayLeaveList.size(); j++) {
                        if (((LeaveSubDetails) activity.halfPayLeaveList.get(j)).getOptionId().equalsIgnoreCase(activity.optionId)) {
                            activity.leaveSubEt.setText(((LeaveSubDetails) activity.halfPayLeaveList.get(j)).getOptionName());
                            activity.selectedSubDetails = (LeaveSubDetails) activity.halfPayLeaveList.get(j);
                        }
                    }
                }
                String fromDateText = activity.leaveData.getFromDate();
                activity.fromDateEt.setText(fromDateText);
                String toDateText = activity.leaveData.getToDate();
                activity.toDateEt.setText(toDateText);
                DateFormat formatter = activity.dateFormat;
                try {
                    activity.fromDate = formatter.parse(fromDateText);
                    activity.endDate = formatter.parse(toDateText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        // The total is reset first so that repeated calls recompute it instead of adding to the
        // old value.
        activity.totalBalance = 0;
        for (int i = 0; i < activity.balanceList.size(); i++) {
            try {
                activity.totalBalance = activity.totalBalance + Double.parseDouble(((LeaveOrSpecialDutyBalanceData) activity.balanceList.get(i)).getLeaveBalance());
            } catch (Exception e) {
            }
        }
        activity.availableBalanceTv.setText(String.valueOf(activity.totalBalance) + " Days");
    }

    /**
     * Inflates a new choice dialog on each call, replacing headerText, leavesRv and
     * leaveSelectDialog. Choices appear in a two-column grid over a transparent window background.
     * Modify mode has no branch here, so the header keeps the layout's own text.
     */
    public static void showLeaveSelectDialog(LeaveApplicationActivity activity) {
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_leave_select_alert, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        activity.headerText = dialogView.findViewById(R.id.header);
        activity.leavesRv = dialogView.findViewById(R.id.leaves_rv);
        if (activity.module.equalsIgnoreCase("L")) {
            activity.headerText.setText("Select Leave Type");
        } else if (activity.module.equalsIgnoreCase("SD")) {
            activity.headerText.setText("Select Special Duty");
        } else if (activity.module.equalsIgnoreCase("OH")) {
            activity.headerText.setText("Select Optional Holiday");
        }
        builder.setView(dialogView);
        activity.leaveSelectDialog = builder.create();
        activity.leaveSelectDialog.setCancelable(true);

        activity.leaveSelectDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        MultiTypeAdapter multiTypeAdapter;
        // For "Sub_Leave", halfPayLeaveList is listed with optionId marked; otherwise balanceList
        // is listed with leaveId. A null or empty sub-list leaves the grid without an adapter, yet
        // the dialog still opens.
        if (!activity.requestType.equalsIgnoreCase("Sub_Leave")) {
            multiTypeAdapter = new MultiTypeAdapter(activity.balanceList, activity, activity, activity.leaveId);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 2);
            activity.leavesRv.setLayoutManager(gridLayoutManager);
            activity.leavesRv.setAdapter(multiTypeAdapter);
        } else {
            if (activity.halfPayLeaveList != null && !activity.halfPayLeaveList.isEmpty()) {
                multiTypeAdapter = new MultiTypeAdapter(activity.halfPayLeaveList, activity.optionId, activity, activity);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 2);
                activity.leavesRv.setLayoutManager(gridLayoutManager);
                activity.leavesRv.setAdapter(multiTypeAdapter);

            }

        }
        activity.leaveSelectDialog.show();
    }

    /**
     * Requests holiday and leave data for one month. Modify mode uses the employee variant and
     * sends leaveData's teacher id; other modes send an empty id. The reply goes to
     * LeaveResponseCallback with code 3. On an exception or with no connection, it closes the
     * progress dialog and the date picker, so datePickerDialog must already exist.
     */
    public final void loadHolidayData(String currentDate) {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        LeaveHolidayDataRequest leaveHolidayDataRequest = new LeaveHolidayDataRequest();
        leaveHolidayDataRequest.setUserId(GlobalDeclarations.user_name);
        String Teacher_id = "";
        if (module.equalsIgnoreCase("ML")) {
            leaveHolidayDataRequest.setModule("GET LEAVE HOLIDAY DATA BY MONTH OF EMPLOYEE");
            Teacher_id = leaveData.getTeacherId();
        } else {
            leaveHolidayDataRequest.setModule("GET LEAVE HOLIDAY DATA BY MONTH");
        }
        leaveHolidayDataRequest.setTeacherId(Teacher_id);
        leaveHolidayDataRequest.setSchoolId(GlobalDeclarations.schoolId);
        leaveHolidayDataRequest.setVersion(GlobalDeclarations.version);
        leaveHolidayDataRequest.setSessionId(GlobalDeclarations.sessionId);
        leaveHolidayDataRequest.setMonthYear(currentDate);
        new Gson().toJson(leaveHolidayDataRequest);
        if (Utils.isNetworkConnected(LeaveApplicationActivity.this)) {
            try {
                ApiClient.getInstance().getApiService().getLeaveHolidayDataByMonth(leaveHolidayDataRequest)
                        .enqueue(new LeaveResponseCallback(this, 3));
            } catch (Exception ex) {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
                // The picker is closed as well, so the user must open it again to retry.
                datePickerDialog.dismiss();

                Utils.showDialogForContext(LeaveApplicationActivity.this, getString(R.string.Something_went_wrong_Please_Try_again));
            }
        } else {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            }
            datePickerDialog.dismiss();

            Utils.showDialogForContext(LeaveApplicationActivity.this, getString(R.string.please_connect_to_internet));
        }
    }

    /**
     * removeCallbacks drops every pending post of this task, so pausing with nothing queued does
     * nothing.
     */
    @Override
    public final void onPause() {
        super.onPause();
        handler.removeCallbacks(balanceSlideTask);
    }

    /**
     * The observer is disposed before super.onDestroy so that it is released before the activity
     * is torn down.
     */
    @Override
    public final void onDestroy() {
        DisposableObserver disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
        // The balance carousel moves on 3000 ms after each resume. onPause removes the pending
        // runnable so it never runs while paused.
        handler.postDelayed(balanceSlideTask, 3000);
    }

    /**
     * Returns a new bitmap rotated with filtering. createBitmap fits the result to the rotated
     * bounds, so 90 or 270 degrees swap the sides: 3000x4000 becomes 4000x3000.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Stretches to exactly 600x840 with separate x and y factors and no filtering. A 1200x1680
     * image halves evenly, while 3000x4000 gives factors 0.2 and 0.21, which slightly changes its
     * proportions.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        final int desiredWidth = 600;
        final int desiredHeight = 840;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scaleWidth = ((float) desiredWidth) / width;
        float scaleHeight = ((float) desiredHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }

    /**
     * Decodes the image, then reads its EXIF orientation through a second stream that
     * try-with-resources closes. It rotates only for the 90, 180 and 270 tags, so mirrored tags
     * stay unrotated, then scales to 600x840.
     */
    public static Bitmap loadOrientedBitmap(LeaveApplicationActivity leaveApplicationActivity, Uri capturedImageUri) {
        try {
            Bitmap capturedBitmap = MediaStore.Images.Media.getBitmap(leaveApplicationActivity.getContentResolver(), capturedImageUri);

            int orientation;
            try (InputStream inputStream = leaveApplicationActivity.getContentResolver().openInputStream(capturedImageUri)) {
                ExifInterface exif = inputStream != null ? new ExifInterface(inputStream) : null;
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            }

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    capturedBitmap = rotateBitmap(capturedBitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    capturedBitmap = rotateBitmap(capturedBitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    capturedBitmap = rotateBitmap(capturedBitmap, 270);
                    break;
            }

            return scaleBitmap(capturedBitmap);
        } catch (Exception ex) {
            // Rethrown without being declared (the first commit's Lombok @SneakyThrows): callers see
            // the IOException itself.
            throw LeaveApplicationActivity.<RuntimeException>sneakyThrow(ex);
        }
    }

    /**
     * Always throws and never returns. T is erased, so the cast never fails and the original
     * exception object propagates unchanged. The return type lets callers write throw
     * sneakyThrow(ex), which satisfies the compiler's flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
