/*
 * Row holder for one audit module entry, giving the binding code direct access to the module name,
 * answered-count text, container layout, status icon and progress bar. The views are looked up
 * once from the row layout when the holder is created.
 */
package app.audit.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ModuleViewHolder extends RecyclerView.ViewHolder {

    public final TextView tvModuleName;
    public final TextView tvAnsweredCount;
    public final RelativeLayout rlModule;
    public final ProgressBar questionsProgress;
    public final ImageView statusIv;

    /**
     * Each field is final and set exactly once, so the holder always points at the views of the
     * item it was created with.
     */
    public ModuleViewHolder(View itemView) {
        super(itemView);
        tvModuleName = itemView.findViewById(R.id.tvModuleName);
        tvAnsweredCount = itemView.findViewById(R.id.tvAnsweredCount);
        rlModule = itemView.findViewById(R.id.rlModule);
        statusIv = itemView.findViewById(R.id.statusIv);
        questionsProgress = itemView.findViewById(R.id.questionsProgress);
    }
}
