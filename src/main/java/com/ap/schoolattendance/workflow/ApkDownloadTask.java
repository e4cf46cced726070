/*
 * Downloads an APK file to the owner's app-specific Downloads directory in the background, shows
 * its progress in a horizontal dialog on the owning screen, then launches the package installer.
 * The mode number picks the owner type, and each callback casts target to that type. onPreExecute
 * creates the dialog and stores it on the owner. doInBackground calls downloadApk, whose
 * publishProgress calls reach updateProgress through onProgressUpdate. onPostExecute passes the
 * saved file, or null on failure, to installApk, which dismisses that same dialog before
 * installing or reporting the failure.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ap.schoolattendance.encryption.Decrypt;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Raw AsyncTask: parameters arrive as Object[] and results as Object, so every callback casts
 * them. The execute argument must be a String[] holding the file name and then the URL. Progress
 * values are Integer percentages and the result is the saved File or null.
 */
public final class ApkDownloadTask extends AsyncTask {

    /**
     * Owner of the progress dialog, and the context used for the files, toasts and install intent.
     * Its runtime type must match mode or the casts in every callback throw ClassCastException.
     */
    public final Object target;
    /**
     * 0 is ChildModulesActivity, 1 InputServicesFragment, 2 HomeModuleAdapter, 3 ModulesActivity,
     * and any other value SearchModulesActivity.
     */
    public int mode;

    /**
     * Mode 4 has no case of its own, so it takes the default branches, which handle
     * SearchModulesActivity.
     */
    public ApkDownloadTask(SearchModulesActivity activity) {
        this(activity, 4);
    }

    public ApkDownloadTask(ModulesActivity activity) {
        this(activity, 3);
    }

    public ApkDownloadTask(InputServicesFragment fragment) {
        this(fragment, 1);
    }

