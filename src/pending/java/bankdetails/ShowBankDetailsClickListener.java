package bankdetails;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.bankDetails.BankDetailsActivity;
import com.ap.schoolattendance.workflow.bankDetails.ShowBankDetails;
import kotlin.jvm.internal.Intrinsics;


/**
 * One listener class serves two buttons of ShowBankDetails, and the type fixed at construction
 * picks the action.
 */
public final class ShowBankDetailsClickListener implements View.OnClickListener {

    // 0 closes the screen, anything else opens the bank details form
    public final int type;
    public final ShowBankDetails details;

    public ShowBankDetailsClickListener(ShowBankDetails details, int i) {
        this.type = i;
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                int i = ShowBankDetails.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(details, "this$0");
                details.finish();
                return;
            default:
                int i1 = ShowBankDetails.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(details, "this$0");
                // The form opens on top of this screen without finishing it, so going back returns
                // here.
                details.startActivity( new Intent(details, BankDetailsActivity.class).putExtra("ModuleName", "Bank Details").putExtra("id", ""));
        }
    }
}
