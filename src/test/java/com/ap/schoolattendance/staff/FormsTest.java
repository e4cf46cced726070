/*
 * Robolectric tests of the bank details and donation screens. Because their fields come from the
 * dynamic form library, they are driven through FormUi: open a dropdown by label, click an option,
 * type into a labelled field, scroll to an item index, and settle between steps. Each test clears
 * or seeds the Store's kept lists first, so the final counts cover only what it submits. submit
 * resets dialogs, taps and settles, so each call returns the alert caused by that tap and leaves
 * no dialog open.
 */
package com.ap.schoolattendance.staff;

import static com.ap.schoolattendance.TestSupport.awaitAlert;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.infra.FormUi;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.bankDetails.BankDetailsActivity;
import com.ap.schoolattendance.workflow.bankDetails.ShowBankDetails;
import com.ap.schoolattendance.workflow.school_donate_components.SchoolDonateActivity;
import com.ap.schoolattendance.workflow.school_donate_components.SchoolDonateAddActivity;
import com.ap.schoolattendance.workflow.school_donate_components.SchoolDonateEstimationActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Store;

/** The part's screens built on the dynamic form library, opened as their callers open them and filled in as a user does. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * This runs before every test, so each one starts with a freshly restarted dispatcher for the
     * form library's work.
     */
    @Before
    public void restartCompose() {
        FormUi.restartComposeDispatcher();
    }

    /** Taps the button and returns the alert it leads to, dismissed. */
    private static String submit(android.view.View button) {
        // Resetting first means getLatestDialog refers to a dialog opened by this tap, not one
        // left over from earlier.
        ShadowDialog.reset();
        button.performClick();
        // Settling after the click lets the form's handler run before the alert is read. Settling
        // after dismissing lets the form update before the caller's next step.
        FormUi.settle();
        String shown = awaitAlert();
        ShadowDialog.getLatestDialog().dismiss();
        FormUi.settle();
        return shown;
    }

    /**
     * The school's bank details form as the accounts list's add opens it: type, holder, IFSC and the account number
     * typed twice; a confirmation that differs refused, then the account kept with the IFSC's bank.
     */
    @Test
    public void headMasterAddsTheSchoolsBankAccount() {
        List<JsonObject> accounts = StaffSupport.loggedIn("hm101").kept("bankAccounts");
        accounts.clear();
        // A ModuleName extra and an empty id open the form with no account loaded.
        Intent add = new Intent(ApplicationProvider.getApplicationContext(), BankDetailsActivity.class).putExtra("ModuleName", "Bank Details").putExtra("id", "");
        BankDetailsActivity screen = Robolectric.buildActivity(BankDetailsActivity.class, add).setup().get();
        // The test waits for the load to finish, then settles so the form's fields exist before
        // FormUi looks them up by label.
        TestSupport.idleUntil(() -> !screen.progressDialog.isShowing());
        FormUi.settle();
        FormUi.open("Account Type");
        FormUi.click("Current");
        FormUi.type("Account Holder Name", "MPP School Kondapur");
        FormUi.type("IFSC Code", "SBIN0001234");
        // Scrolling to item 6 brings the account number fields on screen so FormUi can find them.
        FormUi.scrollTo(6);
        FormUi.type("Account Number", "12345678901");
        // The confirmation differs only in its last digit (2 instead of 1), which is enough for a
        // refusal.
        FormUi.type("Confirm Account Number", "12345678902");
        assertEquals("Account numbers do not match", submit(screen.submitButton));
        FormUi.type("Confirm Account Number", "12345678901");
        assertEquals("Bank details submitted successfully", submit(screen.submitButton));
        // Only one record is kept: the list was cleared and the refused submit kept nothing.
        assertEquals(1, accounts.size());
        // BankName is never typed into the form, yet it comes back filled in the kept record.
        assertEquals("Current State Bank of India 12345678901", accounts.get(0).get("AccountType").getAsString() + " "
                + accounts.get(0).get("BankName").getAsString() + " " + accounts.get(0).get("AccountNo").getAsString());
    }

    /** The school's accounts as ShowBankDetails lists them: a row shows its bank, its edit opens that account's form, its delete (confirmed) removes it. */
    @Test
    public void theSchoolsBankAccountIsListedEditedAndDeleted() {
        List<JsonObject> accounts = StaffSupport.loggedIn("hm101").kept("bankAccounts");
        accounts.clear();
        // Gson reads this single-quoted text with unquoted keys leniently, seeding one account
        // with Id 1.
        accounts.add(new com.google.gson.Gson().fromJson("{Id:'1',SchoolId:'28100100101',AccountType:'Current',AccountHolderName:'MPP School Kondapur',"
                + "IfscCode:'SBIN0001234',BankName:'State Bank of India',BranchName:'Kondapur',Address:'Kondapur',AccountNo:'12345678901'}", JsonObject.class));
        ShowBankDetails screen = Robolectric.buildActivity(ShowBankDetails.class).setup().get();
        // The list is ready once it has an adapter and the async dialog has closed.
        TestSupport.idleUntil(() -> screen.bankDetailsList.getAdapter() != null && !screen.asyncDialog.isShowing());
        android.view.View row = TestSupport.row(screen.bankDetailsList, 0);
        assertEquals("State Bank of India", ((android.widget.TextView) row.findViewById(R.id.bank_name_tv)).getText().toString());
        row.findViewById(R.id.edit_details_btn).performClick();
        // Edit starts the form with the row's Id in the id extra, the same extra the add test
        // passes empty.
        assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("id"));
        // Dialogs are reset so the latest dialog is the delete confirmation, whose yes button is
        // tapped.
        ShadowDialog.reset();
        row.findViewById(R.id.delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The removal reaches the kept list only after idling, so the test waits until the list is
        // empty.
        TestSupport.idleUntil(accounts::isEmpty);
    }

    /** The donation form as the screen's caller opens it, a sub-component with its quantity and rate added. */
    private static String addDonation(Intent opened, String component, String subComponent, String rate) {
        // Each call builds a fresh activity from the given intent, so a retry starts from an empty
        // form.
        SchoolDonateAddActivity add = Robolectric.buildActivity(SchoolDonateAddActivity.class, opened).setup().get();
        TestSupport.idleUntil(() -> !add.asyncDialog.isShowing());
        FormUi.settle();
        FormUi.open("Component");
        FormUi.click(component);
        FormUi.open("Sub component");
        FormUi.click(subComponent);
        FormUi.type("Quantity", "10");
        // Scrolling to item 3 brings the rate field on screen.
        FormUi.scrollTo(3);
        FormUi.type("Rate per unit", rate);
        add.proceedBtn.performClick();
        FormUi.settle();
        // The alert is returned still showing; callers either dismiss it or tap its yes button.
        return awaitAlert();
    }

    /**
     * The school's donations from its estimations screen: a new estimation's dual desks (a rate over the sub-component's
     * maximum refused) and a water cooler added, the final submission without the consent refused, then kept as final.
     */
    @Test
    public void headMasterEstimatesDonatedComponents() {
        Store store = StaffSupport.loggedIn("hm101");
        store.kept("donations").clear();
        store.kept("donationEstimations").clear();
        SchoolDonateEstimationActivity estimations = Robolectric.buildActivity(SchoolDonateEstimationActivity.class).setup().get();
        TestSupport.idleUntil(() -> !estimations.asyncDialog.isShowing());
        // New estimation starts the add form, and its intent is reused for both attempts below.
        estimations.btnNewEstimation.performClick();
        Intent add = shadowOf(estimations).getNextStartedActivity();
        // A rate of 7000 is above the sub-component's maximum of 6000, so it is refused and the
        // kept count stays 0.
        assertEquals("Rate per unit of Dual desk cannot exceed Rs.6000", addDonation(add, "Furniture", "Dual desk", "7000"));
        assertEquals(0, store.kept("donations").size());
        ShadowDialog.getLatestDialog().dismiss();
        // A rate of 5500 is within the maximum, and tapping yes on its alert confirms the add.
        addDonation(add, "Furniture", "Dual desk", "5500");
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The donations screen is built from the intent started after that confirmation. Its add
        // button opens the form again for the water cooler.
        SchoolDonateActivity donated = Robolectric.buildActivity(SchoolDonateActivity.class, StaffSupport.started()).setup().get();
        TestSupport.idleUntil(() -> !donated.Asyncdialog.isShowing());
        donated.addDataBtn.performClick();
        addDonation(shadowOf(donated).getNextStartedActivity(), "Drinking water", "Water cooler", "40000");
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // A fresh list activity reloads from the server, where both components are now kept.
        SchoolDonateActivity list = Robolectric.buildActivity(SchoolDonateActivity.class, StaffSupport.started()).setup().get();
        TestSupport.idleUntil(() -> !list.Asyncdialog.isShowing() && list.componentsRcv.getAdapter() != null);
        assertEquals(2, list.componentsRcv.getAdapter().getItemCount());
        // Submitting without consent is refused; once the box is checked, the same submit is
        // accepted.
        assertEquals("Please click on consent to submit", submit(list.submitBtn));
        list.consentCheckBox.setChecked(true);
        assertEquals("Donation details submitted successfully", submit(list.submitBtn));
        // The single estimation's Status changes to Submitted.
        assertEquals("Submitted", store.kept("donationEstimations").get(0).get("Status").getAsString());
    }
}
