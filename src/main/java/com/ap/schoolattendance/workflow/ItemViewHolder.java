/*
 * Holds the views of one RecyclerView row, looking up the name and sub-name text views once at
 * construction so that binding code can set them without calling findViewById again.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;

        public final TextView subNameView;

        public ItemViewHolder(View view) {
            super(view);
            ImageView imageView = view.findViewById(R.id.image);
            this.nameView = view.findViewById(R.id.name);
            this.subNameView = view.findViewById(R.id.s_name);
            RelativeLayout layout = view.findViewById(R.id.ll_layout);
        }
    }
