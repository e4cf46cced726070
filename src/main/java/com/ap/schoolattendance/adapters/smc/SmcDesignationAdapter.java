/*
 * Shows one RecyclerView in one of three layouts, picked by an int mode that is fixed when the
 * adapter is built: mode 0 shows designation rows, mode 1 shows checkbox options, and any other
 * mode shows application reference cards. onCreateViewHolder, onBindViewHolder and getItemCount
 * all switch on the same mode, so the holder built for a mode is the type its bind step casts to.
 * In mode 0, two lists are read at the same position: finalList gives the names and the row count,
 * and designationsList gives the status colour and the expand state. Taps store the chosen
 * designation in static GlobalDeclarations fields before starting SmcRegistrationQuestionActivity.
 */
package com.ap.schoolattendance.adapters.smc;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.LeaveFormAdapter;
import com.ap.schoolattendance.adapters.SelectionChangeListener;
import com.ap.schoolattendance.adapters.MultiCheckBoxAdapterExamModule$ViewHolder;
import com.ap.schoolattendance.adapters.academicmonitoring.ApplicationFormAdapter$ViewHolder;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.academicmonitoring.AppReferenceNoList;
import com.ap.schoolattendance.beans.smc.Designations;
import com.ap.schoolattendance.utils.RowPositionClickListener;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.smc.SmcDesignationActivity;
import com.ap.schoolattendance.workflow.smc.SmcRegistrationQuestionActivity;
import app.adapters.AuditFixedFilterPredicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import java.util.stream.Collectors;

