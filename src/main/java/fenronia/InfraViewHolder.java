/*
 * Looks up the label, delete icon and edit icon of one InfraAdapter row once, at construction, and
 * keeps them in final fields.
 */
package fenronia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.ap.schoolattendance.R;

public final class InfraViewHolder extends RecyclerView.ViewHolder
{
    public final TextView infraName;
    public final ImageView deleteButton;
    public final ImageView editButton;

    public InfraViewHolder(final View view) {
        super(view);
        final View viewById = view.findViewById(R.id.infraName);
        // Each lookup is checked right away, so a layout missing any of the three ids fails here
        // with a NullPointerException rather than later during binding.
        Intrinsics.checkNotNullExpressionValue((Object)viewById, "findViewById(...)");
        this.infraName = (TextView)viewById;
        final View viewById2 = view.findViewById(R.id.deleteDevice);
        Intrinsics.checkNotNullExpressionValue((Object)viewById2, "findViewById(...)");
        this.deleteButton = (ImageView)viewById2;
        final View viewById3 = view.findViewById(R.id.edit);
        Intrinsics.checkNotNullExpressionValue((Object)viewById3, "findViewById(...)");
        this.editButton = (ImageView)viewById3;
    }
}
