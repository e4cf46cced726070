/*
 * Caches the row views that DesignationAdapter fills, looking each one up once per inflated row
 * instead of on every bind.
 */
package fenronia;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class DesignationViewHolder extends RecyclerView.ViewHolder
{
    public final TextView childName;
    public final View sideView;
    public final LinearLayout studentDataLayout;

    public DesignationViewHolder(final View view) {
        super(view);
        final ImageView doubleArrow = (ImageView)view.findViewById(R.id.doubleArrowIv);
        // Unlike InfraViewHolder's lookups, these are not null-checked; a missing id leaves that
        // field null.
        this.childName = (TextView)view.findViewById(R.id.child_name);
        this.sideView = view.findViewById(R.id.side_view);
        this.studentDataLayout = (LinearLayout)view.findViewById(R.id.studentDataLL);
    }
}
