/*
 * Holds the views of one leave request row: day count, status, period, leave name, the card
 * container, a cancel button and a PDF download icon. They are looked up once in the constructor
 * so the owning LeaveDetailAdapter can fill them in without repeated lookups.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class LeaveRequestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView noOfDaysView;
    public final TextView statusView;
    public final TextView periodView;
    public final TextView leaveNameView;
    public final RelativeLayout requestCard;
    public final TextView cancelButton;
    public final ImageView downloadPdfView;
    /**
     * The adapter that created this holder, read in onClick.
     */
    public final LeaveDetailAdapter adapter;

    public LeaveRequestViewHolder(LeaveDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.noOfDaysView = itemView.findViewById(R.id.no_of_days_tv_req);
        this.statusView = itemView.findViewById(R.id.status_tv_req);
        this.periodView = itemView.findViewById(R.id.period_tv_req);
        this.leaveNameView = itemView.findViewById(R.id.leave_name_tv_lsd);
        this.requestCard = itemView.findViewById(R.id.request_card_ll);
        this.cancelButton = itemView.findViewById(R.id.cancel_btn);
        this.downloadPdfView = itemView.findViewById(R.id.download_pdf);
        // The listener goes on the whole row; the cancel button and download icon get no listener
        // here.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getClass();
    }
}
