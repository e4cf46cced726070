/*
 * Holds a class row's three labels, for class name, medium and teached id, each looked up once
 * when the row view is created.
 */
package app.adapters2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ClassInfoViewHolder extends RecyclerView.ViewHolder {

    public final TextView classNameTv;
    public final TextView mediumTv;
    public final TextView teachedTv;

    public ClassInfoViewHolder(View itemView) {

        super(itemView);
         // If the row layout lacks one of these ids, the matching field holds null.
         classNameTv =  itemView.findViewById(R.id.class_name);
         mediumTv =  itemView.findViewById(R.id.mediumTv);
         teachedTv =  itemView.findViewById(R.id.teachedIdTv);

    }
}
