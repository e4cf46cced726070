package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * Holds the views of one notification row, looked up once here so binding does not repeat
 * findViewById. An id absent from the layout leaves its field null.
 */
public final class MonthWiseNotificationViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;
    public final TextView selectedText;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView urlText;
    public final TextView receivedCountText;
    public final TextView readCountText;
    public final LinearLayout resendLayout;

    public MonthWiseNotificationViewHolder(View itemView) {
        super(itemView);
        this.dateText = (TextView) itemView.findViewById(R.id.notifDate);
        this.selectedText = (TextView) itemView.findViewById(R.id.notifSelectedText);
        this.titleText = (TextView) itemView.findViewById(R.id.notifTitle);
        this.messageText = (TextView) itemView.findViewById(R.id.notifMessage);
        this.urlText = (TextView) itemView.findViewById(R.id.notifURl);
        this.receivedCountText = (TextView) itemView.findViewById(R.id.receivedCount);
        this.readCountText = (TextView) itemView.findViewById(R.id.readCount);
        this.resendLayout = (LinearLayout) itemView.findViewById(R.id.resendLL);
    }
}
