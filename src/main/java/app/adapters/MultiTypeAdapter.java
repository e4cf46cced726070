/*
 * A single RecyclerView adapter that serves many unrelated list screens. Each instance is fixed to
 * one row kind by the integer viewType set in its constructor. The constructors fill four untyped
 * slots, items, extras, context and secondaryItems, with whatever that row kind needs: a row list,
 * a master copy for search, a colour palette, a selected id, a flag, a listener or an inflater.
 * getItemCount, onCreateViewHolder, onBindViewHolder and filter each switch on viewType and cast
 * those slots back. What a slot holds depends on which constructor built the instance, so a
 * constructor and the branches for its viewType must be changed together.
 */
package app.adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.BaselineStudentData;
import com.ap.schoolattendance.beans.ClassesData;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.DisplayChildModules;
import com.ap.schoolattendance.beans.DisplaySubModules;
import com.ap.schoolattendance.beans.ExamDetails;
import com.ap.schoolattendance.beans.LeaveOrSpecialDutyBalanceData;
import com.ap.schoolattendance.beans.LeaveSubDetails;
import com.ap.schoolattendance.beans.NotificationRecipientList;
import com.ap.schoolattendance.beans.StudentDetailsOfExam;
import com.ap.schoolattendance.beans.SubmittedSchoolsList;
import com.ap.schoolattendance.beans.SubmittedTeacherssList;
import com.ap.schoolattendance.beans.TISEmployeeData;
import com.ap.schoolattendance.beans.TaggedDetails;
import com.ap.schoolattendance.beans.CalriNexUrlItem;
import com.ap.schoolattendance.beans.TeacherData;
import com.ap.schoolattendance.beans.academicmonitoring.Teams;
import com.ap.schoolattendance.beans.ptm.ChildList;
import com.ap.schoolattendance.beans.ptm.ParentAttAbstractData;
import com.ap.schoolattendance.beans.ptm.PtmOtherInvitees;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.NotificationRecipientActivity;
import com.ap.schoolattendance.workflow.SVModule;
import com.ap.schoolattendance.workflow.SchoolsActivity;
import com.ap.schoolattendance.workflow.SegmentedLevelDrawable;
import com.ap.schoolattendance.workflow.SubjectTeacherMappingActivity;
import com.ap.schoolattendance.workflow.TeachersActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanCompletion;
import com.ap.schoolattendance.workflow.academicmonitoring.TeamFormationActivity;

import app.attendance.ClassItemHolder;
import app.attendance.ExamMarksSelection;
import app.attendance.HierarchyClickListener;
import app.attendance.SelectableItemHolder;
import app.attendance.TeamViewHolder;
import app.attendance.ui3.ChildViewHolder;
import app.attendance.ui3.InviteeViewHolder;
import app.attendance.ui3.ParentCheckListener;
import app.attendance.ui3.ParentCountViewHolder;
import app.exams.ui.ModuleViewHolder;
import listeners.DialogClickListener;
import com.ap.schoolattendance.APICall.ApiInterface;
import agenda.ui.AgendaClickListener;
import agenda.ui.AgendaEditViewHolder;
import helpers.ViewInflater;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import okhttp3.Credentials;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.RequestBuilder;

