/*
 * Drives many unrelated RecyclerView lists from one adapter. The classId fixed at construction
 * picks the row layout and holder in onCreateViewHolder, the bean type and fill-in logic in
 * onBindViewHolder, and the size source in getItemCount, and all three must agree for the casts to
 * hold. Two untyped fields carry the data, and classId decides which of them holds the rows, a
 * Context or the owning activity, so callers must fill them in the shape their id expects. Row
 * clicks mostly go to listener objects built at bind time from this adapter, the row position and
 * a numeric code.
 */
package com.ap.schoolattendance.adapters

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.InputFilter
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.disk.DiskLruCacheListener

import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.academicmonitoring.`HmVsPcmMeetingAdapter$ViewHolder` as HmVsPcmMeetingViewHolder
import com.ap.schoolattendance.adapters.academicmonitoring.`RejectedLessonPlanAdapter$myviewholder` as myviewholder
import com.ap.schoolattendance.adapters.academicmonitoring.`StudentTeacherInteractionAdapter$MyViewHolder` as StudentTeacherInteractionViewHolder
import com.ap.schoolattendance.adapters.action.ActionClickListener
import com.ap.schoolattendance.adapters.action.`ActionAdapter$ViewHolder` as ActionViewHolder
import com.ap.schoolattendance.adapters.exams.SchoolsListRowClickListener
import com.ap.schoolattendance.adapters.school_donate_components.SchoolDonateAdapter.SchoolDonateViewHolder
import com.ap.schoolattendance.adapters.socialaudit.`SocialAuditQuestionsPreviewAdapter$MyViewHolder` as SocialAuditViewHolder
import com.ap.schoolattendance.adapters.teachtoolobservations.`BehaviorScoreCardAdapter$StatisticsViewHolder` as BehaviorScoreViewHolder
import com.ap.schoolattendance.adapters.teachtoolobservations.`IndividualLevelPriorityAdapter$StatisticsViewHolder` as IndividualPriorityViewHolder
import com.ap.schoolattendance.adapters.teachtoolobservations.`MandalLevelPriorityAdapter$StatisticsViewHolder` as MandalPriorityViewHolder
import com.ap.schoolattendance.adapters.teachtoolobservations.`ObservationInfoAdapter$StatisticsViewHolder` as ObservationInfoViewHolder
import com.ap.schoolattendance.adapters.teachtoolobservations.`StatisticsDashboardAdapter$StatisticsViewHolder` as StatisticsDashboardViewHolder
import com.ap.schoolattendance.adapters.teachtoolobservations.`SummaryDashboardAdapter$ObservationViewHolder` as ObservationViewHolder
import com.ap.schoolattendance.adapters.teachtoolobservations.`TasksDashboardAdapter$TasksViewHolder` as TasksViewHolder
import com.ap.schoolattendance.adapters.teachtoolobservations.`CalriNexQuestionsReviewAdapter$MyViewHolder` as CalriNexReviewViewHolder
import com.ap.schoolattendance.beans.ByjusPerformanceItem
import com.ap.schoolattendance.beans.ChildsData
import com.ap.schoolattendance.beans.DashboardModulesData
import com.ap.schoolattendance.beans.DisplayApps
import com.ap.schoolattendance.beans.DisplayModules
import com.ap.schoolattendance.beans.Employee
import com.ap.schoolattendance.beans.GovtCategories
import com.ap.schoolattendance.beans.MappedClass
import com.ap.schoolattendance.beans.NotificationMonthWiseDetails
import com.ap.schoolattendance.beans.StudentsData
import com.ap.schoolattendance.beans.SubmittedSchoolsList
import com.ap.schoolattendance.beans.SubmittedTeacherssList
import com.ap.schoolattendance.beans.Tools
import com.ap.schoolattendance.beans.academicmonitoring.RejectedLessonPlans
import com.ap.schoolattendance.beans.action.ActionsList
import com.ap.schoolattendance.beans.bank_details.AccountDetail
import com.ap.schoolattendance.beans.school_donate_components.DonatedComponents
import com.ap.schoolattendance.beans.school_tranfer.School
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList
import com.ap.schoolattendance.beans.teachtoolobservations.BehaviorScore
import com.ap.schoolattendance.beans.teachtoolobservations.IndividualPriority
import com.ap.schoolattendance.beans.teachtoolobservations.MandalLevelPriority
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsSummaryData
import com.ap.schoolattendance.beans.teachtoolobservations.ReviewData
import com.ap.schoolattendance.beans.teachtoolobservations.StatisticsSummaryData
import com.ap.schoolattendance.beans.teachtoolobservations.TasksSummaryData
import com.ap.schoolattendance.encryption.Decrypt
import com.ap.schoolattendance.utils.RowPositionClickListener
import com.ap.schoolattendance.utils.DecimalPointFilter
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.utils.RowItemClickListener
import com.ap.schoolattendance.utils.AdapterRowClickListener
import com.ap.schoolattendance.workflow.ModuleDownloadClickListener
import com.ap.schoolattendance.workflow.ByjusLearningProgressActivity
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.MainActivity
import com.ap.schoolattendance.workflow.AppViewHolder as BucketsViewHolder
import com.ap.schoolattendance.workflow.DismissClickListener
import com.ap.schoolattendance.workflow.ModulesActivity
import com.ap.schoolattendance.workflow.DisplayModuleViewHolder as ModulesViewHolder
import com.ap.schoolattendance.workflow.academicmonitoring.HMMeetingVsPCMActivity
import com.ap.schoolattendance.workflow.academicmonitoring.StudentTeacherInteractionActivity
import com.ap.schoolattendance.workflow.action.TakeActionActivity
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexReviewActivity
import com.ap.schoolattendance.workflow.tismodules.SchoolListingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import okhttp3.Credentials
import android.content.Intent
import com.ap.schoolattendance.workflow.SchoolsActivity
import com.ap.schoolattendance.workflow.TeachersActivity

/**
 * Shared adapter whose behaviour is selected by [classId]; each id stands for one list screen.
 */
class SchoolsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row data for most ids: an ArrayList, or any List for ids 9 and 18, whose element type
     * depends on classId. For id 28 it holds the Context passed to the first constructor, which
     * Glide.with is called on. Ids 20 to 22, 28 and the modules screen take their row count from
     * mClickListener instead. Being public and mutable, it can be replaced after construction, and
     * RecyclerView then needs a notify call before it shows the new rows.
     */
    @JvmField
    var submittedSchoolsLists: Any? = null
    /**
     * Holds what the current classId needs beside the rows. For ids 0, 1, 14, 16, 17, 27, 28 and
     * the modules screen it is the owning activity, and the bind or create code casts it to that
     * exact activity class. For id 19 it is the full sub-question list, and for ids 20 to 22 it is
     * the row list itself. None of the constructors sets both a list and an activity for ids 1,
     * 14, 16, 17 or 27, so this public field has to be assigned directly before the first
     * onCreateViewHolder.
     */
    @JvmField
    var mClickListener: Any? = null
    /**
     * This value is fixed at construction and picks the layout, the binding branch and the count
     * source. Ids 0 to 28 have their own branches (but 3 and 13,
     * the infra-transfer and vendor rows of another version, which nothing builds), and any other
     * value uses the modules screen.
     */
    val classId: Int

    /**
     * Serves id 28 and the modules screen, whose rows live in the activity. The activity goes to
     * mClickListener and the Context to submittedSchoolsLists, where id 28 hands it to Glide.
     * Because the second argument is a Context, a classId whose count comes from
     * submittedSchoolsLists would make getItemCount throw ClassCastException.
     */
    constructor(activity: AppCompatActivity?, submittedSchoolsLists: Context?, classId: Int) : this(classId) {
        this.mClickListener = activity
        this.submittedSchoolsLists = submittedSchoolsLists
    }


    /**
     * Every other constructor delegates here. It only fixes classId and leaves both data fields
     * null. With this alone, getItemCount returns 0 for the ids in its first group and throws for
     * the rest until a field is assigned.
     */
    constructor(classId: Int) : super() {
        this.classId = classId
    }


    /**
     * Every branch of the when ends by storing the given list unchanged, so each classId gets the
     * same result, and the element type is not checked here. A null list is stored as is.
     * getItemCount tolerates it only for ids 0, 1, 2, 4, 6, 7, 8, 12, 16, 17, 19 and 23 to 27.
     */
    constructor(classId: Int, submittedSchoolsLists: ArrayList<*>?) : this(classId) {
        when (classId) {
            7 -> this.submittedSchoolsLists = submittedSchoolsLists
            10 -> {
                this.submittedSchoolsLists = submittedSchoolsLists
            }

            11 -> {
                this.submittedSchoolsLists = ArrayList<Any>()
                StudentsData()
                this.submittedSchoolsLists = submittedSchoolsLists
            }

            else -> {
                ArrayList<Any>()
                this.submittedSchoolsLists = submittedSchoolsLists
            }
        }
    }


    /**
     * Fixes classId at 9 for the school-transfer rows and accepts any List, matching the List
     * casts used for id 9 in getItemCount and onBindViewHolder. The SchoolListingActivity is kept
     * in mClickListener.
     */
    constructor(context: Context?, submittedSchoolsLists: List<*>, mClickListener: SchoolListingActivity?) : this(9) {
        this.submittedSchoolsLists = submittedSchoolsLists
        this.mClickListener = mClickListener

    }

    /**
     * Fixes classId at 18 for donated-component rows, which id 18 also reads through List casts,
     * and stores the second argument in mClickListener.
     */
    constructor(submittedSchoolsLists: ArrayList<*>, mClickListener: DiskLruCacheListener?) : this(18) {
        this.submittedSchoolsLists = submittedSchoolsLists
        this.mClickListener = mClickListener
    }

    /**
     * Needs mClickListener to be a MainActivity, as set up for id 28, or the first cast throws
     * ClassCastException. setCancelable(false) stops Back and outside taps from closing the
     * dialog. It ends either through Download, which hands the activity, the link and code 1 to
     * ModuleDownloadClickListener, or through No, which goes to DismissClickListener with code 21.
     */
    fun showDownloadAlert(link: String?) {
        AlertDialog.Builder(mClickListener as MainActivity).setCancelable(false)
            .setMessage("This application is available in play store,please download it..")
            .setPositiveButton("Download", ModuleDownloadClickListener(mClickListener as MainActivity, link, 1))
            .setNegativeButton("No", DismissClickListener(21)).show()
    }

    /**
     * Row holder for id 0, built on leavessubmittedschoolslist. It is also its own click listener,
     * so a tap anywhere on the row runs onClick below.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var schoolName_tv: TextView
        var date_tv: TextView
        var time_tv: TextView
        var numberOfLeaves_tv: TextView
        var enabled: LinearLayout
        var udise_tv: TextView
        var linearLayout: LinearLayout
        var second_LL: LinearLayout
        var submittedTeachersCount_tv: TextView


        /**
         * Each view is looked up once per holder here rather than on every bind. Each cast throws
         * if the layout lacks the id or the view has another type, so layout and holder must
         * change together.
         */
        init {
            schoolName_tv = itemView.findViewById<View>(R.id.schoolName_tv) as TextView
            udise_tv = itemView.findViewById<View>(R.id.udise_tv) as TextView
            date_tv = itemView.findViewById<View>(R.id.date_tv) as TextView
            time_tv = itemView.findViewById<View>(R.id.time_tv) as TextView
            numberOfLeaves_tv = itemView.findViewById<View>(R.id.numberOfLeaves_tv) as TextView
            enabled = itemView.findViewById<View>(R.id.lv_list) as LinearLayout
            linearLayout = itemView.findViewById<View>(R.id.LinearLayout) as LinearLayout
            second_LL = itemView.findViewById<View>(R.id.second_LL) as LinearLayout
            submittedTeachersCount_tv = itemView.findViewById<View>(R.id.submittedTeachersCount_tv) as TextView
            itemView.setOnClickListener(this)

        }

        // Opens the teachers screen with the teachers of the clicked school.
        override fun onClick(v: View) {
            // Taps are ignored while mClickListener is null, which is the state the list
            // constructors leave it in; otherwise it must be a SchoolsActivity. The school is read
            // from that activity's schools list at adapterPosition, not from
            // submittedSchoolsLists, so both lists must hold the same schools in the same order.
            if (mClickListener != null) {
                val activity = mClickListener as SchoolsActivity?
                val pos = adapterPosition
                val udiseCode = (activity!!.schools[pos] as SubmittedSchoolsList).udiseCode
                val schoolName = (activity.schools[pos] as SubmittedSchoolsList).schoolName
                val intent = Intent(activity, TeachersActivity::class.java)
                val teachers2: ArrayList<SubmittedTeacherssList> = ArrayList()
                // Collects the teachers whose udiseCode equals the clicked school's by exact,
                // case-sensitive String comparison, keeping their original order. For example, if
                // the school has code A1 and three of five teachers carry A1, teachers2 holds
                // those three. A school with no match still opens the screen, with an empty list.
                for (i in activity.teachers.indices) {
                    if ((activity.teachers[i] as SubmittedTeacherssList).udiseCode == udiseCode) {
                        teachers2.add(activity.teachers[i] as SubmittedTeacherssList)
                    }
                }
                // An ArrayList goes through the Serializable overload of putExtra, so every
                // SubmittedTeacherssList in it is serialized into the Intent along with the list.
                intent.putExtra("teachers", teachers2)
                intent.putExtra("schoolName", schoolName)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Inflates against the parent so the row gets layout params from the RecyclerView.
     * attachToRoot is false because RecyclerView adds the view itself, and a row attached here
     * would make it throw when the row is added.
     */
    private fun inflateView(viewGroup: ViewGroup, i: Int): View {
        return LayoutInflater.from(viewGroup.context).inflate(i, viewGroup, false)
    }

    /**
     * The size source follows classId and must match where onBindViewHolder reads rows. Nullable
     * casts in the first group turn a null list into 0 rows, while ids 5, 10, 11, 14 and 15 need a
     * non-null ArrayList and 9 and 18 accept any List. Ids 20 to 22 count the list held in
     * mClickListener, so id 21 with four priorities there shows four rows. Id 28 and every
     * unlisted id count a list owned by the activity.
     */
    override fun getItemCount(): Int {
        return when (classId) {
            0, 1, 2, 4, 6, 7, 8, 12, 16, 17, 19, 23, 24, 25, 26, 27 ->
                (submittedSchoolsLists as ArrayList<*>?)?.size ?: 0

            5, 10, 11, 14, 15 -> (submittedSchoolsLists as ArrayList<*>).size
            9, 18 -> (submittedSchoolsLists as List<*>).size
            20, 21, 22 -> (mClickListener as List<*>).size
            28 -> (mClickListener as MainActivity).apps.size
            else -> (mClickListener as ModulesActivity).appList.size
        }
    }

    /**
     * Each branch casts holder to the type onCreateViewHolder built for the same classId and reads
     * the item at position from the source getItemCount counted. Rows are recycled, so any view
     * state a branch changes for one item must be set again for the next. That is why most
     * visibility and check states are written in both arms of their if.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (classId) {
            0 -> {
                val holder1 = holder as MyViewHolder
                // The three views are set visible on every bind, so they show whatever visibility
                // the row layout starts them with.
                holder1.schoolName_tv.visibility = View.VISIBLE
                holder1.udise_tv.visibility = View.VISIBLE
                holder1.submittedTeachersCount_tv.visibility = View.VISIBLE
                val list = submittedSchoolsLists as ArrayList<*>
                holder1.schoolName_tv.setText((list[position] as SubmittedSchoolsList).schoolName)
                holder1.udise_tv.setText((list[position] as SubmittedSchoolsList).udiseCode)
                holder1.submittedTeachersCount_tv.setText((list[position] as SubmittedSchoolsList).submittedTeachersCount)
            }

            1 -> {
                val holder1 = holder as `ByjusLearningPerformanceAdapter$ByjusPerformanceViewHolder`
                val list = submittedSchoolsLists as ArrayList<*>
                val item = list[position] as ByjusPerformanceItem
                holder1.subject_tv.setText(item.subjectName)
                // The background is the color resource id carried by the item, resolved through
                // the activity's resources, so mClickListener must be a
                // ByjusLearningProgressActivity.
                holder1.parent_root_ll.setBackgroundColor(
                    (mClickListener as ByjusLearningProgressActivity).resources.getColor(item.color)
                )
                // The watcher attached once in onCreateViewHolder is pointed at this row before
                // setText. setText fires TextWatcher callbacks, and those must already see this
                // row's position rather than that of the item the holder showed last.
                holder1.learningProgressTextWatcher.position = holder1.adapterPosition
                holder1.learning_percent_et.setText((list[holder1.adapterPosition] as ByjusPerformanceItem).learningProgress)
            }

            2 -> {
                val holder1 = holder as `ClassesStudentsAdapter$ConductCertificateViewHolder`
                val data = (submittedSchoolsLists as ArrayList<*>)[position] as ChildsData
                holder1.studentName.setText(data.childName)
                // The listener gets this adapter, the row position and code 2, all fixed at bind
                // time. Only a rebind after the list changes refreshes that position.
                holder1.studentCard.setOnClickListener(RowPositionClickListener(this, position, 2))
            }

            4 -> {
                val holder1 = holder as `DashboardModulesAdapter$ViewHolder`
                val list = submittedSchoolsLists as ArrayList<*>
                holder1.moduleIcon.setImageResource((list[position] as DashboardModulesData).moduleIcon)
                holder1.moduleName.setText((list[position] as DashboardModulesData).moduleName)
                // The status icon is hidden in the else arm because a recycled holder may still
                // show the alert icon of an earlier item.
                if ((list[position] as DashboardModulesData).isAlertIconVisible) {
                    holder1.statusIcon.visibility = View.VISIBLE
                    holder1.statusIcon.setImageResource((list[position] as DashboardModulesData).alertIcon)
                } else {
                    holder1.statusIcon.visibility = View.GONE
                }
            }

            5 -> {
                val holder1 = holder as `EmployeeReportAdapter$MyViewHolder`
                val employee = (submittedSchoolsLists as ArrayList<*>)[position] as Employee
                holder1.teacher_tv.setText(employee.employeeName)
                holder1.teacherId_tv.setText("(" + employee.employeeId + ")")
                // Maps the status codes L, SD, W and OH, ignoring case, to their labels and passes
                // any other value through unchanged.
                val status = if (employee.workingStatus.equals("L", ignoreCase = true)) {
                    "Leave"
                } else if (employee.workingStatus.equals("SD", ignoreCase = true)) {
                    "Special Duty"
                } else if (employee.workingStatus.equals("W", ignoreCase = true)) {
                    "Working"
                } else if (employee.workingStatus.equals("OH", ignoreCase = true)) {
                    "Optional Holiday"
                } else {
                    employee.workingStatus
                }
                // The status line is shown only when leaveType is not "-". For example,
                // workingStatus "sd" with leaveType "CL" shows "Special Duty (CL)", while
                // leaveType "-" hides the line whatever the status.
                if (employee.leaveType.equals("-", ignoreCase = true)) {
                    holder1.statusType_tv.visibility = View.GONE
                } else {
                    holder1.statusType_tv.visibility = View.VISIBLE
                    holder1.statusType_tv.setText(status + " (" + employee.leaveType + ")")
                }
                holder1.inTime_tv.setText(employee.inTime)
                holder1.outTime_tv.setText(employee.outTime)
                // A trimmed "-" means no working hours, so the hours field is hidden and the
                // separator line shown in its place. Any other value shows the hours and hides the
                // separator.
                if (employee.noOfWorkingHours.trim().equals("-", ignoreCase = true)) {
                    holder1.workingHrs_tv.visibility = View.GONE
                    holder1.line_sep.visibility = View.VISIBLE
                } else {
                    holder1.workingHrs_tv.visibility = View.VISIBLE
                    holder1.line_sep.visibility = View.GONE
                    holder1.workingHrs_tv.setText(employee.noOfWorkingHours)
                }
            }

            6 -> {
                val holder1 = holder as `ImpDocumentsAdapter$ViewHolder`
                val list = submittedSchoolsLists as ArrayList<*>
                val categories = list[position] as GovtCategories
                // The download icon appears only for a non-null, non-empty documentUrl. The
                // listener below is attached either way, but a view set to GONE cannot be tapped,
                // so only rows with a URL react.
                if (categories.documentUrl != null && !categories.documentUrl.equals("", ignoreCase = true)) {
                    holder1.downloadDocument.visibility = View.VISIBLE
                } else {
                    holder1.downloadDocument.visibility = View.GONE
                }
                holder1.description.setText((list[position] as GovtCategories).description)
                holder1.downloadDocument.setOnClickListener(RowPositionClickListener(this, position, 4))
            }

            7 -> {
                val holder1 = holder as `MappedClassesAdapter$MappedClassViewHolder`
                val mappedClass = (submittedSchoolsLists as ArrayList<*>)[position] as MappedClass
                holder1.class_name.setText(mappedClass.className)
                holder1.mediumName.setText(mappedClass.mediumName)
            }

            8 -> {
                val holder1 = holder as `NotificationMonthWiseReportAdapter$ViewHolder`
                val details = (submittedSchoolsLists as ArrayList<*>)[position] as NotificationMonthWiseDetails
                holder1.notifDate.setText(details.notificationDate)
                holder1.notifSelectedText.setText(details.selectionText)
                holder1.notifTitle.setText(details.notificationTitle)
                holder1.receivedCount.setText(details.receivedCount)
                holder1.readCount.setText(details.readCount)
                // Resend is offered only when selectedID contains the exact, case-sensitive
                // substring "topics". The listener is attached regardless and needs no position
                // refresh beyond rebinding.
                if (details.selectedID.contains("topics")) {
                    holder1.resendLL.visibility = View.VISIBLE
                } else {
                    holder1.resendLL.visibility = View.GONE
                }
                holder1.resendLL.setOnClickListener(RowPositionClickListener(this, position, 7))
                val notificationMessage = details.notificationMessage
                // The message and its link are separated by "$^"
                val indexOfDollarCaret = notificationMessage.indexOf("$^")
                // Only the first "$^" splits the text: everything before it is the message, and
                // everything after its two characters is the link. For example, "Meet today$^abc"
                // gives message "Meet today" and link text "abc", shown underlined. Without the
                // separator, the whole message is shown and the link view hidden.
                if (indexOfDollarCaret != -1) {
                    val message = notificationMessage.substring(0, indexOfDollarCaret)
                    val url = notificationMessage.substring(indexOfDollarCaret + 2)
                    holder1.notifMessage.text = message
                    val spannableString = SpannableString(url)
                    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                    holder1.notifUrl.text = spannableString
                    holder1.notifUrl.visibility = View.VISIBLE
                } else {
                    holder1.notifMessage.setText(details.notificationMessage)
                    holder1.notifUrl.visibility = View.GONE
                }
            }

            9 -> {
                val holder1 = holder as SchoolsTransferListAdapter.MyViewHolder
                val list = submittedSchoolsLists as List<*>
                holder1.schoolId.setText((list[position] as School).schoolId)
                holder1.schoolName.setText((list[position] as School).schoolName)
                holder1.surplusCount.setText((list[position] as School).surplus)
                holder1.willingnessCount.setText((list[position] as School).willingness)
                // Rows whose flag is not "Y", ignoring case, are disabled. Android does not turn
                // taps on a disabled view into click callbacks, so the listener set below fires
                // only for enabled rows.
                holder1.itemView.isEnabled = (list[position] as School).flag.equals("Y", ignoreCase = true)
                holder1.itemView.setOnClickListener(SchoolsListRowClickListener(this, position, 2))
            }

            10 -> {
                val holder1 = holder as ShowBankDetailsViewHolder
                val accountDetails = (submittedSchoolsLists as ArrayList<*>)[position] as AccountDetail
                // The stored account number goes through Decrypt.decrypt before it is displayed;
                // the other fields are shown as stored.
                val accountnumber = Decrypt.decrypt(accountDetails.accountNo)
                holder1.accType.setText(accountDetails.accountType)
                holder1.accHolderName.setText(accountDetails.accountHolderName)
                holder1.ifscCode.setText(accountDetails.ifscCode)
                holder1.bankName.setText(accountDetails.bankName)
                holder1.branchName.setText(accountDetails.branchName)
                holder1.address.setText(accountDetails.address)
                holder1.accNo.setText(accountnumber)
                // Edit gets code 6, the holder and the whole AccountDetail. Delete gets only the
                // adapter, the bound position and code 3, so delete relies on that position still
                // matching the list when tapped.
                holder1.editDetailsBtn.setOnClickListener(AdapterRowClickListener(6, holder1, accountDetails))
                holder1.deleteBtn.setOnClickListener(SchoolsListRowClickListener(this, position, 3))
            }

            11 -> {
                val holder1 = holder as `StudentMarksEntryAdapter$MyViewHolder`
                val list = submittedSchoolsLists as ArrayList<*>
                val tools = list[position] as Tools
                holder1.headerText.setText((list[position] as Tools).toolName)
                holder1.maxMarks.setText(" / " + (list[position] as Tools).maxMarks)
                // Marks can be typed only when isEditable is non-null and equals "Y", ignoring
                // case; null or any other value locks the field.
                if (tools.isEditable != null && tools.isEditable.equals("Y", ignoreCase = true)) {
                    holder1.marksSecured.isEnabled = true
                } else {
                    holder1.marksSecured.isEnabled = false
                }
                // As with id 1, the watcher learns this row's position before setText restores the
                // saved marks, so the change events setText fires belong to this row.
                holder1.myCustomEditTextListener.position = holder1.adapterPosition
                holder1.marksSecured.setText(tools.marksSecured)
                // Input is limited through DecimalPointFilter with argument 2. The cursor is then
                // placed after the restored text, for example at index 4 for "12.5". marksSecured
                // must be non-null, since its length is read.
                holder1.marksSecured.filters = arrayOf<InputFilter>(DecimalPointFilter(2))
                holder1.marksSecured.setSelection(tools.marksSecured.length)
            }

            12 -> {
                val holder1 = holder as `TeachersListAdapter$MyViewHolder`
                holder1.linearLayout.visibility = View.VISIBLE
                holder1.second_LL.visibility = View.VISIBLE
                val list = submittedSchoolsLists as ArrayList<*>
                holder1.teacherName_tv.setText((list[position] as SubmittedTeacherssList).teacherName)
                holder1.teacher_id_tv.setText((list[position] as SubmittedTeacherssList).teacherId)
            }


            14 -> {
                val holder1 = holder as HmVsPcmMeetingViewHolder
                // Each item is itself a list: element 0 is the question text and element 1 the
                // saved answer. "Y" checks the first button, "N" the second, and anything else
                // clears both.
                val currentItem = (submittedSchoolsLists as ArrayList<*>)[position] as ArrayList<*>
                holder1.textView.text = currentItem[0] as CharSequence
                // The listener is removed before the checks are restored, because checking a
                // button in code fires OnCheckedChangeListener. Otherwise the restore would be
                // reported as a change for whatever row the old listener belonged to. A new
                // listener bound to this position is attached afterwards.
                holder1.radioGroup.setOnCheckedChangeListener(null)
                if ((currentItem[1] as String).equals("Y", ignoreCase = true)) {
                    holder1.rad1.isChecked = true
                    holder1.rad2.isChecked = false
                } else if ((currentItem[1] as String).equals("N", ignoreCase = true)) {
                    holder1.rad1.isChecked = false
                    holder1.rad2.isChecked = true
                } else {
                    holder1.rad1.isChecked = false
                    holder1.rad2.isChecked = false
                }
                holder1.radioGroup.setOnCheckedChangeListener(RadioChangeListener(this, holder1, position, 1))
            }

            15 -> {
                val myviewholder1 = holder as myviewholder
                myviewholder1.listofrejected.setText(
                    ((submittedSchoolsLists as ArrayList<*>)[position] as RejectedLessonPlans).lessonName
                )
                // Taps on the lesson name go out with code 12 and the bound position.
                myviewholder1.listofrejected.setOnClickListener(RowPositionClickListener(this, position, 12))
            }

            16 -> {
                val holder1 = holder as StudentTeacherInteractionViewHolder
                // Items have the same two-element shape as id 14: question text, then saved
                // answer.
                val currentItem = (submittedSchoolsLists as ArrayList<*>)[position] as ArrayList<*>
                val answer = currentItem[1] as String
                holder1.question.text = currentItem[0] as CharSequence
                // Rows 0, 1 and 3 offer no NA choice, so the NA button is hidden there and shown
                // on every other row.
                if (position == 0 || position == 1 || position == 3) {
                    holder1.radioNA.visibility = View.GONE
                } else {
                    holder1.radioNA.visibility = View.VISIBLE
                }
                // The first time a holder is bound, its layout labels are saved in the button
                // tags, and later binds restore them from there. A holder that once showed row 3's
                // relabelled buttons therefore shows the normal labels again when recycled to
                // another row.
                if (holder1.radioYes.tag == null) {
                    holder1.radioYes.tag = holder1.radioYes.text
                    holder1.radioNo.tag = holder1.radioNo.text
                }
                // Row 3 uses a different scale. Its buttons read "All Students" and "Few
                // Students", and its saved answer is matched against those words instead of Y, N
                // and NA.
                if (position == 3) {
                    holder1.radioYes.text = "All Students"
                    holder1.radioNo.text = "Few Students"
                } else {
                    holder1.radioYes.text = holder1.radioYes.tag as CharSequence
                    holder1.radioNo.text = holder1.radioNo.tag as CharSequence
                }
                holder1.radioGroup.setOnCheckedChangeListener(null)
                // For example, row 3 with answer "few students" checks the second button, and row
                // 2 with answer "na" checks NA. An unrecognised answer leaves all three unchecked.
                if (position != 3) {
                    if (answer.equals("Y", ignoreCase = true)) {
                        holder1.radioYes.isChecked = true
                        holder1.radioNo.isChecked = false
                        holder1.radioNA.isChecked = false
                    } else if (answer.equals("N", ignoreCase = true)) {
                        holder1.radioYes.isChecked = false
                        holder1.radioNo.isChecked = true
                        holder1.radioNA.isChecked = false
                    } else if (answer.equals("NA", ignoreCase = true)) {
                        holder1.radioYes.isChecked = false
                        holder1.radioNo.isChecked = false
                        holder1.radioNA.isChecked = true
                    } else {
                        holder1.radioYes.isChecked = false
                        holder1.radioNo.isChecked = false
                        holder1.radioNA.isChecked = false
                    }
                } else {
                    if (answer.equals("All Students", ignoreCase = true)) {
                        holder1.radioYes.isChecked = true
                        holder1.radioNo.isChecked = false
                        holder1.radioNA.isChecked = false
                    } else if (answer.equals("Few Students", ignoreCase = true)) {
                        holder1.radioYes.isChecked = false
                        holder1.radioNo.isChecked = true
                        holder1.radioNA.isChecked = false
                    } else {
                        holder1.radioYes.isChecked = false
                        holder1.radioNo.isChecked = false
                        holder1.radioNA.isChecked = false
                    }
                }
                // This check runs for every row after the block above, and its result is the one
                // left on screen for Yes, No or NA, compared ignoring case. Any other answer keeps
                // what the block above restored.
                if (answer.equals("Yes", ignoreCase = true)) {
                    holder1.radioYes.isChecked = true
                    holder1.radioNo.isChecked = false
                    holder1.radioNA.isChecked = false
                } else if (answer.equals("No", ignoreCase = true)) {
                    holder1.radioYes.isChecked = false
                    holder1.radioNo.isChecked = true
                    holder1.radioNA.isChecked = false
                } else if (answer.equals("NA", ignoreCase = true)) {
                    holder1.radioYes.isChecked = false
                    holder1.radioNo.isChecked = false
                    holder1.radioNA.isChecked = true
                }
                // The listener is attached only after all checks are set, so none of the restores
                // above reach it.
                holder1.radioGroup.setOnCheckedChangeListener(RadioChangeListener(this, position, holder1))
            }

            17 -> {
                val holder1 = holder as ActionViewHolder
                // Status badges are styled through the activity's resources, so mClickListener
                // must be a TakeActionActivity.
                val activity = mClickListener as TakeActionActivity
                val actionsList = (submittedSchoolsLists as ArrayList<*>)[position] as ActionsList
                holder1.title.setText(actionsList.title)
                holder1.description.setText(actionsList.description)
                holder1.date.setText(actionsList.date)
                holder1.status.setText(actionsList.status)
                // The action arrow is made visible first, and only the Approved case hides it
                // again, which resets a recycled row.
                holder1.action.visibility = View.VISIBLE
                // Pending, Approved and Rejected, matched ignoring case, each get their own badge
                // colors and normalised text. Pending hides the PDF icon, while Approved and
                // Rejected show it. Any other status keeps its raw text and leaves the badge style
                // and PDF icon as the holder last had them.
                if (actionsList.status.equals("Pending", ignoreCase = true)) {
                    holder1.status.background = activity.resources.getDrawable(R.drawable.rounded_light_orange)
                    holder1.status.setTextColor(activity.resources.getColor(R.color.orange))
                    holder1.status.text = "Pending"
                    holder1.downloadPdf.visibility = View.GONE
                } else if (actionsList.status.equals("Approved", ignoreCase = true)) {
                    holder1.status.background = activity.resources.getDrawable(R.drawable.rounded_light_green)
                    holder1.status.setTextColor(activity.resources.getColor(R.color.green1))
                    holder1.status.text = "Approved"
                    holder1.action.visibility = View.GONE
                    holder1.downloadPdf.visibility = View.VISIBLE
                } else if (actionsList.status.equals("Rejected", ignoreCase = true)) {
                    holder1.status.background = activity.resources.getDrawable(R.drawable.rounded_red_light)
                    holder1.status.setTextColor(activity.resources.getColor(R.color.red1))
                    holder1.status.text = "Rejected"
                    holder1.downloadPdf.visibility = View.VISIBLE
                }
                // Both listeners receive the whole ActionsList item rather than a position, with
                // code 0 for the action arrow and 1 for the PDF icon.
                holder1.action.setOnClickListener(ActionClickListener(this, actionsList, 0))
                holder1.downloadPdf.setOnClickListener(ActionClickListener(this, actionsList, 1))
            }

            18 -> {
                val holder1 = holder as SchoolDonateViewHolder
                val components = (submittedSchoolsLists as List<*>)[position] as DonatedComponents
                holder1.tvSubComponentName.setText(components.subComponentName)
                holder1.tvComponentName.setText(components.componentName)
                holder1.tvQuantity.setText(components.quantity)
                holder1.tvUnits.setText(components.units)
                holder1.tvRatePerUnit.setText(components.ratePerUnit)
                holder1.tvAmount.setText(components.amount)
                // The card color is set on every bind, so every donated-component row uses
                // light_green1.
                holder1.componentCV.setCardBackgroundColor(
                    ContextCompat.getColor(holder1.itemView.context, R.color.light_green1)
                )
                // The click handler gets the item, code 1, the holder and this adapter.
                holder1.componentCV.setOnClickListener(RowItemClickListener(components, 1, holder1, this))
            }

            19 -> {
                val holder1 = holder as SocialAuditViewHolder
                // For id 19, mClickListener carries the sub-questions of all questions. It may be
                // null, in which case no sub-questions are collected.
                val subQuestions = mClickListener as ArrayList<*>?
                val list = submittedSchoolsLists as ArrayList<*>
                holder1.questionNameTv.setText((list[holder1.adapterPosition] as AuditQuestions).componentName)
                val subQuestionsList = ArrayList<Any>()
                if (subQuestions != null) {
                    // Keeps the sub-questions whose componentID equals this question's, ignoring
                    // case. For example, with question id "C2" and sub-questions tagged "c2", "C2"
                    // and "C3", the first two are kept.
                    for (index in 0 until subQuestions.size) {
                        if ((list[holder1.adapterPosition] as AuditQuestions).componentID
                                .equals((subQuestions[index] as AuditSubQuestionsList).componentID, ignoreCase = true)
                        ) {
                            subQuestionsList.add(subQuestions[index] as AuditSubQuestionsList)
                        }
                    }
                }
                // A "List" question shows its matching sub-questions in a nested list, and a new
                // SSCResultsAdapter with code 8 and a new layout manager are built on each bind.
                // Other input types show the single stored value. questionValue, hidden in the
                // List arm, is made visible again for them.
                if ((list[holder1.adapterPosition] as AuditQuestions).inputType.equals("List", ignoreCase = true)) {
                    val adapter = SSCResultsAdapter(8)
                    adapter.marksArrayList = subQuestionsList
                    holder1.subQuestionsRv.layoutManager = LinearLayoutManager(holder1.itemView.context)
                    holder1.subQuestionsRv.adapter = adapter
                    holder1.questionValue.visibility = View.GONE
                } else {
                    holder1.questionNameTv.visibility = View.VISIBLE
                    holder1.questionValue.visibility = View.VISIBLE
                    holder1.questionNameTv.setText((list[holder1.adapterPosition] as AuditQuestions).componentName)
                    holder1.questionValue.setText((list[holder1.adapterPosition] as AuditQuestions).value)
                }
            }

            20 -> {
                val holder1 = holder as BehaviorScoreViewHolder
                // For ids 20 to 22, the rows are the list kept in mClickListener, not
                // submittedSchoolsLists.
                val score = (mClickListener as List<*>)[position] as BehaviorScore
                holder1.tvBehaviorName.setText(score.name)
                // The card click passes code 11, this adapter and the whole BehaviorScore item.
                holder1.cardLayout.setOnClickListener(AdapterRowClickListener(11, this, score))
            }

            21 -> {
                val holder1 = holder as IndividualPriorityViewHolder
                val priority = (mClickListener as List<*>)[position] as IndividualPriority
                // Id 21 rows show only the option name; no click listener is set here.
                holder1.tvBehaviorName.setText(priority.optionName)
            }

            22 -> {
                val holder1 = holder as MandalPriorityViewHolder
                val priority = (mClickListener as List<*>)[position] as MandalLevelPriority
                holder1.tvBehaviorName.setText(priority.optionName)
                // Code 12 with the MandalLevelPriority item, built the same way as the id 20
                // listener.
                holder1.cardLayout.setOnClickListener(AdapterRowClickListener(12, this, priority))
            }

            23 -> {
                val holder1 = holder as ObservationInfoViewHolder
                // Uses adapterPosition, which matches position during a normal bind. A non-empty
                // statisticColor goes through Color.parseColor, which accepts forms such as
                // "#4CAF50" or "#FF4CAF50" and throws IllegalArgumentException on anything else.
                // An empty color leaves the card's previous background.
                val statistics = (submittedSchoolsLists as ArrayList<*>)[holder1.adapterPosition] as StatisticsSummaryData
                holder1.statisticsCountTv.setText(statistics.statisticCount)
                holder1.statisticsTypeTv.setText(statistics.statisticType)
                if (!statistics.statisticColor.equals("", ignoreCase = true)) {
                    holder1.statisticsItemLayout.setCardBackgroundColor(Color.parseColor(statistics.statisticColor))
                }
            }

            24 -> {
                val holder1 = holder as StatisticsDashboardViewHolder
                // Same binding as id 23, for the statistics dashboard rows; both ids use the same
                // item layout.
                val statistics = (submittedSchoolsLists as ArrayList<*>)[holder1.adapterPosition] as StatisticsSummaryData
                holder1.statisticsCountTv.setText(statistics.statisticCount)
                holder1.statisticsTypeTv.setText(statistics.statisticType)
                if (!statistics.statisticColor.equals("", ignoreCase = true)) {
                    holder1.statisticsItemLayout.setCardBackgroundColor(Color.parseColor(statistics.statisticColor))
                }
            }

            25 -> {
                val holder1 = holder as ObservationViewHolder
                val observation = (submittedSchoolsLists as ArrayList<*>)[holder1.adapterPosition] as ObservationsSummaryData
                holder1.observationNameTv.setText(observation.observationPeriod)
                holder1.observationCountTv.setText(observation.observationCount)
                holder1.observationPercentTv.setText(observation.observationPercent)
                observation.observationColor.equals("", ignoreCase = true)
                val summaryId = observation.summaryId
                // Summary ids "PA" and "TA", ignoring case, show the ivView icon instead of count
                // and percent, and a null summaryId falls to the else arm. There the count is
                // shown, and the percent only when non-empty, so an item with percent "" shows
                // just its count.
                if (summaryId != null && (summaryId.equals("PA", ignoreCase = true)
                            || summaryId.equals("TA", ignoreCase = true))
                ) {
                    holder1.observationCountTv.visibility = View.GONE
                    holder1.observationPercentTv.visibility = View.GONE
                    holder1.ivView.visibility = View.VISIBLE
                } else {
                    holder1.observationCountTv.visibility = View.VISIBLE
                    if (observation.observationPercent.isEmpty()) {
                        holder1.observationPercentTv.visibility = View.GONE
                    } else {
                        holder1.observationPercentTv.visibility = View.VISIBLE
                    }
                    holder1.ivView.visibility = View.GONE
                }
                // Taps go out with code 15 and the bound position.
                holder1.summaryItemLayout.setOnClickListener(RowPositionClickListener(this, position, 15))
            }

            26 -> {
                val holder1 = holder as TasksViewHolder
                // Same pattern as id 23, with task fields: count, type and an optional parsed card
                // color.
                val task = (submittedSchoolsLists as ArrayList<*>)[holder1.adapterPosition] as TasksSummaryData
                holder1.taskCountTv.setText(task.taskCount)
                holder1.taskTypeTv.setText(task.taskType)
                if (!task.taskColor.equals("", ignoreCase = true)) {
                    holder1.taskItemLayout.setCardBackgroundColor(Color.parseColor(task.taskColor))
                }
            }

            27 -> {
                val holder1 = holder as CalriNexReviewViewHolder
                // Colors, drawables and Glide requests go through the activity held in
                // mClickListener, so for id 27 that field must be set before binding.
                val activity = mClickListener as CalriNexReviewActivity
                val reviewData = (submittedSchoolsLists as ArrayList<*>)[holder1.adapterPosition] as ReviewData
                holder1.tvQuestion.setText(reviewData.questionName)
                // The heading color is reset to tabBackground on each bind, so only TextData rows,
                // set just below, show pending_red.
                holder1.headingWithEditLayout.setBackgroundColor(activity.getColor(R.color.tabBackground))
                // TextData questions show only the heading, with both segment cards hidden.
                if (reviewData.inputType.equals("TextData", ignoreCase = true)) {
                    holder1.cvSegmentTwo.visibility = View.GONE
                    holder1.cvSegmentOne.visibility = View.GONE
                    holder1.headingWithEditLayout.setBackgroundColor(activity.getColor(R.color.pending_red))
                } else if (reviewData.inputType.equals("ImageWithGallery", ignoreCase = true)) {
                    if (reviewData.segmentOneValue != null && !reviewData.segmentOneValue!!.isEmpty()) {
                        holder1.cvSegmentOne.visibility = View.VISIBLE
                        holder1.segmentOneTv.visibility = View.GONE
                        holder1.segmentOneIv.visibility = View.VISIBLE
                        if (reviewData.segmentOneValue != null && !reviewData.segmentOneValue!!.isEmpty()) {
                            if (Utils.isValidUrl(reviewData.segmentOneValue)) {
                                Glide.with(activity).load(reviewData.segmentOneValue)
                                    .apply(
                                        RequestOptions()
                                            .placeholder(R.drawable.ic_baseline_downloading_24)
                                            .error(R.drawable.image_load_failed)
                                    ).into(holder1.segmentOneIv)
                            } else {
                                holder1.segmentOneIv.setImageBitmap(
                                    Utils.loadBitmapFromUri(
                                        activity,
                                        Uri.parse(reviewData.segmentOneValue)
                                    )
                                )
                            }
                        } else {
                            holder1.segmentOneIv.setBackgroundResource(R.drawable.image_load_failed)
                        }
                    } else {
                        holder1.cvSegmentOne.visibility = View.GONE
                    }
                    if (reviewData.segmentTwoValue != null && !reviewData.segmentTwoValue!!.isEmpty()) {
                        holder1.cvSegmentTwo.visibility = View.VISIBLE
                        holder1.segmentTwoTv.visibility = View.GONE
                        holder1.segmentTwoIv.visibility = View.VISIBLE
                        if (reviewData.segmentTwoValue != null && !reviewData.segmentTwoValue!!.isEmpty()) {
                            // Unlike segment one, segment two's request carries UserId and
                            // SessionId headers from GlobalDeclarations. DiskCacheStrategy.NONE
                            // keeps the downloaded image out of Glide's disk cache.
                            if (Utils.isValidUrl(reviewData.segmentTwoValue)) {
                                Credentials.basic(GlobalDeclarations.user_name, GlobalDeclarations.sessionId)
                                val url = reviewData.segmentTwoValue
                                val headers = LazyHeaders.Builder()
                                    .addHeader("UserId", GlobalDeclarations.userid)
                                    .addHeader("SessionId", GlobalDeclarations.sessionId)
                                    .build()
                                val glideUrl = GlideUrl(url, headers)
                                val imgOptions = RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                Glide.with(activity).load(glideUrl).apply(imgOptions)
                                    .placeholder(activity.getDrawable(R.drawable.ic_baseline_downloading_24))
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.drawable.image_load_failed)
                                    .into(holder1.segmentTwoIv)
                            } else {
                                holder1.segmentTwoIv.setImageBitmap(
                                    Utils.loadBitmapFromUri(
                                        activity,
                                        Uri.parse(reviewData.segmentTwoValue)
                                    )
                                )
                            }
                        } else {
                            holder1.segmentTwoIv.setBackgroundResource(R.drawable.image_load_failed)
                        }
                    } else {
                        holder1.cvSegmentTwo.visibility = View.GONE
                    }
                } else {
                    holder1.segmentOneTv.visibility = View.VISIBLE
                    holder1.segmentOneIv.visibility = View.GONE
                    holder1.segmentTwoTv.visibility = View.VISIBLE
                    holder1.segmentTwoIv.visibility = View.GONE
                    if (reviewData.segmentOneValue != null
                        && !reviewData.segmentOneValue!!.isEmpty()
                    ) {
                        holder1.segmentOneTv.setText(reviewData.segmentOneValue)
                        holder1.cvSegmentOne.visibility = View.VISIBLE
                    } else {
                        holder1.cvSegmentOne.visibility = View.INVISIBLE
                    }
                    if (reviewData.segmentTwoValue != null && !reviewData.segmentTwoValue!!.isEmpty()) {
                        holder1.segmentTwoTv.setText(reviewData.segmentTwoValue)
                        holder1.cvSegmentTwo.visibility = View.VISIBLE
                    } else {
                        holder1.cvSegmentTwo.visibility = View.INVISIBLE
                    }
                }
            }

            28 -> {
                val holder1 = holder as BucketsViewHolder
                // Rows come from the MainActivity held in mClickListener, while Glide starts from
                // the Context in submittedSchoolsLists; the first constructor sets both.
                val activity = mClickListener as MainActivity
                holder1.appNameView.setText((activity.apps[position] as DisplayApps).appName)
                // Credentials.basic builds an HTTP Basic Authorization value from the user name
                // and session id. Together with UserId and SessionId, it forms the header set sent
                // with each icon request.
                val credentials = Credentials.basic(GlobalDeclarations.user_name, GlobalDeclarations.sessionId)
                val icon = (activity.apps[position] as DisplayApps).icon
                val headers = LazyHeaders.Builder()
                    .addHeader("Authorization", credentials)
                    .addHeader("UserId", GlobalDeclarations.userid)
                    .addHeader("SessionId", GlobalDeclarations.sessionId)
                    .build()
                val glideUrl = GlideUrl(icon, headers)
                // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed icon on disk, not
                // the raw download, so later binds of the same icon can be served from disk.
                val imgOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                Glide.with(submittedSchoolsLists as Context).load(glideUrl)
                    .apply(imgOptions)
                    .error(R.drawable.image_load_failed)
                    .placeholder(R.drawable.ic_baseline_downloading_24)
                    .into(holder1.appIconView)
                // Taps go out with code 19 and the bound position.
                holder1.appLayout.setOnClickListener(RowPositionClickListener(this, position, 19))
            }

            else -> {
                // This arm needs mClickListener to be a ModulesActivity, whose appList
                // getItemCount also counts. Taps go out with code 20.
                val holder1 = holder as ModulesViewHolder
                val activity = mClickListener as ModulesActivity
                holder1.appName.setText((activity.appList[position] as DisplayModules).applicationName)
                holder1.moduleName.setText((activity.appList[position] as DisplayModules).moduleName)
                holder1.appLayout.setOnClickListener(RowPositionClickListener(this, position, 20))
            }
        }
    }

    /**
     * viewType is ignored: every row of one adapter shares the layout picked by classId, so a
     * single instance never mixes row kinds. Ids 1, 14, 16 and 17 inflate through the activity in
     * mClickListener instead of the parent's context, so that field must be set before the first
     * row is created.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (classId) {
            0 -> MyViewHolder(inflateView(viewGroup, R.layout.leavessubmittedschoolslist))

            1 -> {
                val view = LayoutInflater.from(mClickListener as ByjusLearningProgressActivity)
                    .inflate(R.layout.byjus_learning_item, viewGroup, false)
                // One watcher per holder, attached once here. Binds only move its position, so the
                // reused EditText never collects extra watchers.
                val listener = `StudentMarksEntryAdapter$MyCustomEditTextListener`(this, 1)
                val holder = `ByjusLearningPerformanceAdapter$ByjusPerformanceViewHolder`(view)
                holder.subject_tv = view.findViewById<View>(R.id.subject_tv) as TextView
                view.findViewById<View>(R.id.learning_percent_layout) as TextInputLayout
                view.findViewById<View>(R.id.level_layout) as TextInputLayout
                holder.learning_percent_et = view.findViewById<View>(R.id.learning_percent_et) as TextInputEditText
                view.findViewById<View>(R.id.level_et) as TextInputEditText
                holder.parent_root_ll = view.findViewById<View>(R.id.parent_root_ll) as LinearLayout
                holder.learningProgressTextWatcher = listener
                holder.learning_percent_et.addTextChangedListener(listener)
                holder
            }

            2 -> {
                val view = inflateView(viewGroup, R.layout.classes_students_item)
                val conductCertificateViewHolder = `ClassesStudentsAdapter$ConductCertificateViewHolder`(view)
                conductCertificateViewHolder.studentName = view.findViewById<View>(R.id.studentNameTv) as TextView
                conductCertificateViewHolder.studentCard = view.findViewById<View>(R.id.moduleCard) as CardView
                conductCertificateViewHolder
            }

            // These holders take the adapter and the view and find their own child views.
            4 -> `DashboardModulesAdapter$ViewHolder`(this, inflateView(viewGroup, R.layout.dashboard_modules_item))

            5 -> `EmployeeReportAdapter$MyViewHolder`(this, inflateView(viewGroup, R.layout.emp_reports_item))

            6 -> {
                val view = inflateView(viewGroup, R.layout.imp_documents_item)
                val holder = `ImpDocumentsAdapter$ViewHolder`(view)
                holder.description = view.findViewById<View>(R.id.descriptionTv) as TextView
                holder.downloadDocument = view.findViewById<View>(R.id.downloadDoc) as ImageView
                holder
            }

            7 -> `MappedClassesAdapter$MappedClassViewHolder`(this, inflateView(viewGroup, R.layout.adapter_mapped_class))

            8 -> {
                val view = inflateView(viewGroup, R.layout.notification_monwise_item)
                val holder = `NotificationMonthWiseReportAdapter$ViewHolder`(view)
                holder.notifDate = view.findViewById<View>(R.id.notifDate) as TextView
                holder.notifSelectedText = view.findViewById<View>(R.id.notifSelectedText) as TextView
                holder.notifTitle = view.findViewById<View>(R.id.notifTitle) as TextView
                holder.notifMessage = view.findViewById<View>(R.id.notifMessage) as TextView
                holder.notifUrl = view.findViewById<View>(R.id.notifURl) as TextView
                holder.receivedCount = view.findViewById<View>(R.id.receivedCount) as TextView
                holder.readCount = view.findViewById<View>(R.id.readCount) as TextView
                holder.resendLL = view.findViewById<View>(R.id.resendLL) as LinearLayout
                holder
            }

            9 -> SchoolsTransferListAdapter.MyViewHolder(inflateView(viewGroup, R.layout.row_school_transfer_layout))

            10 -> ShowBankDetailsViewHolder(inflateView(viewGroup, R.layout.layout_bank_details))

            11 -> {
                val view = inflateView(viewGroup, R.layout.student_data_entry_item)
                // Same watcher setup as id 1, with code 0 instead of 1.
                val myCustomEditTextListener = `StudentMarksEntryAdapter$MyCustomEditTextListener`(this, 0)
                val myViewHolder = `StudentMarksEntryAdapter$MyViewHolder`(view)
                myViewHolder.headerText = view.findViewById<View>(R.id.headerTv) as TextView
                myViewHolder.maxMarks = view.findViewById<View>(R.id.maxMarks) as TextView
                view.findViewById<View>(R.id.disabledIv) as ImageView
                (view.findViewById<View>(R.id.isAttended) as ImageView).visibility = View.GONE
                myViewHolder.marksSecured = view.findViewById<View>(R.id.marksEt) as EditText
                view.findViewById<View>(R.id.studentMarksLl) as LinearLayout
                view.findViewById<View>(R.id.parentCard) as MaterialCardView
                myViewHolder.myCustomEditTextListener = myCustomEditTextListener
                myViewHolder.marksSecured.addTextChangedListener(myCustomEditTextListener)
                myViewHolder
            }

            12 -> `TeachersListAdapter$MyViewHolder`(this, inflateView(viewGroup, R.layout.leavessubmittedteacherslist))

            14 -> {
                // Buttons and question text are looked up here and stored on the holder; the radio
                // listener itself is attached on each bind.
                val view = LayoutInflater.from(mClickListener as HMMeetingVsPCMActivity)
                    .inflate(R.layout.agenda_items, viewGroup, false)
                val holder = HmVsPcmMeetingViewHolder(view)
                holder.rad1 = view.findViewById<View>(R.id.yes) as RadioButton
                holder.rad2 = view.findViewById<View>(R.id.no) as RadioButton
                holder.textView = view.findViewById<View>(R.id.txt) as TextView
                holder.radioGroup = view.findViewById<View>(R.id.rap) as RadioGroup
                holder
            }

            15 -> {
                val view = inflateView(viewGroup, R.layout.list_of_rejected_plans)
                val myviewholder1 = myviewholder(view)
                myviewholder1.listofrejected = view.findViewById<View>(R.id.rejected_plan_tv) as TextView
                myviewholder1
            }

            16 -> {
                val view = LayoutInflater.from(mClickListener as StudentTeacherInteractionActivity)
                    .inflate(R.layout.agenda_items_sti, viewGroup, false)
                val holder = StudentTeacherInteractionViewHolder(view)
                holder.question = view.findViewById<View>(R.id.sti_questions) as TextView
                holder.radioGroup = view.findViewById<View>(R.id.sti_radioGroup) as RadioGroup
                holder.radioYes = view.findViewById<View>(R.id.yes_Btn) as RadioButton
                holder.radioNo = view.findViewById<View>(R.id.no_Btn) as RadioButton
                holder.radioNA = view.findViewById<View>(R.id.na_Btn) as RadioButton
                holder
            }

            17 -> {
                val view = LayoutInflater.from(mClickListener as TakeActionActivity)
                    .inflate(R.layout.action_item, viewGroup, false)
                val holder = ActionViewHolder(view)
                holder.title = view.findViewById<View>(R.id.action_title) as TextView
                holder.description = view.findViewById<View>(R.id.desciptionTV) as TextView
                holder.date = view.findViewById<View>(R.id.date_tv) as TextView
                holder.status = view.findViewById<View>(R.id.status_tv_req) as TextView
                holder.action = view.findViewById<View>(R.id.arrow_image) as ImageView
                holder.downloadPdf = view.findViewById<View>(R.id.attachedPDF) as ImageView
                holder
            }

            18 -> SchoolDonateViewHolder(inflateView(viewGroup, R.layout.layout_school_donate))

            19 -> {
                val view = inflateView(viewGroup, R.layout.social_audit_question_preview_item)
                val holder = SocialAuditViewHolder(view)
                holder.questionNameTv = view.findViewById<View>(R.id.questionNameTv) as TextView
                holder.questionValue = view.findViewById<View>(R.id.questionValueTv) as TextView
                holder.subQuestionsRv = view.findViewById<View>(R.id.subQuestionsRv) as RecyclerView
                holder
            }

            20 -> {
                val view = inflateView(viewGroup, R.layout.teach_tool_observations_score_card_item)
                val holder = BehaviorScoreViewHolder(view)
                holder.cardLayout = view.findViewById<View>(R.id.cardItem) as CardView
                holder.tvBehaviorName = view.findViewById<View>(R.id.tvBehaviorName) as TextView
                holder
            }

            // Ids 21 and 22 share one row layout, but 21's holder finds its views itself, while
            // 22's are assigned here.
            21 -> IndividualPriorityViewHolder(this, inflateView(viewGroup, R.layout.mandal_individual_level_priority_item))

            22 -> {
                val view = inflateView(viewGroup, R.layout.mandal_individual_level_priority_item)
                val holder = MandalPriorityViewHolder(view)
                holder.cardLayout = view.findViewById<View>(R.id.cardItem) as CardView
                holder.tvBehaviorName = view.findViewById<View>(R.id.tvBehaviorName) as TextView
                holder
            }

            // Ids 23 and 24 inflate the same statistics layout with different holder classes.
            23 -> ObservationInfoViewHolder(this, inflateView(viewGroup, R.layout.teach_tool_observations_statistics_item))

            24 -> StatisticsDashboardViewHolder(this, inflateView(viewGroup, R.layout.teach_tool_observations_statistics_item))

            25 -> {
                val view = inflateView(viewGroup, R.layout.teach_tool_observations_summary_item)
                val holder = ObservationViewHolder(view)
                holder.summaryItemLayout = view.findViewById<View>(R.id.summaryItemLayout) as LinearLayout
                holder.observationNameTv = view.findViewById<View>(R.id.observationNameTv) as TextView
                holder.observationCountTv = view.findViewById<View>(R.id.observationCountTv) as TextView
                holder.observationPercentTv = view.findViewById<View>(R.id.observationPercentTv) as TextView
                holder.ivView = view.findViewById<View>(R.id.ivView) as ImageView
                holder
            }

            26 -> TasksViewHolder(this, inflateView(viewGroup, R.layout.teach_tool_observations_tasks_item))

            27 -> {
                val view = inflateView(viewGroup, R.layout.teach_tool_review_module_item)
                val holder = CalriNexReviewViewHolder(view)
                holder.tvQuestion = view.findViewById<View>(R.id.tvQuestion) as TextView
                holder.segmentOneTv = view.findViewById<View>(R.id.segmentOneTv) as TextView
                holder.segmentTwoTv = view.findViewById<View>(R.id.segmentTwoTv) as TextView
                holder.cvSegmentTwo = view.findViewById<View>(R.id.cvSegmentTwo) as CardView
                holder.cvSegmentOne = view.findViewById<View>(R.id.cvSegmentOne) as CardView
                holder.segmentOneIv = view.findViewById<View>(R.id.segmentOneIv) as ImageView
                holder.segmentTwoIv = view.findViewById<View>(R.id.segmentTwoIv) as ImageView
                holder.headingWithEditLayout = view.findViewById<View>(R.id.headingWithEditLayout) as LinearLayout
                holder
            }

            28 -> {
                val view = inflateView(viewGroup, R.layout.buckets_list6)
                // The holder looks up the icon, name and row layout itself.
                BucketsViewHolder(view)
            }

            else -> {
                val view = inflateView(viewGroup, R.layout.list_of_modules)
                // The holder looks up the names and row layout itself.
                ModulesViewHolder(view)
            }
        }
    }

    interface ItemClickListener
}
