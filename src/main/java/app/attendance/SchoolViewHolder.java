/*
 * Caches the three text views of a school row, so each bind only sets text. These show the
 * udiseCode, the school name and the distance.
 */
package app.attendance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class SchoolViewHolder extends RecyclerView.ViewHolder {
    public final TextView distanceText;
    public final TextView schoolNameText;
    public final TextView udiseCodeText;

    public SchoolViewHolder(View itemView) {
        super(itemView);
        this.udiseCodeText = (TextView) itemView.findViewById(R.id.udiseCode_tv);
        this.schoolNameText = (TextView) itemView.findViewById(R.id.schoolName_tv);
        this.distanceText = (TextView) itemView.findViewById(R.id.distance_tv);
    }
}
