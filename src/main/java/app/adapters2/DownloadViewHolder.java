/*
 * Holds two view groups from one row. One is a text group with a component name and value, and the
 * other is a download group with a component name and icon. All six views are looked up once in
 * the constructor.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {

    // View GroupOne
    public final LinearLayout textValueLayout;
    public final TextView textValueNameTv;
    public final TextView textValueTv;

    // View GroupTwo
    public final LinearLayout downloadLayout;
    public final TextView downloadNameTv;
    public final ImageView downloadIcon;


    public DownloadViewHolder(View itemView) {
        super(itemView);

        // Each group's container is kept, so the visibility of a whole group can be set as one
        // unit.
        textValueLayout =  itemView.findViewById(R.id.textValueLayout);
        downloadLayout =  itemView.findViewById(R.id.downloadLayout);
        textValueNameTv =  itemView.findViewById(R.id.textValueComponentNameTv);
        textValueTv =  itemView.findViewById(R.id.textValueComponentValueTv);
        downloadNameTv =  itemView.findViewById(R.id.donwloadComponentNameTv);
        downloadIcon =  itemView.findViewById(R.id.downloadIconIv);

    }
}
