/*
 * Binds one child row in a RecyclerView and, on a tap, opens a dialog for editing that child's
 * mobile number and device details. The constructor caches the row's views and makes the holder
 * the row's own click listener. onClick takes the owning StudentMobileNoCaptureActivity from the
 * adapter's extra field and writes the dialog's views and the chosen child's state into that
 * activity's public fields. The text watchers and click handlers attached at the end read those
 * fields back. The child is found by adapter position in activity.allStudents, and the dialog is
 * shown only after every field and listener is set.
 */
package com.ap.schoolattendance.workflow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChildsData;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.MultiModeAdapter;
import app.adapters.ClickHandler;

public final class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView genderIcon;
    public final TextView childId;
    public final TextView childName;
    public final TextView childMedium;
    public final TextView childMobileNo;
    public final TextView qrStatus;

    /**
     * Adapter that owns this row. Its extra field carries the host screen, and onClick does
     * nothing while extra is null.
     */
    public final MultiModeAdapter listener;

    /**
     * Looks up the row's views once so they can be filled without repeated searches, then
     * registers this holder as the whole row's click listener, so a tap anywhere on the row
     * reaches onClick.
     */
    public ChildViewHolder(MultiModeAdapter listener, View itemView) {
        super(itemView);

        this.listener = listener;

        genderIcon = itemView.findViewById(R.id.gender);
        childId = itemView.findViewById(R.id.child_id);
        childName = itemView.findViewById(R.id.child_name);
        childMedium = itemView.findViewById(R.id.child_medium);
        childMobileNo = itemView.findViewById(R.id.child_mobile_no);
        CardView studentCardBack = itemView.findViewById(R.id.student_card_back);
        qrStatus = itemView.findViewById(R.id.qr_status_tv);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // extra must be the StudentMobileNoCaptureActivity, which also implements MarkerInterface.
        // Any other type makes one of the two casts below throw ClassCastException.
        if (listener.extra != null) {
            MarkerInterface mInterface;
            mInterface = (MarkerInterface) listener.extra;
            // Read once so the lookup in allStudents and the submit handler use the same index. It
            // is RecyclerView.NO_POSITION (-1) when the row has no bound position, and get(-1)
            // would then throw.
            int adapterPosition = getAdapterPosition();
            StudentMobileNoCaptureActivity activity = (StudentMobileNoCaptureActivity) mInterface;

            // Builds the dialog for editing the child's mobile number and scanner details
            activity.isSmartPhone = "";
            // Inflating against the content view with attachToRoot false gives the layout a real
            // parent's layout params without adding it to the screen. The AlertDialog hosts the
            // view instead.
            ViewGroup viewGroup = activity.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_mobile_number_alert, viewGroup, false);
            activity.titleText = dialogView.findViewById(R.id.student_id);
            activity.subtitleText = dialogView.findViewById(R.id.student_name);
            activity.studentIdLayout = dialogView.findViewById(R.id.mobile_no_layout);
            activity.mobileInput = dialogView.findViewById(R.id.mobile_no_et);
            activity.infoText = dialogView.findViewById(R.id.submit_btn);
            activity.isSmartPhoneRadio = dialogView.findViewById(R.id.yes_rb);
            activity.tabRadio = dialogView.findViewById(R.id.no_rb);
            TextInputLayout qrScannerLayout = dialogView.findViewById(R.id.qr_scanner_layout);
            activity.confirmMobileInput = dialogView.findViewById(R.id.qr_scanner_et);
            activity.mobileLayout = dialogView.findViewById(R.id.barcode_scanner_layout);
            activity.studentIdInput = dialogView.findViewById(R.id.barcode_scanner_et);
            activity.radioGroup = dialogView.findViewById(R.id.is_smartPhone_rg);
            activity.contentLayout = dialogView.findViewById(R.id.qr_scanner_parent_layout);
            activity.clearButton = dialogView.findViewById(R.id.capture_qr_btn);
            // Both watchers are attached before the setText calls below, so they also fire when
            // stored values are filled in. The shared watcher class gets 0 for the mobile field
            // and 1 for the scanner serial field.
            activity.mobileInput.addTextChangedListener(new StudentMobileNoTextWatcher(activity, 0));
            activity.studentIdInput.addTextChangedListener(new StudentMobileNoTextWatcher(activity, 1));
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(dialogView);
            activity.alertDialog = builder.create();
            // Clears the default dialog window background so that only the inflated layout is
            // drawn.
            activity.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            activity.alertDialog.setCancelable(true);

            // allStudents must be in the same order as the adapter rows, because the adapter
            // position indexes it directly.
            ChildsData child = (ChildsData) activity.allStudents.get(adapterPosition);
            activity.titleText.setText(child.getChildId());
            activity.subtitleText.setText(child.getChildName());
            activity.mobileInput.setText(child.getMobileNo());
            // Null flags become empty strings so later code can compare selectedMedium and
            // selectedSection without null checks. The tab fields are reset so values from a
            // previously opened child do not carry over.
            if (child.getTabScannerFlag() != null) {
                activity.selectedMedium = child.getTabScannerFlag();
            } else {
                activity.selectedMedium = "";
            }
            if (child.getQrFlag() != null) {
                activity.selectedSection = child.getQrFlag();
            } else {
                activity.selectedSection = "";
            }
            activity.tabSerialNumber = "";
            activity.tabQrCode = "";

            // Only an explicit N locks the mobile field and both radio buttons. Null or any other
            // value leaves them editable.
            if ("N".equalsIgnoreCase(child.getIsMobileNoEditable())) {
                activity.mobileInput.setEnabled(false);
                activity.isSmartPhoneRadio.setEnabled(false);
                activity.tabRadio.setEnabled(false);
            } else {
                activity.mobileInput.setEnabled(true);
                activity.isSmartPhoneRadio.setEnabled(true);
                activity.tabRadio.setEnabled(true);
            }

            // IsMobileNoEditable and TabScannerFlag must both be non-null, or the submit view is
            // hidden even when QrFlag is N. Example: editable N, scanner Y and QR U shows the view
            // because of QR U. Editable N, scanner Y and QR Y hides it.
            if (child.getIsMobileNoEditable() != null
                    && child.getTabScannerFlag() != null
                    && (child.getIsMobileNoEditable().equalsIgnoreCase("Y")
                    || child.getIsMobileNoEditable().equalsIgnoreCase("O")
                    || child.getTabScannerFlag().equalsIgnoreCase("N")
                    || child.getTabScannerFlag().equalsIgnoreCase("U")
                    || child.getTabScannerFlag().equalsIgnoreCase("O")
                    || "N".equalsIgnoreCase(child.getQrFlag())
                    || "U".equalsIgnoreCase(child.getQrFlag())
                    || "O".equalsIgnoreCase(child.getQrFlag()))) {
                activity.infoText.setVisibility(View.VISIBLE);
            } else {
                activity.infoText.setVisibility(View.GONE);
            }

            // The scanner and QR sections are configured only when previousScreen matches the
            // dashboard name tested here, ignoring case. From any other screen, both sections and
            // the capture button are hidden. previousScreen must be non-null or this call throws.
            if (activity.previousScreen.equalsIgnoreCase("ByjusDashboard")) {
                // Scanner flag Y shows the serial read-only, with NA when none is stored. U leaves
                // the field editable and shows the stored serial or NA. N and O leave it editable
                // with no text set here. NA, null or any other value hides the scanner layout.
                if (child.getTabScannerFlag() != null && child.getTabScannerFlag().equalsIgnoreCase("Y")) {
                    activity.studentIdInput.setEnabled(false);
                    if (child.getTabSerialNo() == null) {
                        activity.studentIdInput.setText("NA");
                    } else {
                        activity.studentIdInput.setText(child.getTabSerialNo());
                    }
                } else if (child.getTabScannerFlag() != null && child.getTabScannerFlag().equalsIgnoreCase("N")) {
                    activity.studentIdInput.setEnabled(true);
                } else if (child.getTabScannerFlag() != null && child.getTabScannerFlag().equalsIgnoreCase("NA")) {
                    activity.mobileLayout.setVisibility(View.GONE);
                } else if (child.getTabScannerFlag() != null && child.getTabScannerFlag().equalsIgnoreCase("U")) {
                    activity.studentIdInput.setEnabled(true);
                    if (child.getTabSerialNo() != null) {
                        activity.studentIdInput.setText(child.getTabSerialNo());
                    } else {
                        activity.studentIdInput.setText("NA");
                    }
                } else if (child.getTabScannerFlag() != null && child.getTabScannerFlag().equalsIgnoreCase("O")) {
                    activity.studentIdInput.setEnabled(true);
                } else {
                    activity.mobileLayout.setVisibility(View.GONE);
                }

                // QR flags Y and U show the captured icon; N and O show the not-captured icon. The
                // capture button is hidden for Y and visible for N, U and O. NA, null or any other
                // value hides the QR section and the button.
                if (child.getQrFlag() != null && child.getQrFlag().equalsIgnoreCase("Y")) {
                    activity.clearButton.setVisibility(View.GONE);
                    activity.confirmMobileInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.qr_captured, 0);
                } else if (child.getQrFlag() != null && child.getQrFlag().equalsIgnoreCase("N")) {
                    activity.clearButton.setVisibility(View.VISIBLE);
                    activity.confirmMobileInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.qr_not_captured, 0);
                } else if (child.getQrFlag() != null && child.getQrFlag().equalsIgnoreCase("NA")) {
                    activity.clearButton.setVisibility(View.GONE);
                    activity.contentLayout.setVisibility(View.GONE);
                } else if (child.getQrFlag() != null && child.getQrFlag().equalsIgnoreCase("U")) {
                    activity.clearButton.setVisibility(View.VISIBLE);
                    activity.confirmMobileInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.qr_captured, 0);
                } else if (child.getQrFlag() != null && child.getQrFlag().equalsIgnoreCase("O")) {
                    activity.clearButton.setVisibility(View.VISIBLE);
                    if (child.getTabSerialNo() != null) {
                        child.getTabSerialNo().equalsIgnoreCase("");
                    }
                    activity.confirmMobileInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.qr_not_captured, 0);
                } else {
                    activity.clearButton.setVisibility(View.GONE);
                    activity.contentLayout.setVisibility(View.GONE);
                }
            } else {
                activity.mobileLayout.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.GONE);
                activity.clearButton.setVisibility(View.GONE);
            }

            // Preselects a radio button from the stored value and mirrors it in
            // activity.isSmartPhone. Null or any value other than Y or N checks no button here and
            // leaves the field empty.
            if (child.getIsSmartPhone() != null) {
                if (child.getIsSmartPhone().equalsIgnoreCase("Y")) {
                    activity.isSmartPhoneRadio.setChecked(true);
                    activity.isSmartPhone = "Y";
                } else if (child.getIsSmartPhone().equalsIgnoreCase("N")) {
                    activity.tabRadio.setChecked(true);
                    activity.isSmartPhone = "N";
                } else {
                    activity.isSmartPhone = "";
                }
            } else {
                activity.isSmartPhone = "";
            }

            // Attached after the radio preselection, so the setChecked calls above do not trigger
            // this listener.
            activity.radioGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(activity, 1));
            // The adapter position ties this submit to the child's entry in allStudents.
            activity.infoText.setOnClickListener(new ClickHandler(adapterPosition, 22, activity));
            activity.clearButton.setOnClickListener(new CameraPermissionClickListener(activity));
            activity.studentIdInput.setOnClickListener(new BarcodePermissionActivity(activity));
            activity.alertDialog.show();
        }
    }
}