/**
 * Declared over the base RecyclerView.ViewHolder so each branch can return its own holder class.
 * getItemViewType is not overridden, so RecyclerView always passes the default type, and the real
 * choice comes from the viewType field.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    // Selects which layout and binding this adapter uses
    public final int viewType;
    /**
     * Main row source for most types. For type 2 it holds the ItemTextListener, and for type 17 it
     * holds the level name string such as "Medium" or "Classes". filter clears and refills this
     * list in place, so for searchable types it must be a mutable ArrayList that is a different
     * object from the master copy.
     */
    public Object items;
    /**
     * Per-type extra. It holds the unfiltered master list for type 3, the 24-entry colour palette
     * for types 1 and 12, the selected option id for type 5, a "Y"-or-other flag for types 20 and
     * 23, the total-count text for type 10, and a selector or callback object for types 7, 15 and
     * 17.
     */
    public Object extras;
    /**
     * Usually the Android Context used for resources, fonts and Glide. Adapters built by the first
     * constructor store a String here instead: type 3 reads it as the list kind ("Districts",
     * "Mandals" or "Schools") and type 15 as the preselected teacher id.
     */
    public Object context;
    /**
     * Per-type second slot. It holds a LayoutInflater for types 0, 6, 9, 16 and 18, and the rows
     * themselves for types 1, 12 and 17. For types 10, 11, 13, 15 and filter's default it holds
     * filter's master copy; for type 4 it holds whatever the generic constructor received as obj.
     * Type 19 keeps a ProgressDialog here, type 7 the selected leave id, and type 21 the lock
     * flag.
     */
    public Object secondaryItems;
    /** Type 16: the screen that takes the teacher rows' clicks (TeachersActivity). */
    public TeacherClickHandler teacherClickHandler;

    /**
     * The type string lands in context, which type 3 reads as the list kind and type 15 as the
     * preselected teacher id. The data is copied rather than shared so that filter can clear items
     * without losing rows. Type 15 keeps the copy in secondaryItems and every other type keeps it
     * in extras, matching where filter looks for each.
     */
    public MultiTypeAdapter(int viewType, String type, ArrayList data)
    {
        this.viewType = viewType;
        switch (viewType)
        {
            case 15:
            {
                items = data;
                context = type;
                secondaryItems = new ArrayList<Object>();
                ((ArrayList<Object>) secondaryItems).addAll(data);
                break;
            }
            default:
            {
                items = data;
                extras = new ArrayList<Object>();
                ((ArrayList<Object>) extras).addAll(data);
                context = type;
                break;
            }
        }
    }

    /**
     * Builds a type 8 recipient list. items ends up as the caller's own list rather than a copy,
     * so the activity and this adapter work on the same NotificationRecipientList objects.
     */
    public MultiTypeAdapter(NotificationRecipientActivity activity, List list)
    {
        viewType = 8;
        extras = "";
        items = new ArrayList<NotificationRecipientList>();
        context = activity;
        items = list;
    }

    /**
     * Context-based constructor whose branch depends on viewType. Types 11 and 13 keep a copy of
     * the data in secondaryItems as filter's master list. Type 6 caches a LayoutInflater for
     * onCreateViewHolder. Type 12 and every other type get the colour palette in extras and the
     * rows in secondaryItems, which is where getItemCount reads types 1 and 12.
     */
    public MultiTypeAdapter(Context context, ArrayList data, int viewType)
    {
        this.viewType = viewType;
        switch (viewType)
        {
            case 11:
            {
                items = new ArrayList<TaggedDetails>();
                secondaryItems = new ArrayList<TaggedDetails>();
                this.context = context;
                this.items = data;
                secondaryItems = new ArrayList<TaggedDetails>();
                ((ArrayList<Object>) secondaryItems).addAll(data);
                break;
            }
            case 12:
            {
                this.context = context;
                // Twelve pastel colours listed twice, giving 24 entries that types 1 and 12 index
                // by row position. Position 13 therefore gets "#FEE8F6", the same colour as
                // position 1. Those types can show at most 24 rows: a position of 24 or more
                // throws ArrayIndexOutOfBoundsException before Color.parseColor is reached.
                extras = new String[]{
                        "#D8F2F0", "#FEE8F6",
                        "#FFFED4", "#DFEDFF", "#FCF2DA", "#FEDDD2", "#E3F9C6", "#E9E1FB", "#EFDDDD",
                        "#E0E6F6", "#D1FBD0", "#FBECD1",
                        "#D8F2F0", "#FEE8F6",
                        "#FFFED4", "#DFEDFF", "#FCF2DA", "#FEDDD2", "#E3F9C6", "#E9E1FB", "#EFDDDD",
                        "#E0E6F6", "#D1FBD0", "#FBECD1"
                };
                secondaryItems = data;
                break;
            }
            case 13:
            {
                items = new ArrayList<TaggedDetails>();
                secondaryItems = new ArrayList<TaggedDetails>();
                this.context = context;
                this.items = data;
                secondaryItems = new ArrayList<TaggedDetails>();
                ((ArrayList<Object>) secondaryItems).addAll(data);
                break;
            }
            case 6:
            {
                this.context = context;
                // Caches an inflater tied to this Context; onCreateViewHolder uses it for type 6
                // rows instead of ViewInflater.
                secondaryItems = LayoutInflater.from(context);
                this.items = data;
                break;
            }
            default:
            {
                this.context = context;
                extras = new String[]{
                        "#D8F2F0", "#FEE8F6",
                        "#FFFED4", "#DFEDFF", "#FCF2DA", "#FEDDD2", "#E3F9C6", "#E9E1FB", "#EFDDDD",
                        "#E0E6F6", "#D1FBD0", "#FBECD1",
                        "#D8F2F0", "#FEE8F6",
                        "#FFFED4", "#DFEDFF", "#FCF2DA", "#FEDDD2", "#E3F9C6", "#E9E1FB", "#EFDDDD",
                        "#E0E6F6", "#D1FBD0", "#FBECD1"
                };
                secondaryItems = data;
                break;
            }
        }
    }

    /**
     * Type 19 team list. extras keeps the ApiInterface and secondaryItems a ProgressDialog built
     * on the activity. The dialog is made non-cancellable both by the back key and by touches
     * outside it. Neither object is read by the binding code in this file; ClickHandler and
     * ClickHandler2 receive the whole adapter.
     */
    public MultiTypeAdapter(TeamFormationActivity tfa, ArrayList teams, ApiInterface apiService)
    {
        viewType = 19;

        context = tfa;
        items = teams;
        extras = apiService;
        secondaryItems = new ProgressDialog(tfa);
        ((Dialog) secondaryItems).setCancelable(false);
        ((Dialog) secondaryItems).setCanceledOnTouchOutside(false);
    }

    /**
     * Type 18 caches an inflater for its rows. Any other type keeps a copy of the list in
     * secondaryItems so that filter's default branch can restore every row after a search.
     */
    public MultiTypeAdapter(ArrayList Teachersdata, AppCompatActivity activity, int viewType)
    {
        this.viewType = viewType;
        switch (viewType)
        {
            case 18:
            {
                items = Teachersdata;
                secondaryItems = LayoutInflater.from(activity);
                context = activity;
                break;
            }
            default:
            {
                items = Teachersdata;
                context = activity;
                secondaryItems = new ArrayList<List<String>>();
                ((ArrayList<Object>) secondaryItems).addAll(Teachersdata);
                break;
            }
        }
    }

    /**
     * Type 0 baseline-student list. The inflater cached in secondaryItems inflates row_districts
     * for each row.
     */
    public MultiTypeAdapter(ArrayList districtsdata, AppCompatActivity activity)
    {
        viewType = 0;
        items = districtsdata;
        secondaryItems = LayoutInflater.from(activity);
        context = activity;
    }

    /**
     * Type 9 submitted-schools list. Each row shows a school name, UDISE code and submitted
     * teacher count.
     */
    public MultiTypeAdapter(SchoolsActivity activity, ArrayList data)
    {
        viewType = 9;
        context = activity;
        items = data;
        secondaryItems = LayoutInflater.from(activity);
    }

    /**
     * Type 16 submitted-teachers list, each row showing a teacher name and id.
     */
    public MultiTypeAdapter(TeachersActivity activity, ArrayList data)
    {
        viewType = 16;
        context = activity;
        items = data;
        secondaryItems = LayoutInflater.from(activity);
    }

    /**
     * Generic constructor that stores obj and count unchanged: obj goes to secondaryItems and
     * count to extras. Type 4's filter reads secondaryItems as its full ExamDetails list, and type
     * 10 shows extras as the total count. Nothing is copied, so a caller that needs filter must
     * pass a master list that is a different object from data; otherwise clearing items would
     * empty the master too.
     */
    public MultiTypeAdapter(ArrayList data, Context context, Object obj, Object count, int viewType)
    {
        this.viewType = viewType;
        items = data;
        this.context = context;
        secondaryItems = obj;
        extras = count;
    }

    /**
     * For type 23 the string goes to extras, where bindAgenda reads "Y" (any case) as permission
     * to show the edit and delete icons. For any other type it goes to secondaryItems, such as the
     * selected leave id read by type 7 or the lock flag read by type 21.
     */
    public MultiTypeAdapter(Context context, ArrayList data, String path, int viewType)
    {
        this.viewType = viewType;
        switch (viewType)
        {
            case 23:
            {
                this.context = context;
                items = data;
                extras = path;
                break;
            }
            default:
            {
                items = data;
                this.context = context;
                secondaryItems = path;
                break;
            }
        }
    }

    /**
     * Type 5 leave sub-types. selectedOptionId is compared, ignoring case, with each row's option
     * id to pick the highlighted row, and the selector is kept in secondaryItems.
     */
    public MultiTypeAdapter(ArrayList data, String selectedOptionId, Context context, ItemSelector selector)
    {
        viewType = 5;
        items = data;
        extras = selectedOptionId;
        this.context = context;
        secondaryItems = selector;
    }

    /**
     * Type 17 selection grid. fromType names the level ("Medium", "Classes", "Section", "Periods",
     * "Subjects" or "Lessons") and is stored in items, while the DataItems rows go to
     * secondaryItems. Any other level name gives zero rows. The second LessonPlanCompletion, kept
     * in extras, is what bindDataItem passes on to HierarchyClickListener.
     */
    public MultiTypeAdapter(String fromType, ArrayList data, LessonPlanCompletion lpc, LessonPlanCompletion alpc)
    {
        this.viewType = 17;
        items = fromType;
        secondaryItems = data;
        context = lpc;
        extras = alpc;
    }

    /**
     * Type 20 stores path in extras as its status flag. Type 21 stores it in secondaryItems, where
     * "N" disables every parent checkbox. Every other type stores path in extras, such as type
     * 10's total-count text, and copies data into secondaryItems so filter has a master list.
     */
    public MultiTypeAdapter(ArrayList data, Context context, String path, int viewType)
    {
        this.viewType = viewType;
        switch (viewType)
        {
            case 20:
            {
                items = new ArrayList<ParentAttAbstractData>();
                items = data;
                this.context = context;
                extras = path;
                break;
            }
            case 21:
            {
                items = data;
                this.context = context;
                secondaryItems = path;
                break;
            }
            default:
            {
                items = data;
                this.context = context;
                extras = path;
                secondaryItems = new ArrayList<Object>();
                ((ArrayList<Object>) secondaryItems).addAll(data);
                break;
            }
        }
    }

    /**
     * Type 7 leave-type list. path is the selected leave id compared with each row's id, and the
     * selector is kept in extras.
     */
    public MultiTypeAdapter(ArrayList data, Context context, ItemSelector selector, String path)
    {
        this.viewType = 7;
        items = data;
        this.context = context;
        extras = selector;
        secondaryItems = path;
    }

    /**
     * Type 2 class picker. The ClassesData list lives in extras and the listener in items.
     * secondaryItems is fixed to "Class", so the class branch of onBindViewHolder always runs for
     * adapters built here.
     */
    public MultiTypeAdapter(ArrayList fileData, ItemTextListener listener, Context context)
    {
        viewType = 2;
        extras = fileData;
        items = listener;
        secondaryItems = "Class";
        this.context = context;
    }

    @Override
    public final int getItemCount()
    {
        switch (viewType)
        {
            default:
                return ((List<String>) items).size();

            case 0:
            {
                return (items != null && ((List<String>) items).size() > 0 ? ((List<String>) items).size() : 0);
            }

            case 1:
            {
                return secondaryItems != null && !((ArrayList<List<String>>) secondaryItems).isEmpty()
                        ? ((ArrayList<List<String>>) secondaryItems).size() : 0;
            }

            case 2:
            {
                return ((ArrayList<LeaveOrSpecialDutyBalanceData>) extras).size() > 0 ?
                        ((ArrayList<LeaveOrSpecialDutyBalanceData>) extras).size() : 0;
            }

            case 3:
            {
                return items != null ? ((ArrayList<List<String>>) items).size() : 0;
            }

            case 4:
            {
                return items != null ? ((ArrayList<ExamDetails>) items).size() : 0;
            }

            case 5:
            {
                return items != null && !((ArrayList<List<ExamDetails>>) items).isEmpty() ?
                        ((ArrayList<List<ExamDetails>>) items).size() : 0;
            }

            case 6:
            {
                return items != null && ((ArrayList<String>) items).size() > 0 ? ((ArrayList<String>) items).size() : 0;
            }

            case 7:
            {
                return items != null && ((ArrayList<TeacherData>) items).size() > 0
                        ? ((ArrayList<TeacherData>) items).size() : 0;
            }

            case 8:
            {
                return items != null ? ((List<NotificationRecipientList>) items).size() : 0;
            }

            case 9:
            {
                return items != null && ((ArrayList<SubmittedSchoolsList>) items).size() > 0
                        ? ((ArrayList<SubmittedSchoolsList>) items).size() : 0;
            }

            case 10:
            {
                return items != null ? ((ArrayList<StudentDetailsOfExam>) items).size() : 0;
            }

            case 11:
            {
                return items != null ? ((ArrayList<TaggedDetails>) items).size() : 0;
            }

            case 12:
            {
                return secondaryItems != null && !((ArrayList<DisplaySubModules>) secondaryItems).isEmpty()
                        ? ((ArrayList<DisplaySubModules>) secondaryItems).size() : 0;
            }

            case 13:
            {
                return items != null ? ((ArrayList<TISEmployeeData>) items).size() : 0;
            }

            case 14:
            {
                return items != null ? ((ArrayList<CalriNexUrlItem>) items).size() : 0;
            }

            case 15:
            {
                return ((ArrayList<TeacherData>) items).size() > 0 ? ((ArrayList<TeacherData>) items).size() : 0;
            }

            case 16:
            {
                return items != null && ((ArrayList<SubmittedTeacherssList>) items).size() > 0 ?
                        ((ArrayList<SubmittedTeacherssList>) items).size() : 0;
            }

            case 17:
            {
                // Level names are matched ignoring case. Example: items "classes" matches
                // "Classes" and returns the size of secondaryItems, say 5. A name such as "Board"
                // matches none of the six, so it returns 0 and nothing is bound.
                if (((String) items).equalsIgnoreCase("Medium"))
                    return secondaryItems != null && ((ArrayList<DataItems>) secondaryItems).size() > 0 ?
                            ((ArrayList<DataItems>) secondaryItems).size() : 0;
                else if (((String) items).equalsIgnoreCase("Classes"))
                    return secondaryItems != null && ((ArrayList<DataItems>) secondaryItems).size() > 0 ?
                            ((ArrayList<DataItems>) secondaryItems).size() : 0;
                else if (((String) items).equalsIgnoreCase("Section"))
                    return secondaryItems != null && ((ArrayList<DataItems>) secondaryItems).size() > 0 ?
                            ((ArrayList<DataItems>) secondaryItems).size() : 0;
                else if (((String) items).equalsIgnoreCase("Periods"))
                    return secondaryItems != null && ((ArrayList<DataItems>) secondaryItems).size() > 0 ?
                            ((ArrayList<DataItems>) secondaryItems).size() : 0;
                else if (((String) items).equalsIgnoreCase("Subjects"))
                    return secondaryItems != null && ((ArrayList<DataItems>) secondaryItems).size() > 0 ?
                            ((ArrayList<DataItems>) secondaryItems).size() : 0;
                else if (((String) items).equalsIgnoreCase("Lessons"))
                    return secondaryItems != null && ((ArrayList<DataItems>) secondaryItems).size() > 0 ?
                            ((ArrayList<DataItems>) secondaryItems).size() : 0;
                else
                    return 0;
            }

            case 18:
            {
                return items != null && ((ArrayList<List<String>>) items).size() > 0 ?
                        ((ArrayList<List<String>>) items).size() : 0;
            }

            case 19:
            {
                return items != null && ((List<Teams>) items).size() > 0 ? ((List<Teams>) items).size() : 0;
            }

            case 20:
            {
                return items != null ? ((ArrayList<ParentAttAbstractData>) items).size() : 0;
            }

            case 21:
            {
                return items != null ? ((ArrayList<ChildList>) items).size() : 0;
            }

            case 22:
            {
                return items != null ? ((ArrayList<PtmOtherInvitees>) items).size() : 0;
            }

            case 23:
            {
                return items != null && !((ArrayList<String>) items).isEmpty()
                        ? ((ArrayList<String>) items).size() : 0;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v0;
        switch (this.viewType)
        {
            // Types with no case here, such as the SVModule progress list, share item_sv_modules
            // and ModuleViewHolder. This matches the default branch of onBindViewHolder, which
            // casts to ModuleViewHolder.
            default:
            {
                v0 = ViewInflater.inflate(parent, R.layout.item_sv_modules, parent, false);
                return new ModuleViewHolder(v0);
            }

            case 0:
            {
                // Types 0, 6 and 18 inflate with the LayoutInflater cached in secondaryItems by
                // their constructors, so their secondaryItems must not be replaced with anything
                // else.
                v0 = ((LayoutInflater) secondaryItems).inflate(R.layout.row_districts, parent, false);
                return new BaselineStudentNameViewHolder(v0);
            }

            case 1:
            {
                v0 = ViewInflater.inflate(parent, R.layout.dashboard_modules_item, parent, false);
                return new ChildModuleViewHolder(this, v0);
            }

            case 2:
            {
                v0 = ViewInflater.inflate(parent, R.layout.class_item, parent, false);
                return new ClassViewHolder(this, v0);
            }

            case 3:
            {
                v0 = ViewInflater.inflate(parent, R.layout.row_districts, parent, false);
                return new NameViewHolder(v0);
            }

            case 4:
            {
                v0 = ViewInflater.inflate(parent, R.layout.exam_type, parent, false);
                return new ExamViewHolder(this, v0);
            }

            case 5:
            {
                v0 = ViewInflater.inflate(parent, R.layout.leave_item_layout, parent, false);
                return new LeaveSubTypeViewHolder(this, v0);
            }

            case 6:
            {
                v0 = ((LayoutInflater) secondaryItems).inflate(R.layout.leave_management_dashboard_item, parent, false);
                return new LeaveItemViewHolder(this, v0);
            }

            case 7:
            {
                v0 = ViewInflater.inflate(parent, R.layout.leave_item_layout, parent, false);
                return new LeaveTypeHolder(this, v0);
            }

            case 8:
            {
                v0 = ViewInflater.inflate(parent, R.layout.rv_recipient_selected_list, parent, false);
                return new RecipientViewHolder(this, v0);
            }

            case 9:
            {
                v0 = ViewInflater.inflate(parent, R.layout.leavessubmittedschoolslist, parent, false);
                return new SubmittedSchoolViewHolder(this, v0);
            }

            case 10:
            {
                v0 = ViewInflater.inflate(parent, R.layout.student_detail_item, parent, false);
                return new StudentViewHolder(v0);
            }

            case 11:
            {
                // Types 11 and 19 build an inflater from context, so for those types context must
                // be a real Context and not a String.
                v0 = LayoutInflater.from((Context) context).inflate(R.layout.student_tab_tagging_item, parent, false);
                return new StudentTaggingViewHolder(this, v0);
            }

            case 12:
            {
                v0 = ViewInflater.inflate(parent, R.layout.dashboard_modules_item, parent, false);
                return new SubModuleHolder(this, v0);
            }

            case 13:
            {
                v0 = ViewInflater.inflate(parent, R.layout.employee_item, parent, false);
                return new TisEmployeeViewHolder(this, v0);
            }

            case 14:
            {
                v0 = ViewInflater.inflate(parent, R.layout.teach_video_url_item, parent, false);
                return new ResourceViewHolder(v0);
            }

            case 15:
            {
                v0 = ViewInflater.inflate(parent, R.layout.teacher_item, parent, false);
                return new TeacherRadioViewHolder(v0);
            }

            case 16:
            {
                v0 = ViewInflater.inflate(parent, R.layout.leavessubmittedteacherslist, parent, false);
                return new SubmittedTeacherViewHolder(this, v0);
            }

            case 17:
            {
                v0 = ViewInflater.inflate(parent, R.layout.exam_marks_selection_item, parent, false);
                return new SelectableItemHolder(this, v0);
            }

            case 18:
            {
                v0 = ((LayoutInflater) secondaryItems).inflate(R.layout.selected_value_row_item, parent, false);
                return new ClassItemHolder(this, v0);
            }

            case 19:
            {
                v0 = LayoutInflater.from((Context) context).inflate(R.layout.tf_teams_list, parent, false);
                return new TeamViewHolder(v0);
            }

            case 20:
            {
                v0 = ViewInflater.inflate(parent, R.layout.parent_att_abstract_item, parent, false);
                return new ParentCountViewHolder(this, v0);
            }

            case 21:
            {
                v0 = ViewInflater.inflate(parent, R.layout.parent_attendance_item, parent, false);
                return new ChildViewHolder(this, v0);
            }

            case 22:
            {
                v0 = ViewInflater.inflate(parent, R.layout.ptm_other_invitees_item, parent, false);
                return new InviteeViewHolder(this, v0);
            }

            case 23:
            {
                v0 = ViewInflater.inflate(parent, R.layout.display_agenda, parent, false);
                return new AgendaEditViewHolder(v0);
            }
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        // Glide loads in types 1 and 12 use DiskCacheStrategy.ALL, which keeps both the downloaded
        // data and the decoded resource on disk.
        DiskCacheStrategy disk_cache_strategy = DiskCacheStrategy.ALL;
        Typeface type;
        Resources resources;
        switch (viewType)
        {
            case 0:
            {
                final BaselineStudentNameViewHolder holder2 = (BaselineStudentNameViewHolder) holder;
                // The label is the name followed by the id in parentheses with no space between:
                // name "A" and id "101" give "A(101)".
                holder2.nameText.setText(((List<BaselineStudentData>) items).get(position).getSTUDENT_NAME() +
                        "(" + ((List<BaselineStudentData>) items).get(position).getSTUDENT_ID() + ")");
                // A student is shown in blue when the baseline flag is "Y" or "E" (any case), and
                // in black for any other value.
                if (((List<BaselineStudentData>) items).get(position).getIsBaselineSubmitted().equalsIgnoreCase("Y")
                        || ((List<BaselineStudentData>) items).get(position).getIsBaselineSubmitted().equalsIgnoreCase("E"))
                {
                    resources = ((Context) context).getResources();
                    int color = R.color.blue;
                    holder2.nameText.setTextColor(resources.getColor(color));
                } else
                {
                    resources = ((Context) context).getResources();
                    int color = R.color.black;
                    holder2.nameText.setTextColor(resources.getColor(color));
                }
                // The ClickHandler is built with the position at bind time, action code 0 and this
                // adapter.
                holder2.nameText.setOnClickListener(new ClickHandler(position, 0, this));
                break;
            }

            case 1:
            {
                final ChildModuleViewHolder moduleHolder = (ChildModuleViewHolder) holder;
                // Colour index equals row position in the 24-entry palette from the constructor,
                // so row 0 uses "#D8F2F0".
                moduleHolder.moduleCard.setCardBackgroundColor(Color.parseColor(((String[]) extras)[position]));
                final String moduleName = ((ArrayList<DisplayChildModules>) secondaryItems).get(position).getChildName();
                moduleHolder.moduleName.setText(moduleName);
                // Credentials.basic builds an HTTP Basic header value from the user name and
                // session id. It is sent together with the UserId and SessionId headers through
                // LazyHeaders on each icon request. GlideUrl's cache key is its URL alone, so
                // headers that change between sessions do not split the disk cache.
                String base64 = Credentials.basic(GlobalDeclarations.user_name, GlobalDeclarations.sessionId);
                String iconURL = ((ArrayList<DisplayChildModules>) secondaryItems).get(position).getModuleIcon();
                LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                headersBuilder.addHeader("Authorization", base64);
                headersBuilder.addHeader("UserId", GlobalDeclarations.userid);
                headersBuilder.addHeader("SessionId", GlobalDeclarations.sessionId);
                LazyHeaders headers = headersBuilder.build();
                GlideUrl url = new GlideUrl(iconURL,
                        headers
                );
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(disk_cache_strategy);
                // The placeholder shows while the icon downloads, and the error drawable replaces
                // it if the request fails.
                RequestBuilder requestBuilder = Glide.with((Context) context)
                        .load(url)
                        .apply(requestOptions)
                        .error(R.drawable.image_load_failed)
                        .placeholder(R.drawable.ic_baseline_downloading_24);

                requestBuilder.into(moduleHolder.moduleIcon);
                break;
            }

            case 2:
            {
                final ClassViewHolder holder3 = (ClassViewHolder) holder;
                // The font is read from assets on every bind; if that asset path is absent,
                // createFromAsset throws.
                type = Typeface.createFromAsset(((Context) context).getAssets(), "fonts/TypoSlab_inline Demo.otf");
                // This test always passes for adapters built by the type 2 constructor. With any
                // other string, only the click listener below would be set.
                if (((String) secondaryItems).equalsIgnoreCase("Class"))
                {
                    holder3.classValue.setText(((ArrayList<ClassesData>) extras).get(position).getClassName());
                    holder3.classValue.setTypeface(type);
                    Drawable select1 = ((Context) context).getDrawable(R.drawable.class_icon);
                    holder3.classImage.setImageDrawable(select1);
                    // A selected class shows the tick, a grey value and black caption. An
                    // unselected one hides the tick and shows a dark yellow value on the
                    // unselected card background.
                    if (extras != null && ((ArrayList<ClassesData>) extras).get(position).isSelected())
                    {
                        holder3.selectedTickImage.setVisibility(View.VISIBLE);
                        holder3.classValue.setTextColor(((Context) context).getResources().getColor(R.color.transparant_grey));
                        holder3.classText.setTextColor(((Context) context).getResources().getColor(R.color.black));
                    } else
                    {
                        holder3.selectedTickImage.setVisibility(View.GONE);
                        holder3.classValue.setTextColor(((Context) context).getResources().getColor(R.color.dark_yellow));
                        Drawable backgroundDrawable3 = ((Context) context).getResources().getDrawable(R.drawable.data_item_card_unselected);
                        holder3.classCard.setBackgroundDrawable(backgroundDrawable3);
                    }
                }
                ItemTextListener listener = (ItemTextListener) items;
                holder3.itemView.setOnClickListener(new ClickActionHandler(holder3, listener, position, 0));
                break;
            }

            case 3:
            {
                final NameViewHolder holder4 = (NameViewHolder) holder;
                // The list kind in context chooses the code passed to SelectClickListener: 0 for
                // Districts, 1 for Mandals and 2 for Schools. Each row is a List<String> whose
                // index 1 is the displayed name; filter also searches index 0. Any other kind sets
                // neither text nor listener.
                if (((String) context).equalsIgnoreCase("Districts"))
                {
                    holder4.nameText.setText(((ArrayList<List<String>>) items).get(position).get(1));
                    holder4.nameText.setOnClickListener(new SelectClickListener(this, position, 0));
                } else if (((String) context).equalsIgnoreCase("Mandals"))
                {
                    holder4.nameText.setText(((ArrayList<List<String>>) items).get(position).get(1));
                    holder4.nameText.setOnClickListener(new SelectClickListener(this, position, 1));
                } else if (((String) context).equalsIgnoreCase("Schools"))
                {
                    holder4.nameText.setText(((ArrayList<List<String>>) items).get(position).get(1));
                    holder4.nameText.setOnClickListener(new SelectClickListener(this, position, 2));
                }
                break;
            }

            case 4:
            {
                final ExamViewHolder holder5 = (ExamViewHolder) holder;
                // Shows subject and exam type as separate texts.
                holder5.subjectView.setText(((ArrayList<ExamDetails>) items).get(position).getSubject());
                String examType = ((ArrayList<ExamDetails>) items).get(position).getExamType();
                holder5.examTypeView.setText(examType);
                // Date and time are joined with a single space into one line for timeView.
                String examDetails = ((ArrayList<ExamDetails>) items).get(position).getExamDate() + " " +
                        ((ArrayList<ExamDetails>) items).get(position).getExamTime();
                holder5.timeView.setText(examDetails);
                break;
            }

            case 5:
            {
                final LeaveSubTypeViewHolder holder4 = (LeaveSubTypeViewHolder) holder;
                holder4.leaveTypeName.setText(((ArrayList<LeaveSubDetails>) items).get(position).getOptionName());
                Resources res;
                // A row whose option id equals the selected id in extras (ignoring case) gets the
                // dark card and white text. All other rows get the light card and grey text, so
                // every matching row is highlighted.
                if (((String) extras).equalsIgnoreCase(((ArrayList<LeaveSubDetails>) items).get(position).getOptionId()))
                {
                    holder4.parentCard.setCardBackgroundColor(((Context) context).getResources().getColor(R.color.blue_shade_dark));
                    res = ((Context) context).getResources();
                    holder4.leaveTypeName.setTextColor(res.getColor(R.color.white));
                } else
                {
                    holder4.parentCard.setCardBackgroundColor(((Context) context).getResources().getColor(R.color.blue_shade));
                    res = ((Context) context).getResources();
                    holder4.leaveTypeName.setTextColor(res.getColor(R.color.dark_grey));
                }
                break;
            }

            case 6:
            {
                final LeaveItemViewHolder holder3 = (LeaveItemViewHolder) holder;
                // Each row is a two-digit menu code from "01" to "12", mapped to a fixed label and
                // a drawable resource id. Codes "02", "09" and "10" share one drawable. A code
                // outside that set changes neither text nor image.
                if ("01".equals(((ArrayList<String>) items).get(position)))
                {
                    holder3.itemText.setText("Leaves Account History");
                    holder3.itemImage.setImageResource(2131232987);
                } else if ("02".equals(((ArrayList<String>) items).get(position)))
                {
                    holder3.itemText.setText("Apply Leave");
                    holder3.itemImage.setImageResource(2131232613);
                } else if ("03".equals(((ArrayList<String>) items).get(position)))
                {
                    holder3.itemText.setText("Apply Special Duty");
                    holder3.itemImage.setImageResource(2131232614);
                } else if ("04".equals(((ArrayList<String>) items).get(position)))
                {
                    holder3.itemText.setText("Leave Report");
                    holder3.itemImage.setImageResource(2131232989);
                } else if ("05".equals(((ArrayList<String>) items).get(position)))
                {
                    holder3.itemText.setText("Approve Leave Data");
                    holder3.itemImage.setImageResource(2131232617);
                } else if ("06".equals(((ArrayList<String>) items).get(position)))
                {
                    holder3.itemText.setText("Sanction Leave");
                    holder3.itemImage.setImageResource(2131233188);
                } else if ("07".equals(((ArrayList<String>) items).get(position)))
                {
                    holder3.itemText.setText("Approve Special Duty");
                    holder3.itemImage.setImageResource(2131232619);
                } else if ("08".equals(((ArrayList<String>) items).get(position)))
                {
                    holder3.itemText.setText("Special Duty Report");
                    holder3.itemImage.setImageResource(2131233208);
                } else if ("09".equals(((ArrayList<String>) items).get(position)))
                {
                    holder3.itemText.setText("Apply Optional Holiday");
                    holder3.itemImage.setImageResource(2131232613);
                } else if ("10".equals(((ArrayList<String>) items).get(position)))
                {
                    holder3.itemText.setText("Declare Local Holiday");
                    holder3.itemImage.setImageResource(2131232613);
                } else if ("11".equals(((ArrayList<String>) items).get(position)))
                {
                    holder3.itemText.setText("Modify Leave");
                    holder3.itemImage.setImageResource(2131233037);
                } else if ("12".equals(((ArrayList<String>) items).get(position)))
                {
                    holder3.itemText.setText("Modify Special Duty");
                    holder3.itemImage.setImageResource(2131233038);
                }
                break;
            }

            case 7:
            {
                final LeaveTypeHolder holder3 = (LeaveTypeHolder) holder;
                // Rows whose category equals the special-duty or optional-holiday category string
                // (any case) hide the icon frame; every other category shows it.
                if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getCategory().equalsIgnoreCase(((Context) context).getResources().getString(R.string.special_duty_category)) ||
                        ((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getCategory().equalsIgnoreCase(((Context) context).getResources().getString(R.string.optional_holiday_category)))
                {
                    holder3.iconFrame.setVisibility(View.GONE);
                } else
                {
                    holder3.iconFrame.setVisibility(View.VISIBLE);
                }
                holder3.leaveTypeName.setText(((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveName());
                Resources res;
                // secondaryItems holds the selected leave id; the matching row is highlighted the
                // same way as in type 5.
                if (((String) secondaryItems).equalsIgnoreCase(((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId()))
                {
                    holder3.parentCard.setCardBackgroundColor(((Context) context).getResources().getColor(R.color.blue_shade_dark));
                    res = ((Context) context).getResources();
                    holder3.leaveTypeName.setTextColor(res.getColor(R.color.white));
                } else
                {
                    holder3.parentCard.setCardBackgroundColor(((Context) context).getResources().getColor(R.color.blue_shade));
                    res = ((Context) context).getResources();
                    holder3.leaveTypeName.setTextColor(res.getColor(R.color.dark_grey));
                }
                // Picks the icon by leave id; ids such as "004$001" carry a sub-code after the $.
                // "006$005" to "006$007" and "012" share one drawable, and "009", "010" and "011"
                // share another. An unlisted id leaves the icon unchanged.
                if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("001"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131232786));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("003"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131232802));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("004$001"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131232746));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("004$002"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131233103));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("005"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131232830));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("006$001"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131233209));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("006$002"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131233185));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("006$003"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131233195));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("006$004"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131233282));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("006$005"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131233289));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("006$006"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131233289));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("006$007"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131233289));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("007"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131232698));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("008"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131233229));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("009") == true
                        || ((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("010") == true
                        || ((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("011"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131233092));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("012"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131233289));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("013"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131233186));
                else if (((ArrayList<LeaveOrSpecialDutyBalanceData>) items).get(position).getLeaveId().equalsIgnoreCase("014"))
                    holder3.leaveIcon.setImageDrawable(((Context) context).getResources().getDrawable(2131233290));
                break;
            }

            case 8:
            {
                final RecipientViewHolder recipientViewHolder = (RecipientViewHolder) holder;
                final NotificationRecipientList singleItem = ((List<NotificationRecipientList>) items).get(position);
                recipientViewHolder.valueTv.setText(singleItem.getValue());
                // Only items whose multiple-selection flag is "Y" show a checkbox. The check state
                // below still follows the item's own flag either way.
                if (singleItem.getMultipleSelection().equalsIgnoreCase("Y"))
                    recipientViewHolder.selectionCheckBox.setVisibility(View.VISIBLE);
                else
                    recipientViewHolder.selectionCheckBox.setVisibility(View.GONE);
                // The listener is removed before setChecked, so restoring this item's state does
                // not fire the CheckChangeListener left from the holder's previous item. A new
                // listener for this item is attached afterwards.
                recipientViewHolder.selectionCheckBox.setOnCheckedChangeListener(null);
                if (singleItem.getFlag().equalsIgnoreCase("Y"))
                    recipientViewHolder.selectionCheckBox.setChecked(true);
                else
                    recipientViewHolder.selectionCheckBox.setChecked(false);
                recipientViewHolder.selectionCheckBox.setOnCheckedChangeListener(new CheckChangeListener(1, this, singleItem));
            }
            break;

            case 9:
            {
                final SubmittedSchoolViewHolder schoolViewHolder = (SubmittedSchoolViewHolder) holder;
                // All three fields are made visible on every bind, clearing any hidden state the
                // holder carried.
                schoolViewHolder.schoolNameView.setVisibility(View.VISIBLE);
                schoolViewHolder.udiseCodeView.setVisibility(View.VISIBLE);
                schoolViewHolder.teachersCountView.setVisibility(View.VISIBLE);
                String schoolName = ((ArrayList<SubmittedSchoolsList>) items).get(position).getSchoolName();
                schoolViewHolder.schoolNameView.setText(schoolName);
                String udiseCode = ((ArrayList<SubmittedSchoolsList>) items).get(position).getUdiseCode();
                schoolViewHolder.udiseCodeView.setText(udiseCode);
                String teachersCount = ((ArrayList<SubmittedSchoolsList>) items).get(position).getSubmittedTeachersCount();
                schoolViewHolder.teachersCountView.setText(teachersCount);
                break;
            }

            case 10:
            {
                final StudentViewHolder studentViewHolder = (StudentViewHolder) holder;
                int genderImgId;
                // A null gender and any value other than "Boy" both fall back to the girl icon.
                if (((ArrayList<StudentDetailsOfExam>) items).get(position).getGender() != null)
                    if (((ArrayList<StudentDetailsOfExam>) items).get(position).getGender().equalsIgnoreCase("Boy"))
                        genderImgId = R.drawable.ic_boy1;
                    else
                        genderImgId = R.drawable.ic_girl1;
                else
                    genderImgId = R.drawable.ic_girl1;
                studentViewHolder.genderIcon.setBackgroundResource(genderImgId);
                // A null flag counts as not submitted. A submitted row shows attempted over the
                // total from extras, for example "7" and "20", on a green card. Any other row
                // hides that section, clears both texts and uses the red card.
                if (((ArrayList<StudentDetailsOfExam>) items).get(position).getIsAssessmentSubmitted() != null
                        && ((ArrayList<StudentDetailsOfExam>) items).get(position).getIsAssessmentSubmitted().equalsIgnoreCase("Y"))
                {
                    studentViewHolder.questionLayout.setVisibility(View.VISIBLE);
                    String attempted = ((ArrayList<StudentDetailsOfExam>) items).get(position).getTotalAttempted();
                    studentViewHolder.attemptedText.setText(attempted);
                    String totalCount = (String) extras;
                    studentViewHolder.totalCountText.setText(totalCount);
                    studentViewHolder.cardView.setCardBackgroundColor(((Context) context).getResources().getColor(R.color.cardGreen));
                } else
                {
                    studentViewHolder.questionLayout.setVisibility(View.GONE);
                    studentViewHolder.attemptedText.setText("");
                    studentViewHolder.totalCountText.setText("");
                    studentViewHolder.cardView.setCardBackgroundColor(((Context) context).getResources().getColor(R.color.cardred));
                }
                String studentID = ((ArrayList<StudentDetailsOfExam>) items).get(position).getStudentID();
                studentViewHolder.studentIdText.setText(studentID);
                String studentName = ((ArrayList<StudentDetailsOfExam>) items).get(position).getStudentName();
                studentViewHolder.studentNameText.setText(studentName);
                break;
            }

            case 11:
            {
                final StudentTaggingViewHolder holder3 = (StudentTaggingViewHolder) holder;
                String childId = ((ArrayList<TaggedDetails>) items).get(position).getStudentId();
                holder3.childIdView.setText(childId);
                String childName = ((ArrayList<TaggedDetails>) items).get(position).getStudentName();
                holder3.childNameView.setText(childName);
                String classIdName = ((ArrayList<TaggedDetails>) items).get(position).getClassId();
                holder3.classIdView.setText(classIdName);
                String sectionName = ((ArrayList<TaggedDetails>) items).get(position).getSection();
                holder3.sectionNameView.setText(sectionName);
                // A tagged row ("Y", any case) turns light green; null, empty or any other value
                // uses the blue shade.
                if (((ArrayList<TaggedDetails>) items).get(position).getIsTagged() != null
                        && !((ArrayList<TaggedDetails>) items).get(position).getIsTagged().equalsIgnoreCase("")
                        && ((ArrayList<TaggedDetails>) items).get(position).getIsTagged().equalsIgnoreCase("Y"))
                    holder3.cardView.setCardBackgroundColor(((Context) context).getResources().getColor(R.color.light_green));
                else
                    holder3.cardView.setCardBackgroundColor(((Context) context).getResources().getColor(R.color.blue_shade));
                int gendermageID = 0;
                // Gender maps "Boy" to the boy icon and "Girl" to the girl icon, both ignoring
                // case. Null or any other value gets the phone icon.
                if (((ArrayList<TaggedDetails>) items).get(position).getGender() != null
                        && ((ArrayList<TaggedDetails>) items).get(position).getGender().equalsIgnoreCase("Boy"))
                    gendermageID = R.drawable.ic_boy1;
                else if (((ArrayList<TaggedDetails>) items).get(position).getGender() != null
                        && ((ArrayList<TaggedDetails>) items).get(position).getGender().equalsIgnoreCase("Girl"))
                    gendermageID = R.drawable.ic_girl1;
                else
                    gendermageID = R.drawable.ic_baseline_phone_android_24;
                holder3.genderView.setBackgroundResource(gendermageID);
                break;
            }

            case 12:
            {
                final SubModuleHolder moduleHolder = (SubModuleHolder) holder;
                // Same palette indexing and authenticated icon load as type 1, but reading
                // DisplaySubModules from secondaryItems.
                moduleHolder.moduleCard.setCardBackgroundColor(Color.parseColor(((String[]) extras)[position]));
                String language = ((ArrayList<DisplaySubModules>) secondaryItems).get(position).getSubModuleName();
                moduleHolder.moduleNameLabel.setText(language);

                String base64 = Credentials.basic(GlobalDeclarations.user_name, GlobalDeclarations.sessionId);
                String iconURL = ((ArrayList<DisplaySubModules>) secondaryItems).get(position).getModuleIcon();
                LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                headersBuilder.addHeader("Authorization", base64);
                headersBuilder.addHeader("UserId", GlobalDeclarations.userid);
                headersBuilder.addHeader("SessionId", GlobalDeclarations.sessionId);
                LazyHeaders headers = headersBuilder.build();
                GlideUrl url = new GlideUrl(iconURL,
                        headers
                );
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(disk_cache_strategy);
                RequestBuilder requestBuilder = Glide.with((Context) context)
                        .load(url)
                        .apply(requestOptions)
                        .error(R.drawable.image_load_failed)
                        .placeholder(R.drawable.ic_baseline_downloading_24);

                requestBuilder.into(moduleHolder.moduleIcon);
                break;
            }

            case 13:
            {
                final TisEmployeeViewHolder holder3 = (TisEmployeeViewHolder) holder;
                // Shows the employee's name, user id and office name, the three fields that filter
                // type 13 also searches.
                final TISEmployeeData singleItem = ((ArrayList<TISEmployeeData>) items).get(position);
                holder3.teacherNameText.setText(singleItem.getUserName());
                String userId = singleItem.getUserId();
                holder3.teacherIdText.setText(userId);
                String schoolName = singleItem.getOfficeName();
                holder3.schoolText.setText(schoolName);
                break;
            }

            case 14:
            {
                final ResourceViewHolder holder3 = (ResourceViewHolder) holder;
                final CalriNexUrlItem singleItem = ((ArrayList<CalriNexUrlItem>) items).get(position);
                holder3.urlHeaderText.setText(singleItem.getModuleName());
                int answeredQuizDrawable;
                // An answered-quiz flag of "Y" shows a green "Quiz submitted" with a check. "R"
                // shows "Retake Quiz" and any other value "Start Quiz", both in dark yellow with
                // an arrow. The chosen drawable goes on the button's right side.
                if (singleItem.getAnsweredQuiz().equalsIgnoreCase("Y"))
                {
                    holder3.quizButton.setText("Quiz submitted");
                    holder3.quizButton.setTextColor(((Context) context).getResources().getColor(R.color.green_success));
                    answeredQuizDrawable = R.drawable.ic_baseline_check_circle_24;
                } else
                {
                    if (singleItem.getAnsweredQuiz().equalsIgnoreCase("R"))
                        holder3.quizButton.setText("Retake Quiz");
                    else holder3.quizButton.setText("Start Quiz");
                    holder3.quizButton.setTextColor(((Context) context).getResources().getColor(R.color.dark_yellow));
                    answeredQuizDrawable = R.drawable.arrow_right_blue;
                }
                holder3.quizButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, (answeredQuizDrawable), 0);
                // Only enabled resources get click listeners: code 0 for the view button and 1 for
                // the quiz button. Disabled resources show the covering disabledView instead.
                if (singleItem.getEnabled())
                {
                    holder3.disabledView.setVisibility(View.GONE);
                    holder3.viewButton.setOnClickListener(new CalriNexClickListener(this, singleItem, 0));
                    holder3.quizButton.setOnClickListener(new CalriNexClickListener(this, singleItem, 1));
                } else
                    holder3.disabledView.setVisibility(View.VISIBLE);
            }
            break;

            case 15:
            {
                final TeacherRadioViewHolder holder5 = (TeacherRadioViewHolder) holder;
                // The label is "name( id )" with spaces inside the parentheses. It is read by the
                // holder's adapter position, which equals position during a normal bind.
                holder5.teacherNameView.setText(((ArrayList<TeacherData>) items).get(holder5.getAdapterPosition()).getTeacherName() +
                        "( " + ((ArrayList<TeacherData>) items).get(holder5.getAdapterPosition()).getTeacherId() + " )");
                // When context holds a preselected teacher id, each bind scans the whole list for
                // the first teacher whose id matches, ignoring case. It marks that teacher
                // selected and, if extras is set, writes the id to the activity's selectedTeacher.
                // With 50 teachers each bind checks up to 50 ids; an empty string skips the scan.
                if (!((String) context).equalsIgnoreCase(""))
                {
                    for (int i = 0; i < ((ArrayList<TeacherData>) items).size(); i++)
                    {
                        if (((ArrayList<TeacherData>) items).get(i).getTeacherId().equalsIgnoreCase((String) context))
                        {
                            ((ArrayList<TeacherData>) items).get(i).setSelected(true);
                            if ((extras) != null)
                                ((SubjectTeacherMappingActivity) (TeacherSelectionCallback) extras).selectedTeacher =
                                        ((ArrayList<TeacherData>) items).get(i).getTeacherId();
                            break;
                        }
                    }
                }
                // Radio clicks go to DialogClickListener with code 6, this adapter and the holder.
                // The radio's checked state then follows the item's selected flag.
                holder5.teacherRadio.setOnClickListener(new DialogClickListener(6, this, holder5));
                if (((ArrayList<TeacherData>) items).get(position).isSelected())
                    holder5.teacherRadio.setChecked(true);
                else
                    holder5.teacherRadio.setChecked(false);
            }
            break;

            case 16:
            {
                final SubmittedTeacherViewHolder holder5 = (SubmittedTeacherViewHolder) holder;
                holder5.teacherNameLayout.setVisibility(View.VISIBLE);
                holder5.teacherIdNameLayout.setVisibility(View.VISIBLE);
                String teacherName = ((ArrayList<SubmittedTeacherssList>) items).get(position).getTeacherName();
                holder5.teacherNameText.setText(teacherName);
                String teacherId = ((ArrayList<SubmittedTeacherssList>) items).get(position).getTeacherId();
                holder5.teacherIdText.setText(teacherId);
                break;
            }

            case 17:
                bindDataItem(holder, position);
                break;

            case 18:
            {
                final ClassItemHolder holder3 = (ClassItemHolder) holder;
                // GlobalDeclarations.flag, a shared static, decides how every type 18 row is read.
                // For "Subjects", index 2 is the Y flag and index 1 the name; otherwise index 3 is
                // the flag and index 2 the class. Example: ["7","Maths","Y"] under Subjects shows
                // "Maths" on light green, while ["7","A","6","N"] otherwise shows "Class - 6" on
                // grey.
                if (GlobalDeclarations.flag.equalsIgnoreCase("Subjects"))
                {
                    if (((ArrayList<List<String>>) items).get(position).get(2).equalsIgnoreCase("Y"))
                        holder3.nameCard.setCardBackgroundColor(((Context) context).getResources().getColor(R.color.light_green));
                    else
                        holder3.nameCard.setCardBackgroundColor(((Context) context).getResources().getColor(R.color.grey1));
                    holder3.nameText.setText(((ArrayList<List<String>>) items).get(position).get(1));
                } else
                {
                    if (((ArrayList<List<String>>) items).get(position).get(3).equalsIgnoreCase("Y"))
                        holder3.nameCard.setCardBackgroundColor(((Context) context).getResources().getColor(R.color.light_green));
                    else
                        holder3.nameCard.setCardBackgroundColor(((Context) context).getResources().getColor(R.color.grey1));
                    holder3.nameText.setText("Class - " + ((ArrayList<List<String>>) items).get(position).get(2));
                }
            }
            break;

            case 19:
            {
                final TeamViewHolder holder5 = (TeamViewHolder) holder;
                holder5.teamNameText.setText(((List<Teams>) items).get(position).getTeamName());
                String gameName = ((List<Teams>) items).get(position).getGameName();
                holder5.gameNameText.setText(gameName);
                // Card taps go to ClickHandler with code 12 and delete taps to ClickHandler2 with
                // code 3. Both use the position captured at bind time.
                holder5.cardView.setOnClickListener(new ClickHandler(position, 12, this));
                holder5.deleteButton.setOnClickListener(new ClickHandler2(this, holder5, position, 3));
                break;
            }

            case 20:
            {
                final ParentCountViewHolder countViewHolder = (ParentCountViewHolder) holder;
                ParentAttAbstractData singleItem = ((ArrayList<ParentAttAbstractData>) items).get(position);
                // className is read as a field and the three parent counts through getters; each
                // is shown as the text it holds.
                countViewHolder.className.setText(singleItem.className);
                countViewHolder.fatherCount.setText(singleItem.getNoOfFathersPresent());
                countViewHolder.motherCount.setText(singleItem.getNoOfMothersPresent());
                countViewHolder.guardianCount.setText(singleItem.getNoOfGuardiansPresent());
                // The status section shows only when extras is "Y" (any case).
                int visibility = View.VISIBLE;
                if (!((String) extras).equalsIgnoreCase("Y"))
                    visibility = View.GONE;
                countViewHolder.statusLayout.setVisibility(visibility);
                break;
            }

            case 21:
            {
                bindParentAttendance(holder, position);
                break;
            }

            case 22:
            {
                final InviteeViewHolder inviteeViewHolder = (InviteeViewHolder) holder;
                // The item is looked up by the holder's adapter position, while the donor text
                // below is read by position; during a normal bind the two are equal.
                final PtmOtherInvitees singleItem = ((ArrayList<PtmOtherInvitees>) items).get(inviteeViewHolder
                        .getAdapterPosition());
                inviteeViewHolder.nameText.setText(singleItem.getName());
                String designation = singleItem.getDesignation();
                inviteeViewHolder.designationText.setText(designation);
                // The donor label is compared with four fixed Telugu strings, which give a green,
                // red, blue or yellow header background in that order. Any other label keeps the
                // background already on the view.
                if (((ArrayList<PtmOtherInvitees>) items).get(inviteeViewHolder.getAdapterPosition())
                        .getIsDonor().equalsIgnoreCase("దాతలు"))
                    inviteeViewHolder.donorText.setBackground(((Context) context).getDrawable(R.drawable.header_green_bg));
                else if (((ArrayList<PtmOtherInvitees>) items).get(inviteeViewHolder.getAdapterPosition()).getIsDonor().equalsIgnoreCase("పూర్వ విద్యార్థులు"))
                    inviteeViewHolder.donorText.setBackground(((Context) context).getDrawable(R.drawable.header_red_bg));
                else if (((ArrayList<PtmOtherInvitees>) items).get(inviteeViewHolder.getAdapterPosition()).getIsDonor().equalsIgnoreCase("అధికారులు"))
                    inviteeViewHolder.donorText.setBackground(((Context) context).getDrawable(R.drawable.header_blue_bg));
                else if (((ArrayList<PtmOtherInvitees>) items).get(inviteeViewHolder.getAdapterPosition()).getIsDonor().equalsIgnoreCase("ఇతరులు"))
                    inviteeViewHolder.donorText.setBackground(((Context) context).getDrawable(R.drawable.header_yellow_bg));
                inviteeViewHolder.donorText.setText(((ArrayList<PtmOtherInvitees>) items).get(position).getIsDonor());
                // The delete button goes to RowAndDialogClickListener with code 11, this adapter
                // and the holder.
                inviteeViewHolder.deleteButton.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(11, this, inviteeViewHolder));
            }
            break;

            case 23:
            {
                bindAgenda(holder);
                break;
            }

            default:
            {
                // Any type without a case, such as an SVModule list, is bound here. It relies on
                // the ModuleViewHolder created by onCreateViewHolder's default branch.
                bindQuestionProgress(holder, position);
                break;
            }
        }
    }

    /**
     * Binds one child's parent-attendance row for type 21. All three checkbox listeners are
     * detached first, so that setChecked calls while restoring state do not fire listeners left
     * from the holder's previous child. Lock, visibility, gender, checked state and text are then
     * applied. Fresh ParentCheckListeners for father (0), mother (1) and guardian (2) are attached
     * last.
     */
    private void bindParentAttendance(final RecyclerView.ViewHolder holder, int position)
    {
        final ChildViewHolder holder6 = (ChildViewHolder) holder;
        final ChildList childItem = ((ArrayList<ChildList>) items).get(position);
        holder6.fatherCheckBox.setOnCheckedChangeListener(null);
        holder6.motherCheckBox.setOnCheckedChangeListener(null);
        holder6.guardianCheckBox.setOnCheckedChangeListener(null);
        // A lock flag of "N" (any case) in secondaryItems disables all three boxes; any other
        // value enables them.
        if (((String) secondaryItems).equalsIgnoreCase("N"))
        {
            holder6.fatherCheckBox.setEnabled(false);
            holder6.motherCheckBox.setEnabled(false);
            holder6.guardianCheckBox.setEnabled(false);
        }else
        {
            holder6.fatherCheckBox.setEnabled(true);
            holder6.motherCheckBox.setEnabled(true);
            holder6.guardianCheckBox.setEnabled(true);
        }

        // Each parent's box and label appear only when that parent's enable flag is "Y", ignoring
        // case.
        if (childItem.enableFather.equalsIgnoreCase("Y"))
        {
            holder6.fatherCheckBox.setVisibility(View.VISIBLE);
            holder6.fatherLabel.setVisibility(View.VISIBLE);
        } else
        {
            holder6.fatherCheckBox.setVisibility(View.GONE);
            holder6.fatherLabel.setVisibility(View.GONE);
        }
        if (childItem.enableMother.equalsIgnoreCase("Y"))
        {
            holder6.motherCheckBox.setVisibility(View.VISIBLE);
            holder6.motherLabel.setVisibility(View.VISIBLE);
        } else
        {
            holder6.motherCheckBox.setVisibility(View.GONE);
            holder6.motherLabel.setVisibility(View.GONE);
        }
        if (childItem.enableGuardian.equalsIgnoreCase("Y"))
        {
            holder6.guardianCheckBox.setVisibility(View.VISIBLE);
            holder6.guardianLabel.setVisibility(View.VISIBLE);
        } else
        {
            holder6.guardianCheckBox.setVisibility(View.GONE);
            holder6.guardianLabel.setVisibility(View.GONE);
        }
        String gender = childItem.gender;
        // A null gender leaves the icon as it was. A non-null value other than "Boy" gets the girl
        // icon.
        if (gender != null)
        {
            int genderIconID;
            if (gender.equalsIgnoreCase("Boy"))
                genderIconID = R.drawable.ic_boy1;
            else
                genderIconID = R.drawable.ic_girl1;
            holder6.genderIcon.setBackgroundResource(genderIconID);
        }
        // A null checked flag skips setChecked, so the box keeps whatever state the holder already
        // had.
        if (childItem.motherIsChecked != null)
        {
            if (childItem.motherIsChecked.equalsIgnoreCase("Y"))
                holder6.motherCheckBox.setChecked(true);
            else
                holder6.motherCheckBox.setChecked(false);
        }
        if (childItem.fatherIsChecked != null)
        {
            if (childItem.fatherIsChecked.equalsIgnoreCase("Y"))
                holder6.fatherCheckBox.setChecked(true);
            else
                holder6.fatherCheckBox.setChecked(false);
        }
        if (childItem.guardianIsChecked != null)
        {
            if (childItem.guardianIsChecked.equalsIgnoreCase("Y"))
                holder6.guardianCheckBox.setChecked(true);
            else
                holder6.guardianCheckBox.setChecked(false);
        }
        // A null id or name leaves that text untouched, so the holder keeps its earlier value.
        if (childItem.id != null)
            holder6.childIdText.setText(childItem.id);
        if (childItem.name != null)
            holder6.childNameText.setText(childItem.name);
        holder6.fatherCheckBox.setOnCheckedChangeListener(new ParentCheckListener(childItem, 0));
        holder6.motherCheckBox.setOnCheckedChangeListener(new ParentCheckListener(childItem, 1));
        holder6.guardianCheckBox.setOnCheckedChangeListener(new ParentCheckListener(childItem, 2));
    }

    /**
     * Binds one agenda row for type 23, reading the item by the holder's adapter position. Each
     * optional part is shown with its value when non-empty, and hidden with its text cleared
     * otherwise. The optional parts are topic, sub-agenda and the four free-text other fields.
     * Because of this, a reused holder never shows text from an earlier row.
     */
    private void bindAgenda(final RecyclerView.ViewHolder holder)
    {
        final AgendaEditViewHolder agendaViewHolder = (AgendaEditViewHolder) holder;
        SubmitAgenda singleItem = ((ArrayList<SubmitAgenda>) items).get(agendaViewHolder.getAdapterPosition());
        String agnedaName = singleItem.getAgendaName();
        agendaViewHolder.agendaSpinnerText.setText(agnedaName);
        // The topic appears only when the subject is non-empty and the sub-agenda name is not
        // "OTHER IF ANY". This test calls getSubAgendaName directly, so it expects a non-null
        // value whenever the subject is non-empty.
        if (singleItem.getSubjectName() != null && !singleItem.getSubjectName().isEmpty()
                && !singleItem.getSubAgendaName().equalsIgnoreCase("OTHER IF ANY"))
        {
            agendaViewHolder.topicTextLayout.setVisibility(View.VISIBLE);
            agendaViewHolder.simpleText.setText(singleItem.getSubjectName());
        } else
        {
            agendaViewHolder.topicTextLayout.setVisibility(View.GONE);
            agendaViewHolder.simpleText.setText("");
        }
        if (singleItem.getSubAgendaName() != null && !singleItem.getSubAgendaName().isEmpty())
        {
            agendaViewHolder.subAgendaLayout.setVisibility(View.VISIBLE);
            agendaViewHolder.subAgendaSpinnerText.setText(singleItem.getSubAgendaName());
        } else
        {
            agendaViewHolder.subAgendaLayout.setVisibility(View.GONE);
            agendaViewHolder.subAgendaSpinnerText.setText("");
        }
        if (singleItem.getAgendaOther() != null && !singleItem.getAgendaOther().isEmpty())
        {
            agendaViewHolder.otherAgendaLayout.setVisibility(View.VISIBLE);
            agendaViewHolder.otherAgendaEdit.setText(singleItem.getAgendaOther());
        } else
        {
            agendaViewHolder.otherAgendaLayout.setVisibility(View.GONE);
            agendaViewHolder.otherAgendaEdit.setText("");
        }
        if (singleItem.getSubAgendaOther() != null && !singleItem.getSubAgendaOther().isEmpty())
        {
            agendaViewHolder.otherSubAgendaLayout.setVisibility(View.VISIBLE);
            agendaViewHolder.otherSubAgendaEdit.setText(singleItem.getSubAgendaOther());
        } else
        {
            agendaViewHolder.otherSubAgendaLayout.setVisibility(View.GONE);
            agendaViewHolder.otherSubAgendaEdit.setText("");
        }
        if (singleItem.getOther() != null && !singleItem.getOther().isEmpty())
        {
            agendaViewHolder.otherLayout.setVisibility(View.VISIBLE);
            agendaViewHolder.otherEdit.setText(singleItem.getOther());
        } else
        {
            agendaViewHolder.otherLayout.setVisibility(View.GONE);
            agendaViewHolder.otherEdit.setText("");
        }
        if (singleItem.getTopicOther() != null && !singleItem.getTopicOther().isEmpty())
        {
            agendaViewHolder.otherTopicLayout.setVisibility(View.VISIBLE);
            agendaViewHolder.otherTopicEdit.setText(singleItem.getTopicOther());
        } else
        {
            agendaViewHolder.otherTopicLayout.setVisibility(View.GONE);
            agendaViewHolder.otherTopicEdit.setText("");
        }
        // extras "Y" (any case) shows the edit and delete icons, and any other value hides both.
        // The listeners are attached either way, with code 0 for edit and 1 for delete.
        if (!((String) extras).equalsIgnoreCase("Y"))
        {
            agendaViewHolder.editIcon.setVisibility(View.GONE);
            agendaViewHolder.deleteIcon.setVisibility(View.GONE);
        } else
        {
            agendaViewHolder.editIcon.setVisibility(View.VISIBLE);
            agendaViewHolder.deleteIcon.setVisibility(View.VISIBLE);
        }
        agendaViewHolder.editIcon.setOnClickListener(new AgendaClickListener(this, agendaViewHolder, 0));
        agendaViewHolder.deleteIcon.setOnClickListener(new AgendaClickListener(this, agendaViewHolder, 1));
    }

    /**
     * Default binding for SVModule rows: a name, a status icon, a segmented progress bar and an
     * answered count. The count text treats status as the questions answered and sortOrder as the
     * total.
     */
    private void bindQuestionProgress(final RecyclerView.ViewHolder holder, final int position)
    {
        final ModuleViewHolder moduleViewHolder = (ModuleViewHolder) holder;
        moduleViewHolder.moduleName.setText(((List<SVModule>) items).get(position).moduleName);
        if (((List<SVModule>) items).get(position).isEnable.equalsIgnoreCase("Y"))
        {
            moduleViewHolder.moduleName.setTextColor(((Context) context).
                    getResources().getColor(R.color.black));
            // For an enabled module, status 0 or below gives an empty circle. Status above 0 but
            // below sortOrder gives the incomplete circle, and status at or above sortOrder gives
            // a check. Example: status 3 with sortOrder 10 shows incomplete, and 10 of 10 shows
            // the check.
            if (((List<SVModule>) items).get(position).status > 0)
                if (((List<SVModule>) items).get(position).status <
                        ((List<SVModule>) items).get(position).sortOrder)
                    moduleViewHolder.statusIcon.setImageDrawable(((Context) context).
                            getResources().getDrawable(R.drawable.incomplete_circle));
                else
                    moduleViewHolder.statusIcon.setImageDrawable(((Context) context).
                            getResources().getDrawable(R.drawable.ic_baseline_check_circle_24));
            else
                moduleViewHolder.statusIcon.setImageDrawable(((Context) context).
                        getResources().getDrawable(R.drawable.ic_baseline_circle_24));
        } else
        {
            // A disabled module always gets grey text and a visible empty circle, whatever its
            // status.
            moduleViewHolder.moduleName.setTextColor(((Context) context).
                    getResources().getColor(R.color.grey400));
            moduleViewHolder.statusIcon.setVisibility(View.VISIBLE);
            moduleViewHolder.statusIcon.setImageDrawable(((Context) context).
                    getResources().getDrawable(R.drawable.ic_baseline_circle_24));
        }
        // The bar's drawable is built from green, grey and sortOrder. Its max is sortOrder and its
        // progress is status, so status 3 of 10 sets progress 3 of max 10 and reads "3/10
        // Questions answered".
        SegmentedLevelDrawable drawable = new SegmentedLevelDrawable(((Context) context).
                getResources().getColor(R.color.green1), ((Context) context).
                getResources().getColor(R.color.grey2), ((List<SVModule>) items).get(position).sortOrder);
        moduleViewHolder.progressBar.setProgressDrawable(drawable);
        moduleViewHolder.progressBar.setMax(((List<SVModule>) items).get(position).sortOrder);
        moduleViewHolder.progressBar.setProgress(((List<SVModule>) items).get(position).status);
        String count = ((List<SVModule>) items).get(position).status + "/" +
                ((List<SVModule>) items).get(position).sortOrder + " Questions answered";
        moduleViewHolder.answeredCount.setText(count);

        // Taps anywhere on the module layout go to ClickHandler with code 28 and the position at
        // bind time.
        moduleViewHolder.moduleLayout.setOnClickListener(new ClickHandler(position, 28, this));
    }

    /**
     * Searches by rebuilding items in place from the type's master copy, then calling
     * notifyDataSetChanged. The query is lower-cased first. An empty query restores every master
     * row in its original order; otherwise each master row is kept once if
     * ViewInflater.containsQuery matches any of its listed fields. The master must be a different
     * object from items, since items is cleared before the master is read.
     */
    public final void filter(String s) {
        switch (viewType) {
            case 3: {
                final String lowerCaseQuery = s.toLowerCase(Locale.getDefault());
                ((ArrayList<List<String>>) items).clear();
                // Type 3 keeps its master in extras, unlike the other types, which use
                // secondaryItems.
                if (lowerCaseQuery.length() == 0)
                    ((ArrayList<List<String>>) items).addAll(((ArrayList<List<String>>) extras));
                else
                    for (List<String> school : ((ArrayList<List<String>>) extras)) {
                        // A row is kept if either index 0 or the displayed name at index 1
                        // matches.
                        if (ViewInflater.containsQuery(school.get(0), lowerCaseQuery)
                                || ViewInflater.containsQuery(school.get(1), lowerCaseQuery))
                            ((ArrayList<List<String>>) items).add(school);
                    }
                notifyDataSetChanged();
                break;
            }
            case 4: {
                final String lowerCaseQuery = s.toLowerCase(Locale.getDefault());
                ((ArrayList<ExamDetails>) items).clear();
                // Type 4 restores from secondaryItems and matches subject or exam type.
                if (lowerCaseQuery.length() == 0)
                    ((ArrayList<ExamDetails>) items).addAll(((ArrayList<ExamDetails>) secondaryItems));
                else
                    for (ExamDetails school : ((ArrayList<ExamDetails>) secondaryItems)) {
                        if (ViewInflater.containsQuery(school.getSubject(), lowerCaseQuery) ||
                                ViewInflater.containsQuery(school.getExamType(), lowerCaseQuery))
                            ((ArrayList<ExamDetails>) items).add(school);
                    }
                notifyDataSetChanged();
                break;
            }
            case 10: {
                final String lowerCaseQuery = s.toLowerCase(Locale.getDefault());
                ((ArrayList<StudentDetailsOfExam>) items).clear();
                if (lowerCaseQuery.length() == 0)
                    ((ArrayList<StudentDetailsOfExam>) items).addAll(((ArrayList<StudentDetailsOfExam>) secondaryItems));
                else
                    for (StudentDetailsOfExam school : ((ArrayList<StudentDetailsOfExam>) secondaryItems)) {
                        // Type 10 matches student name or student id.
                        if (ViewInflater.containsQuery(school.getStudentName(), lowerCaseQuery) ||
                                ViewInflater.containsQuery(school.getStudentID(), lowerCaseQuery))
                            ((ArrayList<StudentDetailsOfExam>) items).add(school);
                    }
                notifyDataSetChanged();
                break;
            }
            case 11: {
                final String lowerCaseQuery = s.toLowerCase(Locale.getDefault());
                ((ArrayList<TaggedDetails>) items).clear();
                if (lowerCaseQuery.length() == 0)
                    ((ArrayList<TaggedDetails>) items).addAll(((ArrayList<TaggedDetails>) secondaryItems));
                else
                    for (TaggedDetails school : ((ArrayList<TaggedDetails>) secondaryItems)) {
                        // Type 11 matches student id or student name.
                        if (ViewInflater.containsQuery(school.getStudentId(), lowerCaseQuery) ||
                                ViewInflater.containsQuery(school.getStudentName(), lowerCaseQuery))
                            ((ArrayList<TaggedDetails>) items).add(school);
                    }
                notifyDataSetChanged();
                break;
            }
            case 13: {
                // toLowerCase() without an argument uses the default locale, the same as the other
                // branches. User id, office name and user name are all searched.
                final String lowerCaseQuery = s.toLowerCase();
                ((ArrayList<TISEmployeeData>) items).clear();
                if (lowerCaseQuery.length() == 0)
                    ((ArrayList<TISEmployeeData>) items).addAll(((ArrayList<TISEmployeeData>) secondaryItems));
                else
                    for (TISEmployeeData school : ((ArrayList<TISEmployeeData>) secondaryItems)) {
                        if (ViewInflater.containsQuery(school.getUserId(), lowerCaseQuery)
                                || ViewInflater.containsQuery(school.getOfficeName(), lowerCaseQuery)
                                || ViewInflater.containsQuery(school.getUserName(), lowerCaseQuery))
                            ((ArrayList<TISEmployeeData>) items).add(school);
                    }
                notifyDataSetChanged();
                break;
            }
            default: {
                // Any other type, such as type 15, treats both lists as TeacherData and matches
                // teacher name or id. A type whose secondaryItems does not hold TeacherData would
                // fail its cast here.
                final String lowerCaseQuery = s.toLowerCase(Locale.getDefault());
                ((ArrayList<TeacherData>) items).clear();
                if (lowerCaseQuery.length() == 0)
                    ((ArrayList<TeacherData>) items).addAll(((ArrayList<TeacherData>) secondaryItems));
                else
                    for (TeacherData school : ((ArrayList<TeacherData>) secondaryItems)) {
                        if (ViewInflater.containsQuery(school.getTeacherName(), lowerCaseQuery) ||
                                ViewInflater.containsQuery(school.getTeacherId(), lowerCaseQuery))
                            ((ArrayList<TeacherData>) items).add(school);
                    }
                notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * Binds a type 17 selection row. Each of the six level names runs the same steps: show the
     * item name with the normal icon. A selected item then gets the selected icon, white text and
     * the filled card; an unselected one gets the unselected card and black text. An unknown level
     * name binds only the click listener.
     */
    private void bindDataItem(RecyclerView.ViewHolder holder, int position) {
        SelectableItemHolder selectableHolder = (SelectableItemHolder) holder;
        if (((String) items).equalsIgnoreCase("Medium")) {
            selectableHolder.dataItemText.setText(((ArrayList<DataItems>) secondaryItems).get(position).getItemName());
            Drawable select = ((Context) context).getDrawable(R.drawable.exam_type_icon);
            selectableHolder.dataTypeImage.setImageDrawable(select);
            // The selected icon replaces the default set just above, so the icon is reset on every
            // bind before the selection is applied.
            if (secondaryItems != null && ((ArrayList<DataItems>) secondaryItems).get(position).isSelected()) {
                selectableHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.exam_type_selected_icon));
                selectableHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.white));
                selectableHolder.itemLayout.setBackgroundResource(R.drawable.data_item_card_bg);
            } else {
                selectableHolder.itemLayout.setBackgroundResource(R.drawable.data_item_card_unselected);
                selectableHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.black));
            }
        } else if (((String) items).equalsIgnoreCase("Classes")) {
            selectableHolder.dataItemText.setText(((ArrayList<DataItems>) secondaryItems).get(position).getItemName());
            Drawable select = ((Context) context).getDrawable(R.drawable.exam_type_icon);
            selectableHolder.dataTypeImage.setImageDrawable(select);
            int color;
            if (secondaryItems != null && ((ArrayList<DataItems>) secondaryItems).get(position).isSelected()) {
                selectableHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.white));
                selectableHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.exam_type_selected_icon));
                selectableHolder.itemLayout.setBackgroundResource(R.drawable.data_item_card_bg);
            } else {
                color = ((Context) context).getResources().getColor(R.color.black);
                selectableHolder.dataItemText.setTextColor(color);
                selectableHolder.itemLayout.setBackgroundResource(R.drawable.data_item_card_unselected);
            }
        } else if (((String) items).equalsIgnoreCase("Section")) {
            selectableHolder.dataItemText.setText(((ArrayList<DataItems>) secondaryItems).get(position).getItemName());
            Drawable select = ((Context) context).getDrawable(R.drawable.exam_type_icon);
            selectableHolder.dataTypeImage.setImageDrawable(select);
            int color;
            if (secondaryItems != null && ((ArrayList<DataItems>) secondaryItems).get(position).isSelected()) {
                selectableHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.white));
                selectableHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.exam_type_selected_icon));
                selectableHolder.itemLayout.setBackgroundResource(R.drawable.data_item_card_bg);
            } else {
                color = ((Context) context).getResources().getColor(R.color.black);
                selectableHolder.dataItemText.setTextColor(color);
                selectableHolder.itemLayout.setBackgroundResource(R.drawable.data_item_card_unselected);
            }
        } else if (((String) items).equalsIgnoreCase("Periods")) {
            selectableHolder.dataItemText.setText(((ArrayList<DataItems>) secondaryItems).get(position).getItemName());
            Drawable select = ((Context) context).getDrawable(R.drawable.exam_type_icon);
            selectableHolder.dataTypeImage.setImageDrawable(select);
            int color;
            if (secondaryItems != null && ((ArrayList<DataItems>) secondaryItems).get(position).isSelected()) {
                selectableHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.white));
                selectableHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.exam_type_selected_icon));
                selectableHolder.itemLayout.setBackgroundResource(R.drawable.data_item_card_bg);
            } else {
                color = ((Context) context).getResources().getColor(R.color.black);
                selectableHolder.dataItemText.setTextColor(color);
                selectableHolder.itemLayout.setBackgroundResource(R.drawable.data_item_card_unselected);
            }
        } else if (((String) items).equalsIgnoreCase("Subjects")) {
            selectableHolder.dataItemText.setText(((ArrayList<DataItems>) secondaryItems).get(position).getItemName());
            Drawable select = ((Context) context).getDrawable(R.drawable.exam_type_icon);
            selectableHolder.dataTypeImage.setImageDrawable(select);
            int color;
            if (secondaryItems != null && ((ArrayList<DataItems>) secondaryItems).get(position).isSelected()) {
                selectableHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.white));
                selectableHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.exam_type_selected_icon));
                selectableHolder.itemLayout.setBackgroundResource(R.drawable.data_item_card_bg);
            } else {
                color = ((Context) context).getResources().getColor(R.color.black);
                selectableHolder.dataItemText.setTextColor(color);
                selectableHolder.itemLayout.setBackgroundResource(R.drawable.data_item_card_unselected);
            }
        } else if (((String) items).equalsIgnoreCase("Lessons")) {
            selectableHolder.dataItemText.setText(((ArrayList<DataItems>) secondaryItems).get(position).getItemName());
            Drawable select = ((Context) context).getDrawable(R.drawable.exam_type_icon);
            selectableHolder.dataTypeImage.setImageDrawable(select);
            int color;
            if (secondaryItems != null && ((ArrayList<DataItems>) secondaryItems).get(position).isSelected()) {
                selectableHolder.dataItemText.setTextColor(((Context) context).getResources().getColor(R.color.white));
                selectableHolder.dataTypeImage.setImageDrawable(((Context) context).getDrawable(R.drawable.exam_type_selected_icon));
                selectableHolder.itemLayout.setBackgroundResource(R.drawable.data_item_card_bg);
            } else {
                color = ((Context) context).getResources().getColor(R.color.black);
                selectableHolder.dataItemText.setTextColor(color);
                selectableHolder.itemLayout.setBackgroundResource(R.drawable.data_item_card_unselected);
            }
        }
        // The click listener gets the holder, extras cast to ExamMarksSelection, the adapter
        // position, the card layout, and this item's id and name. extras must be an
        // ExamMarksSelection or the cast throws.
        selectableHolder.itemView.setOnClickListener(new HierarchyClickListener(selectableHolder,
                (ExamMarksSelection) extras, selectableHolder.getAdapterPosition(), selectableHolder.itemLayout,
                ((ArrayList<DataItems>) secondaryItems).get(position).getItemId(),
                ((ArrayList<DataItems>) secondaryItems).get(position).getItemName()));
    }

}
