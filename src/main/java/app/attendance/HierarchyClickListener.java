/*
 * Click handler for one chip in the chained pickers of LessonPlanCompletion, which run through
 * medium, class, section, period, subject and lesson. The owning adapter's items field holds the
 * level name as a String, and that name picks the branch. Most branches store the picked id on the
 * activity, clear and hide every level below, mark only the clicked chip as selected, build the
 * next level's DataItems list and show it in a horizontal MultiTypeAdapter. The period level
 * instead opens a status dialog. The lesson level sends all stored ids to TeachingMethodsActivity
 * and finishes the activity.
 */
package app.attendance;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.academicmonitoring.PeriodsModel;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanCompletion;
import com.ap.schoolattendance.workflow.academicmonitoring.TeachingMethodsActivity;

import app.adapters.MultiTypeAdapter;
import app.callbacks.LessonPlanClickListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class HierarchyClickListener implements View.OnClickListener {
    /**
     * Holder of the clicked chip; its adapter's items field names the level being clicked.
     */
    public final SelectableItemHolder holder;
    /**
     * Must be a LessonPlanCompletion when clicked, since onClick casts it to that type.
     */
    public final ExamMarksSelection callback;
    /**
     * Index of the clicked chip within its level's list, compared against each entry to set the
     * selected flags.
     */
    public final int position;
    /**
     * Id of the clicked chip, stored on the activity under the level's field.
     */
    public final String itemId;
    public final String itemName;

    /**
     * Keeps the holder, the activity, the chip position and its id and name for use in onClick.
     */
    public HierarchyClickListener(SelectableItemHolder selectableItemHolder, ExamMarksSelection eyeTestDoneStatusActivity, int i, RelativeLayout relativeLayout, String str, String str2) {
        this.holder = selectableItemHolder;
        this.callback = eyeTestDoneStatusActivity;
        this.position = i;
        this.itemId = str;
        this.itemName = str2;
    }

    @Override
    public final void onClick(View view) {
        // At this level, items is a String naming the picker level, not a list. Names are compared
        // ignoring case, and a name matching no branch leaves everything unchanged.
        String obj = (String) this.holder.adapter.items;
        LessonPlanCompletion lessonPlanCompletion = (LessonPlanCompletion) this.callback;
        int i;
        if (obj.equalsIgnoreCase("Medium")) {
            lessonPlanCompletion.classLayout.setVisibility(View.VISIBLE);
            // The medium id is kept in userName; later branches filter class-section rows by it.
            lessonPlanCompletion.userName = this.itemId;
            // Every level below medium loses its adapter and is hidden, so chips picked under an
            // earlier medium cannot stay on screen.
            lessonPlanCompletion.classRecycler.setAdapter(null);
            lessonPlanCompletion.classLayout.setVisibility(View.GONE);
            lessonPlanCompletion.sectionRecycler.setAdapter(null);
            lessonPlanCompletion.sectionLayout.setVisibility(View.GONE);
            lessonPlanCompletion.periodRecycler.setAdapter(null);
            lessonPlanCompletion.periodLayout.setVisibility(View.GONE);
            lessonPlanCompletion.subjectRecycler.setAdapter(null);
            lessonPlanCompletion.subjectLayout.setVisibility(View.GONE);
            lessonPlanCompletion.lessonRecycler.setAdapter(null);
            lessonPlanCompletion.lessonLayout.setVisibility(View.GONE);
            // Only the clicked chip stays selected: for position 1 among three chips the flags
            // become false, true, false. The medium chips live in sectionList at this level.
            for (i = 0; i < lessonPlanCompletion.sectionList.size(); i++) {
                ((DataItems) lessonPlanCompletion.sectionList.get(i)).setSelected(this.position == i);
            }
            // mediumCall is the adapter showing the medium chips, refreshed so the new flags are
            // drawn.
            lessonPlanCompletion.mediumCall.notifyDataSetChanged();
            lessonPlanCompletion.periodList = new ArrayList();
            // Several class-section rows can share one class. The rows are gathered in a
            // LinkedHashSet, which keeps first-seen order and drops entries that DataItems
            // equality treats as the same.
            Set linkedHashSet = new LinkedHashSet();
            for (i = 0; i < lessonPlanCompletion.classSectionModels.size(); i++) {
                if (lessonPlanCompletion.classSectionModels.get(i).getMediumId().equalsIgnoreCase(lessonPlanCompletion.userName)) {
                    DataItems dataItems = new DataItems();
                    dataItems.setItemId(lessonPlanCompletion.classSectionModels.get(i).getClassId());
                    dataItems.setItemName(lessonPlanCompletion.classSectionModels.get(i).getClassName());
                    dataItems.setSelected(false);
                    linkedHashSet.add(dataItems);
                }
            }
            // The class chips are stored in periodList, the field the Classes branch reads back
            // when marking selection.
            lessonPlanCompletion.periodList.addAll(linkedHashSet);
            lessonPlanCompletion.classLayout.setVisibility(View.VISIBLE);
            lessonPlanCompletion.classRecycler.setLayoutManager(new LinearLayoutManager(lessonPlanCompletion, LinearLayoutManager.HORIZONTAL, false));
            // Passing the tag "Classes" to the new adapter routes the next click on these chips to
            // the Classes branch.
            lessonPlanCompletion.classCall = new MultiTypeAdapter("Classes", lessonPlanCompletion.periodList, lessonPlanCompletion, lessonPlanCompletion);
            lessonPlanCompletion.classRecycler.setAdapter(lessonPlanCompletion.classCall);
        } else if (obj.equalsIgnoreCase("Classes")) {
            lessonPlanCompletion.sectionLayout.setVisibility(View.VISIBLE);
            // The class id is kept in schoolId; levels from section down are reset, while the
            // medium choice stays.
            lessonPlanCompletion.schoolId = this.itemId;
            lessonPlanCompletion.sectionRecycler.setAdapter(null);
            lessonPlanCompletion.sectionLayout.setVisibility(View.GONE);
            lessonPlanCompletion.periodRecycler.setAdapter(null);
            lessonPlanCompletion.periodLayout.setVisibility(View.GONE);
            lessonPlanCompletion.subjectRecycler.setAdapter(null);
            lessonPlanCompletion.subjectLayout.setVisibility(View.GONE);
            lessonPlanCompletion.lessonRecycler.setAdapter(null);
            lessonPlanCompletion.lessonLayout.setVisibility(View.GONE);
            for (i = 0; i < lessonPlanCompletion.periodList.size(); i++) {
                ((DataItems) lessonPlanCompletion.periodList.get(i)).setSelected(this.position == i);
            }
            lessonPlanCompletion.classCall.notifyDataSetChanged();
            lessonPlanCompletion.subjectList = new ArrayList();
            // Sections must match both the stored medium id and class id, ignoring case. No
            // duplicate removal is done, so each matching row yields one chip.
            for (i = 0; i < lessonPlanCompletion.classSectionModels.size(); i++) {
                if (lessonPlanCompletion.classSectionModels.get(i).getMediumId().equalsIgnoreCase(lessonPlanCompletion.userName) && lessonPlanCompletion.classSectionModels.get(i).getClassId().equalsIgnoreCase(lessonPlanCompletion.schoolId)) {
                    DataItems dataItems2 = new DataItems();
                    dataItems2.setItemId(lessonPlanCompletion.classSectionModels.get(i).getSectionId());
                    dataItems2.setItemName(lessonPlanCompletion.classSectionModels.get(i).getSection());
                    dataItems2.setSelected(false);
                    lessonPlanCompletion.subjectList.add(dataItems2);
                }
            }
            lessonPlanCompletion.sectionLayout.setVisibility(View.VISIBLE);
            lessonPlanCompletion.sectionRecycler.setLayoutManager(new LinearLayoutManager(lessonPlanCompletion, LinearLayoutManager.HORIZONTAL, false));
            // The section chips live in subjectList and carry the "Section" tag for the next
            // click.
            lessonPlanCompletion.sectionCall = new MultiTypeAdapter("Section", lessonPlanCompletion.subjectList, lessonPlanCompletion, lessonPlanCompletion);
            lessonPlanCompletion.sectionRecycler.setAdapter(lessonPlanCompletion.sectionCall);
        } else if (obj.equalsIgnoreCase("Section")) {
            lessonPlanCompletion.periodLayout.setVisibility(View.VISIBLE);
            // The section id is kept in sectionId before the period, subject and lesson levels are
            // cleared.
            lessonPlanCompletion.sectionId = this.itemId;
            lessonPlanCompletion.periodRecycler.setAdapter(null);
            lessonPlanCompletion.periodLayout.setVisibility(View.GONE);
            lessonPlanCompletion.subjectRecycler.setAdapter(null);
            lessonPlanCompletion.subjectLayout.setVisibility(View.GONE);
            lessonPlanCompletion.lessonRecycler.setAdapter(null);
            lessonPlanCompletion.lessonLayout.setVisibility(View.GONE);
            for (i = 0; i < lessonPlanCompletion.subjectList.size(); i++) {
                ((DataItems) lessonPlanCompletion.subjectList.get(i)).setSelected(this.position == i);
            }
            lessonPlanCompletion.sectionCall.notifyDataSetChanged();
            lessonPlanCompletion.lessonList = new ArrayList();
            // Period chips come from every PeriodsModel in mediumList, with no filter by class or
            // section. The period id becomes the chip id and the period time its label.
            for (i = 0; i < lessonPlanCompletion.mediumList.size(); i++) {
                DataItems dataItems3 = new DataItems();
                dataItems3.setItemId(((PeriodsModel) lessonPlanCompletion.mediumList.get(i)).getPeriodId());
                dataItems3.setItemName(((PeriodsModel) lessonPlanCompletion.mediumList.get(i)).getPeriodTime());
                dataItems3.setSelected(false);
                lessonPlanCompletion.lessonList.add(dataItems3);
            }
            lessonPlanCompletion.periodLayout.setVisibility(View.VISIBLE);
            lessonPlanCompletion.periodRecycler.setLayoutManager(new LinearLayoutManager(lessonPlanCompletion, LinearLayoutManager.HORIZONTAL, false));
            lessonPlanCompletion.periodCall = new MultiTypeAdapter("Periods", lessonPlanCompletion.lessonList, lessonPlanCompletion, lessonPlanCompletion);
            lessonPlanCompletion.periodRecycler.setAdapter(lessonPlanCompletion.periodCall);
        } else if (obj.equalsIgnoreCase("Periods")) {
            // The period id goes into schoolName and the chip name into sessionId. Only the
            // subject and lesson levels are reset; class and section stay.
            lessonPlanCompletion.schoolName = this.itemId;
            lessonPlanCompletion.sessionId = this.itemName;
            lessonPlanCompletion.subjectRecycler.setAdapter(null);
            lessonPlanCompletion.subjectLayout.setVisibility(View.GONE);
            lessonPlanCompletion.lessonRecycler.setAdapter(null);
            lessonPlanCompletion.lessonLayout.setVisibility(View.GONE);
            for (i = 0; i < lessonPlanCompletion.lessonList.size(); i++) {
                ((DataItems) lessonPlanCompletion.lessonList.get(i)).setSelected(this.position == i);
            }
            lessonPlanCompletion.periodCall.notifyDataSetChanged();
            // The status dialog is inflated against the content root without being attached, so it
            // appears only through the dialog.
            View inflate = LayoutInflater.from(lessonPlanCompletion).inflate(R.layout.custom_period_conducted_status_alert, (ViewGroup) lessonPlanCompletion.findViewById(android.R.id.content), false);
            AlertDialog.Builder builder = new AlertDialog.Builder(lessonPlanCompletion);
            lessonPlanCompletion.titleText = (TextView) inflate.findViewById(R.id.period_alert_title);
            lessonPlanCompletion.lessonPanel = (LinearLayout) inflate.findViewById(R.id.remarks_layout);
            lessonPlanCompletion.mediumPanel = (LinearLayout) inflate.findViewById(R.id.status_layout);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.button_layout);
            lessonPlanCompletion.nameText = (TextView) inflate.findViewById(R.id.conducted_tv);
            lessonPlanCompletion.dateText = (TextView) inflate.findViewById(R.id.not_conducted_tv);
            lessonPlanCompletion.searchField = (EditText) inflate.findViewById(R.id.remarks_et);
            lessonPlanCompletion.countText = (TextView) inflate.findViewById(R.id.submit_btn);
            lessonPlanCompletion.statusText = (TextView) inflate.findViewById(R.id.back_btn);
            lessonPlanCompletion.messageText = (TextView) inflate.findViewById(R.id.cancel_btn_period);
            // The status panel shows first and the remarks panel stays hidden.
            lessonPlanCompletion.mediumPanel.setVisibility(View.VISIBLE);
            lessonPlanCompletion.lessonPanel.setVisibility(View.GONE);
            builder.setView(inflate);
            // The dialog is kept in toolbarDelegate and cannot be cancelled by back or outside
            // taps, so only code closes it.
            lessonPlanCompletion.toolbarDelegate = builder.create();
            lessonPlanCompletion.toolbarDelegate.setCancelable(false);
            // The title reuses the chip name: a period named 3 gives "Select Period-3 Status".
            lessonPlanCompletion.titleText.setText("Select Period-" + lessonPlanCompletion.sessionId + " Status");
            // Codes 2 to 6 tell the shared LessonPlanClickListener class which of the five dialog
            // controls fired.
            lessonPlanCompletion.nameText.setOnClickListener(new LessonPlanClickListener(lessonPlanCompletion, 2));
            lessonPlanCompletion.dateText.setOnClickListener(new LessonPlanClickListener(lessonPlanCompletion, 3));
            lessonPlanCompletion.statusText.setOnClickListener(new LessonPlanClickListener(lessonPlanCompletion, 4));
            lessonPlanCompletion.countText.setOnClickListener(new LessonPlanClickListener(lessonPlanCompletion, 5));
            lessonPlanCompletion.messageText.setOnClickListener(new LessonPlanClickListener(lessonPlanCompletion, 6));
            lessonPlanCompletion.toolbarDelegate.show();
        } else if (!obj.equalsIgnoreCase("Subjects")) {
            if (obj.equalsIgnoreCase("Lessons")) {
                lessonPlanCompletion.extraText = this.itemId;
                // The intent carries every stored choice: the medium, class, subject, lesson and
                // section ids, and the period id kept in schoolName.
                Intent intent = new Intent(lessonPlanCompletion, TeachingMethodsActivity.class);
                intent.putExtra("mediumId", lessonPlanCompletion.userName);
                intent.putExtra("classId", lessonPlanCompletion.schoolId);
                intent.putExtra("subjectId", lessonPlanCompletion.versionCode);
                intent.putExtra("lessonId", lessonPlanCompletion.extraText);
                intent.putExtra("sectionId", lessonPlanCompletion.sectionId);
                intent.putExtra("periodId", lessonPlanCompletion.schoolName);
                lessonPlanCompletion.startActivity(intent);
                // Finishing after the launch removes this screen from the back stack, so Back from
                // the next screen skips it.
                lessonPlanCompletion.finish();
            }
        } else {
            // The subject id is kept in versionCode; only the lesson level is cleared, so the
            // picks above it stay.
            lessonPlanCompletion.versionCode = this.itemId;
            lessonPlanCompletion.lessonRecycler.setAdapter(null);
            lessonPlanCompletion.lessonLayout.setVisibility(View.GONE);
            // Subject chips live in planList, and subjectCall is their adapter.
            for (i = 0; i < lessonPlanCompletion.planList.size(); i++) {
                ((DataItems) lessonPlanCompletion.planList.get(i)).setSelected(this.position == i);
            }
            lessonPlanCompletion.subjectCall.notifyDataSetChanged();
            lessonPlanCompletion.statusList = new ArrayList();
            for (i = 0; i < lessonPlanCompletion.classList.size(); i++) {
                // A lesson is kept when its getClassName value equals the stored class id and its
                // subject id equals the chosen one, both ignoring case.
                if (lessonPlanCompletion.classList.get(i).getClassName().equalsIgnoreCase(lessonPlanCompletion.schoolId) && lessonPlanCompletion.classList.get(i).getSubjectId().equalsIgnoreCase(lessonPlanCompletion.versionCode)) {
                    DataItems dataItems4 = new DataItems();
                    dataItems4.setItemId(lessonPlanCompletion.classList.get(i).getLessonNo());
                    dataItems4.setItemName(lessonPlanCompletion.classList.get(i).getLessonName());
                    dataItems4.setSelected(false);
                    lessonPlanCompletion.statusList.add(dataItems4);
                }
            }
            lessonPlanCompletion.lessonLayout.setVisibility(View.VISIBLE);
            lessonPlanCompletion.lessonRecycler.setLayoutManager(new LinearLayoutManager(lessonPlanCompletion, LinearLayoutManager.HORIZONTAL, false));
            // The "Lessons" tag routes the next click on these chips to the branch that launches
            // TeachingMethodsActivity.
            lessonPlanCompletion.lessonRecycler.setAdapter(new MultiTypeAdapter("Lessons", lessonPlanCompletion.statusList, lessonPlanCompletion, lessonPlanCompletion));
        }
    }
}
