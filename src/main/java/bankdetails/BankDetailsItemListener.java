/*
 * Holds a ShowBankDetails screen; the fetch callback stores one in the adapter's loadingDialog
 * field.
 */
package bankdetails;

import com.ap.schoolattendance.workflow.bankDetails.ShowBankDetails;

public final class BankDetailsItemListener {

    public final ShowBankDetails details;

    public BankDetailsItemListener(ShowBankDetails details) {
        this.details = details;
    }

}
