/*
 * Holds the views of one student-detail row, looked up once per inflated row so the adapter can
 * bind without searching again.
 */
package app.callbacks2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * One student of the career screen's view-details list (ClassAdapter's default kind): a label
 * row per detail, each hidden when the detail is missing, and the delete button.
 */
public final class StudentDetailViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each LinearLayout wraps one label and its value, so the adapter can hide the whole row
     * rather than leaving an empty label.
     */
    public final LinearLayout classLayout, childIdLayout, childNameLayout, domainLayout, generalLayout, specificLayout;
    /**
     * Each TextView is the value shown inside the layout of the same name in the line above.
     */
    public final TextView classText, childIdText, childNameText, domainText, generalText, specificText;
    /**
     * The adapter attaches the row's delete handling to this view.
     */
    public final ImageView deleteButton;

    /**
     * The ids must exist in the inflated row layout, otherwise the matching field is null and
     * binding it fails.
     */
    public StudentDetailViewHolder(View view) {
        super(view);
        this.classLayout = (LinearLayout) view.findViewById(R.id.ll_class);
        this.classText = (TextView) view.findViewById(R.id.classTv);
        this.childIdLayout = (LinearLayout) view.findViewById(R.id.ll_childId);
        this.childIdText = (TextView) view.findViewById(R.id.childIdTv);
        this.childNameLayout = (LinearLayout) view.findViewById(R.id.ll_childName);
        this.childNameText = (TextView) view.findViewById(R.id.childNameTv);
        this.domainLayout = (LinearLayout) view.findViewById(R.id.ll_domain);
        this.domainText = (TextView) view.findViewById(R.id.domainTv);
        this.generalLayout = (LinearLayout) view.findViewById(R.id.ll_general);
        this.generalText = (TextView) view.findViewById(R.id.generalTv);
        this.specificLayout = (LinearLayout) view.findViewById(R.id.ll_specific);
        this.specificText = (TextView) view.findViewById(R.id.specificTv);
        this.deleteButton = (ImageView) view.findViewById(R.id.deleteBtn);
    }
}
