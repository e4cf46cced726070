/*
 * Holds the single text view of a rejected-plan row, found once when the holder is built.
 */
package app.attendance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class RejectedPlanHolder extends RecyclerView.ViewHolder {
    public final TextView rejectedPlanText;

    public RejectedPlanHolder(View itemView) {
        super(itemView);
        this.rejectedPlanText = (TextView) itemView.findViewById(R.id.rejected_plan_tv);
    }
}
