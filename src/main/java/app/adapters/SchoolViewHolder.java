/*
 * Caches the four TextViews of a school row (name, ID, surplus count and willingness), so binding
 * does not repeat the lookups.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class SchoolViewHolder extends RecyclerView.ViewHolder {
    public final TextView schoolName;
    public final TextView schoolId;
    public final TextView surplusCount;
    public final TextView willingness;

    public SchoolViewHolder(View view) {
        super(view);
        // One local is reused for each lookup and cast to TextView before the next lookup replaces
        // it.
        View found = view.findViewById(R.id.school_name_tv);
        this.schoolName = (TextView) found;
        found = view.findViewById(R.id.school_id_tv);
        this.schoolId = (TextView) found;
        found = view.findViewById(R.id.surplus_count_tv);
        this.surplusCount = (TextView) found;
        found = view.findViewById(R.id.willingness_tv);
        this.willingness = (TextView) found;
    }
}
