/*
 * On tap, makes the tapped LeaveOrSpecialDutyBalanceData the current selection on
 * LeaveApplicationActivity and clears every date, day, reason, duration and location input. It
 * then shows or hides the sub-type, location, note and photo sections from that entry's flags. The
 * activity comes from adapter.extras, and its balanceList is read at the adapter position, so it
 * must list the types in the same order as this picker. The picker is closed only at the end,
 * through the activity's leaveSelectDialog, after the form reflects the new type.
 */
package app.adapters;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.CustomSpinnerAdapter;
import com.ap.schoolattendance.beans.LeaveOrSpecialDutyBalanceData;
import com.ap.schoolattendance.beans.SpecialDutyLocations;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;

import java.util.ArrayList;

/**
 * Row holder for one leave/duty-type entry inside the type-picker
 * dialog; a tap selects that type on the leave application screen
 * and resets the form for it.
 */
public final class LeaveTypeHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    /**
     * Its extras field carries the LeaveApplicationActivity that this holder drives.
     */
    public final MultiTypeAdapter adapter;

    public final ImageView leaveIcon;
    public final TextView leaveTypeName;
    public final CardView parentCard;
    public final FrameLayout iconFrame;

    public LeaveTypeHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        leaveIcon     = (ImageView) itemView.findViewById(R.id.leave_icon);
        leaveTypeName = (TextView)  itemView.findViewById(R.id.leave_type_name);
        parentCard    = (CardView)  itemView.findViewById(R.id.parent_card);
        iconFrame     = (FrameLayout) itemView.findViewById(R.id.icon_frame);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ItemSelector callback = (ItemSelector) adapter.extras;
        int adapterPosition = getAdapterPosition();
        LeaveApplicationActivity activity = (LeaveApplicationActivity) callback;
        activity.leaveId = ((LeaveOrSpecialDutyBalanceData) activity.balanceList.get(adapterPosition)).getLeaveId();
        activity.leaveLabel = ((LeaveOrSpecialDutyBalanceData) activity.balanceList.get(adapterPosition)).getLeaveName();
        // The chained assignment stores the entry in both balanceData and the local, so the later
        // checks read the same object.
        LeaveOrSpecialDutyBalanceData data = activity.balanceData =
                (LeaveOrSpecialDutyBalanceData) activity.balanceList.get(adapterPosition);
        activity.leaveEt.setText(data.getLeaveName());

        // Reset the form for the newly selected type
        activity.fromDate = null;
        activity.toDate = null;
        activity.locationText = "";
        activity.noOfDaysText = "";
        activity.pdfNameTv.setText("");
        activity.pdfNameTv.setVisibility(View.GONE);
        activity.capturedImage.setVisibility(View.VISIBLE);
        // The image preview is made visible again and reset to a fixed drawable resource, dropping
        // any earlier capture.
        activity.capturedImage.setImageDrawable(activity.getResources().getDrawable(2131232691));
        activity.fromDateEt.setText("");
        activity.toDateEt.setText("");
        activity.noOfDaysTv.setText("0 Days");
        activity.halfDayCheckBox.setChecked(false);
        activity.halfDayCheckBox.setVisibility(View.GONE);
        activity.durationLayout.setVisibility(View.GONE);
        activity.hoursSpinner.setSelection(0);
        activity.hoursLayout.setVisibility(View.GONE);
        activity.halfDayLayout.setVisibility(View.GONE);
        activity.applyLeaveForTv.setVisibility(View.GONE);
        activity.halfDayText = "";
        activity.selectedDaysText = "";
        activity.reasonText = "";
        activity.categoryText = "";
        activity.durationText = "";
        activity.locationEt.setText("");
        activity.locationTextLayout.setError(null);
        activity.locationTextLayout.setHelperText(null);
        activity.locationEt.setEnabled(true);
        activity.durationRadioGroup.clearCheck();
        // Resetting to 0.0 here matters because the balance parse at the end leaves this value in
        // place if it fails.
        activity.totalBalance = 0.0;
        activity.leaveSubEt.setText("");
        activity.optionId = "";

        // Only leave id "004$001" (case-insensitive) shows the sub-type picker; every other id
        // hides it.
        if (activity.balanceData.getLeaveId().equalsIgnoreCase("004$001")) {
            activity.leaveSubTypeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.leaveSubTypeLayout.setVisibility(View.GONE);
        }

        // There are three location cases: both flags "Y" gives a location spinner, location
        // required without a list gives a free-text field, and anything else hides all location
        // views.
        if (activity.balanceData.getIsLocationReq().equalsIgnoreCase("Y")) {
            if (activity.balanceData.getLocationsAvailable().equalsIgnoreCase("Y")) {
                activity.locationLayout.setVisibility(View.VISIBLE);
                ArrayList list = new ArrayList<>();
                // Keeps only the locations whose duty type id equals the selected leave id. For
                // example, with three locations of which two match, the spinner gets two entries.
                for (int i = 0; i < activity.specialDutyLocations.size(); i++) {
                    if (((SpecialDutyLocations) activity.specialDutyLocations.get(i)).getDutyTypeId()
                            .equalsIgnoreCase(activity.balanceData.getLeaveId())) {
                        list.add((SpecialDutyLocations) activity.specialDutyLocations.get(i));
                    }
                }
                CustomSpinnerAdapter locationAdapter = new CustomSpinnerAdapter(activity, 0, list, 3);
                activity.locationSpinner.setAdapter(locationAdapter);
            } else {
                activity.locationLayout.setVisibility(View.GONE);
                int maxLength;
                // A trimmed location type other than "Venue" or blank means a numeric location
                // code with a verify button and an 11-character limit; otherwise the field takes
                // venue text of up to 100 characters.
                if (!activity.balanceData.getLocationType().trim().equalsIgnoreCase("Venue")
                        && !activity.balanceData.getLocationType().trim().equalsIgnoreCase("")) {
                    activity.locationTextLayout.setVisibility(View.VISIBLE);
                    activity.verifyLayout.setVisibility(View.VISIBLE);
                    activity.verifyBtn.setVisibility(View.VISIBLE);
                    activity.verifyProgressBar.setVisibility(View.GONE);
                    activity.locationTextLayout.setHint("Location Code");
                    TextView locationInput = activity.locationEt;
                    // setFilters replaces earlier filters, so switching between types swaps the
                    // length limit instead of stacking limits.
                    InputFilter[] filters = new InputFilter[1];
                    maxLength = 11;
                    filters[0] = new InputFilter.LengthFilter(11);
                    locationInput.setFilters(filters);
                    activity.locationEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    activity.locationTextLayout.setVisibility(View.VISIBLE);
                    activity.verifyLayout.setVisibility(View.GONE);
                    activity.verifyBtn.setVisibility(View.GONE);
                    activity.verifyProgressBar.setVisibility(View.GONE);
                    activity.locationTextLayout.setHint("Enter Venue");
                    TextView locationInput = activity.locationEt;
                    InputFilter[] filters = new InputFilter[1];
                    maxLength = 100;
                    filters[0] = new InputFilter.LengthFilter(100);
                    locationInput.setFilters(filters);
                    activity.locationEt.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // Both branches assign maxLength, so the counter always matches the length filter
                // just installed.
                activity.locationTextLayout.setCounterMaxLength(maxLength);
            }
        } else {
            activity.locationLayout.setVisibility(View.GONE);
            activity.locationTextLayout.setVisibility(View.GONE);
            activity.verifyLayout.setVisibility(View.GONE);
        }

        LeaveOrSpecialDutyBalanceData selected = activity.balanceData;
        // The note bar is shown only when the info message is not blank after trimming; the else
        // branch hides just the bar itself.
        if (selected != null && !selected.getInfoMessage().trim().equalsIgnoreCase("")) {
            activity.noteBar.setVisibility(View.VISIBLE);
            activity.noteIcon.setVisibility(View.VISIBLE);
            activity.firstNoteTv.setVisibility(View.VISIBLE);
            activity.firstNoteTv.setText(activity.balanceData.getInfoMessage());
        } else {
            activity.noteBar.setVisibility(View.GONE);
        }

        // The photo upload section appears only for an image-required flag of "Y"
        // (case-insensitive).
        if (activity.balanceData.getIsImageRequired().equalsIgnoreCase("Y")) {
            activity.photoUploadLayout.setVisibility(View.VISIBLE);
        } else {
            activity.photoUploadLayout.setVisibility(View.GONE);
        }

        // Any parse failure, such as a null or non-numeric balance, keeps the 0.0 set above. For
        // example, "12.5" displays "12.5 Days", while "abc" displays "0.0 Days".
        try {
            activity.totalBalance = Double.parseDouble(((LeaveOrSpecialDutyBalanceData) activity.balanceList
                    .get(adapterPosition)).getLeaveBalance());
        } catch (Exception ignored) {}
        activity.availableBalanceTv.setText(String.valueOf(activity.totalBalance) + " Days");
        activity.leaveSelectDialog.dismiss();
    }
}
