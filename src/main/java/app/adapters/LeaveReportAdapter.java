/*
 * Lists leave categories as expandable rows, each showing the leave name, a colour swatch and,
 * when expanded, a nested list of its requests built by LeaveDetailAdapter. Row clicks go to a
 * ClickHandler with selector 4 and the row index. The expand flag is kept on each
 * EachLeaveRequests item and decides how the row binds.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.EachLeaveRequests;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveReportActivity;

import helpers.ViewInflater;

import java.util.ArrayList;

public final class LeaveReportAdapter extends RecyclerView.Adapter {
	public final Context context;
	public final ArrayList leaveList;
	public final String category;

	public LeaveReportAdapter(LeaveReportActivity leaveReportsActivity, String str, ArrayList arrayList) {

	  context = (Context) leaveReportsActivity;
	  this.leaveList = arrayList;
	  category = str;
	}

	@Override
	public final int getItemCount() {
		ArrayList<EachLeaveRequests> arrayList = this.leaveList;
		if (arrayList != null) {
		    return arrayList.size();
		}
		return 0;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder leaveReportViewHolder, int i) {
		LeaveReportViewHolder viewHolder = (LeaveReportViewHolder) leaveReportViewHolder;
		((TextView) viewHolder.leaveNameTv).setText(((EachLeaveRequests) this.leaveList.get(i)).getLeaveName());
		viewHolder.colorView.setBackground(((EachLeaveRequests) this.leaveList.get(i)).getColor());

		LeaveDetailAdapter leaveRequestAdapter = null;
		// Expanded rows turn the arrow to 180 degrees over 500 ms and get a fresh nested adapter,
		// layout manager and top-to-bottom layout animation.
		if (((EachLeaveRequests) this.leaveList.get(i)).isExpand()) {
			viewHolder.arrowView.animate().rotation(180).setDuration(500).start();
			leaveRequestAdapter = new LeaveDetailAdapter(this.context, ((EachLeaveRequests) this.leaveList.get(i)).getLeaveRequest(), this.category);
			viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
			viewHolder.recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this.context, R.anim.layout_animation_top_to_bottom));
		} else {
			// A holder that still has a nested adapter was last bound expanded, so its arrow turns
			// on to 360 degrees, which looks the same as 0. Other collapsed rows keep the arrow
			// still.
			if ((viewHolder.recyclerView).getAdapter() != null) {
				viewHolder.arrowView.animate().rotation(360).setDuration(500).start();
			}
		}
		(viewHolder.recyclerView).setAdapter(leaveRequestAdapter);
		viewHolder.itemLayout.setOnClickListener(new ClickHandler(i, 4, this));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return new LeaveReportViewHolder(ViewInflater.inflate((ViewGroup) viewGroup, (int) R.layout.layout_leave_reports_item, (ViewGroup) viewGroup, (boolean) false));
	}
}
