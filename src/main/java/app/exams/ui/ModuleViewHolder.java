package app.exams.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

// [동작 구조]
// Holds references to the views of a single module row in a RecyclerView.
// Provides fast access to the module name, answered-question count, background layout,
// status icon, and progress bar without repeated findViewById calls.
public final class ModuleViewHolder extends RecyclerView.ViewHolder {
    public final TextView moduleName;
    public final TextView answeredCount;
    public final RelativeLayout moduleLayout;
    public final ImageView statusIcon;
    public final ProgressBar progressBar;

    /**
     * Each view is looked up once per row view. An id missing from the layout leaves its field
     * null.
     */
    public ModuleViewHolder(View view) {
        super(view);
        moduleName = view.findViewById(R.id.tvModuleName);
        answeredCount = view.findViewById(R.id.tvAnsweredCount);
        moduleLayout = view.findViewById(R.id.rlModule);
        statusIcon = view.findViewById(R.id.statusIv);
        progressBar = view.findViewById(R.id.questionsProgress);
    }
}
