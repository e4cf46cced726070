/*
 * Caches the views of a header row in final fields so binding code can reach appNoTv, dstNameTv,
 * mandalNameTv, agencyNameTv and their enclosing layouts without repeated lookups. All nine fields
 * are looked up by id exactly once, in the constructor, and never reassigned.
 */
package app.attendance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class SchoolHeaderHolder extends RecyclerView.ViewHolder {
    public final LinearLayout agencyLayout;
    public final TextView agencyNameTv;
    public final TextView appNoTv;
    public final LinearLayout appRefLayout;
    public final TextView dstNameTv;
    public final LinearLayout dstLayout;
    public final LinearLayout linearLayout;
    public final TextView mandalNameTv;
    public final LinearLayout mandalLayout;

    /**
     * findViewById is generic here, so no casts are needed; an id missing from the inflated layout
     * leaves its field null.
     */
    public SchoolHeaderHolder(View itemView) {
        super(itemView);
        this.linearLayout = itemView.findViewById(R.id.linearLayout);
        this.appRefLayout = itemView.findViewById(R.id.appRefLayout);
        this.dstLayout = itemView.findViewById(R.id.dstLayout);
        this.mandalLayout = itemView.findViewById(R.id.mandalLayout);
        this.agencyLayout = itemView.findViewById(R.id.agencyLayout);
        this.appNoTv = itemView.findViewById(R.id.appNoTv);
        this.dstNameTv = itemView.findViewById(R.id.dstNameTv);
        this.mandalNameTv = itemView.findViewById(R.id.mandalNameTv);
        this.agencyNameTv = itemView.findViewById(R.id.agencyNameTv);
    }
}
