/*
 * Row holder for a module list that looks up the module name, answered count, row layout, status
 * image and progress bar once when the row view is created, so each bind only sets values on these
 * cached views.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ModuleViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView, answeredCountView;
    public final RelativeLayout moduleLayout;
    public final ImageView statusView;
    public final ProgressBar progressBar;

    public ModuleViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.tvModuleName);
        answeredCountView = view.findViewById(R.id.tvAnsweredCount);
        moduleLayout = view.findViewById(R.id.rlModule);
        statusView = view.findViewById(R.id.statusIv);
        progressBar = view.findViewById(R.id.questionsProgress);
    }
}
