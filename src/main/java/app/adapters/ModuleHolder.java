/*
 * Holds one module row's name label, answered-count label, container layout, status icon and
 * questions progress bar. The views are looked up once in the constructor. The holder sets no
 * listener and fills no data, so all binding is done by the code using these public fields.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ModuleHolder extends RecyclerView.ViewHolder {

    public final TextView moduleNameLabel;
    public final TextView answeredCountLabel;
    public final RelativeLayout moduleLayout;
    public final ImageView statusIcon;
    public final ProgressBar questionsProgress;

    public ModuleHolder(View itemView) {
        super(itemView);

        moduleNameLabel = (TextView) itemView.findViewById(R.id.tvModuleName);
        answeredCountLabel = (TextView) itemView.findViewById(R.id.tvAnsweredCount);
        moduleLayout = (RelativeLayout) itemView.findViewById(R.id.rlModule);
        statusIcon = (ImageView) itemView.findViewById(R.id.statusIv);
        questionsProgress = (ProgressBar) itemView.findViewById(R.id.questionsProgress);

    }


}
