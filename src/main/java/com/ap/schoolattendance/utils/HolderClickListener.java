package com.ap.schoolattendance.utils;

import android.view.View;

/**
 * Click of a list row registered by its holder: kind tells the holders apart
 * (8: the RTE student rows, 11: the observation details rows); each hands the click to its
 * holder's own onClick.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final View.OnClickListener holder;
    public final int kind;

    public HolderClickListener(View.OnClickListener holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.onClick(view);
    }
}
