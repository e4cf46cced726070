/*
 * Caches a media row's question label and two images. Only taps on the first image reach an
 * OwnerClickListener built from this holder and code 10; the second image gets no listener here.
 */
package com.ap.schoolattendance.adapters.ptm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.hubs.OwnerClickListener;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.PojoAdapter;

public final class PTMMediaAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final PojoAdapter adapter;
    public final TextView mediaQuestion;
    public final ImageView imageView, img2;

    public PTMMediaAdapter$ViewHolder(PojoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        mediaQuestion = itemView.findViewById(R.id.quesTV);
        imageView = itemView.findViewById(R.id.img1);
        img2 = itemView.findViewById(R.id.img2);
        imageView.setOnClickListener(new OwnerClickListener(this, 10));
    }
}
