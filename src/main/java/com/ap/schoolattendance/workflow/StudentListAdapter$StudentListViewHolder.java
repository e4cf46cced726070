/*
 * Binds one student row and, when the row is tapped, builds and shows an edit dialog for that
 * student. The constructor looks up the row's views and registers the holder as the click listener
 * of the whole row. onClick takes the adapter's current listener, which must be a
 * StudentMobileNoCaptureActivity, and stores the dialog's views, the student's flags and fresh
 * input state in that activity's fields. The activity's text watchers, radio listener and click
 * handlers then work on that shared state rather than on values passed to them. The student's
 * flags, together with the activity's previous screen, decide which inputs are enabled, which
 * sections show and whether the submit button appears.
 */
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
import app.adapters.ClickHandler;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class StudentListAdapter$StudentListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView child_id;
    public final TextView child_name;
    public final TextView child_medium;
    public final TextView qr_status_tv;
    public final ImageView gender;
    public final TextView child_mobile_no;
    /**
     * Its onClickListener is read on every click rather than in the constructor, so a listener set
     * after the row was created is still used.
     */
    public final TabletQRAdapter adapter;

    /**
     * Resolves the row's views once per holder, so binding can reuse them without repeated
     * lookups.
     */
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
        // The whole row is the touch target, so a tap anywhere on the card reaches onClick.
        view.setOnClickListener(this);
    }

    /**
     * Opens a dialog for the clicked student where the mobile number, smartphone availability,
     * tablet serial number and QR details can be reviewed and submitted.
     */
    @Override
    public void onClick(View view) {
        // A null listener means the click does nothing; no dialog is built.
        TabletQRAdapter adapter = this.adapter;
        StudentListAdapter$ItemClickListener itemClick = (StudentListAdapter$ItemClickListener) adapter.onClickListener;
        if (itemClick != null) {
            // NO_POSITION is returned while the row is being removed or has not been laid out yet,
            // and it can't be used as a list index.
            int adapterPos = this.getAdapterPosition();
            if (adapterPos == RecyclerView.NO_POSITION) {
                return;
            }

            // The listener must be the capture activity itself; any other implementation of the
            // marker type makes this cast throw ClassCastException.
            final StudentMobileNoCaptureActivity studentMobileNoCaptureActivity = (StudentMobileNoCaptureActivity) itemClick;

            // Cleared here so that a choice from an earlier dialog is not carried over when this
            // student has no stored smartphone value.
            studentMobileNoCaptureActivity.isSmartPhone = "";

            ViewGroup viewGroup = studentMobileNoCaptureActivity.findViewById(android.R.id.content);
            LayoutInflater inflater = LayoutInflater.from(studentMobileNoCaptureActivity);
            // The content view is passed only so the layout's root parameters are resolved;
            // attachToRoot is false because the dialog hosts the view.
            View dialogView = inflater.inflate(R.layout.custom_mobile_number_alert, viewGroup, false);

            // Each tap inflates a new dialog, and these assignments replace the previous one's
            // views in the activity, so the activity only ever sees the latest dialog. The field
            // names do not match the view ids: infoText holds the submit button, clearButton holds
            // the QR capture button, studentIdInput holds the barcode field and confirmMobileInput
            // holds the QR field.
            studentMobileNoCaptureActivity.titleText = dialogView.findViewById(R.id.student_id);
            studentMobileNoCaptureActivity.subtitleText = dialogView.findViewById(R.id.student_name);
            studentMobileNoCaptureActivity.studentIdLayout = dialogView.findViewById(R.id.mobile_no_layout);
            studentMobileNoCaptureActivity.mobileInput = dialogView.findViewById(R.id.mobile_no_et);
            studentMobileNoCaptureActivity.infoText = dialogView.findViewById(R.id.submit_btn);
            studentMobileNoCaptureActivity.isSmartPhoneRadio = dialogView.findViewById(R.id.yes_rb);
            studentMobileNoCaptureActivity.tabRadio = dialogView.findViewById(R.id.no_rb);
            TextInputLayout qr_scanner_layout = dialogView.findViewById(R.id.qr_scanner_layout);
            studentMobileNoCaptureActivity.confirmMobileInput = dialogView.findViewById(R.id.qr_scanner_et);
            studentMobileNoCaptureActivity.mobileLayout = dialogView.findViewById(R.id.barcode_scanner_layout);
            studentMobileNoCaptureActivity.studentIdInput = dialogView.findViewById(R.id.barcode_scanner_et);
            studentMobileNoCaptureActivity.radioGroup = dialogView.findViewById(R.id.is_smartPhone_rg);
            studentMobileNoCaptureActivity.contentLayout = dialogView.findViewById(R.id.qr_scanner_parent_layout);
            studentMobileNoCaptureActivity.clearButton = dialogView.findViewById(R.id.capture_qr_btn);

            // The watchers are added before the fields are filled, so the setText calls further
            // down also reach them: mode 0 watches the mobile number and mode 1 watches the serial
            // field.
            studentMobileNoCaptureActivity.mobileInput.addTextChangedListener(new StudentMobileNoTextWatcher(studentMobileNoCaptureActivity, 0));
            studentMobileNoCaptureActivity.studentIdInput.addTextChangedListener(new StudentMobileNoTextWatcher(studentMobileNoCaptureActivity, 1));

            AlertDialog.Builder builder = new AlertDialog.Builder(studentMobileNoCaptureActivity);
            builder.setView(dialogView);
            studentMobileNoCaptureActivity.alertDialog = builder.create();
            // A transparent window background lets the drawn shape of the custom layout show
            // instead of the default dialog frame.
            studentMobileNoCaptureActivity.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            studentMobileNoCaptureActivity.alertDialog.setCancelable(true);

            // The adapter position is used as an index into allStudents, so that list must hold
            // the rows in the same order as the adapter shows them.
            studentMobileNoCaptureActivity.titleText.setText(((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getChildId());
            studentMobileNoCaptureActivity.subtitleText.setText(((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getChildName());
            studentMobileNoCaptureActivity.mobileInput.setText(((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getMobileNo());

            // A null tab scanner flag becomes an empty string, so later code in the activity can
            // compare selectedMedium without a null check; selectedSection gets the same treatment
            // from the QR flag.
            if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag() != null) {
                studentMobileNoCaptureActivity.selectedMedium = ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag();
            } else {
                studentMobileNoCaptureActivity.selectedMedium = "";
            }
            if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag() != null) {
                studentMobileNoCaptureActivity.selectedSection = ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag();
            } else {
                studentMobileNoCaptureActivity.selectedSection = "";
            }
            // Cleared so that a QR code or serial scanned for another student is not submitted for
            // this one.
            studentMobileNoCaptureActivity.tabQrCode = "";
            studentMobileNoCaptureActivity.tabSerialNumber = "";
            // "N" locks both the mobile number and the smartphone choice; any other value unlocks
            // them. A null value also unlocks them.
            if ("N".equalsIgnoreCase(((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getIsMobileNoEditable())) {
                studentMobileNoCaptureActivity.mobileInput.setEnabled(false);
                studentMobileNoCaptureActivity.isSmartPhoneRadio.setEnabled(false);
                studentMobileNoCaptureActivity.tabRadio.setEnabled(false);
            } else {
                studentMobileNoCaptureActivity.mobileInput.setEnabled(true);
                studentMobileNoCaptureActivity.isSmartPhoneRadio.setEnabled(true);
                studentMobileNoCaptureActivity.tabRadio.setEnabled(true);
            }

            // The submit button needs both the editable flag and the tab scanner flag to be
            // non-null; after that, any one listed value shows it. For example, editable "N", tab
            // "Y" and QR "U" shows it through the QR flag, while editable "Y" with a null tab flag
            // hides it.
            if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getIsMobileNoEditable() != null &&
                    ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag() != null &&
                    (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getIsMobileNoEditable().equalsIgnoreCase("Y") ||
                            ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getIsMobileNoEditable().equalsIgnoreCase("O") ||
                            ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag().equalsIgnoreCase("N") ||
                            ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag().equalsIgnoreCase("U") ||
                            ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag().equalsIgnoreCase("O") ||
                            "N".equalsIgnoreCase(((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag()) ||
                            "U".equalsIgnoreCase(((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag()) ||
                            "O".equalsIgnoreCase(((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag()))) {
                studentMobileNoCaptureActivity.infoText.setVisibility(View.VISIBLE);
            } else {
                studentMobileNoCaptureActivity.infoText.setVisibility(View.GONE);
            }

            // previousScreen must be non-null or this call throws. For every screen except this
            // one, the serial and QR sections and the capture button are hidden, and only the
            // mobile number and smartphone choice remain.
            if (!studentMobileNoCaptureActivity.previousScreen.equalsIgnoreCase("ByjusDashboard")) {
                studentMobileNoCaptureActivity.mobileLayout.setVisibility(View.GONE);
                studentMobileNoCaptureActivity.contentLayout.setVisibility(View.GONE);
                studentMobileNoCaptureActivity.clearButton.setVisibility(View.GONE);
            } else {
                // The branches are chosen by the tab scanner flag. Because equalsIgnoreCase
                // matches whole strings, "N" and "NA" are separate cases: "Y" shows the stored
                // serial read-only, "U" makes it editable and pre-filled, "N" and "O" make it
                // editable without filling it, and "NA", null or any other value hides the serial
                // section.
                if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag() != null &&
                        ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag().equalsIgnoreCase("Y")) {
                    studentMobileNoCaptureActivity.studentIdInput.setEnabled(false);
                    if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabSerialNo() != null) {
                        studentMobileNoCaptureActivity.studentIdInput.setText(((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabSerialNo());
                    } else {
                        // With a "Y" flag and no stored serial, the field shows "NA"; since the
                        // watcher is already attached, that text reaches mode 1 just as a real
                        // serial would.
                        studentMobileNoCaptureActivity.studentIdInput.setText("NA");
                    }
                } else if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag() != null &&
                        ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag().equalsIgnoreCase("N")) {
                    studentMobileNoCaptureActivity.studentIdInput.setEnabled(true);
                } else if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag() != null &&
                        ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag().equalsIgnoreCase("NA")) {
                    studentMobileNoCaptureActivity.mobileLayout.setVisibility(View.GONE);
                } else if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag() != null &&
                        ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag().equalsIgnoreCase("U")) {
                    studentMobileNoCaptureActivity.studentIdInput.setEnabled(true);
                    if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabSerialNo() != null) {
                        studentMobileNoCaptureActivity.studentIdInput.setText(((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabSerialNo());
                    } else {
                        studentMobileNoCaptureActivity.studentIdInput.setText("NA");
                    }
                } else if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag() != null &&
                        ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabScannerFlag().equalsIgnoreCase("O")) {
                    studentMobileNoCaptureActivity.studentIdInput.setEnabled(true);
                } else {
                    studentMobileNoCaptureActivity.mobileLayout.setVisibility(View.GONE);
                }

                // The branches are chosen by the QR flag. "Y" and "U" show the captured icon, "N"
                // and "O" show the not-captured icon, and the capture button is hidden only for
                // "Y". "NA", null or any other value hides the whole QR section.
                if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag() != null &&
                        ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag().equalsIgnoreCase("Y")) {
                    studentMobileNoCaptureActivity.clearButton.setVisibility(View.GONE);
                    studentMobileNoCaptureActivity.confirmMobileInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                            R.drawable.qr_captured, 0);
                } else if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag() != null &&
                        ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag().equalsIgnoreCase("N")) {
                    studentMobileNoCaptureActivity.clearButton.setVisibility(View.VISIBLE);
                    studentMobileNoCaptureActivity.confirmMobileInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                            R.drawable.qr_not_captured, 0);
                } else if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag() != null &&
                        ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag().equalsIgnoreCase("NA")) {
                    studentMobileNoCaptureActivity.clearButton.setVisibility(View.GONE);
                    studentMobileNoCaptureActivity.contentLayout.setVisibility(View.GONE);
                } else if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag() != null &&
                        ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag().equalsIgnoreCase("U")) {
                    studentMobileNoCaptureActivity.clearButton.setVisibility(View.VISIBLE);
                    studentMobileNoCaptureActivity.confirmMobileInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                            R.drawable.qr_captured, 0);
                } else if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag() != null &&
                        ((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getQrFlag().equalsIgnoreCase("O")) {
                    studentMobileNoCaptureActivity.clearButton.setVisibility(View.VISIBLE);
                    // For "O" the not-captured icon is shown whether or not the student has a
                    // stored serial.
                    if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabSerialNo() != null &&
                            !((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getTabSerialNo().equalsIgnoreCase("")) {
                        studentMobileNoCaptureActivity.confirmMobileInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                                R.drawable.qr_not_captured, 0);
                    } else {
                        studentMobileNoCaptureActivity.confirmMobileInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                                R.drawable.qr_not_captured, 0);
                    }
                } else {
                    studentMobileNoCaptureActivity.clearButton.setVisibility(View.GONE);
                    studentMobileNoCaptureActivity.contentLayout.setVisibility(View.GONE);
                }
            }

            // Only "Y" or "N" (in any case) check a radio and set isSmartPhone. Any other value,
            // or null, leaves both radios unchecked and isSmartPhone empty, which matches the
            // reset done at the start.
            if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getIsSmartPhone() != null) {
                if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getIsSmartPhone().equalsIgnoreCase("Y")) {
                    studentMobileNoCaptureActivity.isSmartPhoneRadio.setChecked(true);
                    studentMobileNoCaptureActivity.isSmartPhone = "Y";
                } else if (((ChildsData) studentMobileNoCaptureActivity.allStudents.get(adapterPos)).getIsSmartPhone().equalsIgnoreCase("N")) {
                    studentMobileNoCaptureActivity.tabRadio.setChecked(true);
                    studentMobileNoCaptureActivity.isSmartPhone = "N";
                } else {
                    studentMobileNoCaptureActivity.isSmartPhone = "";
                }
            } else {
                studentMobileNoCaptureActivity.isSmartPhone = "";
            }

            // The listener is attached after the stored choice has been checked, so restoring it
            // does not call the listener; only the user's changes do.
            studentMobileNoCaptureActivity.radioGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(studentMobileNoCaptureActivity, 1));

            // The row position is captured now, so the submit handler acts on the student who was
            // tapped even if the list changes while the dialog is open.
            studentMobileNoCaptureActivity.infoText.setOnClickListener(new ClickHandler(adapterPos, 22, studentMobileNoCaptureActivity));

            // The capture button is wired even when it is hidden; it can only be pressed in the QR
            // states that make it visible.
            studentMobileNoCaptureActivity.clearButton.setOnClickListener(new CameraPermissionClickListener(studentMobileNoCaptureActivity));

            // A tap on the serial field goes to BarcodePermissionActivity. The field still gets
            // this listener when it is disabled for the "Y" flag.
            studentMobileNoCaptureActivity.studentIdInput.setOnClickListener(new BarcodePermissionActivity(studentMobileNoCaptureActivity));

            // Shown only after every field, visibility and listener has been set, so the user
            // never sees a partly filled dialog.
            studentMobileNoCaptureActivity.alertDialog.show();
        }
    }
}
