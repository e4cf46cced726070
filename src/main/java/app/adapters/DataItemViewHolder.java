/*
 * Finds a data row's text, card and type-image views once and keeps the adapter that created it,
 * so click handlers given this holder can read adapter state.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class DataItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView dataItemText;
        public final TextView sectionText;
        public final TextView yearText;
        public final RelativeLayout itemCard;
        public final ImageView dataTypeImage;
        /**
         * Kept so that ClickHandler3 kind 0 can read the adapter's listType when this row is
         * tapped. The constructor stores it before any view lookups.
         */
        public final MultiModeAdapter adapter;

        public DataItemViewHolder(MultiModeAdapter adapter, View dataList) {
            super(dataList);
            this.adapter = adapter;
            this.dataItemText = (TextView) dataList.findViewById(R.id.dataItemTv);
            this.itemCard = (RelativeLayout) dataList.findViewById(R.id.itemCv);
            this.sectionText = (TextView) dataList.findViewById(R.id.sectionTv);
            this.yearText = (TextView) dataList.findViewById(R.id.yearTv);
            this.dataTypeImage = (ImageView) dataList.findViewById(R.id.dataTypeImage);
        }
    }
