/*
 * Binds one raw list into RecyclerView rows, using one of two layouts fixed by classId at
 * construction. With classId 0 each element is a TopStudents shown as a name and green points.
 * With any other value each element is a Score shown as a behaviour name with low, medium and high
 * values. getItemCount, onCreateViewHolder and onBindViewHolder all switch on the same classId and
 * ignore viewType, so each holder created matches the cast made when binding. Callers assign
 * topStudentsList directly.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.teachtoolobservations.BottomSheetBehaviorScoreCardAdapter$BehaviourScoreCardViewHolder;
import com.ap.schoolattendance.beans.common.TopStudents;
import com.ap.schoolattendance.beans.teachtoolobservations.Score;

import java.util.List;
import helpers.ViewInflater;

public final class LeaderBoardAdapter extends RecyclerView.Adapter {

    // 0: leaderboard of top students; any other value: behaviour score card rows
    public final int classId;

    /**
     * Raw list whose element type follows classId: TopStudents for 0, Score otherwise.
     */
    public List topStudentsList;

    public LeaderBoardAdapter(int classId) {
        super();
        this.classId = classId;
    }

    @Override
    public final int getItemCount() {
        switch (classId) {
            case 0: {
                List topStudentsList = this.topStudentsList;
                // For the leaderboard, an unassigned list shows zero rows instead of failing.
                return topStudentsList != null ? topStudentsList.size() : 0;
            }
            default:
                // This branch reads the list without a null check, so it must be assigned before
                // the RecyclerView asks for a count.
                return this.topStudentsList.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (classId) {
            case 0: {
                // This cast holds because onCreateViewHolder builds this holder type whenever
                // classId is 0.
                LeaderBoardAdapter.ConductCertificateViewHolder holder1 = (LeaderBoardAdapter.ConductCertificateViewHolder) holder;
                TopStudents student = (TopStudents) topStudentsList.get(position);
                holder1.studentName.setText(student.getChildName());
                holder1.greenPoints.setText(student.getGreenPoints());
                break;
            }
            default: {
                // Score rows reuse the holder class and item layout of the behaviour score card
                // adapter.
                BottomSheetBehaviorScoreCardAdapter$BehaviourScoreCardViewHolder holder1 = (BottomSheetBehaviorScoreCardAdapter$BehaviourScoreCardViewHolder) holder;
                Score score = (Score) topStudentsList.get(position);
                holder1.tvBehaviourName.setText(score.getName());
                holder1.tvLowValue.setText(score.getLowValue());
                holder1.tvMediumValue.setText(score.getMediumValue());
                holder1.tvHighValue.setText(score.getHighValue());
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (classId) {
            case 0: {
                View view = ViewInflater.inflate(parent, R.layout.item_leaderboard, parent, false);
                // The holder's text fields are filled here after construction, because its
                // constructor assigns nothing.
                LeaderBoardAdapter.ConductCertificateViewHolder holder = new LeaderBoardAdapter.ConductCertificateViewHolder(view);
                holder.studentName = (TextView) view.findViewById(R.id.studentNameTv);
                CardView moduleCard = (CardView)view.findViewById(R.id.moduleCard);
                holder.greenPoints = (TextView) view.findViewById(R.id.greenPointsTv);
                LinearLayout llayout = (LinearLayout)view.findViewById(R.id.lLayout);
                return holder;
            }
            default: {
                View view = ViewInflater.inflate(parent, R.layout.bottomsheet_behavior_score_card_item, parent, false);
                BottomSheetBehaviorScoreCardAdapter$BehaviourScoreCardViewHolder holder1 = new BottomSheetBehaviorScoreCardAdapter$BehaviourScoreCardViewHolder(view);
                holder1.tvBehaviourName = (TextView) view.findViewById(R.id.tvBehaviourName);
                holder1.tvLowValue = (TextView) view.findViewById(R.id.tvLowValue);
                holder1.tvMediumValue = (TextView) view.findViewById(R.id.tvMediumValue);
                holder1.tvHighValue = (TextView) view.findViewById(R.id.tvHighValue);
                return holder1;
            }
        }
    }

    /**
     * Leaderboard row holder; its fields stay null until onCreateViewHolder assigns them.
     */
    public static final class ConductCertificateViewHolder extends RecyclerView.ViewHolder {
        public TextView studentName;
        public TextView greenPoints;

        public ConductCertificateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
