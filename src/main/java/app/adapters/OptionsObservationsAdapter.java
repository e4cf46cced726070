/*
 * Drives one RecyclerView in one of two modes fixed by the constructor called. Mode 0 shows the
 * FLNTrainingOptionsList options of a training question as checkboxes. Mode 1 shows
 * ObservationsData teacher rows, and before that it reloads shared GlobalDeclarations session
 * values from preferences. Every adapter callback branches on mode, so items must hold option
 * objects in mode 0 and observation objects in mode 1, or the casts in onBindViewHolder fail. The
 * edit flag "Y" enables checkboxes in mode 0 and picks the status icon in mode 1, and listeners
 * built with this adapter handle clicks and check changes.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FLNTrainingOptionsList;
import com.ap.schoolattendance.beans.FLNTrainingQuestionListModel;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import listeners.DialogClickListener;
import app.adapters2.TeacherViewHolder;
import helpers.ViewInflater;

import java.util.ArrayList;

public final class OptionsObservationsAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list without copying it. The element type depends on mode.
     */
    public ArrayList items;
    /**
     * Set to 0 by the question constructor and to 1 by the teacher constructor, and never changed
     * afterwards.
     */
    public final int mode;

    public final Context context;
    /**
     * This field and question are set only in mode 0.
     */
    public Object options;
    public Object question;
    public final String editable;
    /**
     * Starts as the activity in mode 1. In mode 0 each newly created CheckboxViewHolder replaces
     * it, so it refers to the last holder created.
     */
    public Object selectedHolder;

    public OptionsObservationsAdapter(Context context, FLNTrainingQuestionListModel question, ArrayList optionsList, ArrayList selectedOptionsList, final String editable) {
        this.mode = 0;
        items = new ArrayList();
        this.context = context;
        this.items = optionsList;
        this.question = question;
        this.options = selectedOptionsList;
        this.editable = editable;
    }

    public OptionsObservationsAdapter(Context context, Activity activity, ArrayList teacherDataList, final String editable) {
        this.mode = 1;
        items = new ArrayList();
        this.context = context;
        this.selectedHolder = activity;
        this.items = teacherDataList;
        this.editable = editable;
        // This overwrites the shared GlobalDeclarations session fields with decrypted values from
        // these preferences. A missing key hands "" to Decrypt.
        GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.calriNexObservationsTeacherData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsTeacherData", ""));
        GlobalDeclarations.calriNexObservationsClassesData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsClassesData", ""));
        GlobalDeclarations.calriNexObservationsSubjectsData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsSubjectsData", ""));
    }

    @Override
    public final int getItemCount() {
        // A null list yields zero rows in either mode.
        if (this.mode != 0) {
            ArrayList arrayList = this.items;
            return arrayList != null ? arrayList.size() : 0;
        }
        ArrayList arrayList2 = this.items;
        return arrayList2 != null ? arrayList2.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.mode != 0) {
            View view = ViewInflater.inflate(parent, R.layout.teach_tool_observation_details_item, parent, false);

            return new TeacherViewHolder(this, view);
        }
        View view2 = ViewInflater.inflate(parent, R.layout.multiple_checkbox_item, parent, false);

        CheckboxViewHolder checkboxViewHolder = new CheckboxViewHolder(view2);
        // Records this holder as the latest one created.
        this.selectedHolder = checkboxViewHolder;
        return checkboxViewHolder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {
        ArrayList arrayList = this.items;
        if (this.mode != 0) {
            TeacherViewHolder teacherViewHolder = (TeacherViewHolder) holder;
            // The item is looked up by the holder's current adapter position.
            ObservationsData observationsData = (ObservationsData) arrayList.get(teacherViewHolder.getAdapterPosition());
            TextView textView = teacherViewHolder.teacherNameTv;
            String value = observationsData.getTeacherName();
            textView.setText(value);
            TextView textView2 = teacherViewHolder.schoolIdTv;
            String value2 = observationsData.getSchoolId();
            textView2.setText(value2);
            String str2 = "";
            // The "Last observed by … on …" line appears only when both the observer and the date
            // are non-empty. Otherwise the text is set to "", which clears what a recycled row
            // last showed.
            if (observationsData.getLastObservedBy() != null && !observationsData.getLastObservedBy().isEmpty() && observationsData.getModifiedDate() != null && !observationsData.getModifiedDate().isEmpty())
                str2 = "Last observed by " + observationsData.getLastObservedBy() + " on " + observationsData.getModifiedDate();
            teacherViewHolder.lastUpdatedTv.setText(str2);
            // With "Y" the icon background shows the tag state. With "N" the icon is hidden. Any
            // other value changes neither.
            boolean equalsIgnoreCase = this.editable.equalsIgnoreCase("Y");
            ImageView imageView = teacherViewHolder.statusIcon;
            if (equalsIgnoreCase) {
                int i2;
                // Only an explicit "N" shows the warning. A null or any other value shows the
                // check.
                if (observationsData.getIsTeacherYTagged() != null && observationsData.getIsTeacherYTagged().equalsIgnoreCase("N")) {
                    teacherViewHolder.teacherNameInitialTv.setBackground(this.context.getDrawable(R.drawable.ic_warning));
                    teacherViewHolder.teacherNameInitialTv.setTextColor(Color.BLACK);
                    i2 = R.drawable.add_button_bg;
                } else {
                    teacherViewHolder.teacherNameInitialTv.setBackground(this.context.getDrawable(R.drawable.ic_check));
                    teacherViewHolder.teacherNameInitialTv.setTextColor(Color.WHITE);
                    i2 = R.drawable.delete_button_bg;
                }
                imageView.setBackground(this.context.getDrawable(i2));
            } else if (this.editable.equalsIgnoreCase("N"))
                imageView.setVisibility(View.GONE);
            imageView.setOnClickListener(new DialogClickListener(10, this, observationsData));
            teacherViewHolder.itemView.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(16, this, teacherViewHolder));
            return;
        }
        CheckboxViewHolder checkboxViewHolder = (CheckboxViewHolder) holder;
        checkboxViewHolder.questionText.setText(((FLNTrainingOptionsList) arrayList.get(pos)).getValue());
        CheckBox checkBox = checkboxViewHolder.checkBox;
        // The previous listener is detached before setChecked, so loading this item's state into a
        // recycled checkbox does not report a change for the row it showed before.
        checkBox.setOnCheckedChangeListener(null);
        // Any case of "Y" checks the box. Every other value leaves it unchecked.
        if (((FLNTrainingOptionsList) arrayList.get(pos)).getIsChecked().equalsIgnoreCase("Y"))
            checkBox.setChecked(true);
        else
            checkBox.setChecked(false);
        if (this.editable.equalsIgnoreCase("Y"))
            checkBox.setEnabled(true);
        else
            checkBox.setEnabled(false);
        // The new listener carries this row's position and kind 0.
        checkBox.setOnCheckedChangeListener(new SelectionChangeListener(pos, 0, this));
    }
}
