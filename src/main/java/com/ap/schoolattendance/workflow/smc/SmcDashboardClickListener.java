/*
 * Handles clicks on the SMC dashboard, picked by type: back, home, opening the FAQ PDF, and the
 * two choices of the fallback dialog, which are the app store page and a download. Any other type
 * just closes the alert dialog. The FAQ link and the session headers come from GlobalDeclarations.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;

public final class SmcDashboardClickListener implements View.OnClickListener {

    public final int type;

    public final SMCDashboard dashboard;

    public SmcDashboardClickListener(final SMCDashboard dashboard, final int type) {
        this.type = type;
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(final View view) {
        switch (this.type) {

            case 0 -> this.dashboard.onBackPressed();

            case 1 -> {
                final Intent dashIntent;
                // Home is MainActivity when the helper finds SuperAppFlag equals "Y", else
                // LandingActivityNew. CLEAR_TOP then drops the screens above it.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    dashIntent = new Intent(this.dashboard, MainActivity.class);
                } else {
                    dashIntent = new Intent(this.dashboard, LandingActivityNew.class);
                }
                dashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.dashboard.startActivity(dashIntent);
            }

            case 2 -> {
                // The FAQ is opened only when a network is reported, since the PDF is fetched from
                // a link.
                if (Utils.isNetworkConnected(this.dashboard)) {
                    try {
                        final PackageManager pm = this.dashboard.getPackageManager();
                        // Checks for the Google Drive package by asking for its launch intent. A
                        // null intent means it is not installed, so the fallback dialog is shown
                        // instead.
                        final Intent isDriveEnabled = pm.getLaunchIntentForPackage("com.google.android.apps.docs");
                        if (isDriveEnabled != null) {
                            final Intent faqIntent = new Intent();
                            // The intent carries only the FAQ link and the PDF type, with no
                            // action. NO_HISTORY keeps the viewer off the back stack.
                            faqIntent.setDataAndType(Uri.parse(GlobalDeclarations.smcFaqDownloadLink), "application/pdf");
                            faqIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            this.dashboard.startActivity(faqIntent);
                        } else {
                            SMCDashboard.showFileOpenOptionsDialog(this.dashboard);
                        }
                    } catch (final Exception e) {
                        Utils.showDialogForContext(this.dashboard, "Unable to open the FAQ.");
                    }
                } else {
                    Utils.showDialogForContext(this.dashboard, "Please connect to internet.");
                }
            }

            case 3 -> {
                if (this.dashboard.alertDialog.isShowing()) {
                    this.dashboard.alertDialog.dismiss();
                }
                try {
                    // Opens the store listing for the Drive package. If no app can handle the
                    // link, the exception is dropped and nothing happens.
                    this.dashboard.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.docs&hl=en_IN&pli=1")));
                } catch (final Exception ignored) {

                }
            }

            case 4 -> {
                if (this.dashboard.alertDialog.isShowing()) {
                    this.dashboard.alertDialog.dismiss();
                }
                final Uri downloadUri = Uri.parse(GlobalDeclarations.smcFaqDownloadLink);
                final DownloadManager manager = (DownloadManager) this.dashboard.getSystemService(Context.DOWNLOAD_SERVICE);
                final DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                // The user and session ids from GlobalDeclarations travel as request headers on
                // the download.
                request.addRequestHeader("UserId", GlobalDeclarations.userid);
                request.addRequestHeader("SessionId", GlobalDeclarations.sessionId);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                request.setDescription("Downloading file....");
                request.allowScanningByMediaScanner();
                // The second visibility call replaces this one, so the notification also stays
                // after the download completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The file is saved as "SMC FAQs.pdf" in the public Downloads folder.
                // DownloadManager runs the transfer in the background, and the returned id is not
                // kept.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "SMC FAQs.pdf");
                request.setMimeType("application/pdf");
                manager.enqueue(request);
            }

            default -> {
                if (this.dashboard.alertDialog.isShowing()) {
                    this.dashboard.alertDialog.dismiss();
                }
            }
        }
    }
}
