/*
 * Shows one card per dashboard module, with the module name as text and the module's icon, fetched
 * from its URL, as the card background. Each bind looks for the icon first in the shared in-memory
 * cache, then in a file in the temporary directory, and only then downloads it on a new thread. A
 * successful download fills both caches, and the finished drawable is posted back to the card's
 * own thread through View.post.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplayModules;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import helpers.ViewInflater;

public final class DashboardModulesAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every adapter instance shares the icons loaded so far, keyed by the icon URL
     * string.
     */
    public static final BitmapCache ICON_CACHE = new BitmapCache(0);

    public final ArrayList modules;
    public ModuleSelectListener listener;

    public DashboardModulesAdapter(ArrayList modules) {
        this.modules = modules;
    }

    @Override
    public final int getItemCount() {
        ArrayList list = this.modules;
        // A null module list counts as empty.
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ModuleViewHolder holder = (ModuleViewHolder) viewHolder;
        View moduleCard = holder.moduleCard;
        ArrayList list = this.modules;
        String iconUrl = ((DisplayModules) list.get(position)).getModuleIcon();
        Bitmap icon = (Bitmap) ICON_CACHE.get(iconUrl);
        if (icon == null) {
            // The file name is the decimal form of the URL's String.hashCode, so a given URL
            // always maps to the same file.
            String cacheName = String.valueOf(iconUrl.hashCode());
            File tempDir = new File(System.getProperty("java.io.tmpdir"));
            File cachedFile = new File(tempDir, cacheName);
            // Icons are cached on disk under the URL's hash, then fetched over the network
            if (cachedFile.exists() && (icon = BitmapFactory.decodeFile(cachedFile.getAbsolutePath())) != null) {
                ICON_CACHE.put(iconUrl, icon);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(icon);
                moduleCard.setBackgroundDrawable(bitmapDrawable);
            } else {
                // The background is cleared first, so a recycled card does not keep another
                // module's icon while this one loads.
                moduleCard.setBackgroundDrawable(null);
                // The download runs on a worker thread; the card takes the icon on the main thread,
                // if the holder still shows this row by then.
                new Thread(() -> {
                    HttpURLConnection connection = null;
                    try {
                        URL url = new URL(iconUrl);
                        // The connection is wrapped for Firebase Performance Monitoring and sends
                        // the current user name and session ID as request headers.
                        connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        connection.setDoInput(true);
                        connection.setRequestProperty("UserId", GlobalDeclarations.user_name);
                        connection.setRequestProperty("SessionId", GlobalDeclarations.sessionId);
                        connection.connect();
                        InputStream input = connection.getInputStream();
                        // decodeStream returns null for a body that is not an image. In that case
                        // nothing is cached and the card is left without a background.
                        Bitmap downloaded = BitmapFactory.decodeStream(input);
                        input.close();
                        if (downloaded != null) {
                            ICON_CACHE.put(iconUrl, downloaded);
                            File outputDir = new File(System.getProperty("java.io.tmpdir"));
                            File outputFile = new File(outputDir, cacheName);
                            try {
                                FileOutputStream output = new FileOutputStream(outputFile);
                                // PNG is lossless, so the quality value 100 has no effect on the
                                // saved file.
                                downloaded.compress(Bitmap.CompressFormat.PNG, 100, output);
                                output.flush();
                                output.close();
                            } catch (IOException e) {
                                // A failed file write is only logged; the icon still stays in
                                // memory and still reaches the card.
                                e.printStackTrace();
                            }

                            BitmapDrawable downloadedDrawable = new BitmapDrawable(downloaded);
                            moduleCard.post(() -> {
                                if (holder.getAdapterPosition() == position) {
                                    moduleCard.setBackgroundDrawable(downloadedDrawable);
                                }
                            });
                        }
                    } catch (IOException e) {
                        // Network and read failures are logged and leave the card blank. Nothing
                        // is cached, so the next bind of this row tries the download again.
                        e.printStackTrace();
                    } finally {
                        // The connection is released whether the download succeeded or not.
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }).start();
            }
        } else {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(icon);
            moduleCard.setBackgroundDrawable(bitmapDrawable);
        }

        // The name is set on every path, whether the icon comes from memory, from the file or from
        // a later download.
        String moduleName = ((DisplayModules) list.get(position)).getModuleName();
        holder.moduleName.setText(moduleName);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.dashboard_sub_buckets_item2, parent, false);
        return new ModuleViewHolder(this, view);
    }
}
