/*
 * Binds one of four report lists, with kind fixed at construction choosing both the data source
 * and the row layout. Kind 0 is a list of Score values, 1 the schools of a
 * ClusterSchoolsListActivity, 2 the abstract rows of an HMAbstractDetailsActivity, and any other
 * value the teachers of a TeachersRegistrationActivity. Every method switches on kind and casts
 * source to the type that kind expects, so the two must match. Row clicks go to ClickHandler or
 * ClickHandler2 objects built with the row position and a code.
 */
package app.adapters2;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ClickHandler;
import app.adapters.ClickHandler2;
import helpers.ViewInflater;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.HMAbstractData;
import com.ap.schoolattendance.beans.Teachers_Data;
import com.ap.schoolattendance.beans.teachtoolobservations.Score;
import com.ap.schoolattendance.workflow.ClassReportViewHolder;
import com.ap.schoolattendance.workflow.ClusterSchoolViewHolder;
import com.ap.schoolattendance.workflow.ClusterSchoolsListActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.HMAbstractDetailsActivity;
import com.ap.schoolattendance.workflow.TeacherViewHolder;
import com.ap.schoolattendance.workflow.TeachersRegistrationActivity;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;

public final class ReportListAdapter extends RecyclerView.Adapter {
    public final int kind;
    /**
     * source is either a List or an activity that owns the list, depending on kind; the rows are
     * read from it each time and never copied here.
     */
    public final Object source;

    /**
     * kind 0 casts source to List, so it only fits the list constructor; here the kind must be 1
     * for ClusterSchoolsListActivity, 2 for HMAbstractDetailsActivity, or another value for
     * TeachersRegistrationActivity.
     */
    public ReportListAdapter(AppCompatActivity activity, int kind) {
        super();
        this.kind = kind;
        this.source = activity;
    }

    /**
     * Always kind 0, so every element of the list is read as a Score.
     */
    public ReportListAdapter(List personList) {
        super();
        this.kind = 0;
        this.source = personList;
    }

    @Override
    public final int getItemCount() {

        // Null and empty activity lists both give zero rows; kind 0 reads size directly, so its
        // list must not be null.
        switch(kind){
            case 0:
                return ((List)source).size();
            case 1:
                ClusterSchoolsListActivity clusterSchoolsList = (ClusterSchoolsListActivity) source;
                if (clusterSchoolsList.schools == null || clusterSchoolsList.schools.size() == 0) return 0;
                return clusterSchoolsList.schools.size();
            case 2:
                HMAbstractDetailsActivity hmAbstractDetailsAct = (HMAbstractDetailsActivity)source;
                if(hmAbstractDetailsAct.abstractList==null||hmAbstractDetailsAct.abstractList.size()<=0) return 0;
                return hmAbstractDetailsAct.abstractList.size();
            default:
                TeachersRegistrationActivity teachersReg = (TeachersRegistrationActivity)source;
                if(teachersReg.teachersList==null||teachersReg.teachersList.size()<=0) return 0;
                return teachersReg.teachersList.size();
        }
    }

    @Override
    public final long getItemId(int n) {

        // For kinds 2 and 3 the position itself serves as the item ID; other kinds fall back to
        // the base adapter, which returns RecyclerView.NO_ID.
        switch(kind){
            case 2:
                return (long)n;
            case 3:
                return (long)n;
            default:
                return super.getItemId(n);

        }
    }

