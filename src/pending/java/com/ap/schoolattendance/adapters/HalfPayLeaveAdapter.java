/*
 * One adapter serves two lists that share the leave_item_layout row. With adapterType 0 it shows
 * half pay leave sub-options (LeaveSubDetails) through HalfPayLeaveAdapter$MyViewHolder; with any
 * other value it shows leave types (LeaveOrSpecialDutyBalanceData) through
 * LeaveTypeSelectionAdapter$LeaveTypeViewHolder. adapterType is fixed at construction and checked
 * in create, bind and count, so the holder class and the list's element type must agree or the
 * casts fail. Binding highlights the row whose id matches selectedHalfPayLeaveId with a dark card
 * and white text. Taps are handled by the holders, which read itemClickListener and the list.
 */
package com.ap.schoolattendance.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LeaveOrSpecialDutyBalanceData;
import com.ap.schoolattendance.beans.LeaveSubDetails;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;

import java.util.ArrayList;

public final class HalfPayLeaveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: half pay leave options (LeaveSubDetails), 1: leave type selection (LeaveOrSpecialDutyBalanceData)
    public final int adapterType;
    /**
     * Raw list whose elements are cast per adapterType when binding.
     */
    public ArrayList halfPayLeaveDetails;
    public LeaveApplicationActivity context;
    /**
     * MyViewHolder reads this field, not context, when a row is tapped.
     */
    public LeaveApplicationActivity itemClickListener;
    public String selectedHalfPayLeaveId;

    /**
     * Leaves the list and the selected id null, so getItemCount returns 0 and nothing is bound.
     */
    public HalfPayLeaveAdapter() {
        super();
        adapterType = 0;
    }

    /**
     * Keeps the list reference as given; adapterType says which bean it holds. selectedHalfPayLeaveId
     * is compared with equalsIgnoreCase when binding, so it must be non-null once rows are shown.
     */
    public HalfPayLeaveAdapter(int adapterType, ArrayList halfPayLeaveDetails, LeaveApplicationActivity context, LeaveApplicationActivity itemClickListener, String selectedHalfPayLeaveId) {
        super();
        this.adapterType = adapterType;
        this.halfPayLeaveDetails = halfPayLeaveDetails;
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.selectedHalfPayLeaveId = selectedHalfPayLeaveId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both holder kinds inflate the same layout, so they look up the same view ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_item_layout, parent, false);
        if (adapterType == 0) {
            return new HalfPayLeaveAdapter$MyViewHolder(this, view);
        }
        // Any adapterType other than 0, not only 1, takes this branch.
        return new LeaveTypeSelectionAdapter$LeaveTypeViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (adapterType == 0) {
            HalfPayLeaveAdapter$MyViewHolder holder = (HalfPayLeaveAdapter$MyViewHolder) viewHolder;
            holder.leave_type_name.setText(((LeaveSubDetails) halfPayLeaveDetails.get(position)).getOptionName());
            // Both branches set card and text colors, so a recycled holder never keeps the
            // highlight of a row it showed before; the id match ignores case.
            if (selectedHalfPayLeaveId.equalsIgnoreCase(((LeaveSubDetails) halfPayLeaveDetails.get(position)).getOptionId())) {
                holder.parent_card.setCardBackgroundColor(context.getResources().getColor(R.color.blue_shade_dark));
                holder.leave_type_name.setTextColor(context.getResources().getColor(R.color.white));

            } else {
                holder.parent_card.setCardBackgroundColor(context.getResources().getColor(R.color.blue_shade));
                holder.leave_type_name.setTextColor(context.getResources().getColor(R.color.dark_grey));

            }
            // Ends here so type-0 rows never reach the leave-type code, which would fail to cast
            // their holder and data.
            return;
        }

        LeaveTypeSelectionAdapter$LeaveTypeViewHolder holder = (LeaveTypeSelectionAdapter$LeaveTypeViewHolder) viewHolder;
        LeaveOrSpecialDutyBalanceData leaveData = (LeaveOrSpecialDutyBalanceData) halfPayLeaveDetails.get(position);
        // Rows whose category matches the special duty or optional holiday string resource,
        // ignoring case, hide the icon frame; all others show it.
        if (leaveData.getCategory().equalsIgnoreCase(context.getResources().getString(R.string.special_duty_category))
                || leaveData.getCategory().equalsIgnoreCase(context.getResources().getString(R.string.optional_holiday_category))) {
            holder.icon_frame.setVisibility(View.GONE);
        } else {
            holder.icon_frame.setVisibility(View.VISIBLE);
        }
        ImageView leave_icon = holder.leave_icon;
        holder.leave_type_name.setText(leaveData.getLeaveName());
        if (selectedHalfPayLeaveId.equalsIgnoreCase(leaveData.getLeaveId())) {
            holder.parent_card.setCardBackgroundColor(context.getResources().getColor(R.color.blue_shade_dark));
            holder.leave_type_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.parent_card.setCardBackgroundColor(context.getResources().getColor(R.color.blue_shade));
            holder.leave_type_name.setTextColor(context.getResources().getColor(R.color.dark_grey));
        }

        // Icon per leave id (drawable resource ids)
        String leaveId = leaveData.getLeaveId();
        // Ids are matched whole and ignoring case, so a "$"-joined id such as "004$001" is one key
        // and is not split; several ids share a drawable, and an id not listed sets no icon,
        // leaving whatever the view already shows.
        if (leaveId.equalsIgnoreCase("001")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131232791));
        } else if (leaveId.equalsIgnoreCase("003")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131232892));
        } else if (leaveId.equalsIgnoreCase("004$001")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131232751));
        } else if (leaveId.equalsIgnoreCase("004$002")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233209));
        } else if (leaveId.equalsIgnoreCase("005")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131232924));
        } else if (leaveId.equalsIgnoreCase("006$001")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233323));
        } else if (leaveId.equalsIgnoreCase("006$002")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233294));
        } else if (leaveId.equalsIgnoreCase("006$003")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233304));
        } else if (leaveId.equalsIgnoreCase("006$004")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233396));
        } else if (leaveId.equalsIgnoreCase("006$005")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233406));
        } else if (leaveId.equalsIgnoreCase("006$006")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233406));
        } else if (leaveId.equalsIgnoreCase("006$007")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233406));
        } else if (leaveId.equalsIgnoreCase("007")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131232702));
        } else if (leaveId.equalsIgnoreCase("008")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233343));
        } else if (leaveId.equalsIgnoreCase("009")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233197));
        } else if (leaveId.equalsIgnoreCase("010")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233197));
        } else if (leaveId.equalsIgnoreCase("011")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233197));
        } else if (leaveId.equalsIgnoreCase("012")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233406));
        } else if (leaveId.equalsIgnoreCase("013")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233295));
        } else if (leaveId.equalsIgnoreCase("014")) {
            leave_icon.setImageDrawable(context.getResources().getDrawable(2131233407));
        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, or 0 when the list is null or empty.
        if (adapterType == 0) {
            if (this.halfPayLeaveDetails != null) {
                if (!this.halfPayLeaveDetails.isEmpty()) {
                    return this.halfPayLeaveDetails.size();
                }
            }
            return 0;
        }
        if (this.halfPayLeaveDetails != null && this.halfPayLeaveDetails.size() > 0) {
            return this.halfPayLeaveDetails.size();
        }
        return 0;
    }
}
