/*
 * Holds the views of one government-order document row, along with the GovtOrdersAdapter that
 * created it. The views are found once at construction time.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {

    public final TextView subCategoryTv;
    public final TextView issueDateTv;
    public final ImageView downloadIcon;
    public final LinearLayout cardLayout;
    public final GovtOrdersAdapter adapter;

    /**
     * The generic findViewById infers each field's widget type from the assignment, so no explicit
     * casts are needed.
     */
    public DocumentViewHolder(GovtOrdersAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        subCategoryTv = view.findViewById(R.id.subCategoryIdTv);
        issueDateTv = view.findViewById(R.id.issueDateTv);
        downloadIcon = view.findViewById(R.id.downloadDoc);
        CardView cardView = view.findViewById(R.id.govtOrdersCard);
        cardLayout = view.findViewById(R.id.CardLL);

    }

}
