/*
 * Caches the name text and the two icon views of one add_infra_item row, so the adapter can fill
 * them without searching the view tree on every bind.
 */
package app.attendance.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

import kotlin.jvm.internal.Intrinsics;

public final class InfraViewHolder extends RecyclerView.ViewHolder {
    public final TextView infraName;
    public final ImageView deleteButton;
    public final ImageView editButton;

    public InfraViewHolder(View view) {
        super(view);
        View infraNameView = view.findViewById(R.id.infraName);
        // Each lookup throws at once when the id is missing from the inflated layout. The cast
        // that follows throws if the view has another type.
        Intrinsics.checkNotNullExpressionValue(infraNameView, "findViewById(...)");
        this.infraName = (TextView) infraNameView;
        View deleteView = view.findViewById(R.id.deleteDevice);
        Intrinsics.checkNotNullExpressionValue(deleteView, "findViewById(...)");
        this.deleteButton = (ImageView) deleteView;
        View editView = view.findViewById(R.id.edit);
        Intrinsics.checkNotNullExpressionValue(editView, "findViewById(...)");
        this.editButton = (ImageView) editView;
    }
}
