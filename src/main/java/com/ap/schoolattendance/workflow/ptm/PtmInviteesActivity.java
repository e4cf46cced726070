/*
 * Runs the screen where a school sets up the invitees for a parent-teacher meeting. onCreate binds
 * the views, marks the section headers, fills the donor category list, gives each tappable view a
 * listener tagged with its own integer code, and sends a GetSMCMembersAndTeachers request whose
 * reply goes to PtmInviteesCallback with code 1. The activity's public fields are the state it
 * shares with those listener, adapter and callback objects, which all receive the activity itself.
 * The two static dialog helpers take the activity as a parameter and write its parentsRv and
 * dialog fields. showAddOtherInviteeSheet reads mode and selectedIndex, so callers must set them
 * before opening the sheet.
 */
package com.ap.schoolattendance.workflow.ptm;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;
import app.adapters.MultiTypeAdapter3;
import app.adapters.SpinnerItemSelectedListener;
import app.adapters.SwitchClickListener;
import app.attendance.ui3.InviteeListItemCallback;
import app.attendance.ui3.InviteeSelectionCallback;
import app.listeners2.PtmInviteesCallback;
import app.listeners2.PtmInviteesClickListener;
import app.listeners2.PtmResourceDownloadListener;
import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.ptm.PtmOtherInvitees;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SharedLists;
import com.ap.schoolattendance.workflow.SpinnerSelectionListener;
import com.ap.schoolattendance.workflow.RadioCheckedChangeListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import helpers.ViewInflater;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Every view and state field is public because the static helpers below write them through a
 * PtmInviteesActivity parameter rather than through this.
 */
