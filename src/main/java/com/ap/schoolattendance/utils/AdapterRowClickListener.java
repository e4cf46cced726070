package com.ap.schoolattendance.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.ClassAdapter;
import com.ap.schoolattendance.adapters.SchoolsListAdapter;
import com.ap.schoolattendance.adapters.ShowBankDetailsViewHolder;
import com.ap.schoolattendance.beans.bank_details.AccountDetail;
import com.ap.schoolattendance.beans.school_donate_components.DonatedComponents;
import com.ap.schoolattendance.beans.teachtoolobservations.BehaviorScore;
import com.ap.schoolattendance.beans.teachtoolobservations.MandalLevelPriority;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.bankDetails.BankDetailsActivity;
import com.ap.schoolattendance.workflow.school_donate_components.SchoolDonateActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapters2.ItemSelectListener;
import app.adapters2.ReportListAdapter;
import app.adapters.AuditValueFilterPredicate;
import com.ap.schoolattendance.adapters.omrResults.SubjectAdapter$ViewHolder;
import com.ap.schoolattendance.adapters.TeacherAdapter$MyViewHolder;
import com.ap.schoolattendance.beans.TeacherData;
import com.ap.schoolattendance.workflow.SubjectTeacherMappingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Shared click handler of list rows: kind picks what a click does with
 * owner (the adapter) and holder (its row). Kind 7: the teacher radio of ClassAdapter's teacher
 * list selects that teacher alone and hands its id to the mapping screen. Kind 6: a bank account
 * row's edit opens the account's form; kind 10: an estimation row opens its donated components;
 * kind 11 (a behaviour row's score sheet) served the pending PAScoreCardFragment; kind 12: a mandal priority row hands
 * its option to the adapter's listener.
 */
public final class AdapterRowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object holder;

    public AdapterRowClickListener(int kind, Object owner, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7: {
                ClassAdapter adapter = (ClassAdapter) owner;
                int position = ((TeacherAdapter$MyViewHolder) holder).getAdapterPosition();
                ArrayList<TeacherData> teachers = (ArrayList<TeacherData>) adapter.classList;
                for (int i = 0; i < teachers.size(); i++) {
                    teachers.get(i).setSelected(i == position);
                }
                if (adapter.context != null) {
                    ((SubjectTeacherMappingActivity) adapter.context).selectedTeacher = teachers.get(position).getTeacherId();
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 9:
                // An OMR subject row: the holder hands the tapped position to the screen.
                ((SubjectAdapter$ViewHolder) holder).onClick(view);
                break;
            case 6: {
                Context context = ((ShowBankDetailsViewHolder) owner).itemView.getContext();
                Intent intent = new Intent(context, BankDetailsActivity.class);
                intent.putExtra("ModuleName", "Bank Details");
                intent.putExtra("id", ((AccountDetail) holder).getId());
                context.startActivity(intent);
                break;
            }
            case 10: {
                Context context = ((RecyclerView.ViewHolder) owner).itemView.getContext();
                GlobalDeclarations.estimationId = ((DonatedComponents) holder).getEstimationId();
                context.startActivity(new Intent(context, SchoolDonateActivity.class));
                break;
            }
            case 12:
                ((ItemSelectListener) ((SchoolsListAdapter) owner).submittedSchoolsLists).onItemSelected(((MandalLevelPriority) holder).getOptionId());
                break;
            default:
                break;
        }
    }
}
