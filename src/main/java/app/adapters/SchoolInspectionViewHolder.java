/*
 * Holds the views of one school inspection row: the school name, inspection time and PDF URL text
 * views, each with its enclosing LinearLayout, plus the main layout. This holder only holds the
 * views; it sets no text and handles no taps.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class SchoolInspectionViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout mainLayout;
    public final LinearLayout schoolNameLayout;
    public final LinearLayout inspTimeLayout;
    public final LinearLayout pdfUrlLayout;
    public final TextView schoolNameView;
    public final TextView inspTimeView;
    public final TextView pdfUrlView;

    /**
     * All seven views are looked up once; if the inflated layout lacks one of these ids,
     * findViewById returns null and that field stays null.
     */
    public SchoolInspectionViewHolder(View itemView) {
        super(itemView);
        mainLayout = itemView.findViewById(R.id.ll_main);
        schoolNameLayout = itemView.findViewById(R.id.ll_schoolname);
        inspTimeLayout = itemView.findViewById(R.id.ll_inspTime);
        pdfUrlLayout = itemView.findViewById(R.id.ll_pdfurl);
        schoolNameView = itemView.findViewById(R.id.tv_schoolname);
        inspTimeView = itemView.findViewById(R.id.tv_inspTime);
        pdfUrlView = itemView.findViewById(R.id.tv_pdfurl);
    }
}
