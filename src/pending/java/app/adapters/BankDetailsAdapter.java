package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.bank_details.AccountDetail;
import com.ap.schoolattendance.encryption.Decrypt;

import listeners.DialogClickListener;
import bankdetails.BankDetailsItemListener;

import java.util.ArrayList;

/**
 * Lists the user's bank accounts with edit and delete actions.
 */
public final class BankDetailsAdapter extends RecyclerView.Adapter<BankAccountViewHolder> {
   public final ArrayList accounts;
   public BankDetailsItemListener loadingDialog;

   public BankDetailsAdapter(ArrayList accounts) {
      super();
      this.accounts = accounts;
   }

   @Override
   public void onBindViewHolder(BankAccountViewHolder h, int position) {
      AccountDetail detail = (AccountDetail)this.accounts.get(position);
      // Only the account number is decrypted, and only for display. The other fields are shown as
      // received.
      String accountNo = Decrypt.decrypt(detail.getAccountNo());
      String value = detail.getAccountType();
      h.accTypeTv.setText(value);
      value = detail.getAccountHolderName();
      h.accHolderNameTv.setText(value);
      value = detail.getIfscCode();
      h.ifscCodeTv.setText(value);
      value = detail.getBankName();
      h.bankNameTv.setText(value);
      value = detail.getBranchName();
      h.branchNameTv.setText(value);
      value = detail.getAddress();
      h.addressTv.setText(value);
      h.accNoTv.setText(accountNo);
      // Edit gets the holder and the bean itself, with action type 5.
      h.editButton.setOnClickListener(new DialogClickListener(5, h, detail));
      // Delete captures the position at bind time, with action type 1.
      h.deleteButton.setOnClickListener(new ActionClickListener(this, position, 1));
   }

   @Override
   public BankAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bank_details, parent, false);
      return new BankAccountViewHolder(view);
   }


   @Override
   public int getItemCount() {
      // accounts must be non-null, or this throws.
      return this.accounts.size();
   }
}
