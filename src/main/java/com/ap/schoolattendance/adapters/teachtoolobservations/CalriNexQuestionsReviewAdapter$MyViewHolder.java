/*
 * Holds one review row's views: a heading layout, the question text, and two segments, each with
 * an icon, a card and a label. The constructor only stores the root view, so every field stays
 * null until it is assigned.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CalriNexQuestionsReviewAdapter$MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout headingWithEditLayout;
        public TextView tvQuestion;
        public ImageView segmentOneIv,segmentTwoIv;
        public CardView cvSegmentOne,cvSegmentTwo;
        public TextView segmentOneTv, segmentTwoTv;

        public CalriNexQuestionsReviewAdapter$MyViewHolder(View itemView) {
            super(itemView);


        }
    }
