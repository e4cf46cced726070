/*
 * Drives many different RecyclerView lists from one adapter: the classId given at construction
 * picks, for the adapter's whole life, which row layout is inflated, which holder class wraps it
 * and how an item is drawn. Items live in marksArrayList as plain Any values, and each classId
 * branch casts them to its own bean type, so the list contents must match the chosen classId.
 * getItemCount, onCreateViewHolder and onBindViewHolder all branch on the same ids 0 to 17, and
 * any other value falls to a shared default row. Holders are nested classes of other adapters,
 * filled here field by field and then read back during binding. Several branches hand this adapter
 * and a small integer id to listener classes, so the same id scheme reaches them as well.
 */
package com.ap.schoolattendance.adapters

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.`ClassTeacherMappedAdapter$ClassTeacherMappedViewHolder`
import com.ap.schoolattendance.adapters.`SelectedSchoolAdapter$ViewHolder`
import com.ap.schoolattendance.adapters.academicmonitoring.`LPAQuestionsAdapter$CustomViewHolder`
import com.ap.schoolattendance.adapters.academicmonitoring.`NearbySchoolsAdapter$MyViewHolder`
import com.ap.schoolattendance.adapters.academicmonitoring.`RejectedLessonPlanDetailsAdapter$MyViewholder`
import com.ap.schoolattendance.adapters.ptm.`PtmInviteesAdapter$MyViewHolder`
import com.ap.schoolattendance.adapters.socialaudit.`SocialAuditSubQuestionPreviewAdapter$MyViewHolder`
import com.ap.schoolattendance.adapters.student.`AIStudentAttendanceAdapter$ViewHolder`
import com.ap.schoolattendance.adapters.teachtoolobservations.`ObservationDataAdapter$ViewHolder`
import com.ap.schoolattendance.adapters.teachtoolobservations.`ObservationDataSubjectsAdapter$ViewHolder`
import com.ap.schoolattendance.adapters.teachtoolobservations.`PlannedVisitsAdapter$PlannedVisitsViewHolder`
import com.ap.schoolattendance.adapters.teachtoolobservations.`VsAdapter$ObservationViewHolder`
import com.ap.schoolattendance.adapters.yoga.`StudentInformationAdapter$StudentInfoViewHolder`
import com.ap.schoolattendance.adapters.school_donate_components.SchoolEstimationAdapter
import com.ap.schoolattendance.adapters.smc.RadioCheckListener
import com.ap.schoolattendance.beans.AttendanceCapturedData
import com.ap.schoolattendance.beans.DataItems
import com.ap.schoolattendance.beans.FieldsData
import com.ap.schoolattendance.beans.MappedClass
import com.ap.schoolattendance.beans.Marks
import com.ap.schoolattendance.beans.SchoolList
import com.ap.schoolattendance.beans.StudentsDatumSub
import com.ap.schoolattendance.beans.academicmonitoring.NearbySchoolsData
import com.ap.schoolattendance.beans.academicmonitoring.RejectedQuestions
import com.ap.schoolattendance.beans.school_donate_components.DonatedComponents
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList
import com.ap.schoolattendance.beans.sports.Students
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataClasses
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataSubjects
import com.ap.schoolattendance.beans.teachtoolobservations.PlannedVisitData
import com.ap.schoolattendance.beans.teachtoolobservations.VsData
import com.ap.schoolattendance.beans.yoga.StudentsList
import com.ap.schoolattendance.utils.AdapterRowClickListener
import app.adapters.CheckChangeListener
import app.attendance.callbacks.AttendedViewHolder
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity
import fenronia.FieldViewHolder
import com.ap.schoolattendance.workflow.sports.MyViewHolder

