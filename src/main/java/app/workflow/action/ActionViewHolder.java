/*
 * Holds the views of one action row so an adapter can bind title, description, date, status and
 * the arrow and attachment icons without searching the layout again.
 */
package app.workflow.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView dateView;
    public final TextView statusView;
    public final ImageView arrowView;
    public final ImageView attachmentView;

    /**
     * Each lookup runs once per holder; an id missing from the inflated row leaves its field null.
     */
    public ActionViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.action_title);
        this.descriptionView = (TextView) view.findViewById(R.id.desciptionTV);
        this.dateView = (TextView) view.findViewById(R.id.date_tv);
        this.statusView = (TextView) view.findViewById(R.id.status_tv_req);
        this.arrowView = (ImageView) view.findViewById(R.id.arrow_image);
        this.attachmentView = (ImageView) view.findViewById(R.id.attachedPDF);
    }
}
