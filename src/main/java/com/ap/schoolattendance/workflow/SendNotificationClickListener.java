/*
 * Handles the back, home and send taps of the notification form, chosen by the action code.
 * Sending first validates the form, stops at the first problem and shows it on the matching field.
 * It then starts delivery through SendNotificationActivity: topic recipients go out in groups of
 * at most five, and other recipients start with the first comma-separated id. Before the first
 * send call it resets or fills the batches, status, pending ids and attempt count on the activity.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;

import com.ap.schoolattendance.utils.Utils;
import helpers.ViewInflater;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SendNotificationClickListener implements View.OnClickListener {
    public final int action;
    public final SendNotificationActivity activity;

    public SendNotificationClickListener(SendNotificationActivity activity, int action) {
        this.action= action;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        int action= this.action;
        SendNotificationActivity activity= this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                Intent intent;

                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences,
                        "SuperAppFlag","","Y"))
                    intent= new Intent(activity,MainActivity.class);
                else
                    intent= new Intent(activity,LandingActivityNew.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            default:
                // Checks run in order: notification type, title, then a message of at least 15
                // characters after trimming. For example, "  hello world  " trims to 11 characters
                // and fails.
                boolean isValid = true;
                if (activity.notificationType.equalsIgnoreCase("")) {
                    isValid = false;
                    Utils.showDialogForContext(activity, "Please select notification type.");
                } else if (ViewInflater.textEquals(activity.titleField, "")) {
                    isValid = false;
                    activity.titleLayout.setError("Please enter Notification Title");
                } else if (ViewInflater.textEquals(activity.messageField, "") || activity.messageField.getText().toString().trim().length() < 15) {
                    isValid = false;
                    activity.messageLayout.setError("Please enter atleast 15 characters");
                } else {
                    activity.messageLayout.setError(null);
                    activity.titleLayout.setError(null);
                    activity.urlLayout.setError(null);
                    // The URL is optional. An empty field passes and leaves extraMessage as it
                    // was.
                    if (ViewInflater.textEquals(activity.urlField, "")) {
                        activity.messageLayout.setError(null);
                        activity.titleLayout.setError(null);
                    } else {
                        activity.extraMessage = activity.urlField.getText().toString();
                        // A URL that Patterns.WEB_URL rejects can still pass if the string built
                        // by AppHelpers.appendToString counts as a network URL for
                        // URLUtil.isNetworkUrl and java.net.URL parses it. A parse exception
                        // simply leaves it rejected.
                        boolean matches = Patterns.WEB_URL.matcher(activity.extraMessage).matches();
                        String url;
                        if (!matches) {
                            url = android.support.v4.media.session.AppHelpers.appendToString(new StringBuilder(), activity.extraMessage, "");
                            if (URLUtil.isNetworkUrl(url)) {
                                try {
                                    new URL(url);
                                    matches = true;
                                } catch (Exception e) {
                                }
                            }
                        }
                        if (matches) {
                            activity.extraMessage = activity.urlField.getText().toString();
                        } else {
                            // A rejected URL blocks sending, clears extraMessage and marks the URL
                            // field with an error.
                            isValid = false;
                            activity.extraMessage = "";
                            activity.urlLayout.setError("Invalid URL");
                        }
                    }
                }
                if (isValid) {
                    // recipients and selectedIds are reset on every send, so groups from an
                    // earlier send are not reused.
                    activity.recipients.clear();
                    activity.selectedIds = new ArrayList<>();
                    String recipientToPass;
                    // When recipientTo contains "topics" and "||", it is split on "||". More than
                    // five entries are cut into groups of five; for example, 12 entries give
                    // groups of 5, 5 and 2. In that case status is set to 0 and the first group,
                    // joined with "||", is sent. With five or fewer entries, or no "||", the
                    // original string is sent unchanged.
                    if (activity.recipientTo.contains("topics")) {
                      if (activity.recipientTo.contains("||")) {
                            String[] stringArray = activity.recipientTo.split("\\|\\|");
                            ArrayList<String> stringArrayList = new ArrayList<>(Arrays.asList(stringArray));
                          if (stringArrayList.size()>5) {
                              // send topics in batches of five
                              for (int i=0;i<stringArrayList.size();i+=5){
                                  int endIndex = i + 5;
                                  // Math.min keeps the last group's end index inside the list, so
                                  // a short final group such as 10 to 12 does not overrun.
                                  endIndex = Math.min(stringArrayList.size(), endIndex);
                                  List<String> sublist = stringArrayList.subList(i, endIndex);
                                  activity.recipients.add(new ArrayList<>(sublist));
                              }
                              activity.status=0;
                              recipientToPass=String.join("||", (ArrayList<String>) activity.recipients.get(0));
                          } else {
                              recipientToPass = activity.recipientTo;
                          }
                        } else {
                            recipientToPass = activity.recipientTo;
                        }

                        SendNotificationActivity.sendTopicNotification(activity, recipientToPass);

                    } else {
                        // Other recipients are split on commas into pendingIds, attempts is reset,
                        // and only the first id is submitted here. An empty recipientTo still
                        // yields one empty id, because splitting "" gives a single empty string.
                        String[] splitResult = activity.recipientTo.split(",");
                        activity.pendingIds=new ArrayList<>(Arrays.asList(splitResult));
                        activity.attempts = 0;
                        SendNotificationActivity.submitNotificationTask(activity, (String) activity.pendingIds.get(0),view);
                    }

                }
        }
    }
}
