/*
 * Holds the text views of one points card row, looked up once when the holder is built, so the
 * adapter can fill year, month, health status, green points and teacher without repeated lookups.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class PointsViewHolder extends RecyclerView.ViewHolder {
   public final TextView greenPointsText;
   public final TextView healthStatusText;
   public final TextView monthText;
   public final TextView teacherText;
   public final TextView yearText;

   /**
    * findViewById returns null for an id missing from the inflated layout, so the matching field
    * would then be null.
    */
   public PointsViewHolder(View view) {
      super(view);
      CardView cardView = (CardView) view.findViewById(R.id.pointsCard);
      this.yearText = (TextView) view.findViewById(R.id.yearTv);
      this.monthText = (TextView) view.findViewById(R.id.monthTv);
      this.healthStatusText = (TextView) view.findViewById(R.id.healthStatusTv);
      this.greenPointsText = (TextView) view.findViewById(R.id.greenPointsTv);
      this.teacherText = (TextView) view.findViewById(R.id.teacherTv);
   }
}
