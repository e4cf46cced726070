package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * Holds the description and download icon views of one document row; it binds no data itself.
 */
public final class DocumentViewHolder2 extends RecyclerView.ViewHolder {

    public final TextView descriptionTv;
    public final ImageView downloadIcon;

    public DocumentViewHolder2(View view) {
        super(view);
        descriptionTv = view.findViewById(R.id.descriptionTv);
        downloadIcon = view.findViewById(R.id.downloadDoc);
    }
}
