/*
 * Holds one leave sub-option row and, when it is tapped, writes the chosen option straight into
 * the public fields of the LeaveApplicationActivity held as the adapter's itemClickListener. For
 * module "ML" it keeps the dates locked and recomputes the day count from the activity's data
 * dates. For any other module it clears every date, attachment, duration, location and count input
 * so the form starts over. Both paths end by dismissing the activity's leave alert dialog, which
 * closes the chooser.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LeaveSubDetails;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public final class HalfPayLeaveAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final HalfPayLeaveAdapter adapter;
    public final TextView leave_type_name;
    public final CardView parent_card;

    public HalfPayLeaveAdapter$MyViewHolder(HalfPayLeaveAdapter parent, View itemView) {
        super(itemView);
        adapter = parent;
        ImageView leave_icon = itemView.findViewById(R.id.leave_icon);
        leave_type_name = itemView.findViewById(R.id.leave_type_name);
        parent_card = itemView.findViewById(R.id.parent_card);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The listener is the activity itself; when it is null a tap does nothing.
        LeaveApplicationActivity listener = adapter.itemClickListener;
        if(listener != null)
        {
            int position = getAdapterPosition();

            // Indexes the activity's halfPayLeaveDetails rather than the adapter's list, so both
            // must hold the same rows in the same order for the position to match.
            listener.selectedHalfPayLeaveId = ((LeaveSubDetails) listener.halfPayLeaveDetails.get(position)).getOptionId();
            listener.selectedLeaveOptions = (LeaveSubDetails) listener.halfPayLeaveDetails.get(position);

            if (listener.module.equalsIgnoreCase("ML")) {
                listener.from_selected_date_view.setEnabled(false);
                listener.from_selected_date_view.setFocusable(false);
                listener.leave_sub_spinner.setText(listener.selectedLeaveOptions.getOptionName());
                // Once the to date has been changed by the user, the earlier daysBetween is kept
                // instead of being recomputed from the data dates.
                if (!listener.toDateModified) {
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
                    // Both dates must be in dd/MM/yyyy form, otherwise LocalDate.parse throws a
                    // DateTimeParseException.
                    listener.startDate = LocalDate.parse(listener.data.getFromDate(), formatter);
                    LocalDate parsedEndDate = LocalDate.parse(listener.data.getToDate(), formatter);
                    // The count is inclusive: a to date four days after the from date gives 4 + 1
                    // = 5.
                    listener.daysBetween = ChronoUnit.DAYS.between(listener.startDate, parsedEndDate) + 1;
                }
                // Option "06" counts each day twice, so 5 days becomes "10.0 Days"; the double
                // math makes the text end in ".0", while the other branch shows the long as "5
                // Days".
                if (listener.selectedLeaveOptions.getOptionId().equalsIgnoreCase("06")) {
                    listener.noOfDays = String.valueOf(listener.daysBetween * 2.0);
                    listener.no_of_days_tv.setText(String.valueOf(listener.daysBetween * 2.0) +" Days");

                }else{
                    listener.noOfDays = String.valueOf(listener.daysBetween);
                    listener.no_of_days_tv.setText(String.valueOf(listener.daysBetween) + " Days");
                }
            } else {
                // Any module other than ML drops all earlier input, because a new sub-option can
                // change which fields apply.
                listener.leave_sub_spinner.setText(listener.selectedLeaveOptions.getOptionName());
                listener.selectedFromDate = null;
                listener.selectedToDate = null;
                listener.imageBase64One = "";
                listener.pdfBase64 = "";
                listener.pdf_name.setText("");
                listener.pdf_name.setVisibility(View.GONE);
                listener.capturedImage.setVisibility(View.VISIBLE);
                listener.capturedImage.setImageDrawable(listener.getResources().getDrawable(2131232695));
                listener.from_selected_date_view.setText("");
                listener.to_selected_date_view.setText("");
                listener.no_of_days_tv.setText("0 Days");
                listener.half_day_check_box.setChecked(false);
                listener.half_day_check_box.setVisibility(View.GONE);
                listener.duration_layout.setVisibility(View.GONE);
                listener.no_of_hours_spinner.setSelection(0);
                listener.no_of_hours_spinner_layout.setVisibility(View.GONE);
                listener.half_day_ll.setVisibility(View.GONE);
                listener.apply_leave_for_tv.setVisibility(View.GONE);
                listener.sdDuration = "";
                listener.noOfDays = "";
                listener.leaveAppliedFor = "";
                listener.selectedLocationCode = "";
                listener.selectedLocationName = "";
                listener.location_et.setText("");
                listener.location_et_layout.setError(null);
                listener.location_et_layout.setHelperText(null);
                listener.location_et.setEnabled(true);
                listener.duration_rg.clearCheck();
                listener.selectedLeaveCount = 0.0;
            }
            // Runs after either branch, so the chooser dialog always closes on a handled tap.
            listener.leaveAlertDialog.dismiss();

        }

    }
}
