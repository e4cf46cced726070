/*
 * Holds the widgets of one baseline-assessment row, looked up once when the holder is created so
 * binding a row does not repeat the findViewById calls. The row layout carries the widgets for
 * every question style at once: header and bold header text, a plain and a bold spinner, a text
 * box, a two-button radio group and a three-button radio group. Each style sits inside its own
 * LinearLayout, so one can be shown while the others are hidden. The radio button ids are the ones
 * BaselineRadioListener compares against: can_radio and cannot_radio for the two-button group,
 * radio_NA, radio_WA and radio_CA for the three-button group.
 */
package app.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class BaselineViewHolder extends RecyclerView.ViewHolder {
    public final Spinner baselineSpinner;
    public final RadioButton radioCa;
    public final RadioButton canRadio;
    public final RadioButton cannotRadio;
    public final RadioButton radioNa;
    public final RadioButton radioWa;
    public final EditText editTextView;
    public final Spinner baselineSpinnerBold;
    public final TextView headerText1;
    public final TextView headerText;
    public final TextView radioText;
    public final TextView spinnerText;
    public final TextView spinnerBoldText;
    public final TextView editTextText;
    public final TextView questionNames;
    public final LinearLayout spinnerHeadingLayout;
    public final LinearLayout spinnerLayout;
    public final LinearLayout threeRadioLayout;
    public final LinearLayout boldHeaderLayout;
    public final LinearLayout headerLayout;
    /**
     * BaselineRadioListener maps this group's checked id to the first or second option of the
     * question's category.
     */
    public final RadioGroup baselineRadioGroupTwo;
    /**
     * BaselineRadioListener maps this group's checked id to the first, second or third option of
     * the category.
     */
    public final RadioGroup questionsRadioGroupThree;
    public final LinearLayout textBoxLayout;
    public final LinearLayout twoRadioLayout;

    public BaselineViewHolder(View view) {
        super(view);
        baselineSpinner = view.findViewById(R.id.baseline_spinner);
        radioNa = view.findViewById(R.id.radio_NA);
        radioWa = view.findViewById(R.id.radio_WA);
        radioCa = view.findViewById(R.id.radio_CA);
        canRadio = view.findViewById(R.id.can_radio);
        cannotRadio = view.findViewById(R.id.cannot_radio);
        baselineRadioGroupTwo = view.findViewById(R.id.baseline_radioGroup_two);
        questionsRadioGroupThree = view.findViewById(R.id.questions_radioGroup_three);
        baselineSpinnerBold = view.findViewById(R.id.baseline_spinner_bold);
        editTextView = view.findViewById(R.id.edit_text_view);
        headerText = view.findViewById(R.id.tv_text_header);
        headerText1 = view.findViewById(R.id.tv_text_header1);
        radioText = view.findViewById(R.id.tv_radio);
        questionNames = view.findViewById(R.id.tv_questionNames);
        spinnerText = view.findViewById(R.id.tv_spinner);
        editTextText = view.findViewById(R.id.tv_edit_text);
        spinnerBoldText = view.findViewById(R.id.tv_spinner_bold);
        boldHeaderLayout = view.findViewById(R.id.textBold_header_layout);
        headerLayout = view.findViewById(R.id.text_header_layout);
        textBoxLayout = view.findViewById(R.id.text_box_layout);
        twoRadioLayout = view.findViewById(R.id.two_radio_layout);
        threeRadioLayout = view.findViewById(R.id.three_radio_layout);
        spinnerLayout = view.findViewById(R.id.spinner_layout);
        spinnerHeadingLayout = view.findViewById(R.id.spinner_layout_heading);
    }

    /**
     * Static accessor returning the same reference as the baselineSpinner field.
     */
    public static Spinner getBaselineSpinner(BaselineViewHolder baselineViewHolder) {
        return baselineViewHolder.baselineSpinner;
    }
}
