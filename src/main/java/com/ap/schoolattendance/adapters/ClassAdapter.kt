/*
 * Drives many different RecyclerView lists from one adapter class. An integer classId, fixed when
 * the object is built, picks the row layout, the item count and the binding logic for one list
 * kind. Each constructor passes a classId to the primary constructor and then fills four untyped
 * fields, context, classList, mClickListener and dataType, whose meaning changes with classId, so
 * every read casts them back to the type that list kind expects. getItemCount, onCreateViewHolder
 * and onBindViewHolder each switch on the same classId, and ids with no case of their own, such as
 * 1, 13, 15 and 24, share the else branches. Row taps, text edits, checkbox and spinner changes
 * are handed to separate listener objects, which mostly receive this adapter with a position or
 * holder and a mode number. The fields must be set before the list is attached, because the first
 * count, create or bind call casts them and the !! reads throw on null.
 */
package com.ap.schoolattendance.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.EndlessPagerTask
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.academicmonitoring.`RecyclerAdapterSelected$ViewHolder`
import com.ap.schoolattendance.adapters.academicmonitoring.`SchoolGamesListAdapter$ViewHolder`
import com.ap.schoolattendance.adapters.omrResults.`StudentDataAdapter$ViewHolder`
import com.ap.schoolattendance.adapters.ptm.`PtmOtherInviteesAdapter$DeleteItemClickListener`
import com.ap.schoolattendance.adapters.ptm.`PtmOtherInviteesAdapter$ItemClickListener`
import com.ap.schoolattendance.adapters.ptm.`PtmOtherInviteesAdapter$MyViewHolder`
import com.ap.schoolattendance.adapters.smc.`CaptureAgendaResolutionAdapter$ViewHolder`
import com.ap.schoolattendance.adapters.socialaudit.`AuditSchoolsListAdapter$ItemClickListener`
import com.ap.schoolattendance.adapters.socialaudit.`AuditSchoolsListAdapter$MyViewHolder`
import com.ap.schoolattendance.adapters.teachtoolobservations.`CalriNexDraftObservationAdapter$ObservationsViewHolder`
import com.ap.schoolattendance.adapters.academicmonitoring.SchoolGameClickListener
import com.ap.schoolattendance.adapters.smc.RemarksWatcher
import com.ap.schoolattendance.adapters.smc.RadioCheckListener
import com.ap.schoolattendance.adapters.teachtoolobservations.CalriNexDraftObservationClickListener
import com.ap.schoolattendance.beans.BaselineStudentData
import com.ap.schoolattendance.beans.ClassesData
import com.ap.schoolattendance.beans.DataItems
import com.ap.schoolattendance.beans.DisplayChildModules
import com.ap.schoolattendance.beans.DisplaySubModules
import com.ap.schoolattendance.beans.EachDate
import com.ap.schoolattendance.beans.FLNTrainingOptionsList
import com.ap.schoolattendance.beans.LeaveOrSpecialDutyBalanceData
import com.ap.schoolattendance.beans.MandalList
import com.ap.schoolattendance.beans.StudentAssessmentData
import com.ap.schoolattendance.beans.StudentDetailsOfExam
import com.ap.schoolattendance.beans.SubjectData
import com.ap.schoolattendance.beans.TaggedDetails
import com.ap.schoolattendance.beans.TeacherData
import com.ap.schoolattendance.beans.ptm.PtmOtherInvitees
import com.ap.schoolattendance.beans.scoialaudit.AuditSchoolsData
import com.ap.schoolattendance.beans.smc.ResolutionDropDownOptionsBean
import com.ap.schoolattendance.beans.smc.SubmitAgenda
import com.ap.schoolattendance.beans.teachtoolobservations.SubmittedPreviewData
import com.ap.schoolattendance.db.MasterDB
import com.ap.schoolattendance.utils.RowPositionClickListener
import com.ap.schoolattendance.utils.AdapterRowClickListener
import com.ap.schoolattendance.workflow.ChildModulesActivity
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.ListRowClickListener
import com.ap.schoolattendance.workflow.VocationalTrainerRowClickListener
import com.ap.schoolattendance.workflow.SegmentedLevelDrawable
import com.ap.schoolattendance.workflow.SVModules
import com.ap.schoolattendance.workflow.SubModulesActivity
import com.ap.schoolattendance.workflow.SubjectTeacherMappingActivity
import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity
import com.ap.schoolattendance.workflow.exams_module.`ExamsDashboardAdapter$MyViewHolder`
import com.ap.schoolattendance.workflow.lighthouse.`VocationalTrainerNameAdapter$MyViewHolder`
import com.ap.schoolattendance.workflow.lighthouse.`VocationalTrainerNameAdapter$ItemClickListener`
import com.ap.schoolattendance.workflow.ptm.SpinnerChoiceListener
import com.ap.schoolattendance.workflow.smc.PopulateAgendaActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import okhttp3.Credentials
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.ArrayList
import java.util.Calendar

/**
 * context holds, by classId: the activity given as type (0), a LayoutInflater (2), a Calendar for
 * the displayed month (6), the ViewPager2 (7), a list of mandal names (8), a listener (19, 21), or
 * the Context passed to the shared constructor or to the id 24 constructor; classIds 3, 12, 16 and
 * 18 leave it null. Its type is Any?, so each reader casts it to what it expects.
 */
class ClassAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // data is passed into the constructor
    @JvmField
    var context: Any? = null
    /**
     * Usually the row list for the current classId, cast at each use to the element type that list
     * kind expects; for classId 2 it holds the Context used for text colours, and the rows live in
     * mClickListener instead. The list is kept by reference, so changes the caller makes to it are
     * seen on the next count or bind.
     */
    @JvmField
    var classList: Any? = null
    /**
     * Holds whatever the list kind needs: an activity for resources or Glide (0, 3, 7, 12), a
     * Context (8, 18, 19, 21), the row list itself (2), a copy of the row list (shared
     * constructor, codes other than 18), a LayoutInflater (16) or a listener (6, 24). For classId
     * 20 the bind reads it as the list of resolution option beans, so for that id it has to be set
     * to that list after construction.
     */
    @JvmField
    var mClickListener: Any? = null
    /**
     * Holds a mode string for most list kinds (for example "Class", "Districts", "Y" or a teacher
     * id), the 24-entry colour table for 3 and 12, a Context for 6 and 16, the pager task for 7
     * and the delete listener for 19. For 20 it must be a mutable list of spinner labels, which
     * the bind clears and refills.
     */
    @JvmField
    var dataType: Any? = null
    // selects which of the merged adapters this instance acts as
    @JvmField
    val classId: Int

    /**
     * Every other constructor goes through this one, so classId is fixed for the adapter's
     * lifetime and one instance never switches row kinds. 24 and any other unlisted id fall
     * through to the else branches, which use `VocationalTrainerNameAdapter$MyViewHolder`.
     */
    constructor(classId: Int) : super() {
        this.classId = classId
    }

    /**
     * classId 17. Each row is a list of strings, and dataType picks both the label and the click
     * mode: "customStudents" shows item 0 with item 1 in brackets and uses mode 0, while "event"
     * and "subcatEvent" show item 0 and use modes 1 and 2. Any other dataType sets neither text
     * nor listener, so a recycled holder keeps its previous row's text and listener.
     */
    private fun bindSchoolGamesListAdapter(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = viewHolder as `SchoolGamesListAdapter$ViewHolder`
        val classList =
            classList as ArrayList<ArrayList<String>>?
        val dataType =
            dataType as String
        // Matching ignores case, so "Event" and "EVENT" both select the event mode.
        if (dataType.equals("customStudents", ignoreCase = true)) {
            // Example: a row ["Name", "42"] shows as Name(42). A row with fewer than two items
            // throws IndexOutOfBoundsException here.
            viewHolder.textView.text = classList!![position][0] + "(" + classList[position][1] + ")"
            viewHolder.textView.setOnClickListener(SchoolGameClickListener(this, position, 0))
        } else if (dataType.equals("event", ignoreCase = true)) {
            viewHolder.textView.text = classList!![position][0]
            viewHolder.textView.setOnClickListener(SchoolGameClickListener(this, position, 1))
        } else if (dataType.equals("subcatEvent", ignoreCase = true)) {
            viewHolder.textView.text = classList!![position][0]
            viewHolder.textView.setOnClickListener(SchoolGameClickListener(this, position, 2))
        }
    }

    /**
     * classId 18. mClickListener carries the Context here, and only the code-18 branch of the
     * shared constructor stores it there. dataType "Y" switches the row to subject counts and OMR
     * upload counts; any other value shows marks obtained and total marks. The image is set to the
     * exam picture on every bind.
     */
    private fun bindStudentDataAdapter(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = viewHolder as `StudentDataAdapter$ViewHolder`
        val context = mClickListener as Context?
        val id = viewHolder.id
        val card = viewHolder.view
        val omrLL = viewHolder.omrLL
        val totalTVHeading = viewHolder.totalTVHeading
        val marksObtainedTVHeading = viewHolder.marksObtainedTVHeading
        val total = viewHolder.total
        val marksObtained = viewHolder.marksObtained
        val classList =
            classList as ArrayList<StudentAssessmentData>?
        id.text = classList!![position].id
        viewHolder.studentName.text = classList[position].name
        // The two headings are rewritten in both branches, so a recycled holder never keeps the
        // other mode's labels. The OMR block is shown only in the "Y" branch and hidden in the
        // other.
        if ((dataType as String).equals("Y", ignoreCase = true)) {
            marksObtained.text = classList[position].absentSubjects
            total.text = classList[position].totalSubjects
            marksObtainedTVHeading.text = "Absent Subjects : "
            totalTVHeading.text = "Total Subjects : "
            omrLL!!.visibility = View.VISIBLE
            viewHolder.omrUploadedTV.text = classList[position].getoMRUploadedSubjects()
            viewHolder.omrNotUploadedTV.text = classList[position].getoMRNotUploaded()
        } else {
            marksObtained.text = classList[position].marksObtained
            total.text = classList[position].totalMarks
            marksObtainedTVHeading.text = "Marks Obtained : "
            totalTVHeading.text = "Total Marks : "
            omrLL!!.visibility = View.GONE
        }
        viewHolder.img.setBackgroundResource(R.drawable.exam_image)
        // A null or empty imageId gives the red card; any non-empty text, even a single space,
        // gives the green one.
        if (classList[position].imageId != null && !classList[position].imageId!!.isEmpty()) {
            card!!.setCardBackgroundColor(context!!.resources.getColor(R.color.cardGreen))
        } else {
            card!!.setCardBackgroundColor(context!!.resources.getColor(R.color.cardred))
        }
    }

    /**
     * classId 19. Most reads use the holder's adapterPosition, but the category text uses the
     * position argument. isDonor is matched, ignoring case, against four fixed labels to pick a
     * green, red, blue or yellow header background. Any other value leaves the background from the
     * holder's previous row.
     */
    private fun bindPtmOtherInviteesAdapter(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = viewHolder as `PtmOtherInviteesAdapter$MyViewHolder`
        // mClickListener is the Context stored by the classId 19 constructor; it supplies the
        // background drawables.
        val context = mClickListener as Context?
        val nameTv = viewHolder.nameTv
        val donorTv = viewHolder.donorTv
        val classList = classList as ArrayList<PtmOtherInvitees>?
        nameTv.text = classList!![viewHolder.adapterPosition].name
        viewHolder.designationTv.text = classList[viewHolder.adapterPosition].designation
        if (classList[viewHolder.adapterPosition].isDonor.equals(
                "\u0c26\u0c3e\u0c24\u0c32\u0c41",
                ignoreCase = true
            )
        ) {
            donorTv.background = context!!.getDrawable(R.drawable.header_green_bg)
        } else if (classList[viewHolder.adapterPosition].isDonor.equals(
                "\u0c2a\u0c42\u0c30\u0c4d\u0c35 \u0c35\u0c3f\u0c26\u0c4d\u0c2f\u0c3e\u0c30\u0c4d\u0c25\u0c41\u0c32\u0c41",
                ignoreCase = true
            )
        ) {
            donorTv.background = context!!.getDrawable(R.drawable.header_red_bg)
        } else if (classList[viewHolder.adapterPosition].isDonor.equals(
                "\u0c05\u0c27\u0c3f\u0c15\u0c3e\u0c30\u0c41\u0c32\u0c41",
                ignoreCase = true
            )
        ) {
            donorTv.background = context!!.getDrawable(R.drawable.header_blue_bg)
        } else if (classList[viewHolder.adapterPosition].isDonor.equals(
                "\u0c07\u0c24\u0c30\u0c41\u0c32\u0c41",
                ignoreCase = true
            )
        ) {
            donorTv.background = context!!.getDrawable(R.drawable.header_yellow_bg)
        }
        donorTv.text = classList[position].isDonor
        // Delete taps go to ListRowClickListener in mode 6, which receives this holder rather than
        // a fixed position.
        viewHolder.deleteBtn.setOnClickListener(
            ListRowClickListener(
                6,
                this,
                viewHolder
            )
        )
    }

    /**
     * classId 20. Reads the option beans from mClickListener, a reusable label list from dataType
     * and a PopulateAgendaActivity from context, so all three must hold those types before binding
     * or the casts and !! reads throw. The resolution field decides which remarks area is open:
     * "N" shows the editable remarks, and anything else, null included, shows the previous
     * remarks. The bind then restores the saved radio choice, the progress or reasons text and the
     * spinner selection, and it reattaches the spinner and radio listeners last.
     */
    private fun bindCaptureAgendaResolutionAdapter(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = viewHolder as `CaptureAgendaResolutionAdapter$ViewHolder`
        val resolutionSpinneroptions =
            mClickListener as ArrayList<ResolutionDropDownOptionsBean>?
        val resolutionSpinnerOptions1 =
            dataType as ArrayList<String?>?
        val agendaTv = viewHolder.agendaTv
        val previousRemarksET = viewHolder.previousRemarksET
        val reasonsRemarksET = viewHolder.reasonsRemarksET
        val percentageRemarksET = viewHolder.progressRemarksET
        val noRadio = viewHolder.noRadio
        val yesRadio = viewHolder.yesRadio
        val previousRemarksLL = viewHolder.previousRemarksLL
        val reasonsRemarksLL = viewHolder.reasonsRemarksLL
        val percentageRemarksLL = viewHolder.progressRemarksLL
        val previousRemarksHeadingTv = viewHolder.previousRemarksHeadingTv
        val remarksLL = viewHolder.remarksLL
        val remarksET = viewHolder.remarksET
        val resolutionSpinner = viewHolder.resolutionSpinner
        val classList =
            classList as ArrayList<SubmitAgenda>?
        agendaTv.text = classList!![viewHolder.adapterPosition].agendaName
        // Header numbering is one-based: position 0 shows "Agenda 1" and position 4 shows "Agenda
        // 5".
        viewHolder.agendaHeaderTv!!.text = "Agenda " + (position + 1).toString()
        viewHolder.subAgendaTV!!.text = classList[viewHolder.adapterPosition].subAgendaName
        viewHolder.topicTV!!.text = classList[viewHolder.adapterPosition].subjectName
        if (!classList[viewHolder.adapterPosition].resolution.equals("N", ignoreCase = true)) {
            previousRemarksLL.visibility = View.VISIBLE
            remarksLL!!.visibility = View.GONE
        } else {
            remarksLL!!.visibility = View.VISIBLE
            previousRemarksLL.visibility = View.GONE
        }
        // Restores a saved answer. One of two fixed labels checks the yes or the no radio.
        // Otherwise resolutionName P2 fills the progress field and P3 the reasons field, both with
        // the same saved text. A null or empty value skips all of this, leaving the radios and
        // fields as the recycled holder had them.
        if (classList[viewHolder.adapterPosition].preResolutionRemarks != null && !classList[viewHolder.adapterPosition].preResolutionRemarks!!.isEmpty()) {
            if (classList[viewHolder.adapterPosition].preResolutionRemarks!!.equals(
                    "\u0c38\u0c02\u0c24\u0c43\u0c2a\u0c4d\u0c24\u0c3f\u0c15\u0c30\u0c02",
                    ignoreCase = true
                )
            ) {
                yesRadio!!.isChecked = true
                noRadio!!.isChecked = false
            } else if (classList[viewHolder.adapterPosition].preResolutionRemarks!!.equals(
                    "\u0c38\u0c02\u0c24\u0c43\u0c2a\u0c4d\u0c24\u0c3f\u0c15\u0c30\u0c02\u0c17\u0c3e \u0c32\u0c47\u0c26\u0c41",
                    ignoreCase = true
                )
            ) {
                yesRadio!!.isChecked = false
                noRadio!!.isChecked = true
            } else if (classList[viewHolder.adapterPosition].resolutionName.equals(
                    "P2",
                    ignoreCase = true
                )
            ) {
                percentageRemarksLL!!.visibility = View.VISIBLE
                reasonsRemarksLL!!.visibility = View.GONE
                percentageRemarksET!!.setText(classList[viewHolder.adapterPosition].preResolutionRemarks)
            } else if (classList[viewHolder.adapterPosition].resolutionName.equals(
                    "P3",
                    ignoreCase = true
                )
            ) {
                percentageRemarksLL!!.visibility = View.GONE
                reasonsRemarksLL!!.visibility = View.VISIBLE
                reasonsRemarksET!!.setText(classList[viewHolder.adapterPosition].preResolutionRemarks)
            }
        }
        // firstBind is true only while the holder's spinner has no adapter, that is, on the first
        // bind of a newly created holder. addTextChangedListener adds a watcher rather than
        // replacing one, so without this gate every rebind would stack one more watcher on each
        // field.
        val firstBind = resolutionSpinner.adapter == null
        if (resolutionSpinner.adapter == null) {
            // The label list is cleared and rebuilt as "Select" followed by each option's
            // optionValue. Index 0 is therefore the placeholder and option i sits at index i + 1;
            // with three options the spinner shows four entries.
            resolutionSpinnerOptions1!!.clear()
            resolutionSpinnerOptions1.add("Select")
            for (i in resolutionSpinneroptions!!.indices) {
                resolutionSpinnerOptions1.add(resolutionSpinneroptions[i].optionValue)
            }
            // The ArrayAdapter is built on the activity held in context, which must be a
            // PopulateAgendaActivity or the cast throws.
            val resolutionSpinnerAdapter = ArrayAdapter(
                context as PopulateAgendaActivity, R.layout.support_simple_spinner_dropdown_item, resolutionSpinnerOptions1
            )
            resolutionSpinner.adapter = resolutionSpinnerAdapter
        }
        // The listener is detached while the saved selection is applied and reattached only at the
        // end of the bind. A selection made while binding therefore never reaches the listener
        // left over from the holder's previous row.
        resolutionSpinner.onItemSelectedListener = null
        if (classList[viewHolder.adapterPosition].resolutionName != null && !classList[viewHolder.adapterPosition].resolutionName!!.isEmpty()) {
            for (i in resolutionSpinneroptions!!.indices) {
                if (classList[viewHolder.adapterPosition].resolutionName.equals(
                        resolutionSpinneroptions[i].optionId,
                        ignoreCase = true
                    )
                ) {
                    // The index is offset by one for the "Select" entry: a resolutionName equal to
                    // the optionId of the option at index 2 selects spinner item 3. If nothing
                    // matches, the spinner stays on whatever item it showed before.
                    resolutionSpinner.setSelection(i + 1)
                    break
                }
            }
        } else {
            // A null or empty resolutionName shows the "Select" placeholder.
            resolutionSpinner.setSelection(0)
        }
        // Non-empty saved remarks go to the previous-remarks view when resolution is not "N". Its
        // heading comes from preResolutionName: P2 and P3 have fixed headings, and anything else
        // shows "Previous Remarks". When resolution is "N" the remarks go to the editable field
        // instead. Empty or null remarks clear both fields, so a recycled holder never shows
        // another agenda's text.
        if (classList[viewHolder.adapterPosition].remarks != null && !classList[viewHolder.adapterPosition].remarks!!
                .isEmpty()
        ) {
            if (!classList[viewHolder.adapterPosition].resolution.equals("N", ignoreCase = true)) {
                if (classList[viewHolder.adapterPosition].preResolutionName != null) {
                    if (classList[viewHolder.adapterPosition].preResolutionName.equals(
                            "P2",
                            ignoreCase = true
                        )
                    ) {
                        previousRemarksHeadingTv!!.text =
                            "\u0c05\u0c2e\u0c32\u0c41\u0c32\u0c4b \u0c09\u0c28\u0c4d\u0c28\u0c26\u0c3f (\u0c0e\u0c02\u0c24 \u0c36\u0c3e\u0c24\u0c02 \u0c2a\u0c42\u0c30\u0c4d\u0c24\u0c2f\u0c3f\u0c02\u0c26\u0c3f?)"
                    } else if (classList[viewHolder.adapterPosition].preResolutionName.equals(
                            "P3",
                            ignoreCase = true
                        )
                    ) {
                        previousRemarksHeadingTv!!.text =
                            "\u0c2a\u0c4d\u0c30\u0c3e\u0c30\u0c02\u0c2d\u0c3f\u0c02\u0c1a\u0c32\u0c47\u0c26\u0c41 (\u0c15\u0c3e\u0c30\u0c23\u0c3e\u0c32\u0c41)"
                    } else {
                        previousRemarksHeadingTv!!.text = "Previous Remarks"
                    }
                } else {
                    previousRemarksHeadingTv!!.text = "Previous Remarks"
                }
                previousRemarksET.text = classList[viewHolder.adapterPosition].remarks
            } else {
                remarksET!!.setText(classList[viewHolder.adapterPosition].remarks)
            }
        } else {
            remarksET!!.setText("")
            previousRemarksET.text = ""
        }
        // Watcher modes 0, 1 and 2 tie the general, progress and reasons fields to this holder.
        // They are added on the holder's first bind only.
        if (firstBind) {
            remarksET.addTextChangedListener(RemarksWatcher(this, viewHolder, 0))
            percentageRemarksET!!.addTextChangedListener(
                RemarksWatcher(
                    this,
                    viewHolder,
                    1
                )
            )
            reasonsRemarksET!!.addTextChangedListener(
                RemarksWatcher(
                    this,
                    viewHolder,
                    2
                )
            )
        }
        // This runs after the visibility steps above and overrides them for "N": the progress and
        // reasons fields are hidden again even if the saved-answer branch opened one of them.
        if (classList[viewHolder.adapterPosition].resolution != null && classList[viewHolder.adapterPosition].resolution!!.equals(
                "N",
                ignoreCase = true
            )
        ) {
            remarksET.hint = "Remarks"
            remarksLL!!.isEnabled = true
            percentageRemarksLL!!.visibility = View.GONE
            reasonsRemarksLL!!.visibility = View.GONE
        } else {
            remarksET.hint = "Previous remarks"
            remarksLL!!.isEnabled = false
        }
        // SpinnerChoiceListener mode 2 and RadioCheckListener mode 0 receive this holder. Both
        // setters replace the previous row's listener rather than adding another one.
        resolutionSpinner.onItemSelectedListener = SpinnerChoiceListener(2, this, viewHolder)
        viewHolder.radioGroup!!.setOnCheckedChangeListener(
            RadioCheckListener(
                this,
                viewHolder,
                0
            )
        )
    }

    /**
     * classId 21. Shows the school name, shows the download icon only when isPdfAvailable is "Y"
     * in any case, and shows a disabled five-star rating bar when rating is non-empty.
     */
    private fun bindAuditSchoolsListAdapter(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = viewHolder as `AuditSchoolsListAdapter$MyViewHolder`
        MasterDB(mClickListener as Context?)
        val schoolName = viewHolder.schoolName
        val downloadPdf = viewHolder.downloadPdf
        val ratingBar = viewHolder.ratingBar
        val classList =
            classList as ArrayList<AuditSchoolsData>?
        schoolName.text = classList!![viewHolder.adapterPosition].schoolName
        if (classList[viewHolder.adapterPosition].isPdfAvailable.equals(
                "Y",
                ignoreCase = true
            )
        ) {
            downloadPdf.visibility = View.VISIBLE
        } else {
            downloadPdf.visibility = View.GONE
        }
        if (!classList[viewHolder.adapterPosition].rating.equals("", ignoreCase = true)) {
            // rating must be numeric text: "3.5" is passed on as 3.5f, while a non-numeric value
            // throws NumberFormatException from toFloat. An empty string hides the bar instead.
            val ratingg = classList[viewHolder.adapterPosition].rating.toFloat()
            ratingBar.visibility = View.VISIBLE
            ratingBar.isEnabled = false
            ratingBar.setMaxStars(5)
            ratingBar.setRating(ratingg)
        } else {
            ratingBar.visibility = View.GONE
        }
        // Download taps go to ListRowClickListener in mode 8 with this holder.
        downloadPdf.setOnClickListener(ListRowClickListener(8, this, viewHolder))
    }

    /**
     * classId 22. The title is "Observation (" + observationId + ")", for example "Observation
     * (17)". The row, deleteTv and doTv each get a CalriNexDraftObservationClickListener with this
     * holder, in modes 0, 1 and 2.
     */
    private fun bindCalriNexDraftObservationAdapter(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        var dateString: String? = ""
        val viewHolder = viewHolder as `CalriNexDraftObservationAdapter$ObservationsViewHolder`
        val observationsNameTv = viewHolder.observationNameTv
        val classList = classList as ArrayList<SubmittedPreviewData>?
        observationsNameTv.text =
            "Observation (" + classList!![viewHolder.adapterPosition].observationId + ")"
        val modifiedDateTv = viewHolder.modifiedDateTv
        val dateTime = classList[viewHolder.adapterPosition].visitDate
        val form: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val toFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        try {
            // The value is read with four year digits, then month, then day, and written back as
            // day, month, year with the same digits. Only DateTimeParseException is caught, so a
            // null visitDate throws NullPointerException from the parse.
            dateString = LocalDate.parse(dateTime, form).format(toFormatter)
        } catch (e: DateTimeParseException) {
            // an unparseable visit date is shown empty
        }
        modifiedDateTv.text = dateString
        viewHolder.observationItem.setOnClickListener(
            CalriNexDraftObservationClickListener(
                this,
                viewHolder,
                0
            )
        )
        viewHolder.deleteTv.setOnClickListener(CalriNexDraftObservationClickListener(this, viewHolder, 1))
        viewHolder.doTv.setOnClickListener(CalriNexDraftObservationClickListener(this, viewHolder, 2))
    }

    /**
     * classId 23. An enabled module (isEnable "Y") gets black text and a status icon chosen from
     * its counts; a disabled one gets grey text and the plain circle. The progress bar is split
     * into questionsCount segments, with max questionsCount and progress answeredCount.
     */
    private fun bindExamsDashboardAdapter(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // For classId 23, context holds the Context used for resources and
        // mClickListener holds a copy of the SVModules list.
        val viewHolder = viewHolder as `ExamsDashboardAdapter$MyViewHolder`
        val context = this.context as Context?
        val tvModuleName = viewHolder.tvModuleName
        val progressBar = viewHolder.progressBar
        val statusIv = viewHolder.statusIv
        val svModules = mClickListener as List<SVModules>?
        tvModuleName.text = svModules!![position].ModuleName
        if (svModules[position].isEnable.equals("Y", ignoreCase = true)) {
            tvModuleName.setTextColor(context!!.resources.getColor(R.color.black))
            // Status icon: 0 answered gives the plain circle, 3 of 10 gives the incomplete circle,
            // and 10 of 10, or more answered than asked, gives the check mark.
            if (svModules[position].answeredCount > 0) {
                if (svModules[position].answeredCount < svModules[position].questionsCount) {
                    statusIv.setImageDrawable(context.resources.getDrawable(R.drawable.incomplete_circle))
                } else {
                    statusIv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_baseline_check_circle_24))
                }
            } else {
                statusIv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_baseline_circle_24))
            }
        } else {
            tvModuleName.setTextColor(context!!.resources.getColor(R.color.grey400))
            // Only this branch forces the icon visible; the enabled branch leaves the visibility
            // as the layout or a previous bind set it.
            statusIv.visibility = View.VISIBLE
            statusIv.setImageDrawable(context.resources.getDrawable(R.drawable.ic_baseline_circle_24))
        }
        // A new drawable is built on every bind, with this row's questionsCount as the segment
        // count.
        val progressBarDrawable =
            SegmentedLevelDrawable(context!!.resources.getColor(R.color.green1), context.resources.getColor(R.color.grey2), svModules[position].questionsCount)
        progressBar.progressDrawable = progressBarDrawable
        progressBar.max = svModules[position].questionsCount
        progressBar.progress = svModules[position].answeredCount
        // Example: answeredCount 3 and questionsCount 10 read "3/10 Questions answered".
        viewHolder.tvAnsweredCount.text =
            (svModules[position].answeredCount.toString() + "/" + svModules[position].questionsCount + " Questions answered"
                    )
        // Row taps go to RowPositionClickListener in mode 29, which receives the position passed
        // to this bind.
        viewHolder.rlModules.setOnClickListener(RowPositionClickListener(this, position, 29))
    }

    // total number of rows
    override fun getItemCount(): Int {
        // Each case counts the list that its bind reads: mClickListener for 2 and 23, classList
        // for the rest. The size > 0 and isNotEmpty guards return the size unchanged when the list
        // is non-empty, so they matter only for null. Cases 0, 6, 14 and 23 and the else branch
        // use !! and throw NullPointerException on a null list; the others report 0.
        return when (classId) {
            0 -> {
                val adminClasslist =
                    classList as ArrayList<ClassesData>?
                if (adminClasslist!!.size > 0) adminClasslist.size else 0
            }
            // For this id classList holds the Context, so the student rows are counted from
            // mClickListener.
            2 -> {
                val baseLineMandalList = mClickListener as List<BaselineStudentData>?
                if (baseLineMandalList != null && baseLineMandalList.isNotEmpty()) baseLineMandalList.size else 0
            }
            3 -> {
                val baseLineMandalList = classList as ArrayList<DisplayChildModules>?
                if (baseLineMandalList != null && baseLineMandalList.isNotEmpty()) baseLineMandalList.size else 0
            }
            4 -> {
                val baseLineMandalList = classList as ArrayList<*>?
                baseLineMandalList?.size ?: 0
            }
            5 -> {
                val empAttendancelist =
                    classList as ArrayList<ArrayList<String>>?
                if (empAttendancelist != null && empAttendancelist.size != 0) empAttendancelist.size else 0
            }
            6 -> {
                val leaveCalendarDates = classList as ArrayList<EachDate>?
                leaveCalendarDates!!.size
            }
            7 -> {
                val leaveCalendarDates = classList as ArrayList<LeaveOrSpecialDutyBalanceData>?
                if (leaveCalendarDates != null && leaveCalendarDates.size != 0) leaveCalendarDates.size else 0
            }
            8 -> {
                val leaveCalendarDates = classList as ArrayList<*>?
                leaveCalendarDates?.size ?: 0
            }
            9 -> {
                val leaveCalendarDates = classList as ArrayList<FLNTrainingOptionsList>?
                leaveCalendarDates?.size ?: 0
            }
            10 -> {
                val studentDetailsOfExamsArrayList =
                    classList as ArrayList<StudentDetailsOfExam>?
                studentDetailsOfExamsArrayList?.size ?: 0
            }
            11 -> {
                val studentsDetailsList = classList as ArrayList<TaggedDetails>?
                if (studentsDetailsList != null && !studentsDetailsList.isEmpty()) studentsDetailsList.size else 0
            }
            12 -> {
                val subModulesList = classList as ArrayList<DisplaySubModules>?
                if (subModulesList != null && subModulesList.isNotEmpty()) subModulesList.size else 0
            }
            14 -> {
                val teachersList = classList as ArrayList<TeacherData>?
                if (teachersList!!.size > 0) teachersList.size else 0
            }
            16 -> {
                val passedValuesList =
                    classList as ArrayList<*>?
                if (passedValuesList != null && passedValuesList.size > 0) passedValuesList.size else 0
            }
            17 -> {
                val baseLineMandalList = classList as ArrayList<*>?
                if (baseLineMandalList != null && baseLineMandalList.size > 0) baseLineMandalList.size else 0
            }
            18 -> {
                val studentsList = classList as ArrayList<StudentAssessmentData>?
                if (studentsList == null) 0 else studentsList.size
            }
            19 -> {
                val ptmOtherInviteesArrayList =
                    classList as ArrayList<PtmOtherInvitees>?
                if (ptmOtherInviteesArrayList != null && !ptmOtherInviteesArrayList.isEmpty()) ptmOtherInviteesArrayList.size else 0
            }
            20 -> {
                val submitAgendaDataList = classList as ArrayList<SubmitAgenda>?
                if (submitAgendaDataList != null && submitAgendaDataList.size > 0) submitAgendaDataList.size else 0
            }
            21 -> {
                val schoolsList = classList as ArrayList<AuditSchoolsData>?
                if (schoolsList != null && !schoolsList.isEmpty()) schoolsList.size else 0
            }
            22 -> {
                val draftedObservations = classList as ArrayList<SubmittedPreviewData>?
                if (draftedObservations == null) 0 else draftedObservations.size
            }
            // Counts the copy made by the shared constructor. Items the caller adds to its own
            // list after construction are not counted: a list of 5 that later grows to 6 still
            // reports 5.
            23 -> {
                val svModulesArrayList = mClickListener as List<SVModules>?
                svModulesArrayList!!.size
            }
            else -> {
                // Used by classId 24 and any id without a case of its own; an empty list gives 0.
                val subjectsData =
                    classList as ArrayList<DataItems>?
                if (!subjectsData!!.isEmpty()) subjectsData.size else 0
            }
        }
    }

    /**
     * Every classId falls through to the base implementation, which returns RecyclerView.NO_ID, so
     * rows have no stable ids.
     */
    override fun getItemId(position: Int): Long {
        return when (classId) {
            else -> super.getItemId(position)
        }
    }

    // binds the data to the views being shown for the item at each row
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Dispatches on classId. Ids 17 to 23 are handed to the bind helpers above, and every id
        // without a case, such as 24, uses the else branch. Each case casts the holder to the type
        // its onCreateViewHolder case builds, so creation and binding must agree on classId, which
        // the fixed classId guarantees for one instance.
        when (classId) {
            0 -> {
                // classId 0 shows a class card in MyViewHolder. The typeface is loaded from the
                // app's assets on every bind, and a missing font file makes createFromAsset throw.
                val viewHolder = viewHolder as MyViewHolder
                val adminClasslist =
                    classList as ArrayList<ClassesData>?
                val context = context as AppCompatActivity?
                val typeface =
                    Typeface.createFromAsset(context!!.assets, "fonts/TypoSlab_inline Demo.otf")
                // The classId 0 constructor sets dataType to "Class", so this branch runs for that
                // constructor. With any other value only the click listener below is set.
                if ((dataType as String).equals("Class", ignoreCase = true)) {
                    val className = viewHolder.classNameTv
                    val selectedItemIcon = viewHolder.selectedIcon
                    className.text = adminClasslist!![position].className
                    className.typeface = typeface
                    viewHolder.classImage.setImageDrawable(context.getDrawable(R.drawable.class_icon))
                    // A selected class shows the tick icon with a grey name and black header. An
                    // unselected one hides the tick and uses dark yellow text with the unselected
                    // card background.
                    if (adminClasslist[position].isSelected) {
                        selectedItemIcon.visibility = View.VISIBLE
                        className.setTextColor(context.resources.getColor(R.color.transparant_grey))
                        viewHolder.classHeader.setTextColor(context.resources.getColor(R.color.black))
                    } else {
                        selectedItemIcon.visibility = View.GONE
                        className.setTextColor(context.resources.getColor(R.color.dark_yellow))
                        viewHolder.classNameCl.background =
                            context.resources.getDrawable(R.drawable.data_item_card_unselected)
                    }
                }
                // mClickListener holds the listener passed to the classId 0 constructor, already
                // cast to AppCompatActivity there. The row tap goes to DialogActionClickListener
                // with this holder, the position and mode 1.
                val mItemClickListener =
                    mClickListener as AppCompatActivity?
                viewHolder.itemView.setOnClickListener(DialogActionClickListener(
                    viewHolder,
                    position,
                    1,
                    mItemClickListener!!
                ))
            }

            2 -> {
                // classId 2 shows one line per student as name(id); a student with id 1001 shows
                // "<name>(1001)". classList is the Context here and supplies the text colours:
                // blue when isBaselineSubmitted is "Y" or "E" in any case, black otherwise.
                val baselineStudentsLisHolder = viewHolder as `BaselineStudentsListAdapter$ViewHolder`
                val con = classList as Context?
                val myList = baselineStudentsLisHolder.textView
                val baseLineMandalList = mClickListener as List<BaselineStudentData>?
                myList.text = baseLineMandalList!![position].getSTUDENT_NAME() + "(" + baseLineMandalList[position].getSTUDENT_ID() + ")"
                if (baseLineMandalList[position].isBaselineSubmitted.equals("Y", ignoreCase = true)
                    || baseLineMandalList[position].isBaselineSubmitted.equals("E", ignoreCase = true)
                ) {
                    myList.setTextColor(con!!.resources.getColor(R.color.blue))
                } else {
                    myList.setTextColor(con!!.resources.getColor(R.color.black))
                }
                // Taps pass the bound position to RowPositionClickListener in mode 1.
                myList.setOnClickListener(RowPositionClickListener(this, position, 1))
            }
            3 -> {
                // classId 3 shows a module card with a background from the colour table, the child
                // module name, and an icon loaded over the network by Glide.
                val childModulesHolder = viewHolder as `ChildModulesAdapter$MyViewHolder`
                // Color.parseColor throws IllegalArgumentException on a malformed entry, and the
                // lookup wraps by position, so row 24 takes the colour of row 0.
                val cardColor = dataType as Array<String?>?
                childModulesHolder.moduleCard.setCardBackgroundColor(
                    Color.parseColor(
                        cardColor!![position % cardColor.size]
                    )
                )
                childModulesHolder.moduleName.text =
                    (classList as ArrayList<DisplayChildModules>?)!![position].childName
                // The icon request carries three headers: an HTTP Basic Authorization value that
                // OkHttp builds from user_name and sessionId, plus UserId and SessionId. The
                // values are read from GlobalDeclarations on every bind, so the next bind after a
                // session change uses the new ones.
                val credentials =
                    Credentials.basic(GlobalDeclarations.user_name, GlobalDeclarations.sessionId)
                val imgUrl =
                    (classList as ArrayList<DisplayChildModules>).get(position).moduleIcon
                val glideUrl = GlideUrl(
                    imgUrl, LazyHeaders.Builder()
                        .addHeader("Authorization", credentials)
                        .addHeader("UserId", GlobalDeclarations.userid)
                        .addHeader("SessionId", GlobalDeclarations.sessionId)
                        .build()
                )
                // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed image on disk,
                // not the original download. The request is tied to the lifecycle of the
                // ChildModulesActivity held in mClickListener. It shows the downloading icon while
                // loading and the failure image if the load fails.
                val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                Glide.with(mClickListener as ChildModulesActivity)
                    .load(glideUrl)
                    .apply(options)
                    .error(R.drawable.image_load_failed)
                    .placeholder(R.drawable.ic_baseline_downloading_24)
                    .into(childModulesHolder.moduleIcon)
            }
            4 -> {
                // classId 4. Each row is a list of strings, and item 1 is shown. dataType
                // "Districts", "Mandals" or "Schools" (any case) picks DistrictListClickListener
                // mode 0, 1 or 2 with the bound position. Any other dataType matches no branch, so
                // nothing is set on the holder.
                val myViewHolder = viewHolder as `CustomDistrictAdapter$MyViewHolder`
                val baseLineMandalList = classList as ArrayList<*>?
                val inputt = dataType as String
                when {
                    inputt.equals("Districts", ignoreCase = true) -> {
                        myViewHolder.textView.text =
                            (baseLineMandalList!![position] as ArrayList<String>)[1]
                        myViewHolder.textView.setOnClickListener(
                            DistrictListClickListener(
                                this,
                                position,
                                0
                            )
                        )
                    }
                    inputt.equals("Mandals", ignoreCase = true) -> {
                        myViewHolder.textView.text =
                            (baseLineMandalList!![position] as ArrayList<String>)[1]
                        myViewHolder.textView.setOnClickListener(
                            DistrictListClickListener(
                                this,
                                position,
                                1
                            )
                        )
                    }
                    inputt.equals("Schools", ignoreCase = true) -> {
                        myViewHolder.textView.text =
                            (baseLineMandalList!![position] as ArrayList<String>)[1]
                        myViewHolder.textView.setOnClickListener(
                            DistrictListClickListener(
                                this,
                                position,
                                2
                            )
                        )
                    }
                }
            }
            // classId 5 and 7 post the pager task each time the second-to-last row is bound, classId
            // 5 only when it holds a pager and a task. With
            // 10 rows that is position 8, with 2 rows position 0, and a single-row list never
            // reaches it.
            5 -> {
                val empAttendanceViewHolder = viewHolder as `EmpAttendanceAdapter$EmpAttendanceViewHolder`
                // classId 5. Each row is four strings: a drawable resource id, the value text, the
                // heading text and a colour resource id, with both ids written as decimal numbers.
                // A non-numeric id throws NumberFormatException from toInt, and an id with no
                // matching resource makes the lookup throw Resources.NotFoundException.
                val context = this.context as Context?
                val empAttendance = classList as ArrayList<ArrayList<String>>?
                if (empAttendance != null) {
                    empAttendanceViewHolder.imageView.setImageDrawable(
                        context!!.resources.getDrawable(
                            empAttendance[position][0].toInt()
                        )
                    )
                    empAttendanceViewHolder.value.text = empAttendance[position][1]
                    empAttendanceViewHolder.heading.text = empAttendance[position][2]
                    empAttendanceViewHolder.empBg.setBackgroundColor(
                        context.resources.getColor(empAttendance[position][3].toInt())
                    )
                }
                // reaching the second-to-last page posts the pager task
                if (position == empAttendance!!.size - 2 && this.context is ViewPager2 && dataType is EndlessPagerTask) {
                    (this.context as ViewPager2).post(dataType as EndlessPagerTask?)
                }
            }
            // classId 6 draws one calendar cell. The day number comes from the row's date. The
            // cell is coloured by flag only when that date falls in the month and year of the
            // Calendar kept in context; otherwise it is greyed like the "D" flag and its
            // foreground is cleared. Calendar.MONTH counts from 0, and since both sides add 1 the
            // comparison is unaffected.
            6 -> {
                val leaveCalendarViewHolder = viewHolder as `LeaveCalenderAdapter$LeaveCalendarViewHolder`
                val leaveCalendarDates = classList as ArrayList<EachDate>?
                val date = leaveCalendarDates!![position].date
                val cal1 = Calendar.getInstance()
                cal1.time = date
                val dateNo = cal1[Calendar.DAY_OF_MONTH]
                val month = cal1[Calendar.MONTH] + 1
                val year = cal1[Calendar.YEAR]
                val cal2 = context as Calendar?
                val cmonth = cal2!![Calendar.MONTH] + 1
                val cyear = cal2[Calendar.YEAR]
                val dateView = leaveCalendarViewHolder.date_view
                val second_half_view = leaveCalendarViewHolder.second_half_view
                val first_half_view = leaveCalendarViewHolder.first_half_view
                dateView.text = dateNo.toString()
                val dateLayout = leaveCalendarViewHolder.date_layout
                // For this id dataType holds the Context that supplies colours.
                val context3 = dataType as Context?
                dateLayout.setBackgroundColor(context3!!.resources.getColor(R.color.white))
                // Holders are reused, so the layout and both half-day strips are reset to white
                // and transparent before the flag is applied. Without this reset, a cell that last
                // showed a half-day tint would keep it.
                first_half_view.setBackgroundColor(Color.TRANSPARENT)
                second_half_view.setBackgroundColor(Color.TRANSPARENT)
                if (month == cmonth && year == cyear) {
                    // Flags match ignoring case. Whole-day flags colour the layout: S and SS light
                    // red, FD light orange, L light blue, LP light yellow, SD light purple, SDP
                    // light pink, H light green, OH teal, N grey. FHP and SHP tint the first or
                    // second half light yellow, and FH and SH light blue, on a white cell. D greys
                    // the cell like an out-of-month date. An unlisted flag leaves the white cell
                    // with whatever text colour the holder last had.
                    if (leaveCalendarDates[position].flag.equals(
                            "S",
                            ignoreCase = true
                        ) || leaveCalendarDates[position].flag.equals("SS", ignoreCase = true)
                    ) {
                        dateLayout.setBackgroundColor(context3.resources.getColor(R.color.light_red))
                        dateView.setTextColor(context3.resources.getColor(R.color.black))
                    } else if (leaveCalendarDates[position].flag.equals("FD", ignoreCase = true)) {
                        dateView.setTextColor(context3.resources.getColor(R.color.black))
                        dateLayout.setBackgroundColor(context3.resources.getColor(R.color.light_orange))
                    } else if (leaveCalendarDates[position].flag.equals("L", ignoreCase = true)) {
                        dateView.setTextColor(context3.resources.getColor(R.color.black))
                        dateLayout.setBackgroundColor(context3.resources.getColor(R.color.light_blue))
                    } else if (leaveCalendarDates[position].flag.equals("LP", ignoreCase = true)) {
                        dateView.setTextColor(context3.resources.getColor(R.color.black))
                        dateLayout.setBackgroundColor(context3.resources.getColor(R.color.light_yellow))
                    } else if (leaveCalendarDates[position].flag.equals("SD", ignoreCase = true)) {
                        dateView.setTextColor(context3.resources.getColor(R.color.black))
                        dateLayout.setBackgroundColor(context3.resources.getColor(R.color.light_purple))
                    } else if (leaveCalendarDates[position].flag.equals("SDP", ignoreCase = true)) {
                        dateView.setTextColor(context3.resources.getColor(R.color.black))
                        dateLayout.setBackgroundColor(context3.resources.getColor(R.color.light_pink))
                    } else if (leaveCalendarDates[position].flag.equals("H", ignoreCase = true)) {
                        dateView.setTextColor(context3.resources.getColor(R.color.black))
                        dateLayout.setBackgroundColor(context3.resources.getColor(R.color.light_green1))
                    } else if (leaveCalendarDates[position].flag.equals("OH", ignoreCase = true)) {
                        dateView.setTextColor(context3.resources.getColor(R.color.black))
                        dateLayout.setBackgroundColor(context3.resources.getColor(R.color.teal_100))
                    } else if (leaveCalendarDates[position].flag.equals("FHP", ignoreCase = true)) {
                        dateView.setTextColor(context3.resources.getColor(R.color.black))
                        dateLayout.setBackgroundColor(context3.resources.getColor(R.color.white))
                        first_half_view.setBackgroundColor(context3.resources.getColor(R.color.light_yellow))
                    } else if (leaveCalendarDates[position].flag.equals("SHP", ignoreCase = true)) {
                        dateView.setTextColor(context3.resources.getColor(R.color.black))
                        dateLayout.setBackgroundColor(context3.resources.getColor(R.color.white))
                        second_half_view.setBackgroundColor(context3.resources.getColor(R.color.light_yellow))
                    } else if (leaveCalendarDates[position].flag.equals("FH", ignoreCase = true)) {
                        dateView.setTextColor(context3.resources.getColor(R.color.black))
                        dateLayout.setBackgroundColor(context3.resources.getColor(R.color.white))
                        first_half_view.setBackgroundColor(context3.resources.getColor(R.color.light_blue))
                    } else if (leaveCalendarDates[position].flag.equals("SH", ignoreCase = true)) {
                        dateView.setTextColor(context3.resources.getColor(R.color.black))
                        dateLayout.setBackgroundColor(context3.resources.getColor(R.color.white))
                        second_half_view.setBackgroundColor(context3.resources.getColor(R.color.light_blue))
                    } else if (leaveCalendarDates[position].flag.equals("D", ignoreCase = true)) {
                        dateView.setTextColor(context3.resources.getColor(R.color.grey2))
                        dateLayout.setBackgroundColor(context3.resources.getColor(R.color.grey50))
                    } else if (leaveCalendarDates[position].flag.equals("N", ignoreCase = true)) {
                        dateView.setTextColor(context3.resources.getColor(R.color.black))
                        dateLayout.setBackgroundColor(context3.resources.getColor(R.color.grey1))
                    }
                } else {
                    dateView.setTextColor(context3.resources.getColor(R.color.grey2))
                    dateLayout.setBackgroundColor(context3.resources.getColor(R.color.grey50))
                    dateLayout.foreground = null
                }
            }
            7 -> {
                // classId 7 shows a leave balance card with the leave name and balance. The card
                // background and the name text are both set to white here. leaveId picks the icon
                // by exact id string, ignoring case. Several ids share one icon, and an id not
                // listed keeps the icon the holder last showed.
                val leaveReportViewHolder = viewHolder as `LeaveReportAdapter$LeaveReportViewHolder`
                // mClickListener is the activity from the classId 7 constructor and supplies all
                // resources. context must stay the ViewPager2 stored there, because the post below
                // casts it without a check.
                val leaveReportActivity = mClickListener as AppCompatActivity?
                val leaveData = classList as ArrayList<LeaveOrSpecialDutyBalanceData>?
                if (leaveData != null) {
                    val leaveName = leaveReportViewHolder.leaveTypeText
                    val leave_type_icon = leaveReportViewHolder.leaveTypeIcon
                    leaveName.text = leaveData[position].leaveName
                    leaveReportViewHolder.leaveTypeCount.text = leaveData[position].leaveBalance
                    leaveReportViewHolder.parentCard.setCardBackgroundColor(
                        leaveReportActivity!!.resources.getColor(R.color.white)
                    )
                    leaveReportViewHolder.leaveTypeText.setTextColor(leaveReportActivity.resources.getColor(R.color.white))
                    // The "$" in ids such as "004$001" is a literal character, since a digit
                    // cannot start a Kotlin template name.
                    val leaveId = leaveData[position].leaveId
                    if (leaveId.equals("001", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131232791))
                    } else if (leaveId.equals("003", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131232892))
                    } else if (leaveId.equals("004$001", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131232751))
                    } else if (leaveId.equals("004$002", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233209))
                    } else if (leaveId.equals("005", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131232924))
                    } else if (leaveId.equals("006$001", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233323))
                    } else if (leaveId.equals("006$002", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233294))
                    } else if (leaveId.equals("006$003", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233304))
                    } else if (leaveId.equals("006$004", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233396))
                    } else if (leaveId.equals("006$005", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233406))
                    } else if (leaveId.equals("006$006", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233406))
                    } else if (leaveId.equals("006$007", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233406))
                    } else if (leaveId.equals("007", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131232702))
                    } else if (leaveId.equals("008", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233343))
                    } else if (leaveId.equals("009", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233197))
                    } else if (leaveId.equals("010", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233197))
                    } else if (leaveId.equals("011", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233197))
                    } else if (leaveId.equals("012", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233406))
                    } else if (leaveId.equals("013", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233295))
                    } else if (leaveId.equals("014", ignoreCase = true)) {
                        leave_type_icon.setImageDrawable(leaveReportActivity.resources.getDrawable(2131233407))
                    }
                }
                // reaching the second-to-last page posts the pager task
                if (position == leaveData!!.size - 2) {
                    (context as ViewPager2).post(dataType as EndlessPagerTask?)
                }
            }
            8 -> {
                // classId 8 shows each mandal's name, and a null element throws at the !!. The tap
                // listener receives the bound position and the MandalList row object.
                val mandalListHolder = viewHolder as `MandalAdapter$ViewHolder`
                val mandalList = classList as ArrayList<MandalList?>?
                val mandalListData = mandalList!![position]
                mandalListHolder.mandalName.text = mandalListData!!.mandalName
                mandalListHolder.linearLayout.setOnClickListener(
                    RowPayloadClickListener(
                        this,
                        position,
                        mandalListData
                    )
                )
            }
            9 -> {
                // classId 9 shows one checkbox per option. It is checked when isChecked is "Y" in
                // any case, and enabled only when dataType is "Y".
                val multiCheckBoxViewHolder = viewHolder as `MultiCheckBoxAdapter$ViewHolder`
                val checkboxOptionTv = multiCheckBoxViewHolder.checkboxOptionTV
                val mulitselectedOptions =
                    classList as ArrayList<FLNTrainingOptionsList>?
                checkboxOptionTv.text = mulitselectedOptions!![position].value
                val checkBox = multiCheckBoxViewHolder.checkBox
                // The old listener is removed before isChecked is set. Otherwise, setting the
                // state of a recycled box would fire the listener left from its previous row and
                // report a change the user never made.
                checkBox.setOnCheckedChangeListener(null)
                if (mulitselectedOptions[position].isChecked.equals("Y", ignoreCase = true)) {
                    checkBox.isChecked = true
                } else {
                    checkBox.isChecked = false
                }
                if ((dataType as String).equals("Y", ignoreCase = true)) {
                    checkBox.isEnabled = true
                } else {
                    checkBox.isEnabled = false
                }
                // A new SelectionChangeListener with this position and mode 0 is attached after
                // the state is set, so the state set above does not reach it.
                checkBox.setOnCheckedChangeListener(SelectionChangeListener(this, position, 0))
            }
            10 -> {
                // classId 10 shows a student card. gender "Boy" (any case) shows the boy icon, and
                // every other value, null included, shows the girl icon. When
                // isAssessmentSubmitted is "Y" the card is green and shows totalAttempted beside
                // the dataType text; otherwise both counts are cleared and hidden and the card is
                // red.
                val studentListOfExamsViewHolder = viewHolder as `StudentListOfExamsAdapter$ViewHolder`
                val studentListOfExamsContext = context as Context?
                val studentDetailsOfExamsArrayList =
                    classList as ArrayList<StudentDetailsOfExam?>?
                if (studentDetailsOfExamsArrayList!![position]!!.gender != null && studentDetailsOfExamsArrayList[position]!!.gender!!.equals(
                        "Boy",
                        ignoreCase = true
                    )
                ) {
                    studentListOfExamsViewHolder.imageView.setBackgroundResource(R.drawable.ic_boy1)
                } else {
                    studentListOfExamsViewHolder.imageView.setBackgroundResource(R.drawable.ic_girl1)
                }
                if (studentDetailsOfExamsArrayList[position]!!.isAssessmentSubmitted != null && studentDetailsOfExamsArrayList[position]!!.isAssessmentSubmitted!!.equals(
                        "Y",
                        ignoreCase = true
                    )
                ) {
                    studentListOfExamsViewHolder.questionLL.visibility = View.VISIBLE
                    studentListOfExamsViewHolder.attemptedCount.text =
                        studentDetailsOfExamsArrayList[position]!!.totalAttempted
                    // dataType is one string shared by all rows, as passed to the shared
                    // constructor, so every submitted row shows the same total.
                    studentListOfExamsViewHolder.totalQuestionsCount.text = dataType as String?
                    studentListOfExamsViewHolder.materialCardView.setCardBackgroundColor(
                        studentListOfExamsContext!!.resources.getColor(R.color.cardGreen)
                    )
                } else {
                    studentListOfExamsViewHolder.questionLL.visibility = View.GONE
                    studentListOfExamsViewHolder.attemptedCount.text = ""
                    studentListOfExamsViewHolder.totalQuestionsCount.text = ""
                    studentListOfExamsViewHolder.materialCardView.setCardBackgroundColor(studentListOfExamsContext!!.resources.getColor(R.color.cardred))
                }
                studentListOfExamsViewHolder.studentId.text =
                    studentDetailsOfExamsArrayList[position]!!.studentID
                studentListOfExamsViewHolder.studentName.text =
                    studentDetailsOfExamsArrayList[position]!!.studentName
            }
            11 -> {
                // classId 11 shows id, name, class and section. The card is light green when
                // isTagged is "Y" (any case) and blue-shade for any other value, empty or null.
                // The gender view shows the boy icon for "Boy", the girl icon for "Girl" and the
                // phone icon for anything else, null included.
                val studentTabTaggedViewHolder = viewHolder as `StudentTabTaggedDetailsAdapter$ViewHolder`
                val studentTabTaggedContext = context as Context?
                val childId = studentTabTaggedViewHolder.child_id
                val cardView = studentTabTaggedViewHolder.studentCard
                val gender = studentTabTaggedViewHolder.gender
                val studentsDetailsList = classList as ArrayList<TaggedDetails?>?
                childId.text = studentsDetailsList!![position]!!.studentId
                studentTabTaggedViewHolder.child_name.text =
                    studentsDetailsList[position]!!.studentName
                studentTabTaggedViewHolder.classId.text = studentsDetailsList[position]!!.classId
                studentTabTaggedViewHolder.section.text = studentsDetailsList[position]!!.section
                if (studentsDetailsList[position]!!.isTagged != null && !studentsDetailsList[position]!!.isTagged!!.equals(
                        "",
                        ignoreCase = true
                    )
                ) {
                    if (studentsDetailsList[position]!!.isTagged!!.equals("Y", ignoreCase = true)) {
                        cardView.setCardBackgroundColor(
                            studentTabTaggedContext!!.resources.getColor(R.color.light_green)
                        )
                    } else {
                        cardView.setCardBackgroundColor(
                            studentTabTaggedContext!!.resources.getColor(R.color.blue_shade)
                        )
                    }
                } else {
                    cardView.setCardBackgroundColor(
                        studentTabTaggedContext!!.resources.getColor(R.color.blue_shade)
                    )
                }
                if (studentsDetailsList[position]!!.gender != null && studentsDetailsList[position]!!.gender!!.equals("Boy", ignoreCase = true)) {
                    gender.setBackgroundResource(R.drawable.ic_boy1)
                } else if (studentsDetailsList[position]!!.gender != null && studentsDetailsList[position]!!.gender!!.equals(
                        "Girl",
                        ignoreCase = true
                    )
                ) {
                    gender.setBackgroundResource(R.drawable.ic_girl1)
                } else {
                    gender.setBackgroundResource(R.drawable.ic_baseline_phone_android_24)
                }
            }
            12 -> {
                // classId 12 works like classId 3 but with DisplaySubModules rows: the same colour
                // wrap by position (position 25 uses entry 1), the sub-module name, and the same
                // authenticated Glide icon load. Here the load is tied to the SubModulesActivity
                // held in mClickListener.
                val subModulesHolder = viewHolder as `SubModulesAdapter$MyViewHolder`
                val subModuleColor = dataType as Array<String?>?
                subModulesHolder.moduleCard.setCardBackgroundColor(
                    Color.parseColor(
                        subModuleColor!![position % subModuleColor.size]
                    )
                )
                subModulesHolder.moduleName.text =
                    (classList as ArrayList<DisplaySubModules?>?)!![position]!!.subModuleName
                val credentials =
                    Credentials.basic(GlobalDeclarations.user_name, GlobalDeclarations.sessionId)
                val imgUrl =
                    (classList as ArrayList<DisplaySubModules?>?)!![position]!!.moduleIcon
                val glideUrl = GlideUrl(
                    imgUrl, LazyHeaders.Builder()
                        .addHeader("Authorization", credentials)
                        .addHeader("UserId", GlobalDeclarations.userid)
                        .addHeader("SessionId", GlobalDeclarations.sessionId)
                        .build()
                )
                val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                Glide.with(mClickListener as SubModulesActivity)
                    .load(glideUrl)
                    .apply(options)
                    .error(R.drawable.image_load_failed)
                    .placeholder(R.drawable.ic_baseline_downloading_24)
                    .into(subModulesHolder.moduleIcon)
            }
            14 -> {
                // classId 14 shows a teacher row as "name( id )" with a radio button. dataType
                // holds the teacher id to preselect, and an empty string skips the search.
                val teacherViewHolder = viewHolder as `TeacherAdapter$MyViewHolder`
                val teacherName = teacherViewHolder.teacherName
                val radioButton = teacherViewHolder.radioButton
                val teachersList = classList as ArrayList<TeacherData?>?
                teacherName.text = teachersList!![teacherViewHolder.adapterPosition]!!.teacherName + "( " + teachersList[teacherViewHolder.adapterPosition]!!.getTeacherId() + " )"
                if (!(dataType as String).equals("", ignoreCase = true)) {
                    // Every bind scans the whole list for the first teacher whose id matches
                    // dataType, ignoring case. It marks that teacher selected, hands the id to the
                    // activity, and stops at that match. With 30 teachers, each bind can compare
                    // up to 30 ids.
                    for (i in teachersList.indices) {
                        if (teachersList[i]!!.getTeacherId().equals(dataType as String?, ignoreCase = true)) {
                            teachersList[i]!!.isSelected = true
                            // context must implement TeacherAdapter$ItemClickListener and also be
                            // a SubjectTeacherMappingActivity, since it is cast to both. A null
                            // context skips the update.
                            val context = context as `TeacherAdapter$ItemClickListener`?
                            if (context != null) {
                                val teacherData = teachersList[i]
                                (context as SubjectTeacherMappingActivity).selectedTeacher = teacherData!!.getTeacherId()
                            }
                            break
                        }
                    }
                }
                // AdapterRowClickListener mode 7 receives this holder. The radio state then comes
                // from the row's isSelected flag, which the scan above may just have set.
                radioButton.setOnClickListener(AdapterRowClickListener(7, this, teacherViewHolder))
                if (teachersList[position]!!.isSelected) {
                    radioButton.isChecked = true
                } else {
                    radioButton.isChecked = false
                }
            }
            16 -> {
                // classId 16 reads each row as a list of strings by index. When
                // GlobalDeclarations.flag is "Subjects" (any case), item 2 "Y" makes the card
                // light green and item 1 is the label. Otherwise item 3 is the flag and item 2
                // follows "Class - ". Example: ["a", "b", "7", "Y"] outside Subjects mode shows
                // "Class - 7" on green.
                val selectedValuesHolder =
                    viewHolder as `RecyclerAdapterSelected$ViewHolder`
                val selectedValuesActivity = dataType as Context?
                val selectedValuesList =
                    classList as ArrayList<*>?
                if (GlobalDeclarations.flag.equals("Subjects", ignoreCase = true)) {
                    if ((selectedValuesList!![position] as ArrayList<String>)[2].equals("Y", ignoreCase = true)) {
                        selectedValuesHolder.nameCard.setCardBackgroundColor(
                            selectedValuesActivity!!.resources
                                .getColor(R.color.light_green)
                        )
                    } else {
                        selectedValuesHolder.nameCard.setCardBackgroundColor(
                            selectedValuesActivity!!.resources
                                .getColor(R.color.grey1)
                        )
                    }
                    selectedValuesHolder.nameTv.setText((selectedValuesList[position] as ArrayList<String>)[1])
                } else {
                    if ((selectedValuesList!![position] as ArrayList<String>)[3].equals("Y", ignoreCase = true)) {
                        selectedValuesHolder.nameCard.setCardBackgroundColor(
                            selectedValuesActivity!!.resources
                                .getColor(R.color.light_green)
                        )
                    } else {
                        selectedValuesHolder.nameCard.setCardBackgroundColor(
                            selectedValuesActivity!!.resources
                                .getColor(R.color.grey1)
                        )
                    }
                    selectedValuesHolder.nameTv.setText("Class - " + (selectedValuesList[position] as ArrayList<String>)[2])
                }
            }
            17 -> bindSchoolGamesListAdapter(viewHolder, position)
            18 -> bindStudentDataAdapter(viewHolder, position)
            19 -> bindPtmOtherInviteesAdapter(viewHolder, position)
            20 -> bindCaptureAgendaResolutionAdapter(viewHolder, position)
            21 -> bindAuditSchoolsListAdapter(viewHolder, position)
            22 -> bindCalriNexDraftObservationAdapter(viewHolder, position)
            23 -> bindExamsDashboardAdapter(viewHolder, position)
            else -> {
                // Used by classId 24 and every id without a case. Shows the item name in 12sp text
                // and a status strip that is green when status equals "Y" exactly, with case
                // counting, unlike the other checks here; any other value gives pending red. Two
                // dataType module names swap in a different image, and for all others the image
                // stays as the layout or a previous bind left it. Taps go to
                // VocationalTrainerRowClickListener mode 22 with this holder.
                val vtNamesViewHolder =
                    viewHolder as `VocationalTrainerNameAdapter$MyViewHolder`
                val vtNamesActivity = context as Context?
                val vtStatus = vtNamesViewHolder.status
                val vtNames = vtNamesViewHolder.nameTv
                vtNames.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                val vtNamesList =
                    classList as ArrayList<DataItems>?
                vtNames.text = vtNamesList!![viewHolder.adapterPosition].itemName
                val data = dataType as String?
                if ("Routers/Sims Tagging" == data || "Dropout Students Reasons Capture" == data) {
                    vtNamesViewHolder.image.setImageDrawable(vtNamesActivity!!.getDrawable(2131233303))
                }
                if (vtNamesList[viewHolder.adapterPosition].status.equals("Y")) {
                    vtStatus.setBackgroundColor(
                        ContextCompat.getColor(
                            vtNamesActivity!!, R.color.green_success
                        )
                    )
                } else {
                    vtStatus.setBackgroundColor(
                        ContextCompat.getColor(
                            vtNamesActivity!!, R.color.pending_red
                        )
                    )
                }
                vtNamesViewHolder.dataLL.setOnClickListener(
                    VocationalTrainerRowClickListener(
                        22,
                        this,
                        vtNamesViewHolder
                    )
                )
            }
        }
    }

    // stores and recycles views as they are scrolled off screen
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The adapter of this row, for the row click listener (DialogActionClickListener).
        val outer: ClassAdapter
            get() = this@ClassAdapter
        var classNameTv: TextView
        var classImage: ImageView
        var selectedIcon: ImageView
        var classNameCl: CardView
        var classHeader: TextView

        /**
         * The views of the class_item layout are looked up once, when the holder is created; the
         * !! on each lookup throws if the layout lacks that id.
         */
        init {
            classNameTv = view.findViewById<TextView>(R.id.tvClass)!!
            classNameCl = view.findViewById<CardView>(R.id.classCL)!!
            classImage = view.findViewById<ImageView>(R.id.classImage)!!
            selectedIcon = view.findViewById<ImageView>(R.id.selectedItem)!!
            classHeader = view.findViewById<TextView>(R.id.tvClassHeader)!!
        }
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater
        val view: View
        // The row type is chosen by classId alone; the second parameter is not consulted. Each
        // case inflates with attachToRoot false, as RecyclerView requires. The views are wired
        // either here or in the holder's own constructor, which receives this adapter in cases 3,
        // 6, 11, 12, 16, 18, 19 and 21.
        return when (classId) {
            0 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.class_item, viewGroup, false)
                MyViewHolder(view)
            }

            2 -> {
                // classId 2 inflates through the LayoutInflater its constructor stores in context,
                // built from the Context given there rather than from the parent.
                inflater = context as LayoutInflater
                view = inflater.inflate(R.layout.row_districts, viewGroup, false)
                val viewHolder =
                    `BaselineStudentsListAdapter$ViewHolder`(view)
                viewHolder.textView = view.findViewById(R.id.name)
                val row_fragment = view.findViewById<LinearLayout>(R.id.row)
                viewHolder.line = view.findViewById(R.id.line2)
                viewHolder
            }
            3 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.dashboard_modules_item, viewGroup, false)
                `ChildModulesAdapter$MyViewHolder`(this, view)
            }
            4 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.row_districts, viewGroup, false)
                val districtsViewHolder = `CustomDistrictAdapter$MyViewHolder`(view)
                districtsViewHolder.textView = view.findViewById(R.id.name)
                districtsViewHolder
            }
            5 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.rows_employees_vp, viewGroup, false)
                val empAttendanceViewHolder = `EmpAttendanceAdapter$EmpAttendanceViewHolder`(view)
                empAttendanceViewHolder.imageView = view.findViewById(R.id.attendanceIcon)
                empAttendanceViewHolder.value = view.findViewById(R.id.tvValue)
                empAttendanceViewHolder.heading = view.findViewById(R.id.tvHeading)
                empAttendanceViewHolder.empBg = view.findViewById(R.id.emp_ll)
                empAttendanceViewHolder
            }
            6 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.calendar_single_card_view, viewGroup, false)
                // The holder receives the item listener that the classId 6 constructor keeps in
                // mClickListener.
                val listener =
                    mClickListener as `LeaveCalenderAdapter$OnItemListener`?
                val leaveCalendarViewHolder =
                    `LeaveCalenderAdapter$LeaveCalendarViewHolder`(this, view, listener)
                leaveCalendarViewHolder
            }
            7 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.leave_type_item_layout, viewGroup, false)
                val leaveReportViewHolder = `LeaveReportAdapter$LeaveReportViewHolder`(view)
                leaveReportViewHolder.leaveTypeCount = view.findViewById(R.id.leave_type_count)
                leaveReportViewHolder.leaveTypeIcon = view.findViewById(R.id.leave_type_icon)
                leaveReportViewHolder.leaveTypeText = view.findViewById(R.id.leave_type_text)
                leaveReportViewHolder.parentCard = view.findViewById(R.id.parent_card)
                leaveReportViewHolder
            }
            8 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.mandalview, viewGroup, false)
                val mandalListViewHolder =
                    `MandalAdapter$ViewHolder`(view)
                mandalListViewHolder.mandalName = view.findViewById(R.id.mandal_name)
                mandalListViewHolder.linearLayout = view.findViewById(R.id.linear_layout)
                mandalListViewHolder
            }
            9 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.multiple_checkbox_item, viewGroup, false)
                val multiCheckBoxViewHolder =
                    `MultiCheckBoxAdapter$ViewHolder`(view)
                multiCheckBoxViewHolder.checkboxOptionTV = view.findViewById(R.id.checkboxQuestionTv)
                multiCheckBoxViewHolder.checkBox = view.findViewById(R.id.checkBox)
                multiCheckBoxViewHolder
            }
            10 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.student_detail_item, viewGroup, false)
                val studentListOfExamsViewHolder =
                    `StudentListOfExamsAdapter$ViewHolder`(
                        view
                    )
                studentListOfExamsViewHolder.studentId = view.findViewById(R.id.studentId)
                studentListOfExamsViewHolder.studentName = view.findViewById(R.id.studentName)
                studentListOfExamsViewHolder.attemptedCount = view.findViewById(R.id.Attempted)
                studentListOfExamsViewHolder.imageView = view.findViewById(R.id.gender)
                studentListOfExamsViewHolder.totalQuestionsCount = view.findViewById(R.id.totalCount)
                studentListOfExamsViewHolder.materialCardView = view.findViewById(R.id.student_card_back)
                studentListOfExamsViewHolder.questionLL = view.findViewById(R.id.questionLL)
                studentListOfExamsViewHolder
            }
            11 -> {
                // Inflates with the Context held in context rather than the parent's
                // context.
                val tagDetailsinflater = LayoutInflater.from(context as Context?)
                val taggedDetailsview =
                    tagDetailsinflater.inflate(R.layout.student_tab_tagging_item, viewGroup, false)
                val studentTabTaggedViewHolder =
                    `StudentTabTaggedDetailsAdapter$ViewHolder`(this, taggedDetailsview)
                studentTabTaggedViewHolder
            }
            12 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.dashboard_modules_item, viewGroup, false)
                `SubModulesAdapter$MyViewHolder`(this, view)
            }
            14 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.teacher_item, viewGroup, false)
                val teacherViewHolder =
                    `TeacherAdapter$MyViewHolder`(view)
                teacherViewHolder.teacherName = view.findViewById(R.id.teacherName)
                teacherViewHolder.radioButton = view.findViewById(R.id.teacherRadio)
                teacherViewHolder
            }
            16 -> {
                // classId 16 inflates with the LayoutInflater its constructor put in
                // mClickListener.
                inflater = mClickListener as LayoutInflater
                view = inflater.inflate(R.layout.selected_value_row_item, viewGroup, false)
                val SelectedValuesViewHolder =
                    `RecyclerAdapterSelected$ViewHolder`(this, view)
                SelectedValuesViewHolder
            }
            17 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.row_districts, viewGroup, false)
                val schoolGamesViewHolder =
                    `SchoolGamesListAdapter$ViewHolder`(
                        view
                    )
                schoolGamesViewHolder.textView = view.findViewById(R.id.name)
                val schoolgame_row_fragment = view.findViewById<LinearLayout>(R.id.row)
                schoolGamesViewHolder.line = view.findViewById(R.id.line2)
                schoolGamesViewHolder
            }
            18 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.student_detail_item, viewGroup, false)
                `StudentDataAdapter$ViewHolder`(this, view)
            }
            19 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.ptm_other_invitees_item, viewGroup, false)
                `PtmOtherInviteesAdapter$MyViewHolder`(this, view)
            }
            20 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.capture_agenda_resolution, viewGroup, false)
                val captureAgendaResolutionViewHolder =
                    `CaptureAgendaResolutionAdapter$ViewHolder`(
                        view
                    )
                // Every view the classId 20 bind reads is looked up here. findViewById returns
                // null for an id that the capture_agenda_resolution layout lacks.
                captureAgendaResolutionViewHolder.agendaTv = view.findViewById(R.id.agendaTv)
                captureAgendaResolutionViewHolder.agendaHeaderTv = view.findViewById(R.id.agendaHeaderTv)
                captureAgendaResolutionViewHolder.subAgendaTV = view.findViewById(R.id.subAgendaTv)
                captureAgendaResolutionViewHolder.topicTV = view.findViewById(R.id.topicTV)
                captureAgendaResolutionViewHolder.resolutionSpinner = view.findViewById(R.id.resolutionSpinner)
                captureAgendaResolutionViewHolder.remarksET = view.findViewById(R.id.remarksET)
                captureAgendaResolutionViewHolder.progressRemarksET = view.findViewById(R.id.percentageremarksET)
                captureAgendaResolutionViewHolder.reasonsRemarksET = view.findViewById(R.id.reasonsremarksET)
                captureAgendaResolutionViewHolder.previousRemarksET = view.findViewById(R.id.previousRemarksET)
                captureAgendaResolutionViewHolder.resolutionRadioLL = view.findViewById(R.id.resolutionRadioLL)
                captureAgendaResolutionViewHolder.remarksLL = view.findViewById(R.id.remarksLL)
                captureAgendaResolutionViewHolder.progressRemarksLL = view.findViewById(R.id.percentageremarksLL)
                captureAgendaResolutionViewHolder.reasonsRemarksLL = view.findViewById(R.id.reasonsremarksLL)
                captureAgendaResolutionViewHolder.previousRemarksLL = view.findViewById(R.id.previousRemarksLL)
                captureAgendaResolutionViewHolder.previousRemarksHeadingTv = view.findViewById(R.id.previousRemarksHeadingTv)
                captureAgendaResolutionViewHolder.radioGroup = view.findViewById(R.id.electionRadioGroup)
                captureAgendaResolutionViewHolder.yesRadio = view.findViewById(R.id.yesRadio)
                captureAgendaResolutionViewHolder.noRadio = view.findViewById(R.id.noRadio)
                captureAgendaResolutionViewHolder
            }
            21 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.audit_school_item, viewGroup, false)
                `AuditSchoolsListAdapter$MyViewHolder`(this, view)
            }
            22 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(
                    R.layout.teach_tool_completed_observations_preview_item,
                    viewGroup,
                    false
                )
                val observationsViewHolder =
                    `CalriNexDraftObservationAdapter$ObservationsViewHolder`(
                        view
                    )
                observationsViewHolder.observationItem = view.findViewById(R.id.observationItem)
                observationsViewHolder.observationNameTv = view.findViewById(R.id.observationNameTv)
                observationsViewHolder.modifiedDateTv = view.findViewById(R.id.modifiedDateTv)
                val arrowIv = view.findViewById<ImageView>(R.id.arrowIv)
                val editIv = view.findViewById<ImageView>(R.id.editIv)!!
                // Each new holder gets a LinearLayoutManager, vertical by default, on the nested
                // list, and its edit icon hidden; the bind does not touch either.
                val dateWiseObservationsRecyclerView =
                    view.findViewById<RecyclerView>(R.id.dateWiseObservationsRv)!!
                dateWiseObservationsRecyclerView.layoutManager =
                    LinearLayoutManager(viewGroup.context)
                editIv.visibility = View.GONE
                val layout = view.findViewById<RelativeLayout>(R.id.draftLayout)
                observationsViewHolder.doTv = view.findViewById(R.id.doTv)
                observationsViewHolder.deleteTv = view.findViewById(R.id.deleteTv)
                observationsViewHolder
            }
            23 -> {
                inflater = LayoutInflater.from(viewGroup.context)
                view = inflater.inflate(R.layout.item_sv_modules, viewGroup, false)
                val examsDashboardViewHolder = `ExamsDashboardAdapter$MyViewHolder`(view)
                examsDashboardViewHolder.tvModuleName = view.findViewById(R.id.tvModuleName)
                examsDashboardViewHolder.tvAnsweredCount = view.findViewById(R.id.tvAnsweredCount)
                examsDashboardViewHolder.rlModules = view.findViewById(R.id.rlModule)
                examsDashboardViewHolder.statusIv = view.findViewById(R.id.statusIv)
                examsDashboardViewHolder.progressBar = view.findViewById(R.id.questionsProgress)
                examsDashboardViewHolder
            }
            else -> {
                // Default row for classId 24 and any other id without a case, inflated from
                // smc_designation_item.
                val parent = viewGroup.context
                inflater = LayoutInflater.from(parent)
                view = inflater.inflate(R.layout.smc_designation_item, viewGroup, false)
                `VocationalTrainerNameAdapter$MyViewHolder`(view)
            }
        }
    }


    // allows clicks events to be caught
    // parent activity will implement this method to respond to click events
    interface ItemClickListener {
        fun onClassItemClick(
            classId: String?,
            position: Int,
            type: String?
        )
        fun onItemClick(position: Int, type: String?)
    }

    /**
     * classId 0. itemClickListener must also be an AppCompatActivity, because it is cast to one
     * here and a non-activity listener throws ClassCastException. The type activity becomes
     * context and supplies assets and drawables, and dataType "Class" turns on the class-card
     * branch of the bind.
     */
    constructor(adminClasslist: ArrayList<*>?, itemClickListener: ItemClickListener?,
                type: AppCompatActivity?
    ) : this(0) {
        classList = adminClasslist
        mClickListener = itemClickListener as AppCompatActivity?
        dataType = "Class"
        context = type
    }


    /**
     * classId 2. The student list goes to mClickListener and a LayoutInflater built from the given
     * Context goes to context. The Context itself goes to classList, where the bind reads text
     * colours from it.
     */
    constructor(dashBoardModulesList: Context?, mandalList: List<*>?) : this(2) {
        mClickListener = mandalList
        context = LayoutInflater.from(dashBoardModulesList)
        classList = dashBoardModulesList
    }

    /**
     * Shared constructor: code becomes classId. For 18 the Context goes to mClickListener, where
     * the student-data bind reads it. For every other code it goes to context, and mClickListener
     * receives a new ArrayList with the list's current items. That copy needs a non-null list, so
     * a null list throws here for any code except 18.
     */
    constructor(adminChildModulesList: ArrayList<*>?, itemClickListener: Context?, type: String?,
                code: Int
    ) : this(code) {
        when (code) {
            18 -> {
                classList = adminChildModulesList
                mClickListener = itemClickListener
                dataType = type
            }
            else -> {
                classList = adminChildModulesList
                context = itemClickListener
                dataType = type
                // Later changes to the caller's list reach classList, which shares the same list,
                // but not this copy, which classId 23 counts and binds from.
                mClickListener = ArrayList<Any?>()
                (mClickListener as ArrayList<Any?>).addAll(adminChildModulesList!!)
            }
        }
    }

    /**
     * classId 3. The table is twelve card colours listed twice, 24 in all. Binding indexes it by
     * position modulo its size, so position 24 gets the same colour as position 0.
     * Position 13 gets the same colour as position 1.
     */
    constructor(itemClickListener: ChildModulesActivity?, adminChildModulesList: ArrayList<*>?) : this(3) {
        dataType = arrayOf(
            "#D8F2F0",
            "#FEE8F6",
            "#FFFED4",
            "#DFEDFF",
            "#FCF2DA",
            "#FEDDD2",
            "#E3F9C6",
            "#E9E1FB",
            "#EFDDDD",
            "#E0E6F6",
            "#D1FBD0",
            "#FBECD1",
            "#D8F2F0",
            "#FEE8F6",
            "#FFFED4",
            "#DFEDFF",
            "#FCF2DA",
            "#FEDDD2",
            "#E3F9C6",
            "#E9E1FB",
            "#EFDDDD",
            "#E0E6F6",
            "#D1FBD0",
            "#FBECD1"
        )
        // The ChildModulesActivity kept in mClickListener is what the bind uses as the Glide
        // lifecycle owner.
        mClickListener = itemClickListener
        classList = adminChildModulesList
    }

    /**
     * classId 6. The Context for colours goes to dataType, the Calendar that fixes the displayed
     * month goes to context, the dates go to classList, and the item listener goes to
     * mClickListener, which onCreateViewHolder hands to each holder.
     */
    constructor(leaveCalendarDates: Context?, calendarDates: ArrayList<*>?, itemClickListener: Calendar?, listener: `LeaveCalenderAdapter$OnItemListener`?) : this(6) {
        classList = calendarDates
        mClickListener = listener
        context = itemClickListener
        dataType = leaveCalendarDates
    }

    /**
     * classId 7. dataType holds an EndlessPagerTask built with this adapter. Binding posts it to the
     * ViewPager2 kept in context when it reaches the second-to-last balance row. classList holds
     * the balances and mClickListener the activity used for resources.
     */
    constructor(leaveTypeBalances: ArrayList<*>?, leaveReportActivity: AppCompatActivity?, itemClickListener: ViewPager2?) : this(7) {
        // The task is built before the other fields are assigned and receives this adapter while
        // it is still being set up.
        dataType = EndlessPagerTask(this, 14)
        classList = leaveTypeBalances
        mClickListener = leaveReportActivity
        context = itemClickListener
    }

    /**
     * classId 8. All three fields start as empty lists, then classList and context are replaced by
     * the arguments. dataType stays an empty list, context ends as the names list, and the mandal
     * rows live in classList; the Context goes to mClickListener. A null mandalList gives a count
     * of 0.
     */
    constructor(context: Context?, mandalList: ArrayList<MandalList?>?, mandalNamesList: ArrayList<String>?) : this(8) {
        dataType = ArrayList<Any?>()
        classList = ArrayList<Any?>()
        this.context = ArrayList<Any?>()
        mClickListener = context
        classList = mandalList
        this.context = mandalNamesList
    }

    /**
     * classId 12 uses the same 24-entry colour table as the child modules list, indexed by
     * position modulo its size.
     */
    constructor(itemClickListener: SubModulesActivity?, subModulesList: ArrayList<*>?) : this(12) {
        dataType = arrayOf(
            "#D8F2F0",
            "#FEE8F6",
            "#FFFED4",
            "#DFEDFF",
            "#FCF2DA",
            "#FEDDD2",
            "#E3F9C6",
            "#E9E1FB",
            "#EFDDDD",
            "#E0E6F6",
            "#D1FBD0",
            "#FBECD1",
            "#D8F2F0",
            "#FEE8F6",
            "#FFFED4",
            "#DFEDFF",
            "#FCF2DA",
            "#FEDDD2",
            "#E3F9C6",
            "#E9E1FB",
            "#EFDDDD",
            "#E0E6F6",
            "#D1FBD0",
            "#FBECD1"
        )
        // The SubModulesActivity goes to mClickListener, where the bind uses it for the Glide
        // request.
        mClickListener = itemClickListener
        classList = subModulesList
    }


    /**
     * classId 16. A LayoutInflater built from the Context goes to mClickListener for
     * onCreateViewHolder, and the Context itself goes to dataType for the card colours.
     */
    constructor(passedValuesList: ArrayList<*>?, selectedValuesActivity: Context?) : this(16) {
        classList = passedValuesList
        mClickListener = LayoutInflater.from(selectedValuesActivity)
        dataType = selectedValuesActivity
    }

    /**
     * classId 19. The Context goes to mClickListener, where the bind fetches background drawables;
     * the item listener goes to context and the delete listener to dataType.
     */
    constructor(adminCustomDistrictList: ArrayList<*>?, mContext: Context?, itemClickListener: `PtmOtherInviteesAdapter$ItemClickListener`?, adminDeleteCustomReceiverList: `PtmOtherInviteesAdapter$DeleteItemClickListener`?) : this(19) {
        classList = adminCustomDistrictList
        mClickListener = mContext
        context = itemClickListener
        dataType = adminDeleteCustomReceiverList
    }

    /**
     * classId 21. The Context goes to mClickListener and the item listener to context.
     */
    constructor(schoolsList: ArrayList<*>?, mContext: Context?, mItemClickListener: `AuditSchoolsListAdapter$ItemClickListener`?) : this(21) {
        classList = schoolsList
        mClickListener = mContext
        context = mItemClickListener
    }

    /**
     * dataType keeps the module name, which decides whether the row image is replaced. context is
     * the Context that supplies colours and drawables, and mClickListener holds the item listener.
     */
    constructor(moduleName: String, mContext: `VocationalTrainerNameAdapter$ItemClickListener`?, activity: Context?, itemsList: ArrayList<*>) : this(24) {
        dataType = moduleName
        mClickListener = mContext
        context = activity
        classList = itemsList
    }
}
