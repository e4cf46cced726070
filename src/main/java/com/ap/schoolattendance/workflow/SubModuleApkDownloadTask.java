/*
 * Downloads an application package for the sub-modules screen and hands it to the system
 * installer. execute takes the file name first and the URL second. doInBackground streams the URL
 * into that name under the app's external downloads folder and publishes percentages that
 * onProgressUpdate puts on the activity's pendingDialog. onPreExecute creates that dialog, and
 * onPostExecute dismisses it before either opening the installer or reporting the failure.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SubModuleApkDownloadTask extends AsyncTask<String, Integer, File> {

    public final SubModulesActivity activity;

    public SubModuleApkDownloadTask(SubModulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public File doInBackground(String... lParams) {
        File file = null;
        Context context = this.activity;
        try {
            // lParams[1] is the URL and lParams[0] the file name, so callers must pass both in
            // that order; fewer than two arguments end in the catch below.
            URL url = new URL(lParams[1]);
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.connect();
            // Content length is -1 when the server does not send it; then no progress is published
            // and the bar stays at zero.
            int lengthOfFile = connection.getContentLength();
            InputStream inputStream = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url));
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), lParams[0]);
            OutputStream outputStream = new FileOutputStream(file);
            byte[] bytes = new byte[1024];
            long total = 0;
            int count;
            while ((count = inputStream.read(bytes)) != -1) {
                total += count;
                if (lengthOfFile > 0) {
                    // total is a long, so total * 100 does not overflow for large files; 512 of
                    // 2048 bytes gives 25.
                    publishProgress((int) ((total * 100) / lengthOfFile));
                }
                outputStream.write(bytes, 0, count);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
        } catch (Exception e) {
            // No partial file goes on to the installer: onPostExecute reports the null result as a failed download.
            file = null;
            this.activity.runOnUiThread(() -> Toast.makeText(context, "Error downloading in App", Toast.LENGTH_SHORT).show());
        }
        return file;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        String strText = "<b>" + this.activity.blankText + "</b>";
        // The dialog is kept on the activity so onProgressUpdate and onPostExecute reach the same
        // instance; it cannot be cancelled, so the user waits until the download ends.
        this.activity.pendingDialog = new ProgressDialog(this.activity);
        this.activity.pendingDialog.setMessage(Html.fromHtml(strText) + " application downloading in progress");
        this.activity.pendingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.activity.pendingDialog.setCancelable(false);
        this.activity.pendingDialog.show();
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        this.activity.pendingDialog.setProgress(values[0]);
    }

    @Override
    public void onPostExecute(File result) {
        this.activity.pendingDialog.dismiss();
        if (result != null) {
            try {
                Context context = this.activity;
                File file = result;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri apkURI;
                // The authority is the package name plus .provider and must match the FileProvider
                // declared for the app, or getUriForFile throws and the catch shows the error
                // toast.
                String name = context.getApplicationContext().getPackageName() + ".provider";
                apkURI = FileProvider.getUriForFile(context, name, file);
                intent.setDataAndType(apkURI, "application/vnd.android.package-archive");
                // Without this grant the installer cannot read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this.activity, "App is already installed but failing due to " + e, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.activity, "Download failed", Toast.LENGTH_SHORT).show();
        }
    }
}
