/*
 * Binds one leave sub-type option row and, when it is tapped, applies that option to the
 * LeaveApplicationActivity held in the adapter's secondaryItems, then closes the selection dialog.
 * The tapped position indexes the activity's halfPayLeaveList, so that list must line up with the
 * rows shown. For module "ML" the choice locks the from date and sets the day count from the saved
 * leave dates; for other modules it resets the form's values and hides its optional layouts.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LeaveSubDetails;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public final class LeaveSubTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView leaveTypeName;
    public final CardView parentCard;
    public final MultiTypeAdapter adapter;

    public LeaveSubTypeViewHolder(MultiTypeAdapter adapter, @NonNull View itemView) {
        super(itemView);

        this.adapter = adapter;

        ImageView leaveIcon = itemView.findViewById(R.id.leave_icon);
        this.leaveTypeName = itemView.findViewById(R.id.leave_type_name);
        this.parentCard = itemView.findViewById(R.id.parent_card);

        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {

        // secondaryItems is cast to LeaveApplicationActivity below, so a non-null value must be
        // that activity.
        if ((ItemSelector)this.adapter.secondaryItems != null) {
            int index = this.getAdapterPosition();
            LeaveApplicationActivity activity = (LeaveApplicationActivity) ((ItemSelector)this.adapter.secondaryItems);
            activity.optionId = ((LeaveSubDetails) activity.halfPayLeaveList.get(index)).getOptionId();
            activity.selectedSubDetails = (LeaveSubDetails) activity.halfPayLeaveList.get(index);
            if (activity.module.equalsIgnoreCase("ML")) {
                activity.fromDateEt.setEnabled(false);
                activity.fromDateEt.setFocusable(false);
                activity.leaveSubEt.setText(activity.selectedSubDetails.getOptionName());

                // savedDays is computed from the leave's dd/MM/yyyy dates only while rangeStarted
                // is false, and the count is inclusive: a to date ten days after the from date
                // gives 10 + 1 = 11.
                if (!activity.rangeStarted) {

                    DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
                    activity.localToday = LocalDate.parse(activity.leaveData.getFromDate(), dateTimeFormatter);
                    LocalDate endDate = LocalDate.parse(activity.leaveData.getToDate(), dateTimeFormatter);
                    activity.savedDays = ChronoUnit.DAYS.between(activity.localToday, endDate) + 1L;
                }


                // Option id "06" doubles the count, so 11 saved days shows "22.0 Days"; other
                // options show "11 Days" while selectedDaysText still holds the double form
                // "11.0".
                if (activity.selectedSubDetails.getOptionId().equalsIgnoreCase("06")) {

                    activity.selectedDaysText = String.valueOf(activity.savedDays * 2.0);
                    activity.noOfDaysTv.setText(String.valueOf(activity.savedDays * 2.0) + " Days");
                } else {
                    activity.selectedDaysText = String.valueOf((double) activity.savedDays);
                    activity.noOfDaysTv.setText(String.valueOf(activity.savedDays) + " Days");
                }

            } else {

                activity.leaveSubEt.setText(activity.selectedSubDetails.getOptionName());

                // Clearing the dates, text values and remaining balance and hiding the half-day,
                // duration, hours and apply-for views returns the form to its unfilled state, so
                // entries made for one sub-type are not carried into another.
                activity.fromDate = null;
                activity.toDate = null;
                activity.locationText = "";
                activity.noOfDaysText = "";
                activity.pdfNameTv.setText("");
                activity.pdfNameTv.setVisibility(View.GONE);

                activity.capturedImage.setVisibility(View.VISIBLE);
                // The image view is shown again with a drawable given by raw resource id, after
                // the attached PDF name has been cleared and hidden.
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
                activity.remainingBalance = 0.0;
            }

            // Runs in both branches, so every tap that reaches the activity closes the dialog.
            activity.leaveSelectDialog.dismiss();
        }
    }
}
