package com.ap.schoolattendance.workflow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.TabletQRAdapter;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.utils.CustomRatingBar$1;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Row holder for the student list; tapping a row opens an edit dialog for that student through the
 * adapter's click listener.
 */
public final class StudentListAdapter$StudentListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView child_id;
    public final TextView child_name;
    public final TextView child_medium;
    public final TextView qr_status_tv;
    public final ImageView gender;
    public final TextView child_mobile_no;
    public final TabletQRAdapter adapter;

    public StudentListAdapter$StudentListViewHolder(TabletQRAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        gender = view.findViewById(R.id.gender);
        child_id = view.findViewById(R.id.child_id);
        child_name = view.findViewById(R.id.child_name);
        child_medium = view.findViewById(R.id.child_medium);
        child_mobile_no = view.findViewById(R.id.child_mobile_no);
        CardView student_card_back = view.findViewById(R.id.student_card_back);
        qr_status_tv = view.findViewById(R.id.qr_status_tv);
        // The whole row acts as the tap target.
        view.setOnClickListener(this);
    }

    /**
     * Opens a dialog for the clicked student where the mobile number, smartphone availability,
     * tablet serial number and QR details can be reviewed and submitted.
     */
    @Override
    public void onClick(View view) {
        TabletQRAdapter adapter = this.adapter;
        StudentListAdapter$ItemClickListener itemClick = (StudentListAdapter$ItemClickListener) adapter.onClickListener;
        // No dialog opens when the adapter has no listener set.
        if (itemClick != null) {
            // One position is read here and used for every record lookup and for the submit
            // handler, so all of them refer to the clicked row.
            int adapterPos = this.getAdapterPosition();

            // The listener must be this activity; any other implementation fails this cast.
            final StudentMobileNoCaptureActivity studentMobileNoCaptureActivity = (StudentMobileNoCaptureActivity) itemClick;

            studentMobileNoCaptureActivity.isSmartPhone = "";

            ViewGroup viewGroup = studentMobileNoCaptureActivity.findViewById(android.R.id.content);
            LayoutInflater inflater = LayoutInflater.from(studentMobileNoCaptureActivity);
            View dialogView = inflater.inflate(R.layout.custom_mobile_number_alert, viewGroup, false);

            // The activity's view fields are repointed at this new dialog on every click, so code
            // reading them afterwards acts on the latest dialog.
            studentMobileNoCaptureActivity.student_id = dialogView.findViewById(R.id.student_id);
            studentMobileNoCaptureActivity.student_name = dialogView.findViewById(R.id.student_name);
            studentMobileNoCaptureActivity.mobile_no_layout = dialogView.findViewById(R.id.mobile_no_layout);
            studentMobileNoCaptureActivity.mobile_no_et = dialogView.findViewById(R.id.mobile_no_et);
            studentMobileNoCaptureActivity.submit_btn = dialogView.findViewById(R.id.submit_btn);
            studentMobileNoCaptureActivity.yes_rb = dialogView.findViewById(R.id.yes_rb);
            studentMobileNoCaptureActivity.no_rb = dialogView.findViewById(R.id.no_rb);
            TextInputLayout qr_scanner_layout = dialogView.findViewById(R.id.qr_scanner_layout);
            studentMobileNoCaptureActivity.qr_scanner_et = dialogView.findViewById(R.id.qr_scanner_et);
            studentMobileNoCaptureActivity.barcode_scanner_layout = dialogView.findViewById(R.id.barcode_scanner_layout);
            studentMobileNoCaptureActivity.barcode_scanner_et = dialogView.findViewById(R.id.barcode_scanner_et);
            studentMobileNoCaptureActivity.isSmartPhoneAvailable = dialogView.findViewById(R.id.is_smartPhone_rg);
            studentMobileNoCaptureActivity.qr_scanner_parent_layout = dialogView.findViewById(R.id.qr_scanner_parent_layout);
            studentMobileNoCaptureActivity.capture_qr_btn = dialogView.findViewById(R.id.capture_qr_btn);

            // The watchers are attached before the fields are filled below, so they also run for
            // the prefilled mobile number and serial.
            studentMobileNoCaptureActivity.mobile_no_et.addTextChangedListener(new StudentMobileNoCaptureActivity$6(studentMobileNoCaptureActivity, 1));
            studentMobileNoCaptureActivity.barcode_scanner_et.addTextChangedListener(new StudentMobileNoCaptureActivity$6(studentMobileNoCaptureActivity, 2));

            AlertDialog.Builder builder = new AlertDialog.Builder(studentMobileNoCaptureActivity);
            builder.setView(dialogView);
            studentMobileNoCaptureActivity.alertDialog = builder.create();
            // A transparent window background leaves only the inflated layout's own background
            // visible instead of the default dialog frame.
            studentMobileNoCaptureActivity.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            studentMobileNoCaptureActivity.alertDialog.setCancelable(true);

            studentMobileNoCaptureActivity.student_id.setText(studentMobileNoCaptureActivity.studentsData.get(adapterPos).getChildId());
            studentMobileNoCaptureActivity.student_name.setText(studentMobileNoCaptureActivity.studentsData.get(adapterPos).getChildName());
            studentMobileNoCaptureActivity.mobile_no_et.setText(studentMobileNoCaptureActivity.studentsData.get(adapterPos).getMobileNo());

            // Null flags are stored as "" so the activity's copies are never null.
            if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag() != null) {
                studentMobileNoCaptureActivity.tabScannerFlag = studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag();
            } else {
                studentMobileNoCaptureActivity.tabScannerFlag = "";
            }
            if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag() != null) {
                studentMobileNoCaptureActivity.qrFlag = studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag();
            } else {
                studentMobileNoCaptureActivity.qrFlag = "";
            }
            // Cleared for each dialog so scan results from a previously opened student do not
            // carry over.
            studentMobileNoCaptureActivity.tabQrResult = "";
            studentMobileNoCaptureActivity.tabSerialNo = "";
            // "N" locks both the mobile number and the smartphone choice; any other value unlocks
            // them. The value is expected to be non-null here.
            if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getIsMobileNoEditable().equalsIgnoreCase("N")) {
                studentMobileNoCaptureActivity.mobile_no_et.setEnabled(false);
                studentMobileNoCaptureActivity.yes_rb.setEnabled(false);
                studentMobileNoCaptureActivity.no_rb.setEnabled(false);
            } else {
                studentMobileNoCaptureActivity.mobile_no_et.setEnabled(true);
                studentMobileNoCaptureActivity.yes_rb.setEnabled(true);
                studentMobileNoCaptureActivity.no_rb.setEnabled(true);
            }

            // Submit shows if the number is editable ("Y" or "O"), or if the scanner or QR flag is
            // "N", "U" or "O". A null editable or scanner flag hides it outright. Example:
            // editable "N", scanner "Y" and QR "Y" hide it.
            if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getIsMobileNoEditable() != null &&
                    studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag() != null &&
                    (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getIsMobileNoEditable().equalsIgnoreCase("Y") ||
                            studentMobileNoCaptureActivity.studentsData.get(adapterPos).getIsMobileNoEditable().equalsIgnoreCase("O") ||
                            studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag().equalsIgnoreCase("N") ||
                            studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag().equalsIgnoreCase("U") ||
                            studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag().equalsIgnoreCase("O") ||
                            studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag().equalsIgnoreCase("N") ||
                            studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag().equalsIgnoreCase("U") ||
                            studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag().equalsIgnoreCase("O"))) {
                studentMobileNoCaptureActivity.submit_btn.setVisibility(View.VISIBLE);
            } else {
                studentMobileNoCaptureActivity.submit_btn.setVisibility(View.GONE);
            }

            // Outside the flow named in this check, the tablet serial, QR field and capture button
            // are always hidden, whatever the record's flags.
            if (!studentMobileNoCaptureActivity.fromWhere.equalsIgnoreCase("ByjusDashboard")) {
                studentMobileNoCaptureActivity.barcode_scanner_layout.setVisibility(View.GONE);
                studentMobileNoCaptureActivity.qr_scanner_parent_layout.setVisibility(View.GONE);
                studentMobileNoCaptureActivity.capture_qr_btn.setVisibility(View.GONE);
            } else {
                // Scanner flag: "Y" shows the stored serial read-only, "U" shows it editable, "N"
                // and "O" leave the field editable without prefilling it, and "NA", null or any
                // other value hides the section. A missing stored serial is shown as "NA".
                if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag() != null &&
                        studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag().equalsIgnoreCase("Y")) {
                    studentMobileNoCaptureActivity.barcode_scanner_et.setEnabled(false);
                    if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabSerialNo() != null) {
                        studentMobileNoCaptureActivity.barcode_scanner_et.setText(studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabSerialNo());
                    } else {
                        studentMobileNoCaptureActivity.barcode_scanner_et.setText("NA");
                    }
                } else if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag() != null &&
                        studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag().equalsIgnoreCase("N")) {
                    studentMobileNoCaptureActivity.barcode_scanner_et.setEnabled(true);
                } else if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag() != null &&
                        studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag().equalsIgnoreCase("NA")) {
                    studentMobileNoCaptureActivity.barcode_scanner_layout.setVisibility(View.GONE);
                } else if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag() != null &&
                        studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag().equalsIgnoreCase("U")) {
                    studentMobileNoCaptureActivity.barcode_scanner_et.setEnabled(true);
                    if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabSerialNo() != null) {
                        studentMobileNoCaptureActivity.barcode_scanner_et.setText(studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabSerialNo());
                    } else {
                        studentMobileNoCaptureActivity.barcode_scanner_et.setText("NA");
                    }
                } else if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag() != null &&
                        studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabScannerFlag().equalsIgnoreCase("O")) {
                    studentMobileNoCaptureActivity.barcode_scanner_et.setEnabled(true);
                } else {
                    studentMobileNoCaptureActivity.barcode_scanner_layout.setVisibility(View.GONE);
                }

                // QR flag: "Y" shows the captured icon without the capture button, "U" shows the
                // captured icon with the button, "N" and "O" show the not-captured icon with the
                // button, and "NA", null or any other value hides the whole QR section.
                if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag() != null &&
                        studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag().equalsIgnoreCase("Y")) {
                    studentMobileNoCaptureActivity.capture_qr_btn.setVisibility(View.GONE);
                    studentMobileNoCaptureActivity.qr_scanner_et.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                            R.drawable.qr_captured, 0);
                } else if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag() != null &&
                        studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag().equalsIgnoreCase("N")) {
                    studentMobileNoCaptureActivity.capture_qr_btn.setVisibility(View.VISIBLE);
                    studentMobileNoCaptureActivity.qr_scanner_et.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                            R.drawable.qr_not_captured, 0);
                } else if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag() != null &&
                        studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag().equalsIgnoreCase("NA")) {
                    studentMobileNoCaptureActivity.capture_qr_btn.setVisibility(View.GONE);
                    studentMobileNoCaptureActivity.qr_scanner_parent_layout.setVisibility(View.GONE);
                } else if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag() != null &&
                        studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag().equalsIgnoreCase("U")) {
                    studentMobileNoCaptureActivity.capture_qr_btn.setVisibility(View.VISIBLE);
                    studentMobileNoCaptureActivity.qr_scanner_et.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                            R.drawable.qr_captured, 0);
                } else if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag() != null &&
                        studentMobileNoCaptureActivity.studentsData.get(adapterPos).getQrFlag().equalsIgnoreCase("O")) {
                    studentMobileNoCaptureActivity.capture_qr_btn.setVisibility(View.VISIBLE);
                    if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabSerialNo() != null &&
                            !studentMobileNoCaptureActivity.studentsData.get(adapterPos).getTabSerialNo().equalsIgnoreCase("")) {
                        studentMobileNoCaptureActivity.qr_scanner_et.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                                R.drawable.qr_not_captured, 0);
                    } else {
                        studentMobileNoCaptureActivity.qr_scanner_et.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                                R.drawable.qr_not_captured, 0);
                    }
                } else {
                    studentMobileNoCaptureActivity.capture_qr_btn.setVisibility(View.GONE);
                    studentMobileNoCaptureActivity.qr_scanner_parent_layout.setVisibility(View.GONE);
                }
            }

            // The radio buttons are set before the group listener is attached further down, so
            // this preselection does not trigger it. Only "Y" or "N" checks a button; any other
            // value or null leaves both unchecked and isSmartPhone empty.
            if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getIsSmartPhone() != null) {
                if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getIsSmartPhone().equalsIgnoreCase("Y")) {
                    studentMobileNoCaptureActivity.yes_rb.setChecked(true);
                    studentMobileNoCaptureActivity.isSmartPhone = "Y";
                } else if (studentMobileNoCaptureActivity.studentsData.get(adapterPos).getIsSmartPhone().equalsIgnoreCase("N")) {
                    studentMobileNoCaptureActivity.no_rb.setChecked(true);
                    studentMobileNoCaptureActivity.isSmartPhone = "N";
                } else {
                    studentMobileNoCaptureActivity.isSmartPhone = "";
                }
            } else {
                studentMobileNoCaptureActivity.isSmartPhone = "";
            }

            studentMobileNoCaptureActivity.isSmartPhoneAvailable.setOnCheckedChangeListener(new QuestionFragment$1(studentMobileNoCaptureActivity, 1));

            // The position travels with the handler so submission applies to the row that opened
            // this dialog.
            studentMobileNoCaptureActivity.submit_btn.setOnClickListener(new CustomRatingBar$1(studentMobileNoCaptureActivity, adapterPos, 22));

            studentMobileNoCaptureActivity.capture_qr_btn.setOnClickListener(new StudentMobileNoCaptureActivity$12(studentMobileNoCaptureActivity));

            studentMobileNoCaptureActivity.barcode_scanner_et.setOnClickListener(new StudentMobileNoCaptureActivity$13(studentMobileNoCaptureActivity));

            // Shown only after all fields, flags and listeners are in place.
            studentMobileNoCaptureActivity.alertDialog.show();
        }
    }
}
