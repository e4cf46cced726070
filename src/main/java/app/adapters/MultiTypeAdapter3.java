/*
 * Drives one RecyclerView that can show many kinds of row: the view type chosen at construction
 * picks the layout, the view holder and the binding for every row, and all rows share one items
 * list whose element type depends on that number. onCreateViewHolder and onBindViewHolder switch
 * on the same final field, so a holder built for one type is always cast back to that type's
 * holder when bound. Types 3, 4, 6, 9, 10 and the default type restore checkbox or radio state
 * from the item with the listener detached, then attach a new listener carrying the item or
 * position. Rows of types 1 and 7 get click listeners. Any number without its own case, such as 13
 * from the enrollment constructor, falls to the student info layout.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ByjusPerformanceItem;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.Marks;
import com.ap.schoolattendance.beans.NotificationReport;
import com.ap.schoolattendance.beans.SchoolList;
import com.ap.schoolattendance.beans.academicmonitoring.NearbySchoolsData;
import com.ap.schoolattendance.beans.action.ActionsList;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataClasses;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataSubjects;
import com.ap.schoolattendance.beans.teachtoolobservations.PlannedVisitData;
import com.ap.schoolattendance.beans.teachtoolobservations.ScoreCardData;
import com.ap.schoolattendance.beans.yoga.StudentsList;
import com.ap.schoolattendance.workflow.yoga.StudentEnrollmentActivity;

import app.adapters2.CheckBoxOptionViewHolder;
import app.adapters2.ObservationClassViewHolder;
import app.adapters2.ClassInfoViewHolder;
import app.adapters2.ScoreCardViewHolder;
import app.attendance.QuestionViewHolder;
import app.attendance.RadioAnswerHolder;
import app.attendance.SchoolViewHolder;
import app.attendance.ui3.DataItemViewHolder;
import app.workflow.action.ActionClickListener;
import app.workflow.action.ActionViewHolder;
import app.yoga.StudentInfoViewHolder;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public final class MultiTypeAdapter3 extends RecyclerView.Adapter {

    // Selects the layout and the binding used for every row of this adapter
    public final int viewType;
    /**
     * Element type per view type: 0 ByjusPerformanceItem, 1 NotificationReport, 2 Marks, 3
     * SchoolList, 4 and 6 lists whose entry 0 is the question text and entry 1 the stored answer,
     * 5 NearbySchoolsData, 7 ActionsList, 8 DataItems, 9 ObservationDataClasses, 10
     * ObservationDataSubjects, 11 PlannedVisitData, 12 ScoreCardData, anything else StudentsList.
     */
    public ArrayList items;
    /**
     * Used to inflate several layouts and to resolve colours and drawables during binding.
     */
    public final Context context;


    /**
     * Every branch of the switch does the same work, keeping the caller's list by reference and
     * the given context; any view type number is accepted.
     */
    public MultiTypeAdapter3(Context context, ArrayList arraylist, int i) {
        viewType = i;

        switch (viewType){
            case 5:
                items = new ArrayList();
                this.context = context;
                this.items = arraylist;
                break;
            case 9:
                items = new ArrayList();
                this.context = context;
                this.items = arraylist;
                break;
            case 10:
                items = new ArrayList();
                this.context = context;
                this.items = arraylist;
                break;
            case 11:
                items = new ArrayList();
                this.context = context;
                this.items = arraylist;
                break;
            case 12:
                items = new ArrayList();
                this.context = context;
                this.items = arraylist;
                break;
            default:
                items = new ArrayList();
                this.context = context;
                this.items = arraylist;
                break;
        }
    }

    /**
     * Sets the same three fields as the other constructors, with the view type taken from the
     * third argument.
     */
    public MultiTypeAdapter3(Context context, ArrayList arraylist, int type, int ignored) {

        viewType = type;
        this.context = context;
        this.items = arraylist;

    }

    /**
     * Same as the first constructor with the list passed before the context.
     */
    public MultiTypeAdapter3(ArrayList arraylist, Context context, int i) {

        viewType = i;
        this.items = arraylist;
        this.context = context;

    }

    /**
     * Fixes the view type at 13, which matches no case in either switch, so rows use the student
     * info layout and the default binding.
     */
    public MultiTypeAdapter3(ArrayList arraylist, StudentEnrollmentActivity context) {

        viewType = 13;
        items = new ArrayList();
        this.items = arraylist;
        this.context = context;

    }






    @Override
    public final int getItemCount() {

        // Each branch reports the list size; branches that test for null return 0 for a missing
        // list, and the empty tests give 0, the same as size() would.
        switch (viewType) {
            case 0:
                return items==null? 0 : items.size();
            case 1:
                return items==null || items.size()<=0? 0 : items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            case 5:
                return items==null || items.size()==0? 0 : items.size();
            case 6:
                return items==null || items.size()<=0? 0 : items.size();
            case 7:
                return items==null || items.size()<=0? 0 : items.size();
            case 8:
                return items==null || items.isEmpty()? 0 : items.size();
            case 9:
                return items==null || items.size()==0? 0 : items.size();
            case 10:
                return items==null || items.size()==0? 0 : items.size();
            case 11:
                return items==null? 0 : items.size();
            case 12:
                return items==null? 0 : items.size();
            default:
                return items==null? 0 : items.size();
        }
    }


    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The branch comes from the adapter's fixed view type, matching the holder that
        // onCreateViewHolder built for the same number.
        switch (viewType) {
            case 0:
                LearningPercentViewHolder holder0 = (LearningPercentViewHolder) holder;
                ByjusPerformanceItem current0 = (ByjusPerformanceItem)items.get(position);
                holder0.subjectTv.setText(current0.getSubjectName());
                // The item's colour value is used as a colour resource id, not an ARGB value, and
                // is resolved through the context's resources.
                int color = context.getResources().getColor(current0.getColor());
                holder0.parentRootLl.setBackgroundColor(color);
                // The watcher is made once per holder in onCreateViewHolder; this assignment gives
                // it the current row's position instead of the one from the holder's previous row.
                holder0.textWatcher.position = holder0.getAdapterPosition();
                // setText comes after the position update, so the watcher already holds this row's
                // position if the new text reaches it.
                holder0.learningPercentEt.setText(((ByjusPerformanceItem)items.get(holder0.getAdapterPosition())).getLearningProgress());
                break;
            case 8:
                DataItemViewHolder dataItemViewHolder = (DataItemViewHolder) holder;
                DataItems dataItem = (DataItems) items.get(dataItemViewHolder.getAdapterPosition());
                dataItemViewHolder.dataItemText.setText(dataItem.getItemName());
                break;
            case 2:
                ResultViewHolder holder2 = (ResultViewHolder) holder;
                Marks current2 = (Marks)items.get(position);
                holder2.subjectNameTv.setText(current2.getSubject());
                holder2.securedMarksTv.setText(current2.getMarks() + current2.getFlag());
                holder2.resultsTv.setText(current2.getResult());
                break;
            case 3:
                SchoolSelectionHolder holder3 = (SchoolSelectionHolder) holder;
                SchoolList current3 = (SchoolList)items.get(position);
                holder3.schoolIdText.setText(current3.getSchoolId());
                holder3.schoolNameText.setText(current3.getSchoolName());
                // Detaching first keeps setChecked from reaching a listener left over from the
                // holder's previous item.
                holder3.checkBox.setOnCheckedChangeListener(null);
                holder3.checkBox.setChecked(current3.getItem());
                holder3.checkBox.setOnCheckedChangeListener(new CheckChangeListener(2, this, current3));
                break;
            case 4:
                RadioAnswerHolder answerHolder = (RadioAnswerHolder) holder;
                // Entry 0 of the row list is the question text shown here.
                answerHolder.textView.setText((CharSequence)((ArrayList)items.get(position)).get(0));
                RadioGroup answerGroup = answerHolder.radioGroup;
                answerGroup.setOnCheckedChangeListener(null);

                CompoundButton noOption = answerHolder.noButton;
                CompoundButton yesOption = answerHolder.yesButton;

                // "Y" and "N" in any case pick one button; any other value clears both, so the row
                // never shows the previous row's answer.
                if (((String)((ArrayList)items.get(position)).get(1)).equalsIgnoreCase("Y")){
                    yesOption.setChecked(true);
                    noOption.setChecked(false);
                }else if (((String)((ArrayList)items.get(position)).get(1)).equalsIgnoreCase("N")){
                    yesOption.setChecked(false);
                    noOption.setChecked(true);
                }else {
                    yesOption.setChecked(false);
                    noOption.setChecked(false);
                }

                // The listener gets this row's holder and position and is attached only after the
                // buttons reflect the item.
                answerGroup.setOnCheckedChangeListener(new RadioChangeListener(this, answerHolder, position, 1));
                break;
            case 6:
                QuestionViewHolder holder4 = (QuestionViewHolder) holder;
                holder4.questionText.setText((CharSequence)((ArrayList)items.get(position)).get(0));

                RadioButton noButton = holder4.noButton;
                RadioButton yesButton = holder4.yesButton;
                RadioButton naButton = holder4.naButton;

                // Rows 0, 1 and 3 hide the "NA" choice; every other row shows it.
                if (position == 0 || position == 1 || position == 3) {
                    naButton.setVisibility(View.GONE);

                } else {
                    naButton.setVisibility(View.VISIBLE);
                }
                // On a holder's first bind the layout's own labels are saved in the button tags.
                // Row 3 overwrites the labels, and later binds of other rows restore them from the
                // tags, so a holder reused from row 3 does not carry its labels elsewhere.
                if (yesButton.getTag() == null) {
                    yesButton.setTag(yesButton.getText());
                    noButton.setTag(noButton.getText());
                }
                if (position == 3) {
                    yesButton.setText("All Students");
                    noButton.setText("Few Students");
                } else {
                    yesButton.setText((CharSequence) yesButton.getTag());
                    noButton.setText((CharSequence) noButton.getTag());
                }


                holder4.radioGroup.setOnCheckedChangeListener(null);

                // Row 3 stores its answer as the label text, so it is matched against "All
                // Students" and "Few Students" instead of short codes; "Few Students" checks the
                // no button, and NA is always cleared there.
                if (position != 3){
                    if (((String)((ArrayList)items.get(position)).get(1)).equalsIgnoreCase("Y")){
                        yesButton.setChecked(true);
                        noButton.setChecked(false);
                        naButton.setChecked(false);
                    }else if (((String)((ArrayList)items.get(position)).get(1)).equalsIgnoreCase("N")){
                        yesButton.setChecked(false);
                        noButton.setChecked(true);
                        naButton.setChecked(false);
                    }else if (((String)((ArrayList)items.get(position)).get(1)).equalsIgnoreCase("NA")){
                        yesButton.setChecked(false);
                        noButton.setChecked(false);
                        naButton.setChecked(true);
                    }else {
                        yesButton.setChecked(false);
                        noButton.setChecked(false);
                        naButton.setChecked(false);
                    }
                }
                else {
                    if (((String)((ArrayList)items.get(position)).get(1)).equalsIgnoreCase("All Students")){
                        yesButton.setChecked(true);
                        noButton.setChecked(false);
                    }else if (((String)((ArrayList)items.get(position)).get(1)).equalsIgnoreCase("Few Students")){
                        yesButton.setChecked(false);
                        noButton.setChecked(true);
                    }else {
                        yesButton.setChecked(false);
                        noButton.setChecked(false);
                    }
                    naButton.setChecked(false);
                }

                // The final button states come from this check for every row. "Yes", "No" and "NA"
                // in any case select one button, and any other value keeps what was restored above.
                if (((String)((ArrayList)items.get(position)).get(1)).equalsIgnoreCase("Yes")){
                    yesButton.setChecked(true);
                    noButton.setChecked(false);
                    naButton.setChecked(false);
                }else if (((String)((ArrayList)items.get(position)).get(1)).equalsIgnoreCase("No")){
                    yesButton.setChecked(false);
                    noButton.setChecked(true);
                    naButton.setChecked(false);
                }else if (((String)((ArrayList)items.get(position)).get(1)).equalsIgnoreCase("NA")){
                    yesButton.setChecked(false);
                    noButton.setChecked(false);
                    naButton.setChecked(true);
                }


                // Attached after every button is set, through a different constructor from case
                // 4's that takes the position before the holder.
                holder4.radioGroup.setOnCheckedChangeListener(new RadioChangeListener(this, position, holder4));

                break;
            case 5:
                SchoolViewHolder holder10 = (SchoolViewHolder) holder;
                NearbySchoolsData current10 = (NearbySchoolsData)items.get(position);
                holder10.udiseCodeText.setText(current10.getUdiseCode());
                holder10.schoolNameText.setText(current10.getSchoolName());
                // The distance is shown with " km away" appended, so 2.5 shows "2.5 km away".
                holder10.distanceText.setText(current10.getDistance()+" km away");
                break;
            case 1:
                MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
                // The month-year text needs a month number before "-" and a second part shown on
                // the next line; a month part of 3 picks index 2 of getMonths(), the third month
                // name in the default locale, and a non-numeric month part makes parseInt throw.
                String[] monthYearArray = ((NotificationReport)items.get(position)).getMonthYear().split("-");
                DateFormatSymbols dfs = new DateFormatSymbols();
                String[] months = dfs.getMonths();
                String month = months[Integer.parseInt(monthYearArray[0]) - 1];
                monthViewHolder.monthYearText.setText(month + "\n" + monthYearArray[1]);
                monthViewHolder.sentCountText.setText(((NotificationReport)items.get(position)).getSentCount());
                // The whole row is clickable; the handler gets the row position and the number 5.
                monthViewHolder.parentLayout.setOnClickListener(new ClickHandler(position, 5, this));
                break;
            case 7:
                ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
                ActionsList current13 = (ActionsList)items.get(position);
                actionViewHolder.titleView.setText(current13.title);
                actionViewHolder.descriptionView.setText(current13.description);
                actionViewHolder.dateView.setText(current13.date);
                actionViewHolder.statusView.setText(current13.status);
                // The arrow is made visible on every bind and only "Approved" hides it again, so
                // no row keeps an earlier row's hidden arrow.
                actionViewHolder.arrowView.setVisibility(View.VISIBLE);
                // The status picks the badge colours and attachment visibility: "Pending" hides
                // the attachment while "Approved" and "Rejected" show it. Any other status keeps
                // the raw status text and leaves badge colours and attachment visibility as the
                // holder had them.
                if (current13.status.equalsIgnoreCase("Pending")) {
                    actionViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.rounded_light_orange));
                    actionViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.orange));
                    actionViewHolder.statusView.setText("Pending");
                    actionViewHolder.attachmentView.setVisibility(View.GONE);
                }else if (current13.status.equalsIgnoreCase("Approved")) {
                    actionViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.rounded_light_green));
                    actionViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.green1));
                    actionViewHolder.statusView.setText("Approved");
                    actionViewHolder.arrowView.setVisibility(View.GONE);
                    actionViewHolder.attachmentView.setVisibility(View.VISIBLE);
                }else if (current13.status.equalsIgnoreCase("Rejected")) {
                    actionViewHolder.statusView.setBackground(context.getResources().getDrawable(R.drawable.rounded_red_light));
                    actionViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.red1));
                    actionViewHolder.statusView.setText("Rejected");
                    actionViewHolder.attachmentView.setVisibility(View.VISIBLE);
                }
                // Both targets use the same listener class; 0 marks the arrow and 1 the
                // attachment.
                actionViewHolder.arrowView.setOnClickListener(new ActionClickListener(this, current13, 0));
                actionViewHolder.attachmentView.setOnClickListener(new ActionClickListener(this, current13, 1));
                break;
            // Although written before cases 9 to 12, default runs only when no case label matches,
            // so those types still reach their own branches.
            default:
                StudentInfoViewHolder infoViewHolder = (StudentInfoViewHolder) holder;
                StudentsList studentsList = (StudentsList) items.get(position);
                infoViewHolder.checkBox.setOnCheckedChangeListener(null);
                // Each text field is set only when non-null; a null field skips its setText and
                // leaves the view's current text.
                String text = "";
                String genderText = "";
                if (studentsList.childName != null) {
                    infoViewHolder.childNameText.setText(studentsList.childName);
                }
                if (studentsList.childId != null) {
                    infoViewHolder.childIdText.setText(studentsList.childId);
                }
                if (studentsList.sourceOfCapture != null) {
                    infoViewHolder.sourceText.setText(studentsList.sourceOfCapture);
                }
                if (studentsList.gender != null) {
                    genderText = studentsList.gender;
                    // Any non-null gender other than "Girl" gets the boy icon; a null gender
                    // leaves the image unchanged.
                    if (genderText.equalsIgnoreCase("Girl")) {
                        infoViewHolder.genderImage.setBackgroundResource(R.drawable.ic_girl1);
                    } else {
                        infoViewHolder.genderImage.setBackgroundResource(R.drawable.ic_boy1);
                    }
                }
                if (studentsList.attendanceFlag != null) {
                    text = studentsList.attendanceFlag;
                    // Attendance "Y" in any case shows "Yes" and ticks the box; any other non-null
                    // value shows "No" and clears it.
                    if (text.equalsIgnoreCase("Y")) {
                        infoViewHolder.attendanceText.setText("Yes");
                        infoViewHolder.checkBox.setChecked(true);
                    } else {
                        infoViewHolder.attendanceText.setText("No");
                        infoViewHolder.checkBox.setChecked(false);
                    }
                }
                // A null disabled flag leaves the checkbox's enabled state unchanged; true
                // disables it and false enables it.
                if(studentsList.getDisabled() != null ) {
                    infoViewHolder.checkBox.setEnabled(!studentsList.getDisabled());
                }
                // Attached last, with the student item itself rather than a position.
                infoViewHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(4, this, studentsList));
                break;
            case 9:
                ObservationClassViewHolder checkBoxViewHolder = (ObservationClassViewHolder) holder;
                ObservationDataClasses classes = (ObservationDataClasses) items.get(position);
                checkBoxViewHolder.valueTv.setText(classes.getClassId());
                // Classes and subjects share one layout and differ in the second argument passed
                // to SelectionChangeListener. As in case 3, the tick is restored from the item with
                // the listener detached, so a recycled row shows its own selection.
                checkBoxViewHolder.checkBox.setOnCheckedChangeListener(null);
                // Only "Y" in any case ticks the box; null or any other value leaves it clear,
                // since the literal is the receiver of equalsIgnoreCase.
                checkBoxViewHolder.checkBox.setChecked("Y".equalsIgnoreCase(classes.getIsSelected()));
                // Unlike case 3 and the default type, the listener here gets the row position
                // rather than the item.
                checkBoxViewHolder.checkBox.setOnCheckedChangeListener(new SelectionChangeListener(position, 2, this));
                break;
            case 10:
                CheckBoxOptionViewHolder checkBoxOptionViewHolder = (CheckBoxOptionViewHolder) holder;

                ObservationDataSubjects observationDataSubjects = (ObservationDataSubjects) items.get(position);
                checkBoxOptionViewHolder.valueTv.setText(observationDataSubjects.getSubjectName());
                checkBoxOptionViewHolder.checkBox.setOnCheckedChangeListener(null);
                checkBoxOptionViewHolder.checkBox.setChecked("Y".equalsIgnoreCase(observationDataSubjects.getIsSelected()));
                // Same pattern as case 9 with the subject item and 3 passed to the listener.
                checkBoxOptionViewHolder.checkBox.setOnCheckedChangeListener(new SelectionChangeListener(position, 3, this));
                break;
            case 11:
                ClassInfoViewHolder classInfoViewHolder = (ClassInfoViewHolder) holder;
                // The class mapper layout is reused for planned visits: two of its text views are
                // hidden and the medium view shows the next visit date.
                classInfoViewHolder.classNameTv.setVisibility(View.GONE);
                classInfoViewHolder.teachedTv.setVisibility(View.GONE);

                PlannedVisitData plannedVisitData = (PlannedVisitData) items.get(classInfoViewHolder.getAdapterPosition());
                String date = plannedVisitData.getNextVisitDate();
                classInfoViewHolder.mediumTv.setText(date);
                break;
            case 12:
                ScoreCardViewHolder scoreCardViewHolder = (ScoreCardViewHolder) holder;
                scoreCardViewHolder.observationNameTv.setText(((ScoreCardData)items.get(scoreCardViewHolder.getAdapterPosition())).getCriteriaName());

                // The count text colour is set to black on each bind.
                scoreCardViewHolder.observationCountTv.setTextColor(context.getColor(R.color.black));
                scoreCardViewHolder.observationCountTv.setText((((ScoreCardData)items.get(scoreCardViewHolder.getAdapterPosition())).getCriteriaRating()));
                // The percent view is hidden for every score card row.
                scoreCardViewHolder.observationPercentTv.setVisibility(View.GONE);

                // An empty colour string keeps the current background; any other value must be a
                // form Color.parseColor accepts, such as "#RRGGBB", or it throws
                // IllegalArgumentException.
                if (!(((ScoreCardData)items.get(scoreCardViewHolder.getAdapterPosition())).getCriteriaColor().equalsIgnoreCase(""))){
                    int color12 = Color.parseColor(((ScoreCardData)items.get(scoreCardViewHolder.getAdapterPosition())).getCriteriaColor());
                    scoreCardViewHolder.scoreCardLayout.setBackgroundColor(color12);
                }

                break;
        }
    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {

        // The layout depends on the adapter's own view type, not on the item view type
        switch (this.viewType) {
            case 0:
                View root = LayoutInflater.from(context).inflate(R.layout.byjus_learning_item, parent, false);
                // Each type-0 holder gets its own FieldTextWatcher bound to this adapter; binding
                // then sets its position.
                return new LearningPercentViewHolder(root, new FieldTextWatcher(this));
            case 8:
                View root8 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.global_view_item, parent, false);
                return new DataItemViewHolder(root8);
            case 2:
                View root2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ssc_subject_item, parent, false);
                return new ResultViewHolder(root2);
            case 3:
                View root3 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.schoolrecycler, parent, false);
                return new SchoolSelectionHolder(root3);
            case 4:
                View root4 = LayoutInflater.from(context)
                        .inflate(R.layout.agenda_items, parent, false);
                return new RadioAnswerHolder(root4);
            case 5:
                View root10 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.schools_nearby_item, parent, false);
                return new SchoolViewHolder(root10);
            case 6:
                View root6 = LayoutInflater.from(context)
                        .inflate(R.layout.agenda_items_sti, parent, false);
                return new QuestionViewHolder(root6);
            case 1:
                View root11 = LayoutInflater.from(context)
                        .inflate(R.layout.notification_report_item, parent, false);
                return new MonthViewHolder(root11);
            case 7:
                View root13 = LayoutInflater.from(context)
                        .inflate(R.layout.action_item, parent, false);
                return new ActionViewHolder(root13);
            case 9:
                View root14 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.observation_data_item, parent, false);
                // Types 9 and 10 inflate the same layout into different holder classes.
                return new ObservationClassViewHolder(root14);
            case 10:
                View root15 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.observation_data_item, parent, false);
                return new CheckBoxOptionViewHolder(root15);
            case 11:
                View root16 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.class_teacher_mapper_item, parent, false);
                return new ClassInfoViewHolder(root16);
            case 12:
                View root17 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.teach_tool_observations_summary_item, parent, false);
                return new ScoreCardViewHolder(root17);
            // Any view type without its own case, such as 13, inflates the student info layout.
            default:
                View root0 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.student_info_layout, parent, false);
                return new StudentInfoViewHolder(root0);
        }
    }


}
