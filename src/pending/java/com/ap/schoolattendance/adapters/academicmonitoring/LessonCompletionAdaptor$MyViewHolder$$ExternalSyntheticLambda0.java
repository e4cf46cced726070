/*
 * Handles a tap on a chip in the cascading lesson-completion selectors: medium, class, section,
 * period, subject and lesson. The holder's adapter dataType names the tapped level, and the
 * listener is the LessonPlanCompletion screen, whose fields hold every list, adapter and selected
 * id. Most levels store the chosen id, clear and hide every deeper level, mark only the tapped
 * chip selected, then build the next level's chips from the screen's data. A period tap opens a
 * conducted-status dialog instead, and a lesson tap starts TeachingMethodsActivity with all chosen
 * ids and closes the screen.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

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
import com.ap.schoolattendance.adapters.ClassAdapter;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.academicmonitoring.ClassSectionModel;
import com.ap.schoolattendance.beans.academicmonitoring.PeriodsModel;
import com.ap.schoolattendance.beans.academicmonitoring.SubjectLessonsModel;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanCompletion;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanCompletion$2;
import com.ap.schoolattendance.workflow.academicmonitoring.TeachingMethodsActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LessonCompletionAdaptor$MyViewHolder$$ExternalSyntheticLambda0 implements View.OnClickListener {
    /**
     * Supplies the adapter whose dataType chooses the branch in onClick.
     */
    public final LessonCompletionAdaptor$MyViewHolder holder;
    /**
     * Cast to LessonPlanCompletion in onClick, so it must be that screen.
     */
    public final LessonCompletionAdaptor$ItemClickListener listener;
    /**
     * Row index captured when this listener was made; each level compares it with every list index
     * so exactly that chip ends up selected.
     */
    public final int position;
    public final View itemView;
    /**
     * Id of the tapped chip, stored as the selected id for its level.
     */
    public final String itemId;
    /**
     * Display text of the tapped chip; only the period branch reads it, for the dialog title.
     */
    public final String itemName;

    public LessonCompletionAdaptor$MyViewHolder$$ExternalSyntheticLambda0(LessonCompletionAdaptor$MyViewHolder myViewHolder, LessonCompletionAdaptor$ItemClickListener itemClickListener, int i, RelativeLayout view, String str, String str2) {
        this.holder = myViewHolder;
        this.listener = itemClickListener;
        this.position = i;
        this.itemView = view;
        this.itemId = str;
        this.itemName = str2;
    }

    @Override
    public final void onClick(View view) {
        // Comparison ignores case, each matched branch returns, and a dataType matching none of
        // the six names makes the tap do nothing.
        String dataType = (String) this.holder.adapter.dataType;
        LessonPlanCompletion completion = (LessonPlanCompletion) this.listener;

        if (dataType.equalsIgnoreCase("Medium")) {
            completion.llClasses.setVisibility(View.VISIBLE);
            completion.selectedMediumId = itemId;
            // Every deeper level loses its adapter and is hidden, so no classes, sections,
            // periods, subjects or lessons from an earlier medium stay on screen.
            completion.rvClasses.setAdapter(null);
            completion.llClasses.setVisibility(View.GONE);
            completion.rvSections.setAdapter(null);
            completion.llSections.setVisibility(View.GONE);
            completion.rvPeriods.setAdapter(null);
            completion.llPeriods.setVisibility(View.GONE);
            completion.rvSubject.setAdapter(null);
            completion.llSubject.setVisibility(View.GONE);
            completion.rvLessons.setAdapter(null);
            completion.llLessons.setVisibility(View.GONE);
            // Only the tapped chip stays selected: with position 2 and four mediums the flags
            // become false, false, true, false.
            for (int i = 0; i < completion.mediumDataItemsList.size(); i++) {
                ((DataItems) completion.mediumDataItemsList.get(i)).setSelected(position == i);
            }
            // A full rebind lets every chip redraw its highlight, since up to two chips changed
            // state.
            completion.mediumAdaptor.notifyDataSetChanged();

            // Distinct classes of the selected medium, in order of appearance
            completion.classesDataItemsList = new ArrayList<>();
            // The set keeps insertion order; whether two rows of the same class collapse into one
            // chip depends on how DataItems defines equals and hashCode.
            Set<DataItems> classSet = new LinkedHashSet<>();
            for (int i = 0; i < completion.classSestionsList.size(); i++) {
                ClassSectionModel classSection = (ClassSectionModel) completion.classSestionsList.get(i);
                // Rows are kept by medium alone here; the class-section list can hold several rows
                // per class, one per section.
                if (classSection.getMediumId().equalsIgnoreCase(completion.selectedMediumId)) {
                    DataItems items = new DataItems();
                    items.setItemId(classSection.getClassId());
                    items.setItemName(classSection.getClassName());
                    items.setSelected(false);
                    classSet.add(items);
                }
            }
            completion.classesDataItemsList.addAll(classSet);
            completion.llClasses.setVisibility(View.VISIBLE);
            // A new horizontal layout manager and a new adapter are set on every tap, so the class
            // row always starts fresh.
            completion.rvClasses.setLayoutManager(new LinearLayoutManager(completion, LinearLayoutManager.HORIZONTAL, false));
            // The first argument, "Classes", is the same string the next branch tests.
            completion.classAdaptor = new ClassAdapter("Classes", completion.classesDataItemsList, completion, completion);
            completion.rvClasses.setAdapter(completion.classAdaptor);
            return;
        }
        if (dataType.equalsIgnoreCase("Classes")) {
            completion.llSections.setVisibility(View.VISIBLE);
            completion.selectedClassId = itemId;
            // Sections, periods, subjects and lessons are reset; the medium and class rows stay as
            // they are.
            completion.rvSections.setAdapter(null);
            completion.llSections.setVisibility(View.GONE);
            completion.rvPeriods.setAdapter(null);
            completion.llPeriods.setVisibility(View.GONE);
            completion.rvSubject.setAdapter(null);
            completion.llSubject.setVisibility(View.GONE);
            completion.rvLessons.setAdapter(null);
            completion.llLessons.setVisibility(View.GONE);
            for (int i = 0; i < completion.classesDataItemsList.size(); i++) {
                ((DataItems) completion.classesDataItemsList.get(i)).setSelected(position == i);
            }
            completion.classAdaptor.notifyDataSetChanged();

            completion.sectionsDataItemsList = new ArrayList<>();
            for (int i = 0; i < completion.classSestionsList.size(); i++) {
                ClassSectionModel classSection = (ClassSectionModel) completion.classSestionsList.get(i);
                // Sections need both the medium and the class to match, so a class offered in two
                // mediums lists only the sections of the chosen medium.
                if (classSection.getMediumId().equalsIgnoreCase(completion.selectedMediumId)
                        && classSection.getClassId().equalsIgnoreCase(completion.selectedClassId)) {
                    DataItems items = new DataItems();
                    items.setItemId(classSection.getSectionId());
                    items.setItemName(classSection.getSection());
                    items.setSelected(false);
                    completion.sectionsDataItemsList.add(items);
                }
            }
            completion.llSections.setVisibility(View.VISIBLE);
            completion.rvSections.setLayoutManager(new LinearLayoutManager(completion, LinearLayoutManager.HORIZONTAL, false));
            completion.sectionAdaptor = new ClassAdapter("Section", completion.sectionsDataItemsList, completion, completion);
            completion.rvSections.setAdapter(completion.sectionAdaptor);
            return;
        }
        if (dataType.equalsIgnoreCase("Section")) {
            completion.llPeriods.setVisibility(View.VISIBLE);
            completion.selectedSectionId = itemId;
            // Periods, subjects and lessons are reset; the section row and everything above it
            // stay.
            completion.rvPeriods.setAdapter(null);
            completion.llPeriods.setVisibility(View.GONE);
            completion.rvSubject.setAdapter(null);
            completion.llSubject.setVisibility(View.GONE);
            completion.rvLessons.setAdapter(null);
            completion.llLessons.setVisibility(View.GONE);
            for (int i = 0; i < completion.sectionsDataItemsList.size(); i++) {
                ((DataItems) completion.sectionsDataItemsList.get(i)).setSelected(position == i);
            }
            completion.sectionAdaptor.notifyDataSetChanged();

            completion.periodsDataItemsList = new ArrayList<>();
            // Periods are not filtered by class or section: every entry of periodsList becomes a
            // chip, labelled with its period time.
            for (int i = 0; i < completion.periodsList.size(); i++) {
                PeriodsModel period = (PeriodsModel) completion.periodsList.get(i);
                DataItems items = new DataItems();
                items.setItemId(period.getPeriodId());
                items.setItemName(period.getPeriodTime());
                items.setSelected(false);
                completion.periodsDataItemsList.add(items);
            }
            completion.llPeriods.setVisibility(View.VISIBLE);
            completion.rvPeriods.setLayoutManager(new LinearLayoutManager(completion, LinearLayoutManager.HORIZONTAL, false));
            completion.periodAdaptor = new ClassAdapter("Periods", completion.periodsDataItemsList, completion, completion);
            completion.rvPeriods.setAdapter(completion.periodAdaptor);
            return;
        }
        if (dataType.equalsIgnoreCase("Periods")) {
            // Unlike higher levels, the period row itself stays visible and only subjects and
            // lessons are reset; the name is kept too, for the dialog title.
            completion.selectedPeriodId = itemId;
            completion.selectedPeriodName = itemName;
            completion.rvSubject.setAdapter(null);
            completion.llSubject.setVisibility(View.GONE);
            completion.rvLessons.setAdapter(null);
            completion.llLessons.setVisibility(View.GONE);
            for (int i = 0; i < completion.periodsDataItemsList.size(); i++) {
                ((DataItems) completion.periodsDataItemsList.get(i)).setSelected(position == i);
            }
            completion.periodAdaptor.notifyDataSetChanged();

            // Ask whether the selected period was conducted
            ViewGroup mainViewGroup = (ViewGroup) completion.findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(completion)
                    .inflate(R.layout.custom_period_conducted_status_alert, mainViewGroup, false);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(completion);
            // The dialog views are stored on the screen, replacing any from an earlier period tap,
            // and the button handlers receive the screen itself.
            completion.period_alert_title = (TextView) dialogView.findViewById(R.id.period_alert_title);
            completion.remarks_layout = (LinearLayout) dialogView.findViewById(R.id.remarks_layout);
            completion.status_layout = (LinearLayout) dialogView.findViewById(R.id.status_layout);
            LinearLayout buttonLayout = (LinearLayout) dialogView.findViewById(R.id.button_layout);
            completion.conducted_tv = (TextView) dialogView.findViewById(R.id.conducted_tv);
            completion.not_conducted_tv = (TextView) dialogView.findViewById(R.id.not_conducted_tv);
            completion.remarks_et = (EditText) dialogView.findViewById(R.id.remarks_et);
            completion.submit_btn = (TextView) dialogView.findViewById(R.id.submit_btn);
            completion.back_btn = (TextView) dialogView.findViewById(R.id.back_btn);
            completion.cancel_btn_period = (TextView) dialogView.findViewById(R.id.cancel_btn_period);
            // The dialog opens on the status choice with the remarks section hidden.
            completion.status_layout.setVisibility(View.VISIBLE);
            completion.remarks_layout.setVisibility(View.GONE);
            dialogBuilder.setView(dialogView);
            completion.periodStatusAlertDialog = dialogBuilder.create();
            // Back presses and outside taps do not close this dialog.
            completion.periodStatusAlertDialog.setCancelable(false);
            // A period whose time is 10:00-10:45 gives the title "Select Period-10:00-10:45
            // Status".
            completion.period_alert_title.setText("Select Period-" + completion.selectedPeriodName + " Status");
            // One handler class serves all five buttons, told apart by codes 2 to 6.
            completion.conducted_tv.setOnClickListener(new LessonPlanCompletion$2(completion, 2));
            completion.not_conducted_tv.setOnClickListener(new LessonPlanCompletion$2(completion, 3));
            completion.back_btn.setOnClickListener(new LessonPlanCompletion$2(completion, 4));
            completion.submit_btn.setOnClickListener(new LessonPlanCompletion$2(completion, 5));
            completion.cancel_btn_period.setOnClickListener(new LessonPlanCompletion$2(completion, 6));
            completion.periodStatusAlertDialog.show();
            return;
        }
        if (dataType.equalsIgnoreCase("Subjects")) {
            completion.selectedSubjectId = itemId;
            // Only the lesson row is reset; the subject row and everything above stay.
            completion.rvLessons.setAdapter(null);
            completion.llLessons.setVisibility(View.GONE);
            for (int i = 0; i < completion.subjectsDataItemsList.size(); i++) {
                ((DataItems) completion.subjectsDataItemsList.get(i)).setSelected(position == i);
            }
            completion.subjectsAdaptor.notifyDataSetChanged();

            completion.lessonDataItemsList = new ArrayList<>();
            for (int i = 0; i < completion.subjectLessonList.size(); i++) {
                SubjectLessonsModel lesson = (SubjectLessonsModel) completion.subjectLessonList.get(i);
                // A lesson is listed only when its getClassName value equals selectedClassId and
                // its subject id matches, ignoring case; with class 6 and subject 3 chosen, a
                // lesson for class 6 and subject 4 is left out.
                if (lesson.getClassName().equalsIgnoreCase(completion.selectedClassId)
                        && lesson.getSubjectId().equalsIgnoreCase(completion.selectedSubjectId)) {
                    DataItems items = new DataItems();
                    items.setItemId(lesson.getLessonNo());
                    items.setItemName(lesson.getLessonName());
                    items.setSelected(false);
                    completion.lessonDataItemsList.add(items);
                }
            }
            completion.llLessons.setVisibility(View.VISIBLE);
            completion.rvLessons.setLayoutManager(new LinearLayoutManager(completion, LinearLayoutManager.HORIZONTAL, false));
            // This adapter is held only in a local, unlike the other levels, and the lesson branch
            // below never resets chip selection.
            ClassAdapter lessonsAdapter = new ClassAdapter("Lessons", completion.lessonDataItemsList, completion, completion);
            completion.rvLessons.setAdapter(lessonsAdapter);
            return;
        }
        if (dataType.equalsIgnoreCase("Lessons")) {
            // All six ids go out as string extras under fixed keys; any level never tapped sends
            // whatever value the screen already held.
            completion.selectedLessonId = itemId;
            Intent intent = new Intent(completion, TeachingMethodsActivity.class);
            intent.putExtra("mediumId", completion.selectedMediumId);
            intent.putExtra("classId", completion.selectedClassId);
            intent.putExtra("subjectId", completion.selectedSubjectId);
            intent.putExtra("lessonId", completion.selectedLessonId);
            intent.putExtra("sectionId", completion.selectedSectionId);
            intent.putExtra("periodId", completion.selectedPeriodId);
            completion.startActivity(intent);
            // The screen closes right after starting the next one, so going back from there does
            // not return here.
            completion.finish();
        }
    }
}
