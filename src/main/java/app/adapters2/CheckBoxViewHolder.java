/*
 * Row holder that caches the single checkbox of its item layout for reuse each time the row is
 * bound.
 */
package app.adapters2;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class CheckBoxViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox checkBox;

    public CheckBoxViewHolder(View view) {
        super(view);
        checkBox = view.findViewById(R.id.checkBox);
    }
}
