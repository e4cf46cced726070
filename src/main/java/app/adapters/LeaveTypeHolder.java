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
        // adapter.extras must be the LeaveApplicationActivity; being an ItemSelector alone does
        // not pass this cast.
        ItemSelector callback = (ItemSelector) adapter.extras;
        int adapterPosition = getAdapterPosition();
        LeaveApplicationActivity activity = (LeaveApplicationActivity) callback;
        // leaveBalanceList is indexed by adapter position, so it must follow the row order.
        activity.selectedLeaveId = ((LeaveOrSpecialDutyBalanceData) activity.leaveBalanceList.get(adapterPosition)).getLeaveId();
        activity.selectedLeaveName = ((LeaveOrSpecialDutyBalanceData) activity.leaveBalanceList.get(adapterPosition)).getLeaveName();
        LeaveOrSpecialDutyBalanceData data = activity.selectedLeave =
                (LeaveOrSpecialDutyBalanceData) activity.leaveBalanceList.get(adapterPosition);
        activity.leaveTypeText.setText(data.getLeaveName());

        // Reset the form for the newly selected type
        activity.startDate = null;
        activity.endDate = null;
        activity.startDateText = "";
        activity.endDateText = "";
        activity.imageNameText.setText("");
        activity.imageNameText.setVisibility(View.GONE);
        activity.capturedImageView.setVisibility(View.VISIBLE);
        // Puts the placeholder drawable back in place of any previously captured image.
        activity.capturedImageView.setImageDrawable(activity.getResources().getDrawable(2131232691));
        activity.fromDateInput.setText("");
        activity.toDateInput.setText("");
        // The day count goes back to zero together with the cleared dates.
        activity.daysCountText.setText("0 Days");
        activity.leaveCheckBox.setChecked(false);
        activity.leaveCheckBox.setVisibility(View.GONE);
        activity.checkBoxLayout.setVisibility(View.GONE);
        activity.optionSpinner.setSelection(0);
        activity.spinnerLayout.setVisibility(View.GONE);
        activity.sessionLayout.setVisibility(View.GONE);
        activity.detailsLayout.setVisibility(View.GONE);
        activity.selectedLocationId = "";
        activity.selectedLocationName = "";
        activity.selectedLatitude = "";
        activity.selectedLongitude = "";
        activity.selectedAddress = "";
        activity.locationInput.setText("");
        activity.locationInputLayout.setError(null);
        activity.locationInputLayout.setHelperText(null);
        activity.locationInput.setEnabled(true);
        activity.optionRadioGroup.clearCheck();
        // This is reset to 0.0 before parsing, so a balance that fails to parse below still shows
        // as 0.0.
        activity.availableBalance = 0.0;
        activity.remarksInput.setText("");
        activity.remarksText = "";

        // Only this one leave id shows the special note.
        if (activity.selectedLeave.getLeaveId().equalsIgnoreCase("004$001")) {
            activity.specialNoteLayout.setVisibility(View.VISIBLE);
        } else {
            activity.specialNoteLayout.setVisibility(View.GONE);
        }

        if (activity.selectedLeave.getIsLocationReq().equalsIgnoreCase("Y")) {
            if (activity.selectedLeave.getLocationsAvailable().equalsIgnoreCase("Y")) {
                activity.locationSpinnerLayout.setVisibility(View.VISIBLE);
                ArrayList list = new ArrayList<>();
                // Only locations whose duty type id matches the selected leave id, ignoring case,
                // are offered. If none match, the spinner gets an empty list.
                for (int i = 0; i < activity.specialDutyLocations.size(); i++) {
                    if (((SpecialDutyLocations) activity.specialDutyLocations.get(i)).getDutyTypeId()
                            .equalsIgnoreCase(activity.selectedLeave.getLeaveId())) {
                        list.add((SpecialDutyLocations) activity.specialDutyLocations.get(i));
                    }
                }
                androidx.appcompat.app.q_2 locationAdapter = new androidx.appcompat.app.q_2(activity, list, 2);
                activity.locationSpinner.setAdapter(locationAdapter);
            } else {
                activity.locationSpinnerLayout.setVisibility(View.GONE);
                int maxLength;
                // A blank location type or "Venue" (trimmed, any case) means free-text venue
                // entry. Any other location type asks for a numeric code.
                if (!activity.selectedLeave.getLocationType().trim().equalsIgnoreCase("Venue")
                        && !activity.selectedLeave.getLocationType().trim().equalsIgnoreCase("")) {
                    activity.locationInputLayout.setVisibility(View.VISIBLE);
                    activity.locationCodeLayout.setVisibility(View.VISIBLE);
                    activity.locationSearchButton.setVisibility(View.VISIBLE);
                    activity.locationDetailsLayout.setVisibility(View.GONE);
                    activity.locationInputLayout.setHint("Location Code");
                    TextView locationInput = activity.locationInput;
                    InputFilter[] filters = new InputFilter[1];
                    // Numeric location codes are capped at 11 characters.
                    maxLength = 11;
                    filters[0] = new InputFilter.LengthFilter(11);
                    locationInput.setFilters(filters);
                    activity.locationInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    activity.locationInputLayout.setVisibility(View.VISIBLE);
                    activity.locationCodeLayout.setVisibility(View.GONE);
                    activity.locationSearchButton.setVisibility(View.GONE);
                    activity.locationDetailsLayout.setVisibility(View.GONE);
                    activity.locationInputLayout.setHint("Enter Venue");
                    TextView locationInput = activity.locationInput;
                    InputFilter[] filters = new InputFilter[1];
                    // Venue text is capped at 100 characters.
                    maxLength = 100;
                    filters[0] = new InputFilter.LengthFilter(100);
                    locationInput.setFilters(filters);
                    activity.locationInput.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // Keeps the counter limit in step with the length filter chosen above.
                activity.locationInputLayout.setCounterMaxLength(maxLength);
            }
        }

        LeaveOrSpecialDutyBalanceData selected = activity.selectedLeave;
        // A message that is blank after trimming hides the whole info block.
        if (selected != null && !selected.getInfoMessage().trim().equalsIgnoreCase("")) {
            activity.infoLayout.setVisibility(View.VISIBLE);
            activity.infoIcon.setVisibility(View.VISIBLE);
            activity.infoMessageText.setVisibility(View.VISIBLE);
            activity.infoMessageText.setText(activity.selectedLeave.getInfoMessage());
        } else {
            activity.infoLayout.setVisibility(View.GONE);
        }

        if (activity.selectedLeave.getIsImageRequired().equalsIgnoreCase("Y")) {
            activity.imageCaptureLayout.setVisibility(View.VISIBLE);
        } else {
            activity.imageCaptureLayout.setVisibility(View.GONE);
        }

        // A null or non-numeric balance throws here and is ignored, which leaves 0.0.
        try {
            activity.availableBalance = Double.parseDouble(((LeaveOrSpecialDutyBalanceData) activity.leaveBalanceList
                    .get(adapterPosition)).getLeaveBalance());
        } catch (Exception ignored) {}
        // String.valueOf(double) always prints a decimal, so "3" shows as "3.0 Days" and "2.5" as
        // "2.5 Days".
        activity.balanceText.setText(String.valueOf(activity.availableBalance) + " Days");
        // The picker closes only after the form has been set up for the new type.
        activity.leaveTypeDialog.dismiss();
    }
}
