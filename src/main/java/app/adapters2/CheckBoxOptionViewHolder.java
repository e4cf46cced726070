package app.adapters2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * Same views as ObservationClassViewHolder: a checkbox and value label from obs_checkBox and obs_value.
 */
public final class CheckBoxOptionViewHolder extends RecyclerView.ViewHolder {

    public final CheckBox checkBox;
    public final TextView valueTv;

    public CheckBoxOptionViewHolder(View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.obs_checkBox);
        valueTv = itemView.findViewById(R.id.obs_value);

    }
}
