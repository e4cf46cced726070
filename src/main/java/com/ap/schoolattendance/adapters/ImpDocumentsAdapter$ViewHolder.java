/*
 * Row holder for a documents list, exposing a description text and a download image as public
 * fields.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImpDocumentsAdapter$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * The constructor does not set these, so both stay null until assigned from outside.
     */
    public TextView description;
    public ImageView downloadDocument;

    public ImpDocumentsAdapter$ViewHolder(View view) {
        super(view);
    }
}