    @Override
    public final int getItemViewType(int n) {

        // Kinds 2 and 3 give each position its own view type, so RecyclerView never hands one
        // row's holder to another position; onCreateViewHolder ignores the type, so the layout
        // stays the same. Other kinds use the base type 0.
        switch(kind){
            case 2:
                return n;
            case 3:
                return n;
            default:
                return super.getItemViewType(n);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {

        switch(kind){
            case 0:
                ScoreViewHolder viewHolder = (ScoreViewHolder) holder;
                Score score = (Score)((List)source).get(n);
                viewHolder.behaviourNameView.setText(score.getName());
                viewHolder.lowValueView.setText(score.getLowValue());
                viewHolder.mediumValueView.setText(score.getMediumValue());
                viewHolder.highValueView.setText(score.getHighValue());
                return;
            case 1:
                ClusterSchoolViewHolder vh = (ClusterSchoolViewHolder) holder;
                vh.clusterSchoolName.setText(((ClusterSchoolsListActivity)source).schools.get(n).getSchoolName());
                String schoolID = ((ClusterSchoolsListActivity)source).schools.get(n).getSchoolId();
                vh.clusterSchoolId.setText(schoolID);
                // A new handler is made on each bind, keeping the position n, code 16 and this
                // adapter.
                ClickHandler clickHandlerr = new ClickHandler(n,16,this);

                vh.schoolsLayout.setOnClickListener(clickHandlerr);
                return;
            case 2:
                ClassReportViewHolder classReportViewHolder = (ClassReportViewHolder) holder;
                classReportViewHolder.className.setText(((HMAbstractData) ((HMAbstractDetailsActivity) source).abstractList.get(n)).getClassName());

                String abstract_totalStudents = ((HMAbstractData) ((HMAbstractDetailsActivity) source).abstractList.get(n)).getNoOfStudents();
                classReportViewHolder.totalStudents.setText(abstract_totalStudents);

                String abstract_present = ((HMAbstractData) ((HMAbstractDetailsActivity) source).abstractList.get(n)).getNoOfPresent();
                classReportViewHolder.present.setText(abstract_present);

                String abstract_absent = ((HMAbstractData) ((HMAbstractDetailsActivity) source).abstractList.get(n)).getNoOfAbsent();
                classReportViewHolder.absent.setText(abstract_absent);

                String abstract_eggsOpted = ((HMAbstractData) ((HMAbstractDetailsActivity) source).abstractList.get(n)).getNoOfEggsOpted();
                classReportViewHolder.eggsOpted.setText(abstract_eggsOpted);

                String abstract_chikkiOpted = ((HMAbstractData) ((HMAbstractDetailsActivity) source).abstractList.get(n)).getNoOfChikkiOpted();
                classReportViewHolder.chikkiOpted.setText(abstract_chikkiOpted);

                String abstract_ragiOpted = ((HMAbstractData) ((HMAbstractDetailsActivity) source).abstractList.get(n)).getNoOfRagiOpted();
                classReportViewHolder.ragiOpted.setText(abstract_ragiOpted);

                // The status row shows only when the approval flag is "Y", case ignored.
                int status = ((HMAbstractData) ((HMAbstractDetailsActivity) source).abstractList.get(n)).getIs_HM_Approved().equalsIgnoreCase("Y") ? View.VISIBLE : View.GONE;
                classReportViewHolder.statusLayout.setVisibility(status);

                // Unlike the other kinds, ClickHandler2 receives the holder as well as the
                // position, with code 7.
                classReportViewHolder.itemView.setOnClickListener(new ClickHandler2(this, classReportViewHolder, n, 7));
                return;
            default:
                TeacherViewHolder viewHolder2 = (TeacherViewHolder) holder;
                viewHolder2.teacherNameView.setText(((Teachers_Data) ((TeachersRegistrationActivity)source).teachersList.get(n)).getName());
                String teacherID = ((Teachers_Data) ((TeachersRegistrationActivity)source).teachersList.get(n)).getID();
                viewHolder2.teacherIdView.setText(teacherID);

                // Role code 23 is shown as Head Master and 51 as Reporting Officer, case ignored;
                // any other code, for example 10, shows Employee.
                viewHolder2.roleView.setText(((Teachers_Data) ((TeachersRegistrationActivity)source).teachersList.get(n)).getRole().equalsIgnoreCase("23") ? "Head Master" : ((Teachers_Data) ((TeachersRegistrationActivity)source).teachersList.get(n)).getRole().equalsIgnoreCase("51") ? "Reporting Officer" : "Employee");

                View teacherLayout = viewHolder2.teacherLayout;
                Resources resources;
                // Registration values Y, R and P give green_success and N gives voilet; any other
                // value sets no color, so the row keeps the background it already had.
                if ((((Teachers_Data) ((TeachersRegistrationActivity)source).teachersList.get(n)).getIs_Registered().equalsIgnoreCase("Y")) ||
                        (((Teachers_Data) ((TeachersRegistrationActivity)source).teachersList.get(n)).getIs_Registered().equalsIgnoreCase("R")) ||
                        (((Teachers_Data) ((TeachersRegistrationActivity)source).teachersList.get(n)).getIs_Registered().equalsIgnoreCase("P"))) {
                    resources = ((TeachersRegistrationActivity)source).getResources();
                    teacherLayout.setBackgroundColor(resources.getColor(R.color.green_success));
                } else if (((Teachers_Data) ((TeachersRegistrationActivity)source).teachersList.get(n)).getIs_Registered().equalsIgnoreCase("N")) {
                    resources = ((TeachersRegistrationActivity)source).getResources();
                    teacherLayout.setBackgroundColor(resources.getColor(R.color.voilet));
                }
                // This check runs after the registration colors so a saved record overrides them:
                // a teacher marked N whose stored details have a non-empty fifth entry ends up
                // with saved_color. A non-empty result must hold at least five entries, since
                // index 4 is read.
                ArrayList<String> details = ((TeachersRegistrationActivity)source).db.getTeacherDetails(((Teachers_Data) ((TeachersRegistrationActivity)source).teachersList.get(n)).getID(), GlobalDeclarations.user_name);
                if (details.size() > 0 && !details.get(4).equalsIgnoreCase("")) {
                    teacherLayout.setBackgroundColor(((TeachersRegistrationActivity)source).getResources().getColor(R.color.saved_color));
                }
                ClickHandler clickHandlerrr = new ClickHandler(n,26,this);
                viewHolder2.itemView.setOnClickListener(clickHandlerrr);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {

        // Layouts follow kind and match the holder types that onBindViewHolder casts to; the view
        // type n is not used.
        switch(kind){
            case 0:
                View scoreCardLayout = ViewInflater.inflate(viewGroup, R.layout.bottomsheet_behavior_score_card_item, viewGroup, false);
                return new ScoreViewHolder(scoreCardLayout);
            case 1:
                View clusterSchoolListLayout = ViewInflater.inflate(viewGroup, R.layout.cluster_schools_item, viewGroup, false);
                return new ClusterSchoolViewHolder(clusterSchoolListLayout);
            case 2:
                View classReportView = ViewInflater.inflate(viewGroup, R.layout.adapter_class_details, viewGroup, false);
                return new ClassReportViewHolder(classReportView);
            default:
                View teacherDetailsView = ViewInflater.inflate(viewGroup, R.layout.adapater_teacher_details, viewGroup, false);
                return new TeacherViewHolder(teacherDetailsView);
        }
    }
}
