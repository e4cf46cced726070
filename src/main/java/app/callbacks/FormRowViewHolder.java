/*
 * Holds the child views of one form row so that binding code can reach the link, remarks, contact,
 * camera and spinner parts through final fields instead of searching the row again. Each field is
 * looked up once, by resource id, when the holder is built for a newly inflated row.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * The fields are public and final. An adapter reads them directly, and they keep pointing at the
 * same views for as long as the row is recycled.
 */
public final class FormRowViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout linkLayout;
    public final LinearLayout remarksLayout;
    public final LinearLayout contactLayout;
    public final LinearLayout rowLayout;
    public final LinearLayout cameraLayout;
    public final LinearLayout spinnerLayout;
    public final Spinner remarksSpinner;
    public final TextView spinnerText;
    public final TextView linkText;
    public final TextView clickText;
    public final TextView contactHeaderText;
    public final TextView contactText;
    public final TextView captureHeaderText;
    public final TextView remarksText;
    public final EditText remarksInput;
    public final ImageView captureButton;

    /**
     * If the inflated layout lacks one of these ids, findViewById returns null and that field
     * stays null. If a view under one of these ids has a different type, the cast throws
     * ClassCastException while the holder is being built.
     */
    public FormRowViewHolder(View view) {
        super(view);
        this.linkLayout = (LinearLayout) view.findViewById(R.id.linearLink);

        this.remarksLayout = (LinearLayout) view.findViewById(R.id.linearRemarks);
        this.contactLayout = (LinearLayout) view.findViewById(R.id.linearContact);
        this.rowLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        this.cameraLayout = (LinearLayout) view.findViewById(R.id.linearCamera);
        this.spinnerLayout = (LinearLayout) view.findViewById(R.id.linearSpinner);

        this.remarksSpinner = (Spinner) view.findViewById(R.id.spinnerRemarks);
        this.spinnerText = (TextView) view.findViewById(R.id.spinnerTV);
        view.findViewById(R.id.view_firstName);

        this.linkText = (TextView) view.findViewById(R.id.linkTv);
        this.clickText = (TextView) view.findViewById(R.id.clickTv);
        this.contactHeaderText = (TextView) view.findViewById(R.id.contact_TV);
        this.contactText = (TextView) view.findViewById(R.id.contactTv);
        this.captureHeaderText = (TextView)view.findViewById(R.id.image_capture_header);
        this.remarksText = (TextView) view.findViewById(R.id.remarksTV);
        this.remarksInput = (EditText) view.findViewById(R.id.remarksET);
        this.captureButton = (ImageView) view.findViewById(R.id.capture_img_btn);
    }

}
