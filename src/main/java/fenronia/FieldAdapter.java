/*
 * Shows a list of FieldsData as labelled text fields: each row's TextInputLayout gets the field's
 * name as its hint, and its edit text gets the field's value. Rows are inflated from one layout
 * into FieldViewHolder, and binding reads the entry at the holder's adapter position.
 */
package fenronia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FieldsData;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class FieldAdapter extends RecyclerView.Adapter
{
    public final ArrayList fields;

    public FieldAdapter(final ArrayList fields) {
        super();
        // Rejects a null list up front, reporting it under the name "dataList"; an empty list is
        // allowed and gives zero rows.
        Intrinsics.checkNotNullParameter((Object)fields, "dataList");
        this.fields = fields;
    }

    public final int getItemCount() {
        if (this.fields.isEmpty() ^ true) {
            return this.fields.size();
        }
        return 0;
    }

    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final FieldViewHolder fieldViewHolder = (FieldViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter((Object)fieldViewHolder, "holder");
        final ArrayList fields = this.fields;
        if (fields.isEmpty() ^ true) {
            final TextView dataEditText = fieldViewHolder.dataEditText;
            // Both views come from findViewById and may be null; the row is bound only when both
            // exist, so otherwise neither hint nor text is set.
            if (dataEditText != null) {
                final TextInputLayout dataLayout = fieldViewHolder.dataLayout;
                if (dataLayout != null) {
                    dataLayout.setHint(((FieldsData)fields.get(fieldViewHolder.getAdapterPosition())).getName());
                    dataEditText.setText((CharSequence)((FieldsData)fields.get(fieldViewHolder.getAdapterPosition())).getValue());
                }
            }
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter((Object)viewGroup, "parent");
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vt_details_item, viewGroup, false);
        Intrinsics.checkNotNull((Object)inflate);
        return (RecyclerView.ViewHolder)new FieldViewHolder(inflate);
    }
}
