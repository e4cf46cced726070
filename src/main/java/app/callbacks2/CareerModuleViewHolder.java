package app.callbacks2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * One module row of the career and mental health dashboard (ClassAdapter kind 14): the module's
 * name, its status icon and the row the tap goes to.
 */
public final class CareerModuleViewHolder extends RecyclerView.ViewHolder {
    public final TextView moduleNameText;
    public final ImageView statusIcon;
    public final RelativeLayout itemLayout;

    public CareerModuleViewHolder(View view) {
        super(view);
        this.moduleNameText = (TextView) view.findViewById(R.id.moduleName);
        this.statusIcon = (ImageView) view.findViewById(R.id.status_icon);
        this.itemLayout = (RelativeLayout) view.findViewById(R.id.ll_app);
    }
}
