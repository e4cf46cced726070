/*
 * Shows a list of exams in a RecyclerView, one exams_list_item row per item of the list given to
 * the constructor, with ExamViewHolder holding each row's views. Each bind turns the exam's
 * percentage text into a whole percent. That percent drives the circular indicator and its label,
 * and its band picks the indicator colour. The row's card then gets a click listener tied to that
 * row's position.
 */
package app.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.Exams;

import app.adapters.ActionClickListener;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import kotlin.math.MathKt;

public final class ExamsAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The constructor keeps the caller's list rather than a copy, and size and items are read from
     * it on every call, so the owner's changes show once the adapter is notified.
     */
    public final ArrayList exams;

    public ExamsAdapter(ArrayList exams, Context context) {
        this.context = context;
        this.exams = exams;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exams_list_item, viewGroup, false);
        return new ExamViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.exams.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ExamViewHolder examViewHolder = (ExamViewHolder) holder;
        Object obj = this.exams.get(i);
        Exams exams = (Exams) obj;
        // Text that isn't a number gives null, which falls back to 0. A value such as "79.5"
        // rounds to 80 and lands in the green band, while "59.4" rounds to 59 and gets orange.
        Float percentage = StringsKt.toFloatOrNull(exams.getPercentage());
        float floatValue = percentage != null ? percentage.floatValue() : 0.0F;
        int percent = MathKt.roundToInt(floatValue);
        String examName = exams.getExamName();
        examViewHolder.examName.setText(examName);
        // Progress, track colour and percent text are set on every bind, so at 0 these views show
        // 0% rather than keeping what they already hold.
        examViewHolder.percentIndicator.setProgress(percent);
        examViewHolder.percentIndicator.setTrackColor(this.context.getResources().getColor(R.color.grey));
        examViewHolder.progressText.setText(percent + "%");
        // Indicator colour by percentage band
        if (percent >= 80) {
            examViewHolder.percentIndicator.setIndicatorColor(this.context.getResources().getColor(R.color.green_success));
        } else if (percent >= 60) {
            examViewHolder.percentIndicator.setIndicatorColor(this.context.getResources().getColor(R.color.ocean_blue));
        } else if (percent >= 40) {
            examViewHolder.percentIndicator.setIndicatorColor(this.context.getResources().getColor(R.color.orange));
        } else {
            examViewHolder.percentIndicator.setIndicatorColor(this.context.getResources().getColor(R.color.red));
        }
        // The listener receives the adapter, the position bound here and the code 2.
        examViewHolder.examCard.setOnClickListener(new ActionClickListener(this, i, 2));
    }
}
