/*
 * Holds the text views and resend layout of one month-wise notification row, found once when the
 * holder is created so binding code can set them directly.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class MonthWiseNotificationViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;
    public final TextView selectedText;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView urlText;
    public final TextView receivedCountText;
    public final TextView readCountText;
    public final LinearLayout resendLayout;

    /**
     * Each view is found by id in the row layout; an id that the layout lacks leaves its field
     * null.
     */
    public MonthWiseNotificationViewHolder(View itemView) {
        super(itemView);
        this.dateText = itemView.findViewById(R.id.notifDate);
        this.selectedText = itemView.findViewById(R.id.notifSelectedText);
        this.titleText = itemView.findViewById(R.id.notifTitle);
        this.messageText = itemView.findViewById(R.id.notifMessage);
        this.urlText = itemView.findViewById(R.id.notifURl);
        this.receivedCountText = itemView.findViewById(R.id.receivedCount);
        this.readCountText = itemView.findViewById(R.id.readCount);
        this.resendLayout = itemView.findViewById(R.id.resendLL);
    }
}
