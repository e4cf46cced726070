/*
 * Holds the row views of the classId 0 list in TabletQRAdapter. It looks up the gender icon, QR
 * and arrow icons, child id, name, subscription text and status strip once, so each bind only sets
 * their content. A tap anywhere on the row reports the row's position to the adapter's listener.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class TabletQRAdapter$TabletQRViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TabletQRAdapter adapter;
    public final ImageView gender;
    public final ImageView generate_tablet_qr_iv;
    public final TextView child_id;
    public final TextView subscriptionId;
    public final ImageView doubleArrowIv;
    public final TextView child_name;
    public final View status;

    public TabletQRAdapter$TabletQRViewHolder(TabletQRAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ImageView genderIv = (ImageView) view.findViewById(R.id.gender);
        this.gender = genderIv;
        ImageView generateQrIv = (ImageView) view.findViewById(R.id.generate_tablet_qr_iv);
        this.generate_tablet_qr_iv = generateQrIv;
        this.child_id = (TextView) view.findViewById(R.id.child_id);
        this.subscriptionId = (TextView) view.findViewById(R.id.subscriptionId);
        ImageView tabletQrIv = (ImageView) view.findViewById(R.id.generate_tablet_qr_iv);
        this.doubleArrowIv = (ImageView) view.findViewById(R.id.double_arrow_iv);
        this.child_name = (TextView) view.findViewById(R.id.child_name);
        this.status = view.findViewById(R.id.side_view);
        // Registering the holder itself on the root view makes the whole row the tap target.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter at tap time, so it can be set after rows exist;
        // when it is null the tap does nothing.
        TabletQRAdapter.ItemClickListener itemClickListener = (TabletQRAdapter.ItemClickListener) this.adapter.onClickListener;
        if (itemClickListener != null) {
            // The position can be RecyclerView.NO_POSITION (-1) while the adapter is updating, and
            // it is passed on unchanged.
            itemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
