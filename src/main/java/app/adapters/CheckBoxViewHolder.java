/*
 * Holds the check box with id accessoryCb, found once in the inflated row so binding code can
 * reach it directly.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class CheckBoxViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;

    public CheckBoxViewHolder(View itemView) {
        super(itemView);
        this.checkBox = (CheckBox) itemView.findViewById(R.id.accessoryCb);
    }
}
