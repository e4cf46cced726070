/*
 * Drives one RecyclerView adapter for many different lists: the final kind value, fixed at
 * construction, picks the row count in getItemCount, the layout and holder in onCreateViewHolder
 * and the binding in onBindViewHolder. Rows are read from two untyped fields whose meaning changes
 * with kind. items is the row list for kinds 0, 1, 2, 6, 7 and 13. host is the row list itself for
 * kinds 3 to 5, and for kinds 8 to 12, 14 and the default branch it is an activity whose public
 * list field supplies the rows. Because all three methods switch on the same kind, a new list type
 * needs a matching branch in each of them.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttendanceCapturedData;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.Datum;
import com.ap.schoolattendance.beans.DisplayModules;
import com.ap.schoolattendance.beans.InfraTransferSchoolBean;
import com.ap.schoolattendance.beans.MappedClass;
import com.ap.schoolattendance.beans.Module;
import com.ap.schoolattendance.beans.PendingDatum;
import com.ap.schoolattendance.beans.Plants;
import com.ap.schoolattendance.beans.StudentView;
import com.ap.schoolattendance.beans.studentmarksandattendance.SubjectTeacher;
import com.ap.schoolattendance.beans.teachtoolobservations.BehaviorScore;
import com.ap.schoolattendance.beans.teachtoolobservations.IndividualPriority;
import com.ap.schoolattendance.beans.teachtoolobservations.MandalLevelPriority;
import com.ap.schoolattendance.beans.teachtoolobservations.ReviewData;
import com.ap.schoolattendance.beans.teachtoolobservations.StatisticsSummaryData;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.DisplayModuleViewHolder;
import com.ap.schoolattendance.workflow.ClassesStudentsActivity;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.ItemViewHolder;
import com.ap.schoolattendance.workflow.ModulesActivity;
import com.ap.schoolattendance.workflow.MyPlantsActivity;
import com.ap.schoolattendance.workflow.PlantDetailsActivity;
import com.ap.schoolattendance.workflow.PlantViewHolder;
import com.ap.schoolattendance.workflow.PlantDetailViewHolder;
import com.ap.schoolattendance.workflow.PlantApprovalViewHolder;
import com.ap.schoolattendance.workflow.ResultDispatcher;
import com.ap.schoolattendance.workflow.StudentBasicDetailsActivity;
import com.ap.schoolattendance.workflow.StudentsPlantApprovalActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.CareerAndMentalHealthDashboard;
import com.ap.schoolattendance.workflow.careerandmentalhealth.ViewDetailsActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import app.adapters2.BehaviorViewHolder;
import app.adapters2.BehaviourClickViewHolder;
import app.adapters2.BehaviourViewHolder;
import app.adapters2.QuestionSegmentViewHolder;
import app.adapters2.StatisticViewHolder;
import app.attendance.callbacks.AttendedViewHolder;
import app.callbacks2.CareerModuleViewHolder;
import app.callbacks2.StudentDetailViewHolder;
import listeners.DialogClickListener;

import helpers.ViewInflater;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

// One adapter for several lists; kind selects the item layout and how an item is bound.
public final class ClassAdapter extends RecyclerView.Adapter {
  /**
   * Chosen once per instance and read by every switch in this class; any value outside 0 to 14
   * falls to the default branches, which expect host to be a ViewDetailsActivity.
   */
  public final int kind;

  /**
   * Row data for kinds 0, 1, 2, 6, 7 and 13, cast at each use to ArrayList or List. For kind 14 it
   * must instead hold a Context, because Glide is started from it.
   */
  public Object items;
  /**
   * For kinds 8 to 12, 14 and the default, the activity whose public list supplies rows. For kinds
   * 3 to 5 it is the row list itself, and for kind 7 it is the Context used for colours and image
   * loading.
   */
  public Object host;

  /**
   * Always builds kind 0, whose rows are ChildsData entries read from studentsList2.
   */
  public ClassAdapter(ArrayList studentsList2, ClassesStudentsActivity classesStudentsActivity) {
    this.kind = 0;
    host = classesStudentsActivity;
    items = studentsList2;
  }

  /**
   * General form: the caller picks kind and must pass items and host of the types that kind's
   * branches cast them to.
   */
  public ClassAdapter(AppCompatActivity host, Object items, int kind) {
    this.kind = kind;
    this.host = host;
    this.items = items;
  }

  /**
   * Same as the general form with the arguments reordered. Because host is a plain Object here, it
   * can carry the row list that kinds 3 to 5 read.
   */
  public ClassAdapter(int page, Object context, Object classList) {
    kind = page;
    items = classList;
    host = context;
  }

  /**
   * host stays null, so this constructor suits only kinds whose count and bind read rows from
   * items alone. Kind 7, for example, still needs host as a Context.
   */
  public ClassAdapter(ArrayList list, int page) {
    this.kind = page;
    this.items = list;
  }

  /**
   * Fixes kind 6, the statistics cards. viewer is kept in host, which the kind 6 count and bind do
   * not read.
   */
  public ClassAdapter(ArrayList list,
                      ResultDispatcher viewer) {
    this.kind = 6;
    new ArrayList<>();
    items = list;
    host = viewer;
  }

  /**
   * Only the kinds that read items guard against null and return 0 for it. Every other kind
   * dereferences host directly, so host must already be set to the matching type when the list is
   * shown.
   */
  @Override
  public int getItemCount() {
    switch (kind) {
      case 0:
        return items != null ? ((ArrayList) items).size() : 0;
      case 1:
        return items != null ? ((ArrayList) items).size() : 0;
      case 2:
        return items != null ? ((ArrayList) items).size() : 0;
      case 3:
        // Kinds 3 to 5 count the list stored in host, not items.
        return ((List<BehaviorScore>) host).size();
      case 4:
        return ((List<IndividualPriority>) host).size();
      case 5:
        return ((List<MandalLevelPriority>) host).size();
      case 6:
        return items != null ? ((ArrayList) items).size() : 0;
      case 7:
        return items != null ? ((List<ReviewData>) items).size() : 0;
      case 8:
        // Kinds 8 to 12 and 14 count a public list on the host activity, with no null guard.
        return ((ModulesActivity) host).appList.size();
      case 9:
        return ((MyPlantsActivity) host).plantsList.size();
      case 10:
        return ((PlantDetailsActivity) host).plantData.size();
      case 11:
        return ((StudentBasicDetailsActivity) host).selectedItems.size();
      case 12:
        return ((StudentsPlantApprovalActivity) host).students.size();
      case 13:
        // The emptiness check returns 0 for an empty list, the same value size would give, so the
        // result matches the other null-guarded kinds.
        return items != null && !((ArrayList) items).isEmpty() ? ((ArrayList) items).size() : 0;
      case 14:
        return ((CareerAndMentalHealthDashboard) host).moduleItems.size();
      // Covers 15 and any other unmatched kind.
      default:
        return ((ViewDetailsActivity) host).students.size();
    }
  }

  /**
   * Every branch returns the base RecyclerView.Adapter value, which by default is
   * RecyclerView.NO_ID, so the per-kind switch gives the same answer for every kind.
   */
  @Override
  public long getItemId(int i) {
    switch (kind) {
      case 9:
        return super.getItemId(i);
      case 10:
        return super.getItemId(i);
      case 11:
        return super.getItemId(i);
      case 12:
        return super.getItemId(i);
      case 14:
        return super.getItemId(i);
      case 15:
        return super.getItemId(i);
      default:
        return super.getItemId(i);
    }
  }

  /**
   * Casts the holder to the type onCreateViewHolder built for the same kind, then reads the row
   * from the source getItemCount counted. The casts throw ClassCastException if the holder, items
   * or host do not match the kind.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    SubjectTeacher teacher;
    switch (kind) {
      case 0:
        ClassStudentViewHolder studentViewHolder = (ClassStudentViewHolder) viewHolder;
        ChildsData studentInfo = (ChildsData) ((ArrayList) items).get(position);
        // Shows the name followed by the id in brackets; for example, name A and id 7 give "A
        // (7)".
        studentViewHolder.studentNameText.setText(studentInfo.getChildName()
                + " (" + studentInfo.getChildId() + ")");

        // A new ClickHandler is made on every bind with this row's position and action code 1, so
        // the listener always carries the current row rather than one from an earlier use of the
        // card.
        studentViewHolder.moduleCard.setOnClickListener(new ClickHandler
                (position, 1, this));
        break;

      case 1:
        InfraTransferSchoolViewHolder schoolViewHolder = (InfraTransferSchoolViewHolder) viewHolder;
        // Kinds 1 and 2 bind text only here; their holders were built with a reference to this
        // adapter.
        InfraTransferSchoolBean schoolData = (InfraTransferSchoolBean) ((ArrayList) items).get(position);
        schoolViewHolder.schoolText.setText(schoolData.getSchoolName());
        break;

      case 2:
        ClassMappingViewHolder classMappingViewHolder = (ClassMappingViewHolder) viewHolder;
        MappedClass classData = (MappedClass) ((ArrayList) items).get(position);
        classMappingViewHolder.classNameView.setText(classData.getClassName());
        classMappingViewHolder.mediumNameView.setText(classData.getMediumName());
        break;

      case 3:
        BehaviourViewHolder behaviourViewHolder = (BehaviourViewHolder) viewHolder;
        // The row comes from host, which holds the BehaviorScore list for this kind.
        BehaviorScore behaviorScore = (BehaviorScore) ((List) host).get(position);
        behaviourViewHolder.behaviourNameView.setText(behaviorScore.getName());
        // The listener gets code 8 and the BehaviorScore object itself rather than its position.
        behaviourViewHolder.cardView.setOnClickListener(new DialogClickListener(8, this,
                behaviorScore));
        break;
      case 4:
        BehaviourClickViewHolder individualViewHolder = (BehaviourClickViewHolder) viewHolder;
        IndividualPriority individualPriority = (IndividualPriority)
                ((List) host).get(position);
        // Only the option name is bound and no listener is set here; the kind 4 holder was built
        // with this adapter instead.
        individualViewHolder.nameView.setText(individualPriority.getOptionName());
        break;
      case 5:
        BehaviorViewHolder behaviorViewHolder = (BehaviorViewHolder) viewHolder;
        MandalLevelPriority mandalLevelPriority =
                (MandalLevelPriority) ((List) host).get(position);
        behaviorViewHolder.behaviorNameTv.setText(mandalLevelPriority.getOptionName());
        // Code 9 with the MandalLevelPriority object, following the same pattern as the kind 3
        // listener.
        behaviorViewHolder.cardView.setOnClickListener(new DialogClickListener(9, this,
                mandalLevelPriority));
        break;
      case 6:
        StatisticViewHolder statisticViewHolder = (StatisticViewHolder) viewHolder;
        // Kind 6 reads the row through getAdapterPosition instead of the position argument, and it
        // looks the row up again for each field.
        statisticViewHolder.countTv.setText(((StatisticsSummaryData) ((ArrayList) items).get(statisticViewHolder.getAdapterPosition())).getStatisticCount());
        statisticViewHolder.typeTv.setText(((StatisticsSummaryData) ((ArrayList) items).get(statisticViewHolder.getAdapterPosition())).getStatisticType());
        // The card colour changes only for a non-empty colour string, which Color.parseColor must
        // accept (for example "#FF0000"), otherwise it throws IllegalArgumentException. With an
        // empty string the card background is not touched.
        if (!((StatisticsSummaryData) ((ArrayList) items).get(statisticViewHolder.getAdapterPosition())).getStatisticColor().equalsIgnoreCase(""))
          statisticViewHolder.statisticCard.setCardBackgroundColor(Color.parseColor(((StatisticsSummaryData) ((ArrayList) items).get(statisticViewHolder.getAdapterPosition())).getStatisticColor()));
        break;
      case 7:
        QuestionSegmentViewHolder questionSegmentHolder = (app.adapters2.QuestionSegmentViewHolder) viewHolder;
        questionSegmentHolder.questionTv.setText(((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getQuestionName());
        // The heading is reset to tabBackground on every bind, so a recycled holder that was
        // turned red for a TextData row starts from the normal colour.
        questionSegmentHolder.headingLayout.setBackgroundColor(((Context) host).getColor(R.color.tabBackground));
        // Input type is compared case-insensitively. TextData hides both answer cards and marks
        // the heading red, ImageWithGallery shows answers as images, and any other type shows them
        // as text.
        if (((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getInputType().equalsIgnoreCase("TextData")) {
          questionSegmentHolder.segmentTwoCard.setVisibility(View.GONE);
          questionSegmentHolder.segmentOneCard.setVisibility(View.GONE);
          questionSegmentHolder.headingLayout.setBackgroundColor(((Context) host).getColor(R.color.pending_red));
        } else if (((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getInputType().equalsIgnoreCase("ImageWithGallery")) {
          // The segment one card appears only when its value is non-null and non-empty; in that
          // case its text view is hidden and its icon is shown.
          if (((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentOneValue() != null && !((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentOneValue().isEmpty()) {
            questionSegmentHolder.segmentOneCard.setVisibility(View.VISIBLE);
            questionSegmentHolder.segmentOneTv.setVisibility(View.GONE);
            questionSegmentHolder.segmentOneIcon.setVisibility(View.VISIBLE);
            if (((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentOneValue() != null && !((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentOneValue().isEmpty()) {
              // A value that Utils.isValidUrl accepts is loaded by Glide with a downloading
              // placeholder and a failure image. Anything else is parsed as a Uri and decoded
              // through Utils.loadBitmap, with host as the Context.
              if (Utils.isValidUrl(((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentOneValue())) {
                Glide.with((Context) host)
                        .load(((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentOneValue())
                        .apply((new RequestOptions().placeholder(R.drawable.ic_baseline_downloading_24))
                                .error(R.drawable.image_load_failed))
                        .into(questionSegmentHolder.segmentOneIcon);
              } else {
                Uri uri = Uri.parse(((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentOneValue());
                questionSegmentHolder.segmentOneIcon.setImageBitmap(Utils.loadBitmap(((Context) host), uri));
              }
            } else {
              questionSegmentHolder.segmentOneIcon.setBackgroundResource(R.drawable.image_load_failed);
            }
          } else {
            questionSegmentHolder.segmentOneCard.setVisibility(View.GONE);
          }
          // Segment two follows the same rules as segment one, using its own card, text view and
          // icon.
          if (((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentTwoValue() != null && !((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentTwoValue().isEmpty()) {
            questionSegmentHolder.segmentTwoCard.setVisibility(View.VISIBLE);
            questionSegmentHolder.segmentTwoTv.setVisibility(View.GONE);
            questionSegmentHolder.segmentTwoIcon.setVisibility(View.VISIBLE);
            if (((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentTwoValue() != null && !((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentTwoValue().isEmpty()) {
              if (Utils.isValidUrl(((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentTwoValue())) {
                Glide.with((Context) host)
                        .load(((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentTwoValue())
                        .apply((new RequestOptions().placeholder(R.drawable.ic_baseline_downloading_24))
                                .error(R.drawable.image_load_failed))
                        .into(questionSegmentHolder.segmentTwoIcon);
              } else {
                Uri uri = Uri.parse(((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentTwoValue());
                questionSegmentHolder.segmentTwoIcon.setImageBitmap(Utils.loadBitmap((Context) host, uri));
              }
            } else {
              questionSegmentHolder.segmentTwoIcon.setBackgroundResource(R.drawable.image_load_failed);
            }
          } else {
            questionSegmentHolder.segmentTwoCard.setVisibility(View.GONE);
          }
        } else {
          // Text answers: the icons are hidden and the text views are shown before they are
          // filled, undoing any image layout left on a recycled holder.
          questionSegmentHolder.segmentOneTv.setVisibility(View.VISIBLE);
          questionSegmentHolder.segmentOneIcon.setVisibility(View.GONE);
          questionSegmentHolder.segmentTwoTv.setVisibility(View.VISIBLE);
          questionSegmentHolder.segmentTwoIcon.setVisibility(View.GONE);
          if (((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentOneValue() != null && !((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentOneValue().isEmpty()) {
            questionSegmentHolder.segmentOneTv.setText(((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentOneValue());
            questionSegmentHolder.segmentOneCard.setVisibility(View.VISIBLE);
          } else {
            // INVISIBLE, not GONE, keeps the empty card's space in the layout, whereas the image
            // branch uses GONE and removes an empty card.
            questionSegmentHolder.segmentOneCard.setVisibility(View.INVISIBLE);
          }
          if (((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentTwoValue() != null && !((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentTwoValue().isEmpty()) {
            questionSegmentHolder.segmentTwoTv.setText(((ReviewData) ((List) items).get(questionSegmentHolder.getAdapterPosition())).getSegmentTwoValue());
            questionSegmentHolder.segmentTwoCard.setVisibility(View.VISIBLE);
          } else {
            questionSegmentHolder.segmentTwoCard.setVisibility(View.INVISIBLE);
          }
        }
        break;
      case 8:
        // Rows come from ModulesActivity.appList. Both name fields are bound, and a ClickHandler
        // with the position and code 20 is attached to the layout.
        DisplayModuleViewHolder appViewHolder = (DisplayModuleViewHolder) viewHolder;
        appViewHolder.appName.setText(((DisplayModules) ((ModulesActivity) host).appList.get(position)).getApplicationName());
        String info = ((DisplayModules) ((ModulesActivity) host).appList.get(position)).getModuleName();
        appViewHolder.moduleName.setText(info);
        appViewHolder.appLayout.setOnClickListener(new ClickHandler(position, 20,
                this));
        break;
      case 9:
        PlantViewHolder plantViewHolder = (PlantViewHolder) viewHolder;

        Plants plants = (Plants) ((MyPlantsActivity) host).plantsList.get(position);

        // A null plant id hides its whole row, while an empty string still shows the row with
        // blank text. The plant type below follows the same rule.
        if (plants.getPlantId() != null) {
          plantViewHolder.plantIdLayout.setVisibility(View.VISIBLE);
          String plantId = plants.getPlantId();
          plantViewHolder.plantIdText.setText(plantId);
        } else {
          plantViewHolder.plantIdLayout.setVisibility(View.GONE);
        }

        if (plants.getPlantType() != null) {
          plantViewHolder.plantTypeLayout.setVisibility(View.VISIBLE);
          String plantType = plants.getPlantType();
          plantViewHolder.plantTypeText.setText(plantType);
        } else {
          plantViewHolder.plantTypeLayout.setVisibility(View.GONE);
        }
        // ClickActionHandler gets code 0 and the Plants object.
        plantViewHolder.plantCard.setOnClickListener(new ClickActionHandler(0, this,
                plants));
        break;

      case 10:
        PlantDetailViewHolder plantViewHolder2 = (PlantDetailViewHolder) viewHolder;
        // Uses the same layout and null rules as kind 9, but rows are Datum entries from
        // PlantDetailsActivity and the listener uses code 2.
        Datum plantData = (Datum) ((PlantDetailsActivity) host).plantData.get(position);
        if (plantData.getPlantId() != null) {
          plantViewHolder2.plantIdLayout.setVisibility(View.VISIBLE);
          String plantId2 = plantData.getPlantId();
          plantViewHolder2.plantIdText.setText(plantId2);
        } else {
          plantViewHolder2.plantIdLayout.setVisibility(View.GONE);
        }

        if (plantData.getPlantType() != null) {
          plantViewHolder2.plantTypeLayout.setVisibility(View.VISIBLE);
          String plantType2 = plantData.getPlantType();
          plantViewHolder2.plantTypeText.setText(plantType2);
        } else {
          plantViewHolder2.plantTypeLayout.setVisibility(View.GONE);
        }
        plantViewHolder2.cardView.setOnClickListener(new ClickActionHandler(2, this,
                plantData));
        break;

      case 11:
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        teacher = (SubjectTeacher) ((StudentBasicDetailsActivity) host).selectedItems.get(position);

        // A case-insensitive "YES" appends a label straight after the name with no space; for
        // example, name T gives "T( Class Teacher )". A null getClassTeacher value throws
        // NullPointerException.
        if (teacher.getClassTeacher().equalsIgnoreCase("YES")) {
          itemViewHolder.nameView.setText(teacher.getTeacherName() +
                  "( Class Teacher )");
        } else {
          itemViewHolder.nameView.setText

                  (teacher.getTeacherName());
        }

        // The subject is bound unconditionally, and kind 11 attaches no click listener.
        String subjectName = teacher.getSubjectName();
        itemViewHolder.subNameView.setText(subjectName);

        break;


      case 12:
        PlantApprovalViewHolder plantViewHolder3 = (PlantApprovalViewHolder) viewHolder;
        // Rows are PendingDatum entries from StudentsPlantApprovalActivity.students. The plant
        // type and the student name each hide their row when null.
        PendingDatum studentData = (PendingDatum)
                ((StudentsPlantApprovalActivity) host).students.get(position);

        if (studentData.getPlantType() != null) {
          plantViewHolder3.plantTypeLayout.setVisibility(View.VISIBLE);
          String plantType3 = studentData.getPlantType();
          plantViewHolder3.plantTypeText.setText(plantType3);
        } else {
          plantViewHolder3.plantTypeLayout.setVisibility(View.GONE);
        }

        if (studentData.getStudentName() != null) {
          plantViewHolder3.childNameLayout.setVisibility(View.VISIBLE);
          String studentName = studentData.getStudentName();
          plantViewHolder3.childNameText.setText(studentName);
        } else {
          plantViewHolder3.childNameLayout.setVisibility(View.GONE);
        }

        // Code 4 with the PendingDatum row.
        plantViewHolder3.plantCard.setOnClickListener(new ClickActionHandler(4,
                this, studentData));
        break;

      case 13:
        AttendedViewHolder attendedViewHolder = ((AttendedViewHolder) viewHolder);
        // Prefixes the type; for example, type X gives "Captured X". The second field shows the
        // captured time exactly as stored.
        attendedViewHolder.capturedText.setText("Captured " + ((AttendanceCapturedData) ((ArrayList) items).get(attendedViewHolder.getAdapterPosition())).getAttendanceType());
        attendedViewHolder.attendedText.setText(((AttendanceCapturedData) ((ArrayList) items).get(attendedViewHolder.getAdapterPosition())).getCapturedTime());
        break;

      case 14:
        CareerModuleViewHolder careerModuleViewHolder = (app.callbacks2.CareerModuleViewHolder) viewHolder;
        careerModuleViewHolder.moduleNameText.setText(((Module) ((CareerAndMentalHealthDashboard) host).moduleItems.get(position)).getModuleName());

        // Status icon: "Y" in any case loads the complete drawable and "N" loads the inprogress
        // one. Any other value loads nothing into the icon, and a null value throws
        // NullPointerException.
        if (((Module) ((CareerAndMentalHealthDashboard) host).moduleItems.get(position)).getIsEditable().equalsIgnoreCase("Y")) {
          // Glide is started with items cast to Context, so for kind 14 items must hold a Context
          // rather than a list. DiskCacheStrategy.DATA caches the unmodified source data.
          RequestManager requestManager = Glide.with((Context) items);
          requestManager.load((Integer) R.drawable.complete).diskCacheStrategy(DiskCacheStrategy.DATA)
                  .into(careerModuleViewHolder.statusIcon);
        } else if (((Module) ((CareerAndMentalHealthDashboard) host).moduleItems.get(position)).getIsEditable().equalsIgnoreCase("N")) {
          RequestManager requestManager = Glide.with((Context) items);
          requestManager.load((Integer) R.drawable.inprogress).diskCacheStrategy(DiskCacheStrategy.DATA)
                  .into(careerModuleViewHolder.statusIcon);
        }

        // ClickHandler receives the position and code 27, as kinds 0 and 8 do with their own
        // codes.
        careerModuleViewHolder.itemLayout.setOnClickListener(new ClickHandler(position, 27, this));
        break;

      // Handles kind 15 and every other unmatched value, binding StudentView rows from
      // ViewDetailsActivity.students.
      default:
        StudentDetailViewHolder detailViewHolder = (StudentDetailViewHolder) viewHolder;
        StudentView studentData2 = (StudentView) ((ViewDetailsActivity) host).students.get(position);
        // Each of the six text fields hides its layout when null and shows it otherwise, even when
        // the value is an empty string.
        if (studentData2.get_class() != null) {
          detailViewHolder.classLayout.setVisibility(View.VISIBLE);
          String studentClass = studentData2.get_class();
          detailViewHolder.classText.setText(studentClass);
        } else {
          detailViewHolder.classLayout.setVisibility(View.GONE);
        }
        if (studentData2.getChildId() != null) {
          detailViewHolder.childIdLayout.setVisibility(View.VISIBLE);
          String studentId = studentData2.getChildId();
          detailViewHolder.childIdText.setText(studentId);
        } else {
          detailViewHolder.childIdLayout.setVisibility(View.GONE);
        }
        if (studentData2.getChildname() != null) {
          detailViewHolder.childNameLayout.setVisibility(View.VISIBLE);
          String studentName = studentData2.getChildname();
          detailViewHolder.childNameText.setText(studentName);
        } else {
          detailViewHolder.childNameLayout.setVisibility(View.GONE);
        }
        if (studentData2.getDomain() != null) {
          detailViewHolder.domainLayout.setVisibility(View.VISIBLE);
          String studentSchool = studentData2.getDomain();
          detailViewHolder.domainText.setText(studentSchool);
        } else {
          detailViewHolder.domainLayout.setVisibility(View.GONE);
        }
        if (studentData2.getGeneral() != null) {
          detailViewHolder.generalLayout.setVisibility(View.VISIBLE);
          String studentDistrict = studentData2.getGeneral();
          detailViewHolder.generalText.setText(studentDistrict);
        } else {
          detailViewHolder.generalLayout.setVisibility(View.GONE);
        }
        if (studentData2.getSpecific() != null) {
          detailViewHolder.specificLayout.setVisibility(View.VISIBLE);
          String studentMandal = studentData2.getSpecific();
          detailViewHolder.specificText.setText(studentMandal);
        } else {
          detailViewHolder.specificLayout.setVisibility(View.GONE);
        }
        // The delete button shows only for an exact, case-sensitive "N"; null or any other value
        // hides it.
        if ((studentData2.getIsDelete() != null) && studentData2.getIsDelete().equals("N")) {
          detailViewHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
          detailViewHolder.deleteButton.setVisibility(View.GONE);
        }
        // The listener is attached whether or not the button is visible, with code 14 and the
        // StudentView row.
        detailViewHolder.deleteButton.setOnClickListener(new ClickActionHandler(14,
                this, studentData2));
    }
  }

  /**
   * Ignores viewType and picks layout and holder from kind alone, so each adapter instance yields
   * a single holder type. The holder built here must be the one onBindViewHolder casts to for the
   * same kind.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    switch (kind) {
      case 0:
        // Every branch inflates through ViewInflater with the parent and false, then wraps the
        // view in that kind's holder.
        view = ViewInflater.inflate(parent, R.layout.classes_students_item,
          parent, false);
        ClassStudentViewHolder studentViewHolder3 = new ClassStudentViewHolder(view);
        return studentViewHolder3;

      case 1:
        view = ViewInflater.inflate(parent, R.layout.custom_mandal_item,
          parent, false);
        // Kinds 1, 2, 4 and 6 pass this adapter into their holder; the other kinds pass only the
        // view.
        InfraTransferSchoolViewHolder schoolViewHolder = new InfraTransferSchoolViewHolder(this, view);
        return schoolViewHolder;

      case 2:
        view = ViewInflater.inflate(parent, R.layout.adapter_mapped_class,
          parent, false);
        ClassMappingViewHolder classMappingViewHolder = new ClassMappingViewHolder(this, view);
        return classMappingViewHolder;

      case 3:
        view = ViewInflater.inflate(parent, R.layout.teach_tool_observations_score_card_item, parent, false);
        BehaviourViewHolder behaviourViewHolder = new BehaviourViewHolder(view);
        return behaviourViewHolder;

      case 4:
        view = ViewInflater.inflate(parent, R.layout.mandal_individual_level_priority_item, parent, false);
        BehaviourClickViewHolder behaviourClickViewHolder = new BehaviourClickViewHolder(this, view);
        return behaviourClickViewHolder;

      case 5:
        // Kinds 4 and 5 share one item layout but use different holder classes.
        view = ViewInflater.inflate(parent, R.layout.mandal_individual_level_priority_item, parent, false);
        BehaviorViewHolder behaviorViewHolder = new BehaviorViewHolder(view);
        return behaviorViewHolder;

      case 6:
        view = ViewInflater.inflate(parent, R.layout.teach_tool_observations_statistics_item, parent, false);
        StatisticViewHolder statisticViewHolder = new StatisticViewHolder(this, view);
        return statisticViewHolder;

      case 7:
        view = ViewInflater.inflate(parent, R.layout.teach_tool_review_module_item, parent, false);
        QuestionSegmentViewHolder questionViewHolder = new QuestionSegmentViewHolder(view);
        return questionViewHolder;

      case 8:
        view = ViewInflater.inflate(parent, R.layout.list_of_modules,
          parent, false);
        DisplayModuleViewHolder appViewHolder = new DisplayModuleViewHolder(view);
        return appViewHolder;


      case 9:
        // Kinds 9, 10 and 12 share plant_data_list_item, each with its own holder that carries the
        // fields its bind branch sets.
        view = ViewInflater.inflate(parent, R.layout.plant_data_list_item,
          parent, false);
        PlantViewHolder plantViewHolder = new PlantViewHolder(view);
        return plantViewHolder;

      case 10:
        view = ViewInflater.inflate(parent, R.layout.plant_data_list_item,
          parent, false);
        PlantDetailViewHolder plantViewHolder2 = new PlantDetailViewHolder(view);
        return plantViewHolder2;

      case 11:
        view = ViewInflater.inflate(parent, R.layout.subject_teacher_item,
          parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;

      case 12:
        view = ViewInflater.inflate(parent, R.layout.plant_data_list_item,
          parent, false);
        PlantApprovalViewHolder plantViewHolder3 = new PlantApprovalViewHolder(view);
        return plantViewHolder3;

      case 13:
        view = ViewInflater.inflate(parent, R.layout.fln_attended_item, parent, false);
        // Kind 13 returns the holder directly; onBindViewHolder fills its captured and attended
        // texts.
        return new AttendedViewHolder(view);

      case 14:
        view = ViewInflater.inflate(parent, R.layout.career_module_list_item, parent, false);
        CareerModuleViewHolder careerModuleViewHolder = new CareerModuleViewHolder(view);
        return careerModuleViewHolder;

      // Mirrors the default of onBindViewHolder and produces the StudentDetailViewHolder that
      // branch casts to.
      default:
        view = ViewInflater.inflate(parent, R.layout.view_student_list_item,
          parent, false);
        StudentDetailViewHolder studentDetailViewHolder = new StudentDetailViewHolder(view);
        return studentDetailViewHolder;
    }
  }
}