public final class SmcDesignationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows to bind, with an element type that depends on the mode: Designations in mode 0,
     * OptionsModel in mode 1 and AppReferenceNoList otherwise. In modes other than 0 its size is
     * the item count.
     */
    public ArrayList designationsList;
    /**
     * Used only in mode 0. It is cast back to ArrayList of Designations and gives each row's name
     * and the item count.
     */
    public Serializable finalList;
    /**
     * Held as Object and cast to Context inside the mode 0 bind, so the 4-arg constructor is what
     * sets it.
     */
    public Object context;
    /**
     * Cast to SmcDesignationActivity in MyViewHolder.onClick, so the listener passed in must be
     * that activity.
     */
    public Object mClickListener;
    public Object memberList;
    /**
     * In mode 0 this holds the filtered ex-officio sub-list. Mode 1 instead casts it to a String
     * flag, and "Y" enables the checkboxes.
     */
    public Object exOfficioList;
    public Object coOptedList;
    /**
     * 0 is designation rows, 1 is checkbox options, and any other value is application cards. It
     * is final, so one adapter never changes layout.
     */
    private final int mode;

    /**
     * Sets only the mode, so the public fields must be filled in by the caller before the first
     * bind; in mode 1 this includes exOfficioList as a String.
     */
    public SmcDesignationAdapter(int mode) {
        super();
        this.mode = mode;
    }

    // data is passed into the constructor
    public SmcDesignationAdapter(final ArrayList designationsList,
                                 final ArrayList finalList,
                                 final Context context, ItemClickListener clickListener
    ) {
        super();
        // Always mode 0. The three sub-lists start empty and are replaced whenever a row is
        // expanded or its arrow is tapped.
        this.mode = 0;
        this.memberList = new ArrayList<>();
        this.exOfficioList = new ArrayList<>();
        this.coOptedList = new ArrayList<>();
        this.designationsList = designationsList;
        this.finalList = finalList;
        this.context = context;
        this.mClickListener = clickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each branch inflates the layout its bind branch needs and looks up the child views once,
        // so binding only sets values.
        switch (this.mode) {
            case 0:
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.smc_designation_item, parent, false);
                return new MyViewHolder(SmcDesignationAdapter.this, view);

            case 1:
                final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_module_multicheckbox_item, parent, false);
                final MultiCheckBoxAdapterExamModule$ViewHolder viewholder = new MultiCheckBoxAdapterExamModule$ViewHolder(v);
                viewholder.textView = v.findViewById(R.id.checkboxQuestionTv);
                viewholder.checkBox = v.findViewById(R.id.checkBox);
                viewholder.checkboxImg = v.findViewById(R.id.checkboxImg);
                return viewholder;

            default:
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.application_item, parent, false);
                final ApplicationFormAdapter$ViewHolder applicationViewHolder = new ApplicationFormAdapter$ViewHolder(itemView);
                applicationViewHolder.linearC = itemView.findViewById(R.id.linearLayout);
                applicationViewHolder.appLayout = itemView.findViewById(R.id.appRefLayout);
                applicationViewHolder.districtLayout = itemView.findViewById(R.id.dstLayout);
                applicationViewHolder.mandalLayout = itemView.findViewById(R.id.mandalLayout);
                applicationViewHolder.agencyLayout = itemView.findViewById(R.id.agencyLayout);
                applicationViewHolder.appRefNoTv = itemView.findViewById(R.id.appNoTv);
                applicationViewHolder.districtTV = itemView.findViewById(R.id.dstNameTv);
                applicationViewHolder.mandalTV = itemView.findViewById(R.id.mandalNameTv);
                applicationViewHolder.agencyTV = itemView.findViewById(R.id.agencyNameTv);
                return applicationViewHolder;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        switch (this.mode) {
            case 0:

                final MyViewHolder viewHolder = (MyViewHolder) holder;

                // The context is cast once here, and it is needed both for drawables and for
                // starting activities from the click handlers below.
                final Context context = (Context) this.context;

                final ArrayList designationsArrayList = this.designationsList;
                final ArrayList finalDesignationsList = (ArrayList) this.finalList;

                // A null or empty finalList leaves the name unchanged. getItemCount returns 0 in
                // that case, so no row is bound anyway.
                if (finalDesignationsList != null && finalDesignationsList.size() > 0) {
                    viewHolder.designationNameTv.setText(((Designations) finalDesignationsList.get(viewHolder.getAdapterPosition())).getDesignationName());
                }


                // designationsList is indexed at the same position as finalList, so it must have
                // at least as many entries. getIsRegistered and getIsAddMemberEnable must not
                // return null.
                if (designationsArrayList != null && designationsArrayList.size() > 0) {
                    if (((Designations) designationsArrayList.get(viewHolder.getAdapterPosition())).getIsRegistered().equalsIgnoreCase("Y")) {
                        // The side strip is green for a registered designation ("Y", any case) and
                        // red otherwise.
                        viewHolder.view.setBackground(context.getDrawable(R.color.green_success));
                    } else {
                        viewHolder.view.setBackground(context.getDrawable(R.color.red1));
                    }
                    // A row with "Y" here is a group row with an add link and an expand arrow. Any
                    // other value makes it a plain member row, handled in the else branch below.
                    if (((Designations) designationsArrayList.get(viewHolder.getAdapterPosition())).getIsAddMemberEnable().equalsIgnoreCase("Y")) {
                        viewHolder.addDesignationLL.setVisibility(View.VISIBLE);
                        viewHolder.doubleArrowImage.setVisibility(View.GONE);
                        viewHolder.single_arrow_image.setVisibility(View.VISIBLE);
                        viewHolder.dummyImage.setVisibility(View.GONE);
                        viewHolder.smcNameTv.setVisibility(View.GONE);
                        viewHolder.single_arrow_image.setImageDrawable(context.getDrawable(R.drawable.arrow_down));
                        viewHolder.single_arrow_image.setBackground(context.getDrawable(R.drawable.rounded_box_parrot_blue));
                        viewHolder.addDesignationLL.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // "AddMember" is what tells this path apart from the plain row
                                // tap, which clears smcModule to "". Every global is set before
                                // startActivity so the new screen can read it.
                                GlobalDeclarations.smcModule = "AddMember";
                                GlobalDeclarations.memberId = ((Designations) finalDesignationsList.get(viewHolder.getAdapterPosition())).getMemberId();
                                GlobalDeclarations.selectedDesignation = ((Designations) finalDesignationsList.get(position)).getDesignationId();
                                context.startActivity(
                                        new Intent(context, SmcRegistrationQuestionActivity.class));
                            }
                        });
                        // An expanded row rotates its arrow to 180 and shows the sub-list in a
                        // 2-column grid. The sub-list's adapter is attached here for the row's
                        // designation.
                        if (((Designations) designationsArrayList.get(position)).isExpand()) {
                            viewHolder.single_arrow_image.animate().rotation(180).setDuration(500).start();
                            LayoutAnimationController animation = null;
                            animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_top_to_bottom);
                            final GridLayoutManager manager = new GridLayoutManager(context, 2);
                            // The three sub-lists are reset on each bind of an expanded row and
                            // are not used again on this path; the grid gets its own filtered list
                            // below.
                            this.memberList = new ArrayList();
                            this.exOfficioList = new ArrayList();
                            this.coOptedList = new ArrayList();
                            viewHolder.subDesignationRv.setVisibility(View.VISIBLE);
                            viewHolder.subDesignationRv.setLayoutManager(manager);
                            viewHolder.subDesignationRv.setLayoutAnimation(animation);
                            final String designationId = ((Designations) finalDesignationsList.get(position)).getDesignationId();
                            // Maps the row's designation id to a filter kind, for example "02"
                            // gives 13. An id other than "01", "02" or "03" gives 0, and then no
                            // adapter is attached, so the grid stays empty.
                            final int filterKind = designationId.equalsIgnoreCase("01") ? 12 : designationId.equalsIgnoreCase("02") ? 13 : designationId.equalsIgnoreCase("03") ? 14 : 0;
                            viewHolder.subDesignationRv.setAdapter(filterKind == 0 ? null : new LeaveFormAdapter(context, (List) designationsArrayList.stream().filter(new AuditFixedFilterPredicate(filterKind)).collect(Collectors.toList())));
                        } else {
                            // An attached adapter means this holder was showing an expanded row,
                            // so the arrow turns back to 360. A row that was already collapsed
                            // gets no animation.
                            if (viewHolder.subDesignationRv.getAdapter() != null) {
                                viewHolder.single_arrow_image.animate().rotation(360).setDuration(500).start();
                            }
                            viewHolder.subDesignationRv.setAdapter(null);
                            viewHolder.subDesignationRv.setVisibility(View.GONE);
                        }


                        // A tap fills the matching sub-list and shows it at once, toggles the
                        // expand flags, and then rebinds every row with notifyDataSetChanged. That
                        // rebind attaches the grid adapter again, or clears it if the row was
                        // collapsed.
                        viewHolder.single_arrow_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (((Designations) finalDesignationsList.get(viewHolder.getAdapterPosition())).getDesignationId().equalsIgnoreCase("01")) {
                                    SmcDesignationAdapter.this.memberList = ((List) designationsArrayList.stream().filter(
                                            new AuditFixedFilterPredicate(12)).collect(Collectors.toList()));

                                    viewHolder.subDesignationRv.setAdapter(
                                            new LeaveFormAdapter(context, (List) SmcDesignationAdapter.this.memberList));
                                } else if (((Designations) finalDesignationsList.get(viewHolder.getAdapterPosition())).getDesignationId().equalsIgnoreCase("02")) {
                                    SmcDesignationAdapter.this.exOfficioList = (List) designationsArrayList.stream().filter(
                                            new AuditFixedFilterPredicate(13)).collect(Collectors.toList());

                                    viewHolder.subDesignationRv.setAdapter(
                                            new LeaveFormAdapter(context, (List) SmcDesignationAdapter.this.exOfficioList));
                                } else if (((Designations) finalDesignationsList.get(viewHolder.getAdapterPosition())).getDesignationId().equalsIgnoreCase("03")) {
                                    SmcDesignationAdapter.this.coOptedList = ((List) designationsArrayList.stream().filter(
                                            new AuditFixedFilterPredicate(14)).collect(Collectors.toList()));

                                    viewHolder.subDesignationRv.setAdapter(
                                            new LeaveFormAdapter(context, (List) SmcDesignationAdapter.this.coOptedList));
                                }
                                // At most one row stays expanded. Example: with row 1 expanded,
                                // tapping row 2 sets row 2 to true and every other row, row 1
                                // included, to false. Tapping row 1 again only sets row 1 to
                                // false.
                                if (((Designations) designationsArrayList.get(position)).isExpand()) {
                                    ((Designations) designationsArrayList.get(position)).setExpand(false);
                                } else {
                                    for (int i = 0; i < designationsArrayList.size(); i++) {
                                        if (position == i) {
                                            ((Designations) designationsArrayList.get(i)).setExpand(true);
                                        } else {
                                            ((Designations) designationsArrayList.get(i)).setExpand(false);
                                        }
                                    }
                                }
                                SmcDesignationAdapter.this.notifyDataSetChanged();
                            }
                        });
                    } else {
                        // A member row shows its person's name only when the name is non-null and
                        // non-empty; otherwise the label is hidden.
                        if (((Designations) designationsArrayList.get(viewHolder.getAdapterPosition())).getName() != null && !((Designations) designationsArrayList.get(viewHolder.getAdapterPosition())).getName().equalsIgnoreCase("")) {
                            viewHolder.smcNameTv.setVisibility(View.VISIBLE);
                            viewHolder.smcNameTv.setText(((Designations) designationsArrayList.get(viewHolder.getAdapterPosition())).getName());
                        } else {
                            viewHolder.smcNameTv.setVisibility(View.GONE);
                        }
                        // Member rows swap the add link and the single arrow for the double arrow
                        // and the placeholder image, so a recycled holder does not keep a group
                        // row's widgets.
                        viewHolder.addDesignationLL.setVisibility(View.GONE);
                        viewHolder.doubleArrowImage.setVisibility(View.VISIBLE);
                        viewHolder.dummyImage.setVisibility(View.VISIBLE);
                        viewHolder.single_arrow_image.setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                // Mode 1 reads designationsList as OptionsModel entries.
                final MultiCheckBoxAdapterExamModule$ViewHolder vholder = (MultiCheckBoxAdapterExamModule$ViewHolder) holder;
                vholder.textView.setText(((OptionsModel) designationsList.get(position)).getValue());
                // The old listener is removed first so that setting the checked state of a
                // recycled holder does not fire a selection change for its previous row.
                vholder.checkBox.setOnCheckedChangeListener(null);
                // Only "Y" (any case) checks the box; null or any other value leaves it unchecked.
                if (((OptionsModel) designationsList.get(position)).getIsChecked() != null && ((OptionsModel) designationsList.get(position)).getIsChecked().equalsIgnoreCase("Y")) {
                    vholder.checkBox.setChecked(true);
                } else {
                    vholder.checkBox.setChecked(false);
                }

                if (((OptionsModel) designationsList.get(position)).getImage() != null && !((OptionsModel) designationsList.get(position)).getImage().isEmpty()) {
                    // The option image is stored as a Base64 string. It is decoded to bytes and
                    // then to a bitmap, and only when the string is non-empty.
                    byte[] decodedString = Base64.decode(((OptionsModel) designationsList.get(position)).getImage(), Base64.DEFAULT);
                    vholder.checkboxImg.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
                }

                if (((String) this.exOfficioList).equalsIgnoreCase("Y")) {
                    vholder.checkBox.setEnabled(true);
                } else {
                    vholder.checkBox.setEnabled(false);
                }
                // The listener is attached after the checked state is set, so only user taps reach
                // it.
                vholder.checkBox.setOnCheckedChangeListener(new SelectionChangeListener(this, position, 1));
                break;
            default:
                final ApplicationFormAdapter$ViewHolder applicationHolder = (ApplicationFormAdapter$ViewHolder) holder;
                // A row is filled only when the position is in range and the entry has a reference
                // number. Otherwise all four detail layouts are hidden and the card shows empty.
                if (position < designationsList.size() && designationsList.size() != 0 && ((AppReferenceNoList) designationsList.get(position)).getAppRefNo() != null) {
                    applicationHolder.appRefNoTv.setText(((AppReferenceNoList) designationsList.get(position)).getAppRefNo());
                    applicationHolder.districtTV.setText(((AppReferenceNoList) designationsList.get(position)).getDistrictName());
                    applicationHolder.mandalTV.setText(((AppReferenceNoList) designationsList.get(position)).getMandalName());
                    applicationHolder.agencyTV.setText(((AppReferenceNoList) designationsList.get(position)).getAgencyName());
                    applicationHolder.appLayout.setVisibility(View.VISIBLE);
                    applicationHolder.districtLayout.setVisibility(View.VISIBLE);
                    applicationHolder.mandalLayout.setVisibility(View.VISIBLE);
                    applicationHolder.agencyLayout.setVisibility(View.VISIBLE);
                } else {
                    applicationHolder.appLayout.setVisibility(View.GONE);
                    applicationHolder.districtLayout.setVisibility(View.GONE);
                    applicationHolder.mandalLayout.setVisibility(View.GONE);
                    applicationHolder.agencyLayout.setVisibility(View.GONE);
                }
                // The whole card is clickable and passes this adapter, the position and the code
                // 10 to RowPositionClickListener.
                applicationHolder.linearC.setOnClickListener(new RowPositionClickListener(this, position, 10));
                break;
        }
    }

    @Override
    public int getItemCount() {

        switch (this.mode) {
            case 0:
                // Mode 0 counts finalList, not designationsList, so rows exist only for named
                // designations. A null list gives 0.
                if (this.finalList != null && ((ArrayList) this.finalList).size() > 0) {
                    return ((ArrayList) this.finalList).size();
                }
                return 0;

            default:
                // Every other mode counts designationsList, and null gives 0.
                if (designationsList != null) {
                    return designationsList.size();
                }
                return 0;
        }
    }


    /**
     * Has no methods. The instance passed in is only a carrier that onClick casts to
     * SmcDesignationActivity.
     */
    public interface ItemClickListener {

    }


    /**
     * Holds the child views of one designation row and sends taps on the whole row to onClick.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView smcNameTv;
        public final LinearLayout addDesignationLL;
        public final TextView designationNameTv;
        public ImageView doubleArrowImage;
        public final ImageView single_arrow_image;
        public final ImageView dummyImage;
        public final RecyclerView subDesignationRv;
        /**
         * This field is the side_view child, not the row root. It is the strip whose background
         * shows the registration colour.
         */
        public final View view;
        final SmcDesignationAdapter adapter;

        public MyViewHolder(final SmcDesignationAdapter adapter,
                            final View view
        ) {
            super(view);
            this.adapter = adapter;
            this.smcNameTv = view.findViewById(R.id.smcNameTv);
            final TextView actDesignationTV = view.findViewById(R.id.actDesignationTv);
            this.addDesignationLL = view.findViewById(R.id.addDesignationLL);
            this.designationNameTv = view.findViewById(R.id.child_name);
            this.doubleArrowImage = view.findViewById(R.id.doubleArrowIv);
            this.doubleArrowImage = view.findViewById(R.id.doubleArrowIv);
            this.single_arrow_image = view.findViewById(R.id.single_arrow_image);
            this.dummyImage = view.findViewById(R.id.dummyImage);
            this.subDesignationRv = view.findViewById(R.id.subDesignationRv);
            this.view = view.findViewById(R.id.side_view);

            // Taps on the row root go to onClick. Taps on the add link and the arrow are handled
            // by their own listeners, which are set in bind.
            view.setOnClickListener(v -> onClick(v));

        }

        @Override
        public void onClick(final View view) {

            // Nothing happens when the adapter has no listener, for example one built with the
            // mode-only constructor.
            final ItemClickListener clickListener = (ItemClickListener) adapter.mClickListener;
            if (clickListener != null) {
                // 'view' is the View that was clicked

                final int adapterPosition = getAdapterPosition();

                // Rows "01", "02" and "03" are group headers that expand instead of opening a
                // screen. Lookup uses the activity's designations, not the adapter's lists.
                if (!((Designations) ((SmcDesignationActivity) clickListener).designations.get(adapterPosition)).getDesignationId().equalsIgnoreCase("01") &&
                        !((Designations) ((SmcDesignationActivity) clickListener).designations.get(adapterPosition)).getDesignationId().equalsIgnoreCase("02") &&
                        !((Designations) ((SmcDesignationActivity) clickListener).designations.get(adapterPosition)).getDesignationId().equalsIgnoreCase("03")) {

                    // smcModule is cleared so the next screen does not treat this tap as an
                    // add-member action. The designation, act designation, name and member id are
                    // copied from the activity's list at the tapped position.
                    GlobalDeclarations.smcModule = "";
                    GlobalDeclarations.selectedDesignation = ((Designations) ((SmcDesignationActivity) clickListener).designations.get(adapterPosition)).getDesignationId();
                    GlobalDeclarations.actDesignation = ((Designations) ((SmcDesignationActivity) clickListener).designations.get(adapterPosition)).getActDesignation();
                    GlobalDeclarations.smcName = ((Designations) ((SmcDesignationActivity) clickListener).designations.get(adapterPosition)).getName();
                    GlobalDeclarations.memberId = ((Designations) ((SmcDesignationActivity) clickListener).designations.get(adapterPosition)).getMemberId();
                    Intent intent = new Intent(((SmcDesignationActivity) clickListener), SmcRegistrationQuestionActivity.class);
                    ((SmcDesignationActivity) clickListener).startActivity(intent);
                }
            }
        }
    }

}
