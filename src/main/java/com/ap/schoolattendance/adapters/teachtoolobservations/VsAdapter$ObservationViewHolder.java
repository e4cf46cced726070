/*
 * Holds an observation row's name and count text views; the constructor stores only the root view
 * and leaves both fields null.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VsAdapter$ObservationViewHolder  extends RecyclerView.ViewHolder {

    public TextView observationNameTv;
    public TextView observationCountTv;

    public VsAdapter$ObservationViewHolder(final View view) {
      super(view);
    }
  }
