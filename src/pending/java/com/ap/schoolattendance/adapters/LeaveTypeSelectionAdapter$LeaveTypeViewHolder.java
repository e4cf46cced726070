/*
 * Row holder in the leave-type picker; a tap applies the chosen type to LeaveApplicationActivity
 * and closes the picker dialog. onClick reads the tapped entry from the activity's
 * leaveOrSpecialDutyBalanceData by adapter position and records its id, name and data. It then
 * clears every form input left from the previous choice and shows or hides the sub-type, location,
 * info note and photo sections from the entry's flags. Last, it shows the entry's parsed balance.
 * The adapter is used only to reach the activity through its itemClickListener field.
 */
package com.ap.schoolattendance.adapters;

import android.text.InputFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LeaveOrSpecialDutyBalanceData;
import com.ap.schoolattendance.beans.SpecialDutyLocations;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;

public final class LeaveTypeSelectionAdapter$LeaveTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Typed as HalfPayLeaveAdapter; its itemClickListener is the LeaveApplicationActivity that
     * onClick rewrites.
     */
    public final HalfPayLeaveAdapter adapter;
    public final ImageView leave_icon;
    public final TextView leave_type_name;
    public final CardView parent_card;
    public final FrameLayout icon_frame;

    public LeaveTypeSelectionAdapter$LeaveTypeViewHolder(HalfPayLeaveAdapter leaveTypeSelectionAdapter, View view) {
        super(view);
        this.adapter = leaveTypeSelectionAdapter;
        this.leave_icon = (ImageView) view.findViewById(R.id.leave_icon);
        this.leave_type_name = (TextView) view.findViewById(R.id.leave_type_name);
        this.parent_card = (CardView) view.findViewById(R.id.parent_card);
        this.icon_frame = (FrameLayout) view.findViewById(R.id.icon_frame);

        // The whole row view takes the tap, not only the card or icon.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // A null itemClickListener is not checked, so the adapter must have the activity set
        // before any tap.
        LeaveApplicationActivity leaveApplicationActivity = this.adapter.itemClickListener;
        int adapterPosition = getAdapterPosition();
        // The activity's list is indexed by this holder's position, so it must be in the same
        // order as the adapter's rows.
        leaveApplicationActivity.selectedLeaveTypeId = ((LeaveOrSpecialDutyBalanceData) leaveApplicationActivity.leaveOrSpecialDutyBalanceData.get(adapterPosition)).getLeaveId();
        leaveApplicationActivity.selectedLeaveTypeName = ((LeaveOrSpecialDutyBalanceData) leaveApplicationActivity.leaveOrSpecialDutyBalanceData.get(adapterPosition)).getLeaveName();
        leaveApplicationActivity.selectedLeaveData = (LeaveOrSpecialDutyBalanceData) leaveApplicationActivity.leaveOrSpecialDutyBalanceData.get(adapterPosition);
        leaveApplicationActivity.leave_spinner.setText(leaveApplicationActivity.selectedLeaveData.getLeaveName());

        // Everything from the previous leave type is cleared first, so dates, attachments, day
        // counts, half-day and duration choices, hours, location and sub-type do not carry over to
        // the new type.
        leaveApplicationActivity.selectedFromDate = null;
        leaveApplicationActivity.selectedToDate = null;
        leaveApplicationActivity.imageBase64One = "";
        leaveApplicationActivity.pdfBase64 = "";
        leaveApplicationActivity.pdf_name.setText("");
        leaveApplicationActivity.pdf_name.setVisibility(View.GONE);

        leaveApplicationActivity.capturedImage.setVisibility(View.VISIBLE);
        // The captured image is reset to a fixed drawable resource and kept visible.
        leaveApplicationActivity.capturedImage.setImageDrawable(ContextCompat.getDrawable(leaveApplicationActivity, 2131232695));
        leaveApplicationActivity.from_selected_date_view.setText("");
        leaveApplicationActivity.to_selected_date_view.setText("");
        leaveApplicationActivity.no_of_days_tv.setText("0 Days");
        leaveApplicationActivity.half_day_check_box.setChecked(false);
        leaveApplicationActivity.half_day_check_box.setVisibility(View.GONE);
        leaveApplicationActivity.duration_layout.setVisibility(View.GONE);
        // The hours spinner goes back to its first entry while hidden.
        leaveApplicationActivity.no_of_hours_spinner.setSelection(0);
        leaveApplicationActivity.no_of_hours_spinner_layout.setVisibility(View.GONE);
        leaveApplicationActivity.half_day_ll.setVisibility(View.GONE);
        leaveApplicationActivity.apply_leave_for_tv.setVisibility(View.GONE);
        leaveApplicationActivity.sdDuration = "";
        leaveApplicationActivity.noOfDays = "";
        leaveApplicationActivity.leaveAppliedFor = "";
        leaveApplicationActivity.selectedLocationCode = "";
        leaveApplicationActivity.selectedLocationName = "";
        leaveApplicationActivity.location_et.setText("");
        leaveApplicationActivity.location_et_layout.setError(null);
        leaveApplicationActivity.location_et_layout.setHelperText(null);
        leaveApplicationActivity.location_et.setEnabled(true);
        leaveApplicationActivity.duration_rg.clearCheck();
        // Reset to zero here so that a balance that fails to parse further down shows 0.0 Days.
        leaveApplicationActivity.selectedLeaveCount = 0.0d;
        leaveApplicationActivity.leave_sub_spinner.setText("");
        leaveApplicationActivity.selectedHalfPayLeaveId = "";

        // Leave type 004$001 needs a sub-type selection
        if (leaveApplicationActivity.selectedLeaveData.getLeaveId().equalsIgnoreCase("004$001")) {
            leaveApplicationActivity.leave_sub_type_sel_layout.setVisibility(View.VISIBLE);
        } else {
            leaveApplicationActivity.leave_sub_type_sel_layout.setVisibility(View.GONE);
        }

        // Location fields are set up only when IsLocationReq is "Y" (case-insensitive). Otherwise
        // they are hidden.
        if (leaveApplicationActivity.selectedLeaveData.getIsLocationReq().equalsIgnoreCase("Y")) {
            // With LocationsAvailable Y, a spinner offers only the locations whose DutyTypeId
            // matches the leave id, compared case-insensitively; if none match, the spinner is
            // empty.
            if (leaveApplicationActivity.selectedLeaveData.getLocationsAvailable().equalsIgnoreCase("Y")) {
                leaveApplicationActivity.location_spinner_layout.setVisibility(View.VISIBLE);
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < leaveApplicationActivity.specialDutyLocations.size(); i++) {
                    if (((SpecialDutyLocations) leaveApplicationActivity.specialDutyLocations.get(i)).getDutyTypeId().equalsIgnoreCase(leaveApplicationActivity.selectedLeaveData.getLeaveId())) {
                        arrayList.add((SpecialDutyLocations) leaveApplicationActivity.specialDutyLocations.get(i));
                    }
                }
                CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(leaveApplicationActivity, 0, arrayList, 3);
                leaveApplicationActivity.location_spinner.setAdapter(customSpinnerAdapter);
            } else {
                leaveApplicationActivity.location_spinner_layout.setVisibility(View.GONE);
                // A LocationType of Venue or blank, after trimming, asks for free text; any other
                // value asks for a numeric location code to be verified.
                if (leaveApplicationActivity.selectedLeaveData.getLocationType().trim().equalsIgnoreCase("Venue") || leaveApplicationActivity.selectedLeaveData.getLocationType().trim().equalsIgnoreCase("")) {
                    leaveApplicationActivity.location_et_layout.setVisibility(View.VISIBLE);
                    leaveApplicationActivity.verify_layout.setVisibility(View.GONE);
                    leaveApplicationActivity.verify_btn.setVisibility(View.GONE);
                    leaveApplicationActivity.verify_pb.setVisibility(View.GONE);
                    leaveApplicationActivity.location_et_layout.setHint("Enter Venue");
                    leaveApplicationActivity.location_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                    // Input type 1 is TYPE_CLASS_TEXT, so the venue takes any text up to 100
                    // characters.
                    leaveApplicationActivity.location_et.setInputType(1);
                    leaveApplicationActivity.location_et_layout.setCounterMaxLength(100);
                } else {
                    leaveApplicationActivity.location_et_layout.setVisibility(View.VISIBLE);
                    leaveApplicationActivity.verify_layout.setVisibility(View.VISIBLE);
                    leaveApplicationActivity.verify_btn.setVisibility(View.VISIBLE);
                    leaveApplicationActivity.verify_pb.setVisibility(View.GONE);
                    leaveApplicationActivity.location_et_layout.setHint("Location Code");
                    leaveApplicationActivity.location_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    // Input type 2 is TYPE_CLASS_NUMBER, so the code takes digits only, at most
                    // 11, with the verify button shown and its progress bar hidden.
                    leaveApplicationActivity.location_et.setInputType(2);
                    leaveApplicationActivity.location_et_layout.setCounterMaxLength(11);
                }
            }
        } else {
            // With no location required, every location view, including the verify controls, is
            // hidden.
            leaveApplicationActivity.location_spinner_layout.setVisibility(View.GONE);
            leaveApplicationActivity.location_et_layout.setVisibility(View.GONE);
            leaveApplicationActivity.verify_layout.setVisibility(View.GONE);
            leaveApplicationActivity.verify_btn.setVisibility(View.GONE);
            leaveApplicationActivity.verify_pb.setVisibility(View.GONE);
        }

        // A blank or whitespace-only info message hides the note bar; otherwise the bar, icon and
        // first note show the message.
        if (leaveApplicationActivity.selectedLeaveData == null || leaveApplicationActivity.selectedLeaveData.getInfoMessage().trim().equalsIgnoreCase("")) {
            leaveApplicationActivity.note_bar.setVisibility(View.GONE);
        } else {
            leaveApplicationActivity.note_bar.setVisibility(View.VISIBLE);
            leaveApplicationActivity.note_icon.setVisibility(View.VISIBLE);
            leaveApplicationActivity.first_note.setVisibility(View.VISIBLE);
            leaveApplicationActivity.first_note.setText(leaveApplicationActivity.selectedLeaveData.getInfoMessage());
        }

        // The photo upload section shows only when IsImageRequired is Y, ignoring case.
        if (leaveApplicationActivity.selectedLeaveData.getIsImageRequired().equalsIgnoreCase("Y")) {
            leaveApplicationActivity.photo_upload_layout.setVisibility(View.VISIBLE);
        } else {
            leaveApplicationActivity.photo_upload_layout.setVisibility(View.GONE);
        }

        try {
            // Example: a balance of 12.5 shows 12.5 Days and 10 shows 10.0 Days, since the double
            // is printed with String.valueOf; text that is missing or does not parse leaves 0.0
            // and shows 0.0 Days.
            leaveApplicationActivity.selectedLeaveCount = Double.parseDouble(((LeaveOrSpecialDutyBalanceData) leaveApplicationActivity.leaveOrSpecialDutyBalanceData.get(adapterPosition)).getLeaveBalance());
        } catch (Exception unused) {
        }
        leaveApplicationActivity.available_lb_tv.setText(String.valueOf(leaveApplicationActivity.selectedLeaveCount) + " Days");
        // The picker closes last, after the form reflects the new type.
        leaveApplicationActivity.leaveAlertDialog.dismiss();
    }
}
