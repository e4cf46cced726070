package com.ap.schoolattendance.adapters;

/**
 * Receives clicks from TabletQRAdapter$TabletQRViewHolder rows.
 */
public interface TabletQRAdapter$ItemClickListener {
    /**
     * The position may be RecyclerView.NO_POSITION (-1) during layout changes.
     */
    void onItemClick$1(int position);
}
