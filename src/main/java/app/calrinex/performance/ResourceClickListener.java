/*
 * Handles the resource screen's three buttons by index: the two category chips reload resources
 * for Primary or Secondary, and the download button acts on the fragment's resourceUrl. For that
 * button the checks run in order: empty URL, no network, a URL accepted by Utils.isValidUrl, which
 * is opened for viewing, and otherwise a DownloadManager download. The download path writes
 * downloadId and receiverRegistered on the fragment, which onDestroyView later reads to unregister
 * the receiver.
 */
package app.calrinex.performance;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;

public final class ResourceClickListener implements View.OnClickListener{
    public final int index;
    public final ResourceFragment fragment;

    public ResourceClickListener(ResourceFragment fragment, int index){
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view){
        String url;
        switch (index) {
            case 0:{ // primaryChip
                ResourceFragment fragment = this.fragment;
                // Keeps the tapped chip checked, then stores the category and reloads before
                // clearing the other chip, the same order as the score card chips.
                if (!fragment.primaryChip.isChecked()) {
                    fragment.primaryChip.setChecked(true);
                }
                fragment.category = "Primary";
                fragment.loadResources("Primary");
                fragment.secondaryChip.setChecked(false);
                break;
            }
            case 1:{ // secondaryChip
                ResourceFragment fragment = this.fragment;
                if (!fragment.secondaryChip.isChecked()) {
                    fragment.secondaryChip.setChecked(true);
                }
                fragment.category = "Secondary";
                fragment.loadResources("Secondary");
                fragment.primaryChip.setChecked(false);
                break;
            }
            default:{ // downloadButton
                ResourceFragment fragment = this.fragment;
                // resourceUrl starts as an empty string on the fragment, so this prompt appears
                // until something sets it.
                if (fragment.resourceUrl != null && fragment.resourceUrl
                        .isEmpty()) {
                    Utils.showDialogForContext(
                            fragment.getContext(), "Please select resource to download"
                    );
                } else if (!Utils.isNetworkConnected(
                        fragment.getActivity())) {
                    Utils.showDialogForContext(
                            fragment.getContext(), "Please connect to internet"
                    );
                } else if (Utils.isValidUrl(fragment.resourceUrl)) {
                    // The button is relabelled View with an eye icon before the viewer opens.
                    fragment.downloadButton.setText("View");
                    Drawable eye = fragment.getContext()
                            .getDrawable(
                                    R.drawable.remove_white_eye
                            );
                    fragment.downloadButton.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, eye, null
                    );
                    url = fragment.resourceUrl;
                    try {
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(url)
                        );
                        // Pins the view intent to the YouTube app package; when no activity
                        // matches, startActivity throws ActivityNotFoundException and the catch
                        // retries with an unpinned intent so any handler can open the URL.
                        intent.setPackage(
                                "com.google.android" + "" + "" + "" + "" + "" + "" + ""
                                        + ".youtube"
                        );
                        fragment.startActivity(intent);
                    }catch (ActivityNotFoundException exp){
                        fragment.startActivity(
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(url)
                                )
                        );
                    }
                }else {
                    url = fragment.resourceUrl;
                    // Shown as the download is queued; this listener does not dismiss it.
                    fragment.progressDialog.show();

                    Context context = fragment.requireContext();

                    // guessFileName takes the last path segment, so a URL ending in /guide.pdf is
                    // saved as guide.pdf, and the same name titles the notification.
                    String fileName = URLUtil.guessFileName(url, null, null);
                    String mimeType = ResourceFragment.getMimeType(url);

                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setTitle("Downloading " + fileName);
                    request.setMimeType(mimeType);
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // Saves into the Downloads folder of the app's own external files directory,
                    // which needs no storage permission.
                    request.setDestinationInExternalFilesDir(
                            context,
                            Environment.DIRECTORY_DOWNLOADS,
                            fileName
                    );

                    DownloadManager downloadManager =
                            (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                    // Each download overwrites the stored id, so only the most recent download's
                    // id is kept.
                    fragment.downloadId = downloadManager.enqueue(request);

                    // The flag stops the receiver being registered twice when several downloads
                    // start on the same view; onDestroyView unregisters it and clears the flag.
                    if (!fragment.receiverRegistered) {
                        context.registerReceiver(
                                fragment.downloadReceiver,
                                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                        );
                        fragment.receiverRegistered = true;
                    }
                }
                break;
            }
        }
    }
}
