/*
 * Binds the social-audit school list to RecyclerView rows. Each row shows the school name. The
 * download icon appears only when the PDF flag is "Y", and a read-only five-star rating appears
 * only when a rating string is present. Rows are built from one item layout into
 * AuditSchoolViewHolder instances, which handle row taps through this adapter's listener.
 */
package app.audit.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditSchoolsData;
import com.ap.schoolattendance.db.MasterDB;
import com.itextpdf.text.pdf.PdfPTable;

import helpers.ViewInflater;

import java.util.ArrayList;

/**
 * Raw-typed adapter; each list element is cast to AuditSchoolsData where it is read.
 */
public final class AuditSchoolsAdapter extends RecyclerView.Adapter {

    public final Context context;
    public OnSchoolClickListener listener;
    public final ArrayList schoolsList;
    public OnSchoolSelectListener helper;

    /**
     * The list is kept by reference, not copied, so later changes to the caller's list show up
     * here once the adapter is notified.
     */
    public AuditSchoolsAdapter(ArrayList schoolsList, Context context, OnSchoolClickListener listener) {
        new PdfPTable(2);
        this.schoolsList = schoolsList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so no row is ever bound against a null list.
        return schoolsList == null || schoolsList.isEmpty() ? 0 : schoolsList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        AuditSchoolViewHolder audit = (AuditSchoolViewHolder) holder;
        MasterDB masterDB = new MasterDB(context);

        // Reads use the holder's adapter position rather than the position parameter.
        audit.schoolNameTv.setText(((AuditSchoolsData) this.schoolsList.get(audit.getAdapterPosition())).getSchoolName());

        if (((AuditSchoolsData) schoolsList.get(audit.getAdapterPosition())).getIsPdfAvailable().equalsIgnoreCase("Y"))
            audit.downloadPdfIv.setVisibility(View.VISIBLE);
        else
            audit.downloadPdfIv.setVisibility(View.GONE);

        // An empty rating hides the bar. Any other value is parsed as a float, so a non-numeric
        // rating throws NumberFormatException during binding.
        if (!((AuditSchoolsData) schoolsList.get(audit.getAdapterPosition())).getRating().equalsIgnoreCase("")) {
            float countValue = Float.parseFloat(((AuditSchoolsData) schoolsList.get(audit.getAdapterPosition())).getRating());
            audit.customRatingBar.setVisibility(View.VISIBLE);
            // The bar is disabled so it only displays the value and cannot be changed by touch.
            audit.customRatingBar.setEnabled(false);
            audit.customRatingBar.setMaxStars(5);
            audit.customRatingBar.setRating(countValue);
        } else {
            audit.customRatingBar.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind, so a recycled row never keeps the previous
        // school's click handler.
        audit.downloadPdfIv.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(13, this, audit));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false; RecyclerView adds the row view to the parent itself.
        View itemView = ViewInflater.inflate(parent, R.layout.audit_school_item, parent, false);
        return new AuditSchoolViewHolder(this, itemView);
    }
}
