/*
 * Shows dashboard modules as cards, each with a name and an icon drawn as the card background, and
 * reports taps to an optional listener. Icons are looked up in three tiers. First comes a static
 * in-memory cache keyed by the icon URL and shared by every instance, then a file in the JVM temp
 * directory, then an HTTP download on a new thread that fills both caches. Binding and click
 * lookup read the same applicationModulesList, so the list must keep row order.
 */
package com.ap.schoolattendance.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplayModules;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import app.adapters.BitmapCache;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import helpers.ViewInflater;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

public final class ModulesAdapter extends RecyclerView.Adapter {
    /**
     * Static, so icons loaded by one adapter are reused by later ones for the life of the process.
     */
    public static final BitmapCache memoryCache = new BitmapCache(1);
    public final ArrayList applicationModulesList;
    /**
     * Left null by the constructor; while it is null, row taps are ignored.
     */
    public ModulesAdapter.ItemClickListener mClickListener;

    public ModulesAdapter(ArrayList arrayList) {
        this.applicationModulesList = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.applicationModulesList;
        // A null list counts as empty, so the RecyclerView shows no rows instead of throwing.
        if (arrayList == null || arrayList.size() == 0) {
            return 0;
        }
        return this.applicationModulesList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Bitmap bitmap;
        ModulesAdapter.MyViewHolder myViewHolder = (ModulesAdapter.MyViewHolder) viewHolder;
        // The icon goes on the card background, not on an ImageView; the lambdas below capture
        // this card and the holder.
        View view = myViewHolder.moduleCard;
        String moduleIcon = ((DisplayModules) this.applicationModulesList.get(i)).getModuleIcon();
        Bitmap bitmap2 = (Bitmap) memoryCache.get(moduleIcon);
        if (bitmap2 != null) {
            view.setBackgroundDrawable(new BitmapDrawable(bitmap2));
        } else {
            // Icons are cached on disk under the hash of their URL
            File file = new File(new File(System.getProperty("java.io.tmpdir")), String.valueOf(moduleIcon.hashCode()));
            // A file that exists but fails to decode falls through to a fresh download, which
            // rewrites it if the download succeeds.
            if (file.exists() && (bitmap = BitmapFactory.decodeFile(file.getAbsolutePath())) != null) {
                memoryCache.put(moduleIcon, bitmap);
                view.setBackgroundDrawable(new BitmapDrawable(bitmap));
            } else {
                // The download runs on a worker thread; the card takes the icon on the main thread,
                // if the holder still shows this row by then.
                new Thread(() -> {
                    try {
                        // Each request sends the current user name and session id as UserId and
                        // SessionId headers, read from GlobalDeclarations when the thread runs.
                        HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(moduleIcon).openConnection());
                        httpURLConnection.setDoInput(true);
                        httpURLConnection.setRequestProperty("UserId", GlobalDeclarations.user_name);
                        httpURLConnection.setRequestProperty("SessionId", GlobalDeclarations.sessionId);
                        httpURLConnection.connect();
                        Bitmap decodeStream = BitmapFactory.decodeStream(httpURLConnection.getInputStream());
                        // A response that does not decode to a bitmap is neither cached nor saved,
                        // so the next bind of this row tries again.
                        if (decodeStream != null) {
                            memoryCache.put(moduleIcon, decodeStream);
                            File file2 = new File(new File(System.getProperty("java.io.tmpdir")), String.valueOf(moduleIcon.hashCode()));
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                                // Saved as PNG, which is lossless and ignores the quality value. A
                                // failed write is only logged, and the icon is still shown from
                                // the memory cache.
                                decodeStream.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            view.post(() -> {
                                // Example: the holder was bound at position 3, then scrolled and
                                // rebound at 7; its position is no longer 3, so the downloaded
                                // icon is not applied to it.
                                if (myViewHolder.getAdapterPosition() == i) {
                                    view.setBackgroundDrawable(new BitmapDrawable(decodeStream));
                                }
                            });
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }).start();
            }
        }
        // The name is set right away, even while the icon is still downloading.
        myViewHolder.moduleName.setText(((DisplayModules) this.applicationModulesList.get(i)).getModuleName());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored; every row uses the same layout.
        return new ModulesAdapter.MyViewHolder(this, ViewInflater.inflate(viewGroup, R.layout.dashboard_sub_buckets_item2, viewGroup, false));
    }

    public interface ItemClickListener {
        void onItemClick(DisplayModules displayModules);
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ModulesAdapter adapter;
        public final CardView moduleCard;
        public final TextView moduleName;

        public MyViewHolder(ModulesAdapter modulesAdapter, View view) {
            super(view);
            this.adapter = modulesAdapter;
            this.moduleCard = (CardView) view.findViewById(R.id.moduleCard);
            ImageView imageView = (ImageView) view.findViewById(R.id.moduleIcon);
            this.moduleName = (TextView) view.findViewById(R.id.moduleNameTv);
            ImageView imageView2 = (ImageView) view.findViewById(R.id.statusIcon);
            // The whole row view takes the tap, not just the card.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            ModulesAdapter modulesAdapter = this.adapter;
            ModulesAdapter.ItemClickListener itemClickListener = modulesAdapter.mClickListener;
            if (itemClickListener != null) {
                // The item is read at the holder's current adapter position at tap time, from the
                // same list used for binding.
                itemClickListener.onItemClick((DisplayModules) modulesAdapter.applicationModulesList.get(getAdapterPosition()));
            }
        }
    }
}
