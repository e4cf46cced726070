/*
 * Runs the notification flow end to end against the test server store. An officer (deo501) picks
 * recipients and sends, the app records the send and an FCM message, and MessagingService receives
 * the push on a recipient's device. NotificationListActivity lets the recipient read it, which
 * reports RECEIVED and READ statuses, and the sender's monthly report then counts them. The
 * helpers share state only through TestSupport: each login switches the saved user, and sent,
 * count and reported poll or scan the kept collections "notifications", "notificationStatus" and
 * "fcmMessages". Several steps wait with idleUntil because sends and status reports finish
 * asynchronously.
 */
package com.ap.schoolattendance.dashboards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ap.schoolattendance.FCM.MessagingService;
import com.ap.schoolattendance.FCM.NotificationListActivity;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.TestSupport;
import com.ap.schoolattendance.beans.NotificationList;
import com.ap.schoolattendance.beans.NotificationMonthWiseDetails;
import com.ap.schoolattendance.beans.NotificationReport;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.NotificationMonthWiseReportActivity;
import com.ap.schoolattendance.workflow.NotificationRecipientActivity;
import com.ap.schoolattendance.workflow.NotificationReportActivity;
import com.ap.schoolattendance.workflow.SendNotificationActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Notifications: an officer sends one to a district, a recipient's device takes the push, the recipient reads it (its link opens), the sender's report counts it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Used for system services such as NotificationManager and ActivityManager, and for the
     * package name.
     */
    private static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** deo501 picks the district's schools on the recipient screen (from the notification list's send button) and gets the send screen. */
    private static SendNotificationActivity sendScreen() {
        TestSupport.login("deo501");
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        list.sendNotificationButton.performClick();
        NotificationRecipientActivity recipients = Screens.open(shadowOf(list).getNextStartedActivity(), NotificationRecipientActivity.class);
        RecyclerView options = Screens.list(recipients.recipientsRv, 2);
        // Row 1 of the recipient options is the district-wide choice, and clicking it goes
        // straight to the send screen without a school pick.
        assertEquals("All schools of Guntur", ((TextView) Screens.row(options, 1).findViewById(R.id.tv_value)).getText().toString());
        Screens.row(options, 1).performClick();
        return Screens.open(Screens.next(recipients), SendNotificationActivity.class);
    }

    /** The send the server kept under that title, once the app has recorded it. */
    private static JsonObject sent(String title) {
        // A one-element array lets the polling lambda store its match while the captured variable
        // stays effectively final.
        JsonObject[] found = new JsonObject[1];
        TestSupport.idleUntil(() -> {
            // Every kept send with the title is assigned in turn, so after a resend the last one
            // in the store's order is returned.
            for (JsonObject n : TestSupport.server().store.kept("notifications")) if (n.get("Title").getAsString().equals(title)) found[0] = n;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Sends a public notification from deo501's district send screen. Passing an empty URL sends
     * one with no link, which the push tests rely on.
     */
    private static SendNotificationActivity send(String title, String message, String url) {
        SendNotificationActivity send = sendScreen();
        send.publicRadio.performClick();
        send.titleField.setText(title);
        send.messageField.setText(message);
        send.urlField.setText(url);
        send.sendButton.performClick();
        return send;
    }

    /**
     * Counts kept sends with this title without waiting, so the resend check polls it until the
     * count reaches 2.
     */
    private static int count(String title) {
        int n = 0;
        for (JsonObject sent : TestSupport.server().store.kept("notifications")) if (sent.get("Title").getAsString().equals(title)) n++;
        return n;
    }

    /**
     * True only when a single status record matches the message id, the user and the status
     * together.
     */
    private static boolean reported(String messageId, String user, String status) {
        for (JsonObject s : TestSupport.server().store.kept("notificationStatus")) {
            if (s.get("MessageId").getAsString().equals(messageId) && s.get("UserName").getAsString().equals(user)
                    && s.get("Status").getAsString().equals(status)) return true;
        }
        return false;
    }

    @Test
    public void districtNotificationGoesToItsSchoolsUsers() {
        // After the district pick, the send screen shows "District 501" as the selected target.
        SendNotificationActivity send = sendScreen();
        assertEquals("District 501", send.selectedTextField.getText().toString());
        send.publicRadio.performClick();
        send.titleField.setText("Exam schedule");
        send.messageField.setText("Exams soon");
        send.sendButton.performClick();
        // "Exams soon" has 10 characters, below the 15-character minimum, so the send is refused
        // with an error on the message layout.
        assertEquals("Please enter atleast 15 characters", send.messageLayout.getError().toString());

        send.messageField.setText("Half yearly exams start on Monday");
        send.urlField.setText("exam time table");
        send.sendButton.performClick();
        // "exam time table" is not a URL, so the send is refused again, now on the URL layout.
        assertEquals("Invalid URL", send.urlLayout.getError().toString());

        send.urlField.setText("https://example.org/exams");
        send.sendButton.performClick();
        JsonObject kept = sent("Exam schedule");
        assertEquals("Public", kept.get("Type").getAsString());
        // The stored message is the text and the URL joined by "$^", so a reader has to split it
        // to show the link separately.
        assertEquals("Half yearly exams start on Monday$^https://example.org/exams", kept.get("Message").getAsString());
        assertTrue(kept.getAsJsonArray("Recipients").contains(new JsonPrimitive("hm101")));
        assertTrue(kept.getAsJsonArray("Recipients").contains(new JsonPrimitive("tch102")));
        // The recipients are the users of the district's schools (hm101, tch102), and meo5011 is
        // left out.
        assertTrue(!kept.getAsJsonArray("Recipients").contains(new JsonPrimitive("meo5011")));
        // The newest FCM message in the store belongs to this send, and it targets devices
        // subscribed to the district_501 topic.
        JsonObject fcm = TestSupport.server().store.kept("fcmMessages").get(TestSupport.server().store.kept("fcmMessages").size() - 1);
        assertEquals("'district_501' in topics", fcm.get("condition").getAsString());

        // a recipient reads it: its link shows, and a tap opens it in a browser
        TestSupport.login("hm101");
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        read(list, "Exam schedule");
        TextView link = rowOf(list, "Exam schedule").findViewById(R.id.notifURL);
        assertEquals("https://example.org/exams", link.getText().toString());
        link.performClick();
        // The link click starts an intent that wraps the browser intent as EXTRA_INTENT, so the
        // VIEW action and URL are read from the wrapped one.
        Intent browser = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW + " https://example.org/exams", browser.getAction() + " " + browser.getDataString());

        // a second linked notification is read after it: the first row's link still opens its own URL
        send("Mid-day meal audit", "Checklist for the mid-day meal audit", "https://example.org/mdm-audit");
        sent("Mid-day meal audit");
        TestSupport.login("hm101");
        list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        // The link view is taken before the second notification is read, so a rebind after that
        // read must not point this view at the other row's URL.
        link = rowOf(list, "Exam schedule").findViewById(R.id.notifURL);
        read(list, "Mid-day meal audit");
        link.performClick();
        browser = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.org/exams", browser.getDataString());
    }

    /**
     * Scans the list's beans until the title matches. A missing title runs past the end, so
     * callers must only pass titles already loaded.
     */
    private static int index(NotificationListActivity list, String title) {
        int r = 0;
        while (!((NotificationList) list.notifications.get(r)).getNotificationTitle().equals(title)) r++;
        return r;
    }

    private static View rowOf(NotificationListActivity list, String title) {
        // The bean index is used as the adapter position, which assumes rows follow the order of
        // list.notifications.
        return Screens.row(Screens.list(list.notificationsRecyclerView, 1), index(list, title));
    }

    /** Reads the notification under that title through its "...Read more". */
    private static void read(NotificationListActivity list, String title) {
        NotificationList read = (NotificationList) list.notifications.get(index(list, title));
        TextView message = rowOf(list, title).findViewById(R.id.notifMessage);
        ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0].onClick(message);
        // Returns only once the bean's status has changed to READ, so a later read or link check
        // sees the updated row.
        TestSupport.idleUntil(() -> "READ".equals(read.getStatus()));
    }

    @Test
    public void schoolsNeedAPickAndARegisteredDevice() {
        TestSupport.login("deo501");
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        list.sendNotificationButton.performClick();
        NotificationRecipientActivity recipients = Screens.open(shadowOf(list).getNextStartedActivity(), NotificationRecipientActivity.class);
        // Row 0 is the school-wise option, and it loads the district's schools into the same
        // recycler view before the proceed button appears.
        Screens.row(Screens.list(recipients.recipientsRv, 2), 0).performClick();
        TestSupport.idleUntil(() -> recipients.proceedButton.getVisibility() == View.VISIBLE);
        RecyclerView schools = Screens.list(recipients.recipientsRv, 2);
        assertEquals("MPP School Kondapur", ((TextView) Screens.row(schools, 0).findViewById(R.id.tv_value)).getText().toString());

        // Resetting clears earlier dialogs, so getLatestDialog returns only the alert that this
        // proceed click raises.
        ShadowDialog.reset();
        recipients.proceedButton.performClick();
        assertEquals("Please select atleast one option.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_alert)).getText().toString());

        // no device of the school has registered for notifications
        Screens.row(schools, 0).findViewById(R.id.cb_selection).performClick();
        ShadowDialog.reset();
        recipients.proceedButton.performClick();
        // The device check runs asynchronously, so the test waits for a dialog that has the alert
        // text view.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.content_alert) != null);
        assertEquals("No devices of the selected schools are registered for notifications",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_alert)).getText().toString());
    }

    /** A list reply the screen can't read (no response code) ends in the "unknown error" alert, whose button closes it. */
    @Test
    public void anUnreadableListReplyShowsAnAlertItsButtonCloses() {
        TestSupport.login("deo501");
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        // Waits for the list's own first load to finish, so its progress dialog and reply cannot
        // interfere with the reply injected below.
        TestSupport.idleUntil(() -> !list.progressDialog.isShowing());
        // Calls the list callback directly with a null call and an empty response bean, which has
        // no response code for the screen to act on.
        new app.response.NotificationListCallback(list, 0).onResponse(null, retrofit2.Response.success(new com.ap.schoolattendance.beans.FCMNotificationsResponse()));
        assertEquals(list.getString(R.string.unknown_error_occurred), TestSupport.alert());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // After the alert's yes button is clicked, TestSupport.alert reads empty, which shows the
        // alert was closed.
        assertEquals("", TestSupport.alert());
    }

    @Test
    public void pushIsReceivedReadAndCountedInTheSendersReport() {
        // The empty URL makes a plain notification, so the message needs no split and its read
        // goes through the "Read more" span.
        send("Staff meeting", "Staff meeting at 4 pm in the hall", "");
        String id = sent("Staff meeting").get("MessageId").getAsString();

        // the headmaster's device takes the push: a notification is posted, RECEIVED goes to the server
        TestSupport.login("hm101");
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        Map<String, String> data = new HashMap<>();
        data.put("title", "Staff meeting");
        data.put("message", "Staff meeting at 4 pm in the hall");
        data.put("notificationId", id);
        // The data map uses the keys the service reads: title, message and notificationId. The
        // notificationId ties the RECEIVED and READ reports to the stored MessageId.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build());
        TestSupport.idleUntil(() -> reported(id, "hm101", "RECEIVED"));
        Notification posted = null;
        for (Notification n : shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // Matches by title, keeping the last match, because earlier tests in the same run may
            // have posted other notifications.
            if ("Staff meeting".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE))) posted = n;
        }
        // The saved intent behind the notification's PendingIntent opens the list with the message
        // id when the app is in the foreground.
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(NotificationListActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(id, tapped.getStringExtra("NotificationId"));

        // the tap opens the list: leaving is refused while it is unread; its "Read more" reports READ
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class, tapped).setup().get();
        RecyclerView rows = Screens.list(list.notificationsRecyclerView, 1);
        ShadowDialog.reset();
        list.backArrowButton.performClick();
        // Back is refused with an alert while any notification in the list is unread.
        assertEquals("Please read all the notifications", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_alert)).getText().toString());
        TextView message = Screens.row(rows, 0).findViewById(R.id.notifMessage);
        ClickableSpan readMore = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0];
        readMore.onClick(message);
        TestSupport.idleUntil(() -> reported(id, "hm101", "READ"));
        TestSupport.idleUntil(() -> Screens.row(rows, 0).findViewById(R.id.viewEyeImg).getVisibility() == View.VISIBLE);
        // once every one is read the list lets the headmaster (no super app) leave to the landing screen
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
            TextView other = Screens.row(rows, i).findViewById(R.id.notifMessage);
            if (other.getText() instanceof Spanned) ((Spanned) other.getText()).getSpans(0, other.length(), ClickableSpan.class)[0].onClick(other);
        }
        TestSupport.idleUntil(() -> {
            for (Object n : list.notifications) if (!((NotificationList) n).getStatus().equals("READ")) return false;
            return true;
        });
        list.backArrowButton.performClick();
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals(LandingActivityNew.class.getName(), home.getComponent().getClassName());
        // "N" marks that the landing screen is opened from the list and not from a fresh login.
        assertEquals("N", home.getStringExtra("fromLogin"));

        // the sender's report: this month's sends, then the month's list with who received and read
        TestSupport.login("deo501");
        NotificationReportActivity report = Robolectric.buildActivity(NotificationReportActivity.class).setup().get();
        RecyclerView months = Screens.list(report.abstractReportRv, 1);
        // The report keys months as "MM-yyyy" with the US locale, so the current month is the row
        // whose getMonthYear equals this string.
        String month = new SimpleDateFormat("MM-yyyy", Locale.US).format(new Date());
        int m = 0;
        while (!((NotificationReport) report.reportItems.get(m)).getMonthYear().equals(month)) m++;
        Screens.row(months, m).findViewById(R.id.parentLL).performClick();
        Intent monthWise = shadowOf(report).getNextStartedActivity();
        assertEquals(month, monthWise.getStringExtra("MonthYear"));
        NotificationMonthWiseReportActivity sends = Screens.open(monthWise, NotificationMonthWiseReportActivity.class);
        RecyclerView sendRows = Screens.list(sends.monthReportRv, 1);
        int s = 0;
        while (!((NotificationMonthWiseDetails) sends.reportItems.get(s)).getMessageId().equals(id)) s++;
        View row = Screens.row(sendRows, s);
        // One recipient device reported both RECEIVED and READ, so both counts read "1".
        assertEquals("1", ((TextView) row.findViewById(R.id.receivedCount)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.readCount)).getText().toString());

        // resending it sends it again to the same district
        row.findViewById(R.id.resendLL).performClick();
        // A resend adds a second kept send under the same title, and the latest one must again
        // target the district topic.
        TestSupport.idleUntil(() -> count("Staff meeting") == 2);
        assertEquals("'district_501' in topics", sent("Staff meeting").get("To").getAsString());
    }

    @Test
    public void pushToAnAppInTheBackgroundOpensTheLoginWhichReportsTheReadAndOpensTheList() {
        send("Holiday notice", "School closed on Friday for the festival", "");
        String id = sent("Holiday notice").get("MessageId").getAsString();
        TestSupport.login("hm101");
        ActivityManager activities = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(context().getPackageName(), 1, new String[]{context().getPackageName()});
        // Marking the app's only process as cached makes the service treat the app as being in the
        // background, which sends the notification's tap to LoginActivity instead of the list.
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(activities).setProcesses(Collections.singletonList(app));
        Map<String, String> data = new HashMap<>();
        data.put("title", "Holiday notice");
        data.put("message", "School closed on Friday for the festival");
        data.put("notificationId", id);
        Robolectric.buildService(MessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build());
        // Takes the first posted notification, which is the only one this test's service call
        // posts.
        Notification posted = shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tapped.getComponent().getClassName());

        // the tap reaches the open login screen: it reports the read, logs the saved user in and opens the list
        LoginActivity login = TestSupport.loginScreen(1);
        // The tap is delivered to an already open login screen through onNewIntent, not by
        // starting a new one.
        login.onNewIntent(tapped);
        TestSupport.idleUntil(() -> reported(id, "hm101", "READ"));
        Intent[] next = new Intent[1];
        // Polls until a started intent names a component, skipping implicit intents the login
        // starts on the way.
        TestSupport.idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(NotificationListActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