/**
 * Unchecked casts such as treating an id 3 item as ArrayList<Any> so it can be written to need
 * this suppression; the generic type is not checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class SSCResultsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {


    // Selects which list layout and binding this adapter instance uses
    val classId:Int
    /**
     * The rows' data, shared by every branch; its element type depends on classId. It is the
     * caller's own list reference, not a copy, and id 3 writes into its items during binding. It
     * stays null when only the classId constructor is used.
     */
    var marksArrayList: ArrayList<Any>? = null

    /**
     * Leaves the list null, which only the ids whose getItemCount checks for null can tolerate: 0,
     * 2, 5, 7 and 17 dereference it with !! and would throw.
     */
    constructor(classId: Int){
        this.classId=classId
    }

    /**
     * Stores the caller's list directly, so later changes the caller makes to it show after the
     * adapter is notified.
     */
    constructor(classId: Int,arrayList: ArrayList<Any>) : this(classId){
        when(classId){
            12->{
                val ValidationCheckList = ArrayList<PlannedVisitData>()
            }
        }
        this.marksArrayList = arrayList
    }

    /**
     * Same as the constructor above but takes a nullable list; passing null gives an empty list
     * for the null-checking ids.
     */
    constructor(classId: Int,arrayList: ArrayList<Any>?,flag:Boolean) : this(classId){
        this.marksArrayList = arrayList
    }


    /**
     * Row holder for id 0. Its lateinit views are assigned in onCreateViewHolder right after
     * construction; reading them earlier would throw UninitializedPropertyAccessException.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var subjectNameTV: TextView
        lateinit var marksTV: TextView
        lateinit var resultTv : TextView
    }

    /**
     * Returns the list size for every id. The branches differ only in how they treat a null list:
     * 0, 2, 5, 7 and 17 use !! and throw NullPointerException, while the rest return 0. For
     * example, a list of 4 items gives 4 under any id, and an empty list gives 0 under any id.
     */
    override fun getItemCount(): Int {
        // A local copy of the mutable property lets Kotlin smart-cast it after the null checks
        // below; the var property itself cannot be smart-cast.
        val marksArrayList = marksArrayList
        return when(classId){
            0->marksArrayList!!.size
            1-> if(marksArrayList!=null) marksArrayList.size else 0
            2-> marksArrayList!!.size
            3-> if (marksArrayList!=null&& marksArrayList.size>0) marksArrayList.size else 0
            4-> if(marksArrayList!=null&&marksArrayList.size!=0) marksArrayList.size else 0
            5-> marksArrayList!!.size
            6-> if(marksArrayList!=null&&!marksArrayList.isEmpty()) marksArrayList.size else 0
            7-> marksArrayList!!.size
            8-> if(marksArrayList!=null&&!marksArrayList.isEmpty()) marksArrayList.size else 0
            9-> if(marksArrayList!=null&&marksArrayList.size>0) marksArrayList.size else 0
            10-> if(marksArrayList!=null&&marksArrayList.size>0) marksArrayList.size else 0
            11-> if(marksArrayList!=null&&marksArrayList.size>0) marksArrayList.size else 0
            12-> if(marksArrayList!=null&&marksArrayList.size>0) marksArrayList.size else 0
            13-> if(marksArrayList!=null&&marksArrayList.size>0) marksArrayList.size else 0
            14-> if(marksArrayList!=null&&marksArrayList.size>0) marksArrayList.size else 0
            15-> if(marksArrayList!=null&&!marksArrayList.isEmpty()) marksArrayList.size else 0
            16-> if(marksArrayList!=null&&!marksArrayList.isEmpty()) marksArrayList.size else 0
            17-> {
                if (!marksArrayList!!.isEmpty()) marksArrayList.size else 0
            }
            else->  {
                if (marksArrayList!=null && !marksArrayList.isEmpty()) marksArrayList.size else 0
            }
        }
    }


    /**
     * viewType is ignored because every row of one adapter instance has the same layout; only
     * classId decides. Each branch must assign both view and holder, since they are vals declared
     * without a value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view :View
        val holder :RecyclerView.ViewHolder

        when(classId){
            0->{
                // attachToRoot is false because RecyclerView attaches the row itself; passing
                // parent still lets the layout's params be resolved against it.
                view = LayoutInflater.from(parent.context).inflate(R.layout.ssc_subject_item, parent, false)
                holder = ViewHolder(view)
                // The !! turns a missing view id into an immediate failure here rather than a
                // later one when the row is bound.
                holder.subjectNameTV =  view.findViewById<TextView>(R.id.subject_name_tv)!!
                holder.marksTV =  view.findViewById<TextView>(R.id.secured_marks_tv)!!
                holder.resultTv =  view.findViewById<TextView>(R.id.results_tv)!!
            }

            1->{
                view = LayoutInflater.from(parent.context).inflate(R.layout.class_teacher_mapper_item, parent, false)
                // A holder class owned by another adapter; its view fields are filled here because
                // case 1 of onBindViewHolder reads them back.
                holder = `ClassTeacherMappedAdapter$ClassTeacherMappedViewHolder`(view)
                holder.mediumTv = view.findViewById<TextView>(R.id.mediumTv)
                holder.class_name = view.findViewById<TextView>(R.id.class_name)
                holder.teachedIdTv = view.findViewById<TextView>(R.id.teachedIdTv)
            }
            2->{
                view = LayoutInflater.from(parent.context).inflate(R.layout.schoolrecycler, parent, false)
                holder = `SelectedSchoolAdapter$ViewHolder`(view)
                holder.schoolId = view.findViewById<TextView>(R.id.school_id)
                holder.schoolName = view.findViewById<TextView>(R.id.school_name)
                holder.checkbox = view.findViewById<CheckBox>(R.id.item)
            }
            3->{
                view = LayoutInflater.from(parent.context).inflate(R.layout.lpa_radio, parent, false)
                holder = `LPAQuestionsAdapter$CustomViewHolder`(view)
                holder.Questions = view.findViewById<TextView>(R.id.lpa_questions)
                holder.radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)
                // The Yes and No labels are set once per inflated row, since they never change
                // between items.
                holder.radioBtnYes = view.findViewById<RadioButton>(R.id.rYes)
                holder.radioBtnNo = view.findViewById<RadioButton>(R.id.rNo)
                holder.remarks = view.findViewById<EditText>(R.id.Remarks)

                (holder.radioBtnYes).setText("Yes")

                (holder.radioBtnNo).setText("No")
            }
            4->{
                view = LayoutInflater.from(parent.context).inflate(R.layout.schools_nearby_item, parent, false)
                holder = `NearbySchoolsAdapter$MyViewHolder`(view)
                holder.udiseCode = view.findViewById<TextView>(R.id.udiseCode_tv)
                holder.schoolName = view.findViewById<TextView>(R.id.schoolName_tv)
                holder.distance = view.findViewById<TextView>(R.id.distance_tv)
            }
            5->{
                view = LayoutInflater.from(parent.context).inflate(R.layout.rejected_plan_remarks, parent, false)
                holder = `RejectedLessonPlanDetailsAdapter$MyViewholder`(view)
                holder.questions = view.findViewById<TextView>(R.id.RLP_question_tv)
                holder.hmRemarks = view.findViewById<TextView>(R.id.RLP_remarks_by_hm_tv)
            }
            6->{
                view = LayoutInflater.from(parent.context).inflate(R.layout.global_view_item, parent, false)
                holder = `PtmInviteesAdapter$MyViewHolder`(view)
                holder.dataItemTv = view.findViewById<TextView>(R.id.dataItemTv)
            }
            7->{
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_donate_estimations,
                    parent,
                    false
                )
                // No views are looked up here; binding for id 7 reads estimation, status and
                // totalAmount from this holder.
                holder = SchoolEstimationAdapter.SchoolEstimationViewHolder(view)
            }
            8->{
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.social_audit_sub_question_preview_item,
                    parent,
                    false
                )
                holder = `SocialAuditSubQuestionPreviewAdapter$MyViewHolder`(view)

                holder.subQuestionNameTv = view.findViewById<TextView>(R.id.subQuestionNameTv)
                holder.subQuestionValueTv =   view.findViewById<TextView>(R.id.subQuestionValueTv)
                view.findViewById<TextView>(R.id.subComponentNameTv)
            }
            9->{
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.adapater_student_attendance_meal,
                    parent,
                    false
                )
                holder = `AIStudentAttendanceAdapter$ViewHolder`(view)
                holder.gender = view.findViewById<ImageView>(R.id.gender)
                holder.studentId = view.findViewById<TextView>(R.id.child_id)
                holder.studentName = view.findViewById<TextView>(R.id.child_name)
                holder.attended = view.findViewById<CheckBox>(R.id.attendance_status)
            }
            10->{
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.observation_data_item,
                    parent,
                    false
                )
                holder = `ObservationDataAdapter$ViewHolder`(view)
                holder.obsCheckBox = view.findViewById<CheckBox>(R.id.obs_checkBox)
                holder.obs_text = view.findViewById<TextView>(R.id.obs_value)
            }
            11->{
                // Ids 10 and 11 inflate the same layout but use different holder classes and
                // different item types.
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.observation_data_item,
                    parent,
                    false
                )
                holder = `ObservationDataSubjectsAdapter$ViewHolder`(view)
                holder.obsCheckBox = view.findViewById<CheckBox>(R.id.obs_checkBox)
                holder.obs_text = view.findViewById<TextView>(R.id.obs_value)
            }
            12->{
                // Reuses the id 1 row layout; binding for id 12 hides two of its three text views
                // and uses only mediumTv.
                view = LayoutInflater.from(parent.context).inflate(R.layout.class_teacher_mapper_item, parent, false)
                holder = `PlannedVisitsAdapter$PlannedVisitsViewHolder`(view)
                holder.classNameTv = view.findViewById<TextView>(R.id.class_name)
                holder.mediumIdTv = view.findViewById<TextView>(R.id.mediumTv)
                holder.teacherIdTv = view.findViewById<TextView>(R.id.teachedIdTv)
            }
            13->{
                view = LayoutInflater.from(parent.context).inflate(R.layout.teach_tool_vs_item, parent, false)
                holder = `VsAdapter$ObservationViewHolder`(view)
                val summaryLL = view.findViewById<LinearLayout>(R.id.summaryItemLayout)
                holder.observationNameTv = view.findViewById<TextView>(R.id.observationNameTv)
                holder.observationCountTv = view.findViewById<TextView>(R.id.observationCountTv)
            }
            14->{
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.student_info_layout,
                    parent,
                    false
                )
                 holder =
                    `StudentInformationAdapter$StudentInfoViewHolder`(view)
                holder.attendedCheckbox = view.findViewById<CheckBox>(R.id.attendance_status)
                 holder.studentName =  view.findViewById<TextView>(R.id.child_name)
                holder.studentId =  view.findViewById<TextView>(R.id.child_id)
                holder.captured = view.findViewById<TextView>(R.id.capturedTv)
                holder.srcOfCapture = view.findViewById<TextView>(R.id.srcOfCaptureTv)
              holder.imageView = view.findViewById<ImageView>(R.id.gender)

            }
            15->{
                // Ids 15 and 16 share this layout and holder; they differ only in how an empty
                // capture time is shown.
                view = LayoutInflater.from(parent.context).inflate(R.layout.fln_attended_item, parent, false)
                 holder =
                    AttendedViewHolder(view)
            }
            16->{
                view = LayoutInflater.from(parent.context).inflate(R.layout.fln_attended_item, parent, false)
                holder =
                    AttendedViewHolder(view)
            }
            17->{
                view = LayoutInflater.from(parent.context).inflate(R.layout.vt_details_item, parent, false)
                holder =
                    FieldViewHolder(view)
            }
            else->{
                // Any classId outside 0 to 17 gets this row and holder, bound by the else branch
                // of onBindViewHolder.
                view = LayoutInflater.from(parent.context).inflate(R.layout.smc_designation_item, parent, false)
                holder = MyViewHolder(view)
            }
        }
        return holder
    }

    /**
     * Casts the holder and the item to the types that match classId; a list holding the wrong bean
     * type for the id fails with ClassCastException. Some branches index by position and others by
     * adapterPosition, and both refer to the same row during a normal bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (classId) {
            0 -> {
                val viewHolder = holder as ViewHolder

                val marks = marksArrayList!![position] as Marks

                viewHolder.subjectNameTV.text = marks.subject
                // The displayed marks are the marks value followed directly by flag, with no
                // separator.
                viewHolder.marksTV.text = marks.marks + marks.flag
                viewHolder.resultTv.text = marks.result

            }
            1->{
                val viewHolder = holder as `ClassTeacherMappedAdapter$ClassTeacherMappedViewHolder`
                val mappedClass = marksArrayList!![position] as MappedClass

                // A string template turns a null mediumName into the text null, so the view would
                // read "null medium"; otherwise, for example, a medium named X shows "X medium".
                viewHolder.mediumTv.text ="${mappedClass.mediumName}"+ " medium"
                viewHolder.class_name.text = mappedClass.className
                viewHolder.teachedIdTv.text = mappedClass.taggedTeacherId
            }
            2->{
                val viewHolder = holder as `SelectedSchoolAdapter$ViewHolder`
                val school = marksArrayList!![position] as SchoolList
                viewHolder.schoolId.text = school.schoolId
                viewHolder.schoolName.text = school.schoolName
                val checkbox = viewHolder.checkbox
                // The old listener is removed before isChecked is restored, so setting the stored
                // state does not report a change for whichever school this recycled row showed
                // before.
                checkbox.setOnCheckedChangeListener(null)
                checkbox.isChecked=school.item
                // Attached only after the state is set, so it fires only on user taps; it receives
                // this adapter, id 2 and the current school.
                checkbox.setOnCheckedChangeListener(CheckChangeListener(2, this, school))
            }
            // Each id 3 item is itself a list: index 0 is the question text, index 1 the answer,
            // compared to Y or N ignoring case, and index 2 the remarks text.
            3->{
                val viewHolder = holder as `LPAQuestionsAdapter$CustomViewHolder`
                val Question = viewHolder.Questions
                val radioBtnNo = viewHolder.radioBtnNo
                val radioBtnYes = viewHolder.radioBtnYes
                val remarks = viewHolder.remarks
                Question.text = (marksArrayList!![viewHolder.adapterPosition] as ArrayList<*>)[0] as CharSequence
                val radioGroup = viewHolder.radioGroup

                // Both the radio listener and the remarks watcher are detached before any state is
                // restored, so the programmatic changes below do not feed back into the data.
                radioGroup!!.setOnCheckedChangeListener(null)
                radioGroup.clearCheck()
                (remarks.getTag(R.id.Remarks) as? TextWatcher)?.let { remarks.removeTextChangedListener(it) }

                // Answer Y hides the remarks and also blanks index 2 in the item, so remarks typed
                // earlier are dropped once the answer becomes Yes.
                if (((marksArrayList!![viewHolder.adapterPosition] as ArrayList<*>)[1] as String).equals("Y", true)) {
                    radioBtnYes.isChecked = true
                    radioBtnNo.isChecked = false

                    (marksArrayList!![viewHolder.adapterPosition] as ArrayList<Any>).set(2 , "")
                    remarks.visibility = View.GONE


                }
                else if (((marksArrayList!![viewHolder.adapterPosition] as ArrayList<*>)[1] as String).equals("N", true)) {
                    radioBtnYes.isChecked = false
                    radioBtnNo.isChecked = true
                    remarks.visibility = View.VISIBLE
                    remarks.setText((marksArrayList!![position] as ArrayList<*>)[2] as CharSequence)

                }
                else {
                    radioBtnYes.isChecked = false
                    radioBtnNo.isChecked = false
                    remarks.visibility = View.GONE
                    (marksArrayList!![viewHolder.adapterPosition] as ArrayList<Any>).set(2 , "")
                }

                val lpa = marksArrayList!![viewHolder.adapterPosition] as ArrayList<Any>
                // Listener id 1, with this adapter and the holder, is attached only after the
                // buttons reflect the stored answer.
                radioGroup!!.setOnCheckedChangeListener(RadioCheckListener(this,viewHolder,
                    1
                ))
                // The text is set before the new watcher is added, so filling the box does not
                // trigger it.
                remarks.setText(lpa[2] as CharSequence)
                val remarksWatcher = TextEditWatcher(this,viewHolder, 3)
                // The watcher is kept as a tag on the EditText under R.id.Remarks so that the next
                // bind of this recycled row can find and remove it; without that, old watchers
                // would keep writing edits into earlier items.
                remarks.setTag(R.id.Remarks, remarksWatcher)
                remarks.addTextChangedListener(remarksWatcher)
            }
            4->{
                val viewHolder = holder as `NearbySchoolsAdapter$MyViewHolder`
                val nearbySchoolsData = marksArrayList!![position] as NearbySchoolsData

                viewHolder.udiseCode.text = nearbySchoolsData.udiseCode
                viewHolder.schoolName.text = nearbySchoolsData.schoolName
                // The distance string gets a fixed suffix; for example, 2.5 becomes "2.5 km away".
                viewHolder.distance.text = nearbySchoolsData.distance +" km away"
            }

            5->{
                val viewholder = holder as `RejectedLessonPlanDetailsAdapter$MyViewholder`
                val question = viewholder.questions
                question.text = (marksArrayList!![position] as RejectedQuestions).question
                viewholder.hmRemarks.text = (marksArrayList!![position] as RejectedQuestions).hmRemarks


            }
            6->{
                val viewHolder = holder as `PtmInviteesAdapter$MyViewHolder`

                val dataItem = marksArrayList!![viewHolder.adapterPosition] as DataItems
                viewHolder.dataItemTv.text = dataItem.itemName
            }
            7->{
                val viewHolder = holder as SchoolEstimationAdapter.SchoolEstimationViewHolder
                val donateItem = marksArrayList!![position] as DonatedComponents

                viewHolder.estimation.text = donateItem.estimation
                viewHolder.status.text = donateItem.status
                viewHolder.totalAmount.text = donateItem.amount

                // A tap anywhere on the row goes to AdapterRowClickListener with id 10, the holder
                // and this item.
                viewHolder.itemView.setOnClickListener(AdapterRowClickListener(10,viewHolder,donateItem))
            }
            8->{
                val viewHolder: `SocialAuditSubQuestionPreviewAdapter$MyViewHolder` =
                    holder as `SocialAuditSubQuestionPreviewAdapter$MyViewHolder`

                viewHolder.subQuestionNameTv.text = (marksArrayList!![viewHolder.adapterPosition] as AuditSubQuestionsList).subComponentName
                viewHolder.subQuestionValueTv.text =   (marksArrayList!![viewHolder.adapterPosition]as AuditSubQuestionsList).value
            }

            9->{
                val viewHolder = holder as `AIStudentAttendanceAdapter$ViewHolder`

               viewHolder.studentId.text = (marksArrayList!![position] as StudentsDatumSub).childId
               viewHolder.studentName.text = (marksArrayList!![position] as StudentsDatumSub).childName

                // Gender is compared ignoring case; Girl and Boy pick an icon, and any other value
                // clears the background by passing resource 0.
                if((marksArrayList!![position] as StudentsDatumSub).gender.equals("Girl",true))
                  viewHolder.gender.setBackgroundResource(R.drawable.ic_girl1)
                else if((marksArrayList!![position] as  StudentsDatumSub).gender.equals("Boy",true))
                 viewHolder.gender.setBackgroundResource(R.drawable.ic_boy1)
                else
                 viewHolder.gender.setBackgroundResource(0)

                // With the listener detached, the checkbox ends checked only when attendanceFlag
                // is Y, ignoring case; N, an empty value or anything else leaves it unchecked.
                viewHolder.attended.setOnCheckedChangeListener(null)
                if((marksArrayList!![position] as StudentsDatumSub).attendanceFlag.equals("Y",true))
                    viewHolder.attended.isChecked =true

                if((marksArrayList!![position] as StudentsDatumSub).attendanceFlag.equals("N",true))
                    viewHolder.attended.isChecked =false

              if((marksArrayList!![position] as StudentsDatumSub).attendanceFlag.equals("Y",true))
                    viewHolder.attended.isChecked =true
                else
                    viewHolder.attended.isChecked =false

                // The listener receives id 2 and the position at bind time, so it refers to the
                // right item only while that row has not moved without being bound again.
                viewHolder.attended.setOnCheckedChangeListener(SelectionChangeListener(this,position,
                2 ))

            }

            10->{
                val viewHolder : `ObservationDataAdapter$ViewHolder` = holder as `ObservationDataAdapter$ViewHolder`
                // This shows the item's own classId field, not the adapter's classId.
                viewHolder.obs_text.text = (marksArrayList!![position] as ObservationDataClasses).classId
                // As in id 9, the tick is restored from the item with the listener detached, so a
                // recycled row shows its own selection.
                viewHolder.obsCheckBox.setOnCheckedChangeListener(null)
                viewHolder.obsCheckBox.isChecked = (marksArrayList!![position] as ObservationDataClasses).isSelected.equals("Y",true)
                // Attached after the saved selection is shown; id 3 marks it as a class selection.
                viewHolder.obsCheckBox.setOnCheckedChangeListener(

                    SelectionChangeListener(this,position, 3))
            }

            11->{
                val viewHolder : `ObservationDataSubjectsAdapter$ViewHolder` =
                    holder as `ObservationDataSubjectsAdapter$ViewHolder`
                viewHolder.obs_text.text = (marksArrayList!![position] as ObservationDataSubjects).subjectName
                // Same pattern as id 10, for subject items, with listener id 4.
                viewHolder.obsCheckBox.setOnCheckedChangeListener(null)
                viewHolder.obsCheckBox.isChecked = (marksArrayList!![position] as ObservationDataSubjects).isSelected.equals("Y",true)
                viewHolder.obsCheckBox.setOnCheckedChangeListener(


                    SelectionChangeListener(this,position, 4))
            }

            12->{
                val viewHolder : `PlannedVisitsAdapter$PlannedVisitsViewHolder` = holder as `PlannedVisitsAdapter$PlannedVisitsViewHolder`
                // Hiding the two views on every bind keeps them hidden, since each row of this
                // adapter is id 12.
                viewHolder.classNameTv.visibility = View.GONE
                viewHolder.teacherIdTv.visibility = View.GONE
                // The next visit date is written into the view that id 1 uses for the medium name.
                viewHolder.mediumIdTv.text = (marksArrayList!![viewHolder.adapterPosition] as PlannedVisitData).nextVisitDate
            }

            13->{
                val viewHolder: `VsAdapter$ObservationViewHolder` = holder as `VsAdapter$ObservationViewHolder`

                viewHolder.observationNameTv.text =  (marksArrayList!![viewHolder.adapterPosition] as VsData).vsDataName
                viewHolder.observationCountTv.text = (marksArrayList!![viewHolder.adapterPosition] as VsData).vsDataCount
            }

            14->{

                val studentInfo = marksArrayList!![position] as StudentsList

                val studentInfoViewHolder : `StudentInformationAdapter$StudentInfoViewHolder` =
                    holder as `StudentInformationAdapter$StudentInfoViewHolder`

                // Detached first so that restoring the attendance state below does not trigger the
                // listener.
                studentInfoViewHolder.attendedCheckbox.setOnCheckedChangeListener(null)
                // Each field is written only when it is non-null; a null field leaves the view
                // with whatever text it already had.
                if (studentInfo.childName != null) {
                    studentInfoViewHolder.studentName.text =  studentInfo.childName
                }

                if (studentInfo.childId != null) {

                    studentInfoViewHolder.studentId.text = studentInfo.childId
                }

                if (studentInfo.sourceOfCapture != null) {

                    studentInfoViewHolder.srcOfCapture.text = studentInfo.sourceOfCapture
                }

                // Any non-null gender other than Girl, ignoring case, gets the boy icon.
                if (studentInfo.gender != null) {

                    if (studentInfo.gender.equals("Girl",true) ) {

                        (studentInfoViewHolder.imageView).setBackgroundResource(R.drawable.ic_girl1)

                    } else {
                        (studentInfoViewHolder.imageView).setBackgroundResource(R.drawable.ic_boy1)

                    }
                }
                if (studentInfo.attendanceFlag != null) {

                    // Y, ignoring case, shows Yes and a checked box; every other non-null flag
                    // shows No and an unchecked box.
                    if (studentInfo.attendanceFlag.equals("Y",true) ) {
                        studentInfoViewHolder.captured.text = "Yes"

                        studentInfoViewHolder.attendedCheckbox.isChecked = true

                    } else {
                        studentInfoViewHolder.captured.text = "No"

                        studentInfoViewHolder.attendedCheckbox.isChecked = false


                    }
                }

                // A true disabled value locks the checkbox so attendance cannot be changed on this
                // row; false unlocks it, and null leaves it as it was.
                if (studentInfo.disabled != null) {

                    if (studentInfo.disabled) {

                        studentInfoViewHolder.attendedCheckbox.isEnabled = false

                    } else {
                        studentInfoViewHolder.attendedCheckbox.isEnabled = true

                    }
                }
                // Listener id 4 with this adapter and the student item, attached after all the
                // state above is restored.
                studentInfoViewHolder.attendedCheckbox.setOnCheckedChangeListener(CheckChangeListener(4, this, studentInfo))
            }

            15->{

                val ViewHold : AttendedViewHolder =
                    holder as AttendedViewHolder
                val AttendedTv = ViewHold.attendedText
                // The label prefixes the attendance type; for a type T it reads "Captured T".
                ViewHold.capturedText.text = "Captured "+(marksArrayList!![ViewHold.adapterPosition] as AttendanceCapturedData).attendanceType
                // An empty capture time is shown as a dash so the row is not left blank.
                if (((marksArrayList!![ViewHold.adapterPosition] as AttendanceCapturedData).capturedTime).isNotEmpty())
                { AttendedTv.text = (marksArrayList!![ViewHold.adapterPosition] as AttendanceCapturedData).capturedTime}
                else
                { AttendedTv.text = "-" }

            }
            16->{

                val ViewHold : AttendedViewHolder =
                    holder as AttendedViewHolder
                ViewHold.capturedText.text = "Captured "+(marksArrayList!![ViewHold.adapterPosition] as AttendanceCapturedData).attendanceType
                // Unlike id 15, an empty capture time is shown as it is, which leaves the text
                // empty.
                ViewHold.attendedText.text = (marksArrayList!![ViewHold.adapterPosition] as AttendanceCapturedData).capturedTime

            }

            17 -> {
                val viewHolder = holder as FieldViewHolder
                val editText: EditText? = viewHolder.dataEditText
                // Binding happens only when the list has items and the holder provides both the
                // edit text and the layout; otherwise the row is left unchanged.
                if (marksArrayList!!.isNotEmpty() && editText != null  && viewHolder.dataLayout!= null) {
                    // The field name becomes the layout's hint and the stored value fills the edit
                    // text; no listener is attached here, so edits are not written back to the
                    // item.
                    viewHolder.dataLayout!!.hint = (marksArrayList!![viewHolder.adapterPosition] as FieldsData).name
                    editText.setText((marksArrayList!![viewHolder.adapterPosition] as FieldsData).value)
                }
            }
            else->{
                val viewHolder = holder as MyViewHolder
                val student = marksArrayList
                // A null list leaves the row unbound; otherwise the item must be a Students bean
                // and only its name is shown.
                if(student!=null)
                viewHolder.studentName.text = (student[position] as Students).studentName
            }
            }}

}
