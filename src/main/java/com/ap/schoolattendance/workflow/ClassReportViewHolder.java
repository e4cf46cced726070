/*
 * Caches the views of one class row in an attendance report list: class name, total, present and
 * absent counts, the eggsOpted, chikkiOpted and ragiOpted values, and a status layout. Looking
 * them up once in the constructor lets each row be bound without repeated findViewById calls.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ClassReportViewHolder extends RecyclerView.ViewHolder {
   public final TextView absent;
   public final TextView chikkiOpted;
   public final TextView className;
   public final TextView eggsOpted;
   public final TextView present;
   public final TextView ragiOpted;
   public final LinearLayout statusLayout;
   public final TextView totalStudents;

   /**
    * The view must be inflated from a layout that holds all these ids, because findViewById leaves
    * a field null when its id is missing.
    */
   public ClassReportViewHolder(View view) {
      super(view);
      this.className = (TextView) view.findViewById(R.id.class_name);
      this.totalStudents = (TextView) view.findViewById(R.id.totalStudentsValue);
      this.present = (TextView) view.findViewById(R.id.presentValue);
      this.absent = (TextView) view.findViewById(R.id.absentValue);
      this.eggsOpted = (TextView) view.findViewById(R.id.eggsOptedValue);
      this.chikkiOpted = (TextView) view.findViewById(R.id.chikkiOptedValue);
      this.ragiOpted = (TextView) view.findViewById(R.id.ragiOptedValue);
      CardView card = (CardView) view.findViewById(R.id.card);
      this.statusLayout = (LinearLayout) view.findViewById(R.id.status_layout);
   }
}