public class PtmInviteesActivity extends AppCompatActivity implements InviteeSelectionCallback, InviteeListItemCallback {
    public TextView parentHeaderTv;
    public TextView smcHeaderTv;
    public TextView teacherHeaderTv;
    public TextView addOthersTv;
    public TextView headingTv;
    public TextView headerTv;
    public TextView downloadFbTv;
    public Button submitBtn;
    public ImageView backArrowIv;
    public ImageView homeIv;
    public TextView parentViewTv;
    public TextView smcViewTv;
    public TextView teacherViewTv;
    public TextView addOtherBtn;
    public RecyclerView parentsRv;
    public RecyclerView otherInviteesRv;
    public RadioGroup electionRadioGroup;
    public TextView datePickerTv;
    public TextView timePickerTv;
    public TextView detailGuidelinesTv;
    public DatePickerDialog datePickerDialog;
    public TextInputLayout designationLayout;
    public TimePicker timePicker;
    public BottomSheetDialog addOtherBottomSheet;
    public EditText nameEt;
    public EditText addressEt;
    public EditText mobileNumberEt;
    public EditText designationEt;
    public Button secondaryButton;
    public ImageView secondaryIcon;
    public Spinner donorSpinner;
    public ProgressDialog progressDialog;
    /**
     * smcMembers and teacherMembers are created empty in onCreate and are handed unchanged to
     * MultiTypeAdapter3 when the invitee dialog opens.
     */
    public ArrayList smcMembers;
    public ArrayList teacherMembers;
    public ArrayList parentsList;
    /**
     * Compared case-insensitively with "P", "S" and "T" in showInviteesDialog. Any other value,
     * including the empty default, matches no branch, so the dialog opens with no header text and
     * no list adapter.
     */
    public String audienceType = "";
    /**
     * Index into otherInvitees that is read only when mode is not "Y". It must be within the
     * list's bounds at that point, or get() throws.
     */
    public int selectedIndex;
    public static final int DEFAULT_INDEX = 0;
    public MultiTypeAdapter pendingCallback;
    /**
     * A "Y" in any case opens the add-other sheet blank and editable. Every other value, the empty
     * default included, loads otherInvitees at selectedIndex and shows it read-only.
     */
    public String mode = "";
    public String donorValue = "";
    public String remark = "";
    /**
     * Holds whichever dialog the static helpers showed last; each call overwrites it.
     */
    public AlertDialog dialog;
    public boolean loadingFlag = false;
    /**
     * Its elements are cast to PtmOtherInvitees, so only that type may be added.
     */
    public final ArrayList otherInvitees = new ArrayList<>();
    /**
     * Filled once in onCreate and bound to the donor spinner each time the sheet is built. Index 0
     * is the "Select" placeholder.
     */
    public final ArrayList donorOptions = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptm_invitees);
        parentHeaderTv = findViewById(R.id.parentHeaderTv);
        smcHeaderTv = findViewById(R.id.smcHeaderTv);
        teacherHeaderTv = findViewById(R.id.teacherHeaderTv);
        addOthersTv = findViewById(R.id.addOthersTv);
        headingTv = findViewById(R.id.headingTV);
        headerTv = findViewById(R.id.headerTv);
        submitBtn = findViewById(R.id.submitBtn);
        downloadFbTv = findViewById(R.id.downloadFB);
        backArrowIv = findViewById(R.id.back_arrow_button);
        homeIv = findViewById(R.id.home_button);
        parentViewTv = findViewById(R.id.parentViewTv);
        smcViewTv = findViewById(R.id.smcViewTv);
        teacherViewTv = findViewById(R.id.teacherViewTv);
        addOtherBtn = findViewById(R.id.addOtherBtn);
        otherInviteesRv = findViewById(R.id.otherInviteesRv);
        electionRadioGroup = findViewById(R.id.electionRadioGroup);
        RadioButton yesRadioBtn = (RadioButton) findViewById(R.id.yesRadio);
        RadioButton noRadioBtn = (RadioButton) findViewById(R.id.noRadio);
        datePickerTv = findViewById(R.id.date_picker);
        timePickerTv = findViewById(R.id.time_picker);
        detailGuidelinesTv = findViewById(R.id.detail_guideliness);
        Calendar.getInstance();
        new SimpleDateFormat("hh:mm a", Locale.getDefault());
        // These lists exist before the request is sent, so the invitee dialog always has a
        // non-null list to bind, even before any reply arrives.
        smcMembers = new ArrayList<>();
        teacherMembers = new ArrayList<>();
        // Each header string ends in "*", and setTextWithRedLastChar draws only that final
        // character in red.
        setTextWithRedLastChar(parentHeaderTv, "1 . తల్లిదండ్రులు (అన్నీ తరగతులు) *");
        setTextWithRedLastChar(smcHeaderTv, "2. SMC సభ్యులు *");
        setTextWithRedLastChar(teacherHeaderTv, "3. ఉపాధ్యాయులు అందరూ *");
        setTextWithRedLastChar(headerTv, " PTM రకము *");
        setTextWithRedLastChar(headingTv, " అందరూ విద్యార్థుల తల్లిదండ్రులు, SMC సభ్యులు, పాఠశాల సిబ్బంది ఆహ్వానితులే *");
        setTextWithRedLastChar(addOthersTv, " ఇతరులను ఆహ్వానించుటకు *");
        // The progress dialog cannot be cancelled, so back presses and outside touches do not
        // dismiss it while the request runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The order here fixes the spinner positions: "Select" must stay first because the sheet
        // starts on position 0.
        donorOptions.add("Select");
        donorOptions.add("దాతలు");
        donorOptions.add("పూర్వ విద్యార్థులు");
        donorOptions.add("అధికారులు");
        donorOptions.add("ప్రజాప్రతినిధులు");
        donorOptions.add("ఇతరులు");
        // Every PtmInviteesClickListener gets the activity and a distinct integer code: 7, 8, 9,
        // then 5 and 10 to 16 below, and 0, 1, 2, 6 and 17 inside the helpers. Keep new codes
        // unique.
        detailGuidelinesTv.setOnClickListener(new PtmInviteesClickListener(PtmInviteesActivity.this, 7));
        electionRadioGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(PtmInviteesActivity.this, 5));
        backArrowIv.setOnClickListener(new PtmInviteesClickListener(PtmInviteesActivity.this, 8));
        homeIv.setOnClickListener(new PtmInviteesClickListener(PtmInviteesActivity.this, 9));

        progressDialog.setMessage("Please wait...");
        // The request takes the user, module name, version, session and school from
        // GlobalDeclarations, so those globals must be set before this activity starts.
        CommonRequest loginRequest = ViewInflater.createRequest(progressDialog);
        loginRequest.setUserId(GlobalDeclarations.user_name);
        loginRequest.setModule("GetSMCMembersAndTeachers");
        loginRequest.setVersion(GlobalDeclarations.version);
        loginRequest.setSessionId(GlobalDeclarations.sessionId);
        loginRequest.setSchoolId(GlobalDeclarations.schoolId);
        // When there is no connection the call is never made: a showing progress dialog is
        // dismissed and an internet error dialog appears.
        if (Utils.isNetworkConnected(PtmInviteesActivity.this)) {
            try {
                // The reply arrives later in PtmInviteesCallback with code 1, so the member lists
                // are empty until then.
                ApiClient.getInstance().getService().fetchPtmInviteesSmcTeachersData(loginRequest)
                        .enqueue(new PtmInviteesCallback(this, 1));
            } catch (Exception e) {
                // Only exceptions thrown while building or enqueuing the call land here; the
                // outcome of the call itself goes to the callback.
                e.printStackTrace();
                // The dialog is dismissed only while it is showing and the activity is not
                // finishing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                    progressDialog.dismiss();
                PtmInviteesActivity.this.getString(R.string.app_name);
                Utils.showDialogWithCallback(this, PtmInviteesActivity.this.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                progressDialog.dismiss();
            PtmInviteesActivity.this.getString(R.string.app_name);
            Utils.showDialogWithCallback(this, PtmInviteesActivity.this.getResources().getString(R.string.please_connect_to_internet), true);
        }
        // Stored in GlobalDeclarations so the shared preferences and editor can be used outside
        // this screen.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // A missing key yields an empty string, which is still passed through Decrypt.decrypt.
        GlobalDeclarations.ptmMTMLink = Decrypt.decrypt(GlobalDeclarations.preferences.getString("PTMMTMLink", ""));
        GlobalDeclarations.ptmResouresLink = Decrypt.decrypt(GlobalDeclarations.preferences.getString("PTMResourcesLink", ""));
        // These listeners are attached after the request is queued, but they exist before any
        // reply, so a tap can happen while the member lists are still empty.
        parentViewTv.setOnClickListener(new PtmInviteesClickListener(PtmInviteesActivity.this, 5));
        timePickerTv.setOnClickListener(new PtmInviteesClickListener(PtmInviteesActivity.this, 10));
        datePickerTv.setOnClickListener(new PtmInviteesClickListener(PtmInviteesActivity.this, 11));
        downloadFbTv.setOnClickListener(new PtmInviteesClickListener(PtmInviteesActivity.this, 12));
        smcViewTv.setOnClickListener(new PtmInviteesClickListener(PtmInviteesActivity.this, 13));
        teacherViewTv.setOnClickListener(new PtmInviteesClickListener(PtmInviteesActivity.this, 14));
        addOtherBtn.setOnClickListener(new PtmInviteesClickListener(PtmInviteesActivity.this, 15));
        submitBtn.setOnClickListener(new PtmInviteesClickListener(PtmInviteesActivity.this, 16));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    /**
     * Builds a list dialog whose contents depend on audienceType. For "P" it shows a class-section
     * spinner over SharedLists.secondaryList and leaves the RecyclerView without an adapter or
     * layout manager. SpinnerItemSelectedListener with code 2 receives the activity and can reach
     * that RecyclerView through its parentsRv field. For "S" and "T" it binds smcMembers or
     * teacherMembers directly through MultiTypeAdapter3 with code 8.
     */
    public static void showInviteesDialog(PtmInviteesActivity context) {
        ViewGroup rootView = context.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.custom_parent_view_layout, rootView, false);
        ImageView closeBtn = dialogView.findViewById(R.id.close_btn);
        TextView headerTv = dialogView.findViewById(R.id.header);
        LinearLayout classSectionLl = dialogView.findViewById(R.id.classSection_LL);
        // Overwritten on every call, so parentsRv always points at the RecyclerView of the newest
        // dialog.
        context.parentsRv = dialogView.findViewById(R.id.parentsRv);
        Spinner classSectionSpinner = dialogView.findViewById(R.id.classSectionSpinner);
        if (context.audienceType.equalsIgnoreCase("P")) {
            classSectionLl.setVisibility(View.VISIBLE);
            ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, SharedLists.secondaryList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            classSectionSpinner.setAdapter(adapter);
            headerTv.setText("List of parents");
            // A spinner also reports its initial selection, so this listener runs for the first
            // entry once the dialog is laid out.
            classSectionSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(2, context, classSectionSpinner));
        } else if (context.audienceType.equalsIgnoreCase("S")) {
            classSectionLl.setVisibility(View.GONE);
            headerTv.setText("List of smc members");
            context.parentsRv.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
            MultiTypeAdapter3 adapter = new MultiTypeAdapter3(context.smcMembers, context, 8);
            context.parentsRv.setAdapter(adapter);
        } else if (context.audienceType.equalsIgnoreCase("T")) {
            classSectionLl.setVisibility(View.GONE);
            headerTv.setText("List of teachers");
            context.parentsRv.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
            MultiTypeAdapter3 adapter = new MultiTypeAdapter3(context.teacherMembers, context, 8);
            context.parentsRv.setAdapter(adapter);
        }
        closeBtn.setOnClickListener(new PtmInviteesClickListener(context, 6));
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(dialogView);
        context.dialog = dialogBuilder.create();
        // The window background is made transparent so only the inflated layout's own background
        // shows.
        context.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        context.dialog.setCancelable(true);
        context.dialog.show();
    }

    /**
     * Creates a new bottom sheet on each call and rebinds the input fields to its views. Because
     * the sheet is not cancellable, it closes only through its listeners, such as the close icon
     * with code 2.
     */
    public final void showAddOtherInviteeSheet() {
        addOtherBottomSheet = new BottomSheetDialog(this, R.style.BottomSheetDialogSlideAnim);
        addOtherBottomSheet.setContentView(R.layout.add_other_ptm_invitees_btm_sheet);
        addOtherBottomSheet.setCanceledOnTouchOutside(false);
        addOtherBottomSheet.setCancelable(false);
        addOtherBottomSheet.setDismissWithAnimation(true);
        ImageView closeBtn = addOtherBottomSheet.findViewById(R.id.close_bottom_sheet_iv);
        nameEt = addOtherBottomSheet.findViewById(R.id.nameEt);
        addressEt = addOtherBottomSheet.findViewById(R.id.addressEt);
        designationEt = addOtherBottomSheet.findViewById(R.id.designationEt);
        donorSpinner = addOtherBottomSheet.findViewById(R.id.donorSpinner);
        designationLayout = addOtherBottomSheet.findViewById(R.id.designationEtll);
        mobileNumberEt = addOtherBottomSheet.findViewById(R.id.mobileNumberEt);
        Button submitBtn = addOtherBottomSheet.findViewById(R.id.submitBtn);
        Button secondaryBtn = addOtherBottomSheet.findViewById(R.id.editBtn);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, donorOptions);
        donorSpinner.setAdapter(adapter);
        // The spinner is reset to "Select" first; in read-only mode the loop below may then move
        // it.
        donorSpinner.setSelection(0);
        if (!mode.equalsIgnoreCase("Y")) {
            nameEt.setText(((PtmOtherInvitees) otherInvitees.get(selectedIndex)).getName());
            addressEt.setText(((PtmOtherInvitees) otherInvitees.get(selectedIndex)).getAddress());
            mobileNumberEt.setText(((PtmOtherInvitees) otherInvitees.get(selectedIndex)).getMobileNo());
            designationEt.setText(((PtmOtherInvitees) otherInvitees.get(selectedIndex)).getDesignation());
            donorValue = ((PtmOtherInvitees) otherInvitees.get(selectedIndex)).getIsDonor();
            // Selects the first donor option that matches the stored value and then stops. If
            // nothing matches, the spinner stays on "Select".
            for (int i = 0; i < donorOptions.size();i++) {
                if (donorValue == donorOptions.get(i)) {
                    donorSpinner.setSelection(i);
                    break;
                }
            }
            // In read-only mode every input is disabled, the secondary button is shown and submit
            // is hidden. SwitchClickListener receives both buttons so it can swap their
            // visibility.
            nameEt.setEnabled(false);
            addressEt.setEnabled(false);
            mobileNumberEt.setEnabled(false);
            designationEt.setEnabled(false);
            donorSpinner.setEnabled(false);
            secondaryBtn.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.GONE);
        }
        // These listeners are attached in both modes. In add mode the secondary button keeps
        // whatever visibility the layout gives it.
        secondaryBtn.setOnClickListener(new SwitchClickListener(this, 3, secondaryBtn, submitBtn));
        donorSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 23));
        submitBtn.setOnClickListener(new PtmInviteesClickListener(PtmInviteesActivity.this, 1));
        closeBtn.setOnClickListener(new PtmInviteesClickListener(PtmInviteesActivity.this, 2));
        addOtherBottomSheet.show();
    }

    /**
     * Reuses a two-option alert layout with new text and fixed icons. The first row is handled by
     * PtmInviteesClickListener with code 17. The second row goes to PtmResourceDownloadListener,
     * which receives the flag unchanged, and the close icon uses code 0.
     */
    public static void showDriveInstallDialog(PtmInviteesActivity context, boolean flag) {
        ViewGroup rootView = context.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.class_subject_teacher_module_alert_layout, rootView, false);
        RelativeLayout classTeacherLl = (RelativeLayout) dialogView.findViewById(R.id.class_teacher_ll);
        ImageView classTeacherIv = (ImageView) dialogView.findViewById(R.id.cls_teacher_map_icon);
        ImageView subjectTeacherIv = (ImageView) dialogView.findViewById(R.id.subject_teacher_map_icon);
        TextView driveTv = (TextView) dialogView.findViewById(R.id.moduleTextTv1);
        TextView downloadTv = (TextView) dialogView.findViewById(R.id.moduleTextTv2);
        RelativeLayout subjectTeacherLl = (RelativeLayout) dialogView.findViewById(R.id.subject_teacher_ll);
        ImageView closeBtn = (ImageView) dialogView.findViewById(R.id.close_btn);
        driveTv.setText("Unable to open the file, Because Google drive is not installed in this device,Do you want to install the Google drive?");
        downloadTv.setText("Do you want to open the file with download?");
        classTeacherIv.setImageDrawable(context.getDrawable(2131233276));
        subjectTeacherIv.setImageDrawable(context.getDrawable(2131232784));
        classTeacherLl.setOnClickListener(new PtmInviteesClickListener(context, 17));
        subjectTeacherLl.setOnClickListener(new PtmResourceDownloadListener(context, flag));
        closeBtn.setOnClickListener(new PtmInviteesClickListener(context, 0));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        context.dialog = builder.create();
        context.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        context.dialog.setCancelable(true);
        context.dialog.show();
    }

    /**
     * Colours only the final UTF-16 char red, so text must not be empty, or substring throws
     * StringIndexOutOfBoundsException. For "ab*" the prefix "ab" is appended, start is 2 and end
     * is 3, so only the "*" is red. With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either
     * edge does not turn red.
     */
    public static void setTextWithRedLastChar(TextView textView, String text) {
        String lastChar = text.substring(text.length() - 1, text.length());
        // Create a styled string with the last character in red
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(text.substring(0, text.length() - 1)); // Append all but the last character
        int start = spannableString.length();
        spannableString.append(lastChar); // Append the last character
        int end = spannableString.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Set the styled text to the TextView
        textView.setText(spannableString);
    }

}
