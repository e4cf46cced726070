/*
 * Holds the description text and download icon views for one row of a document list, looked up
 * once from the row layout when the holder is created.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ImportantDocumentViewHolder extends RecyclerView.ViewHolder {

    public final TextView descriptionTv;
    public final ImageView downloadIcon;

    public ImportantDocumentViewHolder(View view) {
        super(view);
        descriptionTv = view.findViewById(R.id.descriptionTv);
        downloadIcon = view.findViewById(R.id.downloadDoc);
    }
}
