/*
 * Holds the views of one bank-account row, looked up once when the holder is built so each bind
 * can reuse them without searching the layout again. The layout must contain every id used. A
 * missing id leaves its field null, while a view of another widget type throws ClassCastException
 * in the constructor.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class BankAccountViewHolder extends RecyclerView.ViewHolder {

    public final TextView accTypeTv;
    public final TextView accHolderNameTv;
    public final TextView ifscCodeTv;
    public final TextView bankNameTv;
    public final TextView branchNameTv;
    public final TextView addressTv;
    public final TextView accNoTv;
    /**
     * This field and deleteButton are public so binding code can attach per-row click handling to
     * them.
     */
    public final ImageView editButton;
    public final ImageView deleteButton;

    /**
     * All fields are final and are set only here, so a holder is tied to the one view passed in.
     */
    public BankAccountViewHolder(View view) {
        super(view);
        this.accTypeTv = (TextView) view.findViewById(R.id.acc_type_tv);
        this.accHolderNameTv = (TextView) view.findViewById(R.id.acc_holder_name_tv);
        this.ifscCodeTv = (TextView) view.findViewById(R.id.ifsc_code_tv);
        View findViewById = view.findViewById(R.id.bank_name_tv);
        this.bankNameTv = (TextView) findViewById;
        this.branchNameTv = (TextView) view.findViewById(R.id.branch_name_tv);
        this.addressTv = (TextView) view.findViewById(R.id.address_tv);
        this.accNoTv = (TextView) view.findViewById(R.id.acc_no_tv);
        View findViewById2 = view.findViewById(R.id.edit_details_btn);
        this.editButton = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.delete_btn);
        this.deleteButton = (ImageView) findViewById3;
    }
}
