/*
 * Holds one row's three text views, each looked up by id once when the holder is created, so
 * binding code can set them directly.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class TeachedClassViewHolder extends RecyclerView.ViewHolder {
    public final TextView mediumTv;
    public final TextView classNameTv;
    public final TextView teachedIdTv;

    public TeachedClassViewHolder(View view) {
        super(view);
        this.mediumTv = (TextView) view.findViewById(R.id.mediumTv);
        this.classNameTv = (TextView) view.findViewById(R.id.class_name);
        this.teachedIdTv = (TextView) view.findViewById(R.id.teachedIdTv);
    }
}
