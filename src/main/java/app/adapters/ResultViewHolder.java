/*
 * Holds the three text views of one result row (subject name, secured marks and result). They are
 * looked up once, so binding code can set their text without searching the row again.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ResultViewHolder extends RecyclerView.ViewHolder {

    public final TextView subjectNameTv;
    public final TextView securedMarksTv;
    public final TextView resultsTv;

    public ResultViewHolder(View view) {
        super(view);

        subjectNameTv = view.findViewById(R.id.subject_name_tv);
        securedMarksTv = view.findViewById(R.id.secured_marks_tv);
        resultsTv = view.findViewById(R.id.results_tv);
    }
}