    /**
     * Modes 0 and 2 have no typed constructor, so those owners come through this one with the
     * matching number.
     */
    public ApkDownloadTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        // Every branch makes the same call; downloadApk chooses the owner-specific work by mode
        // itself, so this switch only forwards.
        switch (this.mode) {
            case 0:
                return this.downloadApk((String[]) objects);
            case 1:
                return this.downloadApk((String[]) objects);
            case 2:
                return this.downloadApk((String[]) objects);
            case 3:
                return this.downloadApk((String[]) objects);
            default:
                return this.downloadApk((String[]) objects);
        }
    }

    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the dialog stored on the owner exists
        // before updateProgress and installApk read that same field.
        switch (mode) {
            case 0:
                super.onPreExecute();
                ChildModulesActivity activity3 = (ChildModulesActivity) target;
                activity3.progressDialog = new ProgressDialog(activity3);
                activity3.progressDialog.setMessage(Html.fromHtml(android.support.v4.media.session.AppHelpers.appendToString(new StringBuilder("<b>"), activity3.separator, "</b>")) + " application downloading in progress");
                // Style 1 is the horizontal bar that shows the percentages from updateProgress.
                // The dialog is not cancelable, so it stays up until installApk dismisses it.
                activity3.progressDialog.setProgressStyle(1);
                activity3.progressDialog.setCancelable(false);
                activity3.progressDialog.show();
                return;

            case 1:
                super.onPreExecute();
                InputServicesFragment fragment = (InputServicesFragment) target;
                fragment.progressDialog = new ProgressDialog(fragment.getActivity());
                fragment.progressDialog.setMessage(Html.fromHtml(android.support.v4.media.session.AppHelpers.appendToString(new StringBuilder("<b>"), fragment.pendingModuleName, "</b>")) + " application downloading in progress");
                fragment.progressDialog.setProgressStyle(1);
                fragment.progressDialog.setCancelable(false);
                fragment.progressDialog.show();
                return;

            case 2:
                super.onPreExecute();
                // For mode 2 the dialog lives on the adapter's MainActivity, in its waitDialog
                // field.
                MainActivity MAactivity = ((HomeModuleAdapter) target).activity;
                MAactivity.waitDialog = new ProgressDialog(MAactivity);
                MAactivity.waitDialog.setMessage(Html.fromHtml(android.support.v4.media.session.AppHelpers.appendToString(new StringBuilder("<b>"), MAactivity.blankText, "</b>")) + " application downloading in progress");
                MAactivity.waitDialog.setProgressStyle(1);
                MAactivity.waitDialog.setCancelable(false);
                MAactivity.waitDialog.show();
                return;

            case 3:
                super.onPreExecute();
                ModulesActivity activity2 = (ModulesActivity) target;
                activity2.installDialog = new ProgressDialog(activity2);
                // Unlike the other modes, this message is plain text built around the selected app
                // name.
                activity2.installDialog.setMessage("Downloading " + activity2.selectedAppName + " apk..");
                activity2.installDialog.setProgressStyle(1);
                activity2.installDialog.setCancelable(false);
                activity2.installDialog.show();
                return;

            default:
                super.onPreExecute();
                SearchModulesActivity activity = (SearchModulesActivity) target;
                activity.loadingDialog = new ProgressDialog(activity);
                activity.loadingDialog.setMessage(Html.fromHtml(android.support.v4.media.session.AppHelpers.appendToString(new StringBuilder("<b>"), activity.searchText, "</b>")) + " application downloading in progress");
                activity.loadingDialog.setProgressStyle(1);
                activity.loadingDialog.setCancelable(false);
                activity.loadingDialog.show();
        }
    }

    @Override
    public final void onProgressUpdate(Object[] objects) {
        // Runs on the UI thread once for each publishProgress call made in downloadApk; every mode
        // forwards to updateProgress, which picks the dialog.
        switch (mode) {
            case 0:
                this.updateProgress((Integer[]) objects);
                return;
            case 1:
                this.updateProgress((Integer[]) objects);
                return;
            case 2:
                this.updateProgress((Integer[]) objects);
                return;
            case 3:
                this.updateProgress((Integer[]) objects);
                return;
            default:
                this.updateProgress((Integer[]) objects);
        }
    }

    @Override
    public final void onPostExecute(Object objects) {
        // Receives downloadApk's return value: the File on success or null on any failure.
        switch (mode) {
            case 0:
                this.installApk((File) objects);
                return;
            case 1:
                this.installApk((File) objects);
                return;
            case 2:
                this.installApk((File) objects);
                return;
            case 3:
                this.installApk((File) objects);
                return;
            default:
                this.installApk((File) objects);
        }
    }

    /**
     * Expects params[0] to be the file name and params[1] the URL; with fewer than two entries
     * this throws before the try block. The five branches differ only in the context used for the
     * directory and the error toast.
     */
    public final File downloadApk(String... params) {
        switch (mode) {
            case 0: {
                String fileName = params[0];
                String urlString = params[1];
                File apkFile = null;
                InputStream input = null;
                FileOutputStream output = null;

                try {
                    URL url = new URL(urlString);
                    // This connection is used only for the Content-Length header. The bytes are
                    // read from the stream that FirebasePerfUrlConnection.openStream returns.
                    HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    urlConnection.connect();

                    // getContentLength gives -1 when no length is sent. The fileLength > 0 check
                    // then skips every progress update, and the bar stays at 0 while the file
                    // still downloads.
                    int fileLength = urlConnection.getContentLength();
                    input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url));
                    // resolveInDir throws IOException for a name that would leave the Downloads
                    // directory; the catch below then turns the result into null.
                    apkFile = resolveInDir(((ChildModulesActivity) target).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
                    output = new FileOutputStream(apkFile);

                    // Reads in 1 KB chunks and publishes a percentage after each read, so the same
                    // percentage can repeat.
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        if (fileLength > 0) {
                            // total is a long, so total * 100 cannot overflow for large files.
                            // Example: 512000 of 2048000 bytes gives 51200000 / 2048000 = 25.
                            publishProgress(new Integer[]{(int) (total * 100 / fileLength)});
                        }
                        output.write(data, 0, count);
                    }

                    // On success the streams are closed here, because the catch only cleans up
                    // after a failure.
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    // Any exception, such as a bad URL, a connection failure or a rejected name,
                    // closes whatever was opened, deletes the partial file and yields null. The
                    // toast is posted with runOnUiThread because this runs on the background
                    // thread.
                    apkFile = discard(apkFile, output, input);
                    ((ChildModulesActivity) target).runOnUiThread(() -> Toast.makeText(((ChildModulesActivity) target), "Error downloading in App", Toast.LENGTH_SHORT).show());
                }
                return apkFile;
            }
            case 1: {
                String fileName = params[0];
                String urlString = params[1];
                File apkFile = null;
                InputStream input = null;
                FileOutputStream output = null;

                try {
                    URL url = new URL(urlString);
                    HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    urlConnection.connect();
                    int fileLength = urlConnection.getContentLength();
                    input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url));
                    // A fragment has no getExternalFilesDir, so the directory and the toast
                    // context come from its host activity.
                    apkFile = resolveInDir(((InputServicesFragment) target).getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
                    output = new FileOutputStream(apkFile);
                    byte[] data = new byte[1024];
                    long total = 0L;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        if (fileLength > 0) {
                            publishProgress(new Integer[]{(int) (total * 100 / fileLength)});
                        }
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    apkFile = discard(apkFile, output, input);
                    ((InputServicesFragment) target).getActivity().runOnUiThread(() -> Toast.makeText(((InputServicesFragment) target).getActivity(), "Error downloading in App", Toast.LENGTH_SHORT).show());
                }

                return apkFile;
            }
            case 2: {
                String fileName = params[0];
                String urlString = params[1];
                File apkFile = null;
                InputStream input = null;
                FileOutputStream output = null;

                try {
                    URL url = new URL(urlString);
                    HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    urlConnection.connect();
                    int fileLength = urlConnection.getContentLength();
                    input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url));
                    // In mode 2 the adapter's activity supplies the directory and the error toast.
                    apkFile = resolveInDir(((HomeModuleAdapter) target).activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
                    output = new FileOutputStream(apkFile);
                    byte[] data = new byte[1024];
                    long total = 0L;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        if (fileLength > 0) {
                            publishProgress(new Integer[]{(int) (total * 100 / fileLength)});
                        }
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    apkFile = discard(apkFile, output, input);
                    ((HomeModuleAdapter) target).activity.runOnUiThread(() -> Toast.makeText(((HomeModuleAdapter) target).activity, "Error downloading in App", Toast.LENGTH_SHORT).show());
                }

                return apkFile;
            }
            case 3: {
                String fileName = params[0];
                String urlString = params[1];
                File apkFile = null;
                InputStream input = null;
                FileOutputStream output = null;

                try {
                    URL url = new URL(urlString);
                    HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    urlConnection.connect();
                    int fileLength = urlConnection.getContentLength();
                    input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url));
                    apkFile = resolveInDir(((ModulesActivity) target).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
                    output = new FileOutputStream(apkFile);
                    byte[] data = new byte[1024];
                    long total = 0L;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        if (fileLength > 0) {
                            publishProgress(new Integer[]{(int) (total * 100 / fileLength)});
                        }
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    apkFile = discard(apkFile, output, input);
                    ((ModulesActivity) target).runOnUiThread(() -> Toast.makeText(((ModulesActivity) target), "Error downloading in APK", Toast.LENGTH_SHORT).show());
                }

                return apkFile;
            }
            default: {
                String fileName = params[0];
                String urlString = params[1];
                File apkFile = null;
                InputStream input = null;
                FileOutputStream output = null;

                try {
                    URL url = new URL(urlString);
                    HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    urlConnection.connect();
                    int fileLength = urlConnection.getContentLength();
                    input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url));
                    apkFile = resolveInDir(((SearchModulesActivity) target).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
                    output = new FileOutputStream(apkFile);
                    byte[] data = new byte[1024];
                    long total = 0L;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        if (fileLength > 0) {
                            publishProgress(new Integer[]{(int) (total * 100 / fileLength)});
                        }
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    apkFile = discard(apkFile, output, input);
                    ((SearchModulesActivity) target).runOnUiThread(() -> Toast.makeText(((SearchModulesActivity) target), "Error downloading in App", Toast.LENGTH_SHORT).show());
                }
                return apkFile;
            }
        }
    }

    /**
     * integers[0] is a percentage from 0 to 100. ProgressDialog's default maximum is 100, so the
     * value maps straight onto the bar.
     */
    public final void updateProgress(Integer... integers) {
        switch (mode) {
            case 0:
                ((ChildModulesActivity) target).progressDialog.setProgress(integers[0]);
                return;
            case 1:
                ((InputServicesFragment) target).progressDialog.setProgress(integers[0]);
                return;
            case 2:
                ((HomeModuleAdapter) target).activity.waitDialog.setProgress(integers[0]);
                return;
            case 3:
                ((ModulesActivity) target).installDialog.setProgress(integers[0]);
                return;
            default:
                ((SearchModulesActivity) target).loadingDialog.setProgress(integers[0]);
        }
    }

    /**
     * Every mode dismisses its dialog first. It then starts the installer, or shows Download
     * failed when the file is null.
     */
    public final void installApk(File file) {
        switch (mode) {
            case 0:
                ChildModulesActivity activity3 = (ChildModulesActivity) target;
                activity3.progressDialog.dismiss();
                if (file != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The content URI uses the authority made of the package name plus
                        // .provider. That authority, with a path that covers the external
                        // Downloads directory, must be declared for FileProvider, or getUriForFile
                        // throws IllegalArgumentException and the catch shows it in a toast.
                        Uri icon_uri = FileProvider.getUriForFile(activity3, activity3.getApplicationContext().getPackageName() + ".provider", file);
                        intent.setDataAndType(icon_uri, "application/vnd.android.package-archive");
                        // Without this grant the package installer could not read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity3.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(activity3, "App is already installed but failing due to " + e, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity3, "Download failed", Toast.LENGTH_SHORT).show();
                }
                return;

            case 1:
                InputServicesFragment fragment = (InputServicesFragment) target;
                fragment.progressDialog.dismiss();
                if (file != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The fragment's context supplies the package name, and the fragment
                        // itself starts the intent.
                        Uri icon_uri = FileProvider.getUriForFile(fragment.getActivity(), fragment.getContext().getApplicationContext().getPackageName() + ".provider", file);
                        intent.setDataAndType(icon_uri, "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        fragment.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(fragment.getActivity(), "App is already installed but failing due to " + e, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), "Download failed", Toast.LENGTH_SHORT).show();
                }
                return;

            case 2:
                MainActivity MAActivity = ((HomeModuleAdapter) target).activity;
                MAActivity.waitDialog.dismiss();
                if (file != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri icon_uri = FileProvider.getUriForFile(MAActivity, MAActivity.getApplicationContext().getPackageName() + ".provider", file);
                        intent.setDataAndType(icon_uri, "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        MAActivity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(MAActivity, "App is already installed but failing due to " + e, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MAActivity, "Download failed", Toast.LENGTH_SHORT).show();
                }
                return;

            case 3:
                ModulesActivity activity2 = (ModulesActivity) target;
                activity2.installDialog.dismiss();
                if (file != null) {
                    // Mode 3 hands the file to ModulesActivity.installApk instead of building the
                    // intent here.
                    ModulesActivity.installApk(activity2, file);
                } else {
                    Toast.makeText(activity2, "Download failed", Toast.LENGTH_SHORT).show();
                }
                return;

            default:
                SearchModulesActivity activity = (SearchModulesActivity) target;
                activity.loadingDialog.dismiss();
                if (file != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri icon_uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
                        intent.setDataAndType(icon_uri, "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(activity, "App is already installed but failing due to " + e, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Returns dir/name only when its canonical path lies inside dir's canonical path, so names
     * containing .. cannot write elsewhere. Example: dir /d/Download with name ../x.apk resolves
     * to /d/x.apk, which lacks the /d/Download/ prefix, so the method throws.
     */
    private static File resolveInDir(File dir, String name) throws IOException {
        File file = new File(dir, name);
        // getExternalFilesDir returns null when storage is unavailable; the current directory then
        // serves as the base.
        File base = dir != null ? dir : new File("");
        String basePath = base.getCanonicalPath();
        // The trailing separator keeps a sibling such as /d/Download2/a.apk from passing the
        // prefix test for /d/Download.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    /** Closes the download's streams and deletes its partial file; returns null, the failed result. */
    private static File discard(File partial, Closeable... streams) {
        // Null entries are skipped because the failure can happen before a stream is opened. A
        // close error is ignored so the remaining streams still close and the file is still
        // deleted.
        for (Closeable closeable : streams) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
        if (partial != null) {
            partial.delete();
        }
        return null;
    }
}
