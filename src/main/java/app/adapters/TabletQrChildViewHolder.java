/*
 * Holds the views of one child row and reports taps on it to a listener. Each tap reads the
 * adapter's extra field and, when it is set, passes the row's adapter position to it as a
 * ChildRowClickListener. The holder itself writes nothing into its text or icon views.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class TabletQrChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView childNameView;

        public final ImageView qrCodeIcon;

        public final TextView subscriptionIdView;
        public final TextView childIdView;
        public final ImageView genderIcon;
        public final ImageView arrowIcon;
        /**
         * Read on every tap rather than captured once, so a listener set or cleared on the adapter
         * later still applies.
         */
        public final MultiModeAdapter childrenAdapter;

        public TabletQrChildViewHolder(MultiModeAdapter schoolsAdapter, View itemView) {
            super(itemView);
            this.childrenAdapter = schoolsAdapter;
            genderIcon = itemView.findViewById(R.id.gender);
            qrCodeIcon = itemView.findViewById(R.id.generate_tablet_qr_iv);
            childIdView = itemView.findViewById(R.id.child_id);
            subscriptionIdView = itemView.findViewById(R.id.subscriptionId);
            ImageView generateTabletQrIcon = itemView.findViewById(R.id.generate_tablet_qr_iv);
            arrowIcon = itemView.findViewById(R.id.double_arrow_iv);
            childNameView = itemView.findViewById(R.id.child_name);
            // The listener goes on the row's root view, so the position reported is that of the
            // whole row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while no listener is set. A set listener must implement
            // ChildRowClickListener, or the cast throws.
            if(childrenAdapter.extra!= null) {
                ((ChildRowClickListener) childrenAdapter.extra).onPositionChanged( getAdapterPosition());
            }
        }
    }
