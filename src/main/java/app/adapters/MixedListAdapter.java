/*
 * Drives a RecyclerView in one of three fixed modes, picked by which constructor is used. Mode 0
 * shows exam answer options as checkboxes, mode 1 shows application reference numbers, and mode 2
 * shows SMC designations with an optional expandable sub-list. The mode decides the row layout and
 * holder in onCreateViewHolder, the binding branch in onBindViewHolder and which list getItemCount
 * counts. Several Object-typed fields hold a different kind of value per mode, so each branch
 * casts them to what its own constructor stored. Checkbox changes and taps are passed to
 * SelectionChangeListener, ClickHandler and DesignationClickListener, together with this adapter
 * and the row position.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.academicmonitoring.AppReferenceNoList;
import com.ap.schoolattendance.beans.smc.Designations;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationFormActivity;
import com.ap.schoolattendance.workflow.smc.SmcDesignationActivity;

import agenda.ui.DesignationClickListener;
import agenda.ui.DesignationViewHolder;
import app.attendance.SchoolHeaderHolder;
import helpers.ViewInflater;

import java.io.Serializable;
import java.util.ArrayList;

public final class MixedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction: 0, 1 or 2, set by the first, second and third constructor
     * respectively.
     */
    public final int mode;
    public final Context context;
    /**
     * Row data: OptionsModel entries in mode 0 and Designations entries in mode 2, read at the
     * position of the row being bound.
     */
    public ArrayList items;
    /**
     * Mode 1 row data, a list of AppReferenceNoList; getItemCount uses its size in that mode.
     */
    public ArrayList appRefs;


    /**
     * In mode 2, the parent Designations list. Its size sets the row count and its entries supply
     * each row's designation name.
     */
    public Serializable designations;
    public Object secondaryList;
    /**
     * A String in mode 0; only "Y", ignoring case, leaves the checkboxes enabled.
     */
    public Object enabledFlag;
    public Object db;
    /**
     * Holds a different object per mode: the exam master response, a String, or the designation
     * activity.
     */
    public final Object examMaster;
    /** Mode 1: the tapped application's reference number, district, mandal and agency (ClickHandler 9). */
    public Object name, location, status, imageUrl;

    /**
     * Mode 0 constructor for exam option checkboxes; it also opens a MasterDB on the given
     * context.
     */
    public MixedListAdapter(Context context, ArrayList itemList, ArrayList listData,
                            ArrayList designationList, Questions questionsFilterList, String selectionFlag, ExamMasterResponse examMasterResponse) {
        mode = 0;
        items = new ArrayList<>();
        appRefs = new ArrayList<>();
        this.context = context;
        items = itemList;
        appRefs = listData;
        designations = designationList;
        secondaryList = questionsFilterList;
        enabledFlag = selectionFlag;
        db = new MasterDB(context);
        examMaster = examMasterResponse;
    }

    /**
     * Mode 1 constructor; the row count comes from appRefNoList.
     */
    public MixedListAdapter(ApplicationFormActivity mContext, String exmaMaster, ArrayList itemList, ArrayList appRefNoList) {
        mode = 1;
        this.items = new ArrayList<>();
        this.items = itemList;
        this.appRefs = appRefNoList;
        this.context = mContext;
        this.examMaster = exmaMaster;
    }

    /**
     * Mode 2 constructor: children become items and parent becomes designations. Rows are counted
     * from designations but read from items too, so items needs at least as many entries.
     */
    public MixedListAdapter(ArrayList children, ArrayList parent, SmcDesignationActivity activity, SmcDesignationActivity designationActivity) {
        mode = 2;
        secondaryList = new ArrayList<>();
        enabledFlag = new ArrayList<>();
        db = new ArrayList<>();
        this.items = children;
        this.designations = parent;
        this.context = activity;
        this.examMaster = designationActivity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (mode) {
            case 0:
                view = ViewInflater.inflate(parent, R.layout.exam_module_multicheckbox_item, parent, false);
                holder = new ExamCheckboxViewHolder(view);
                break;
            case 1:
                view = ViewInflater.inflate(parent, R.layout.application_item, parent, false);
                holder = new SchoolHeaderHolder(view);
                break;
            default:
                view = ViewInflater.inflate(parent, R.layout.smc_designation_item, parent, false);
                holder = new DesignationViewHolder(this, view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (mode) {
            case 0:
                ExamCheckboxViewHolder chkBoxholder = (ExamCheckboxViewHolder) holder;
                chkBoxholder.questionText.setText(((OptionsModel) items.get(position)).getValue());
                // Detaches the old listener first because this holder may be recycled from another
                // row. Otherwise setChecked below would fire that row's listener and change its
                // data.
                chkBoxholder.checkBox.setOnCheckedChangeListener(null);
                // A null flag counts as unchecked; only "Y", ignoring case, checks the box.
                if (((OptionsModel) items.get(position)).getIsChecked() != null && ((OptionsModel) items.get(position)).getIsChecked().equalsIgnoreCase("Y")) {
                    chkBoxholder.checkBox.setChecked(true);
                } else {
                    chkBoxholder.checkBox.setChecked(false);
                }
                // The image is a Base64 string, decoded to bytes and then to a Bitmap.
                // BitmapFactory returns null for bytes it cannot decode, which leaves the image
                // empty.
                if (((OptionsModel) items.get(position)).getImage() != null && !((OptionsModel) items.get(position)).getImage().isEmpty()) {
                    byte[] decodedString = Base64.decode(((OptionsModel) items.get(position)).getImage(), Base64.DEFAULT);
                    Bitmap decodebit = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    chkBoxholder.checkImage.setImageBitmap(decodebit);
                } else {
                    // Clears any picture a recycled holder still shows from another row.
                    chkBoxholder.checkImage.setImageBitmap(null);
                }
                if (((String) enabledFlag).equalsIgnoreCase("Y")) {
                    chkBoxholder.checkBox.setEnabled(true);
                } else {
                    chkBoxholder.checkBox.setEnabled(false);
                }
                // Attached only after the checked state is restored, so only user changes reach
                // it. It carries this row's position and the code 1.
                chkBoxholder.checkBox.setOnCheckedChangeListener(new SelectionChangeListener(position, 1, this));

                break;
            case 1:
                SchoolHeaderHolder headerholder = (SchoolHeaderHolder) holder;

                // Fills the four fields only when this position has an entry with a reference
                // number. Otherwise the texts are blanked so a recycled holder shows nothing
                // stale; layout visibility is left as it was.
                if ((position < appRefs.size()) && (appRefs.size() != 0) && ((AppReferenceNoList) appRefs.get(position)).getAppRefNo() != null) {
                    headerholder.appNoTv.setText(((AppReferenceNoList) appRefs.get(position)).getAppRefNo());
                    String distrName = ((AppReferenceNoList) appRefs.get(position)).getDistrictName();
                    headerholder.dstNameTv.setText(distrName);
                    String mandalName = ((AppReferenceNoList) appRefs.get(position)).getMandalName();
                    headerholder.mandalNameTv.setText(mandalName);
                    String agencyName = ((AppReferenceNoList) appRefs.get(position)).getAgencyName();
                    headerholder.agencyNameTv.setText(agencyName);
                    headerholder.appRefLayout.setVisibility(View.VISIBLE);
                    headerholder.dstLayout.setVisibility(View.VISIBLE);
                    headerholder.mandalLayout.setVisibility(View.VISIBLE);
                    headerholder.agencyLayout.setVisibility(View.VISIBLE);
                } else {
                    headerholder.appNoTv.setText("");
                    headerholder.dstNameTv.setText("");
                    headerholder.mandalNameTv.setText("");
                    headerholder.agencyNameTv.setText("");
                }

                // Set on every bind so the handler carries the row's current position.
                headerholder.linearLayout.setOnClickListener(new ClickHandler(position, 9, this));


                break;
            default:
                DesignationViewHolder designationHolder = (DesignationViewHolder) holder;
                // The designation name comes from the parent list, while registration and
                // add-member state come from items at the same position.
                if (designations != null && ((ArrayList) designations).size() > 0) {
                    designationHolder.childNameText.setText(((Designations) ((ArrayList) designations).get(designationHolder.getAdapterPosition())).getDesignationName());
                }
                if (items != null && items.size() > 0) {
                    String registrationFlag = ((Designations) items.get(designationHolder.getAdapterPosition())).getIsRegistered();
                    // Side strip color: green_success when the item is registered as "Y", red1 for
                    // any other value.
                    @ColorRes int color = registrationFlag.equalsIgnoreCase("Y") ? R.color.green_success : R.color.red1;
                    final Drawable colorDrawable = context.getDrawable(color);
                    designationHolder.sideView.setBackground(colorDrawable);
                    String enableStatus = ((Designations) items.get(designationHolder.getAdapterPosition())).getIsAddMemberEnable();
                    // Rows that allow adding members get the add button and a single expandable
                    // arrow; the others get a plain arrow and a placeholder image.
                    boolean addMemberStatus = enableStatus.equalsIgnoreCase("Y");
                    if (addMemberStatus) {
                        designationHolder.addLayout.setVisibility(View.VISIBLE);
                        designationHolder.arrowIcon.setVisibility(View.GONE);
                        designationHolder.singleArrowIcon.setVisibility(View.VISIBLE);
                        designationHolder.singleArrowIcon.setImageDrawable(context.getDrawable(R.drawable.arrow_down));
                        designationHolder.singleArrowIcon.setBackground(context.getDrawable(R.drawable.rounded_box_parrot_blue));
                        // Code 0 marks the add-member tap; the arrow below uses code 1 for the
                        // same row.
                        designationHolder.addLayout.setOnClickListener(new DesignationClickListener(this, designationHolder, position, 0));
                        //if child list items is expanded, then set the values
                        if (((ArrayList<Designations>) items).get(position).isExpand()) {
                            //here we need to rotate the icon for single arrow
                            designationHolder.singleArrowIcon.animate().rotation(180).setDuration(500).start();
                            // Expanded state: these four fields are replaced with new empty lists.
                            // The sub-list is then shown as a two-column grid with a top-to-bottom
                            // layout animation.
                            appRefs = new ArrayList<>();
                            secondaryList = new ArrayList<>();
                            enabledFlag = new ArrayList<>();
                            db = new ArrayList<>();
                            designationHolder.subDesignationList.setVisibility(View.VISIBLE);
                            designationHolder.subDesignationList.setLayoutManager(new GridLayoutManager(context, 2));
                            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_top_to_bottom);
                            designationHolder.subDesignationList.setLayoutAnimation(controller);
                        } else {
                            // Collapsed state: the arrow turns back to 360 degrees only if the
                            // sub-list still has an adapter. The adapter is then detached and the
                            // list hidden.
                            RecyclerView list = designationHolder.subDesignationList;
                            RecyclerView.Adapter subListAdapter = list.getAdapter();
                            if (subListAdapter != null) {
                                designationHolder.singleArrowIcon.animate().rotation(360).setDuration(500).start();
                            }
                            designationHolder.subDesignationList.setAdapter(null);
                            designationHolder.subDesignationList.setVisibility(View.GONE);
                        }
                        designationHolder.singleArrowIcon.setOnClickListener(new DesignationClickListener(this, designationHolder, position, 1));
                    } else {
                        // The name is shown only when it is non-null and not empty. Otherwise its
                        // view is hidden, so a recycled row does not keep another member's name.
                        String name = ((Designations) items.get(designationHolder.getAdapterPosition())).getName();
                        //check the null condition of name
                        if ((name != null && !((Designations) items.get(designationHolder.getAdapterPosition())).getName().equalsIgnoreCase(""))) {
                            designationHolder.nameText.setVisibility(View.VISIBLE);
                            designationHolder.nameText.setText(((Designations) items.get(designationHolder.getAdapterPosition())).getName());
                        } else {
                            designationHolder.nameText.setVisibility(View.GONE);
                        }
                        designationHolder.addLayout.setVisibility(View.GONE);
                        designationHolder.arrowIcon.setVisibility(View.VISIBLE);
                        designationHolder.dummyImage.setVisibility(View.VISIBLE);
                        designationHolder.singleArrowIcon.setVisibility(View.GONE);

                    }

                }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the list the current mode binds: items in mode 0, appRefs in mode 1, designations
        // in mode 2. A null list gives 0.
        int size = 0;
        switch (mode) {
            case 0:
                size = items != null ? items.size() : 0;
                break;
            case 1:
                size = appRefs != null && appRefs.size() != 0 ? appRefs.size() : 0;
                break;
            default:

                // For example, three parent designations with three children return 3, and row i
                // reads designations[i] and items[i].
                size = (ArrayList) designations != null && ((ArrayList) designations).size() > 0 ? ((ArrayList) designations).size() : 0;
        }
        return size;
    }
}
