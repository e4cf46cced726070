/*
 * Holds the single radio button of a radio_grid_item row, which RadioOptionsAdapter fills and
 * styles.
 */
package app.adapters2;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class RadioViewHolder extends RecyclerView.ViewHolder {

    public final RadioButton radioButton;

    public RadioViewHolder(View view) {
        super(view);

        this.radioButton =  view.findViewById(R.id.radioButton);
    }

}
