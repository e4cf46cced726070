/*
 * Feeds a RecyclerView on the main screen in one of four modes fixed at construction: bucket tiles
 * with downloaded background images, app tiles, bucket tiles with color backgrounds, or student
 * module tiles. The mode picks the layout in onCreateViewHolder, the activity list counted in
 * getItemCount and the binding in onBindViewHolder, so every row of one adapter looks alike. Icons
 * load through Glide with session headers from GlobalDeclarations, and each tile click goes to a
 * ClickHandler or ClickHandler2 carrying the position and a code. Two static helpers show a store
 * download prompt that cannot be cancelled.
 */
package com.ap.schoolattendance.workflow;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ClickHandler;
import app.adapters.ClickHandler2;
import helpers.ViewInflater;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplayApps;
import com.ap.schoolattendance.beans.SuperAppBuckets;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import okhttp3.Credentials;

/**
 * Holds no list of its own: each count and bind reads the owning activity's buckets, apps or
 * moduleBuckets at call time, so changes to those lists show once the adapter is notified.
 */
public final class HomeModuleAdapter extends RecyclerView.Adapter {

    public final int viewType ;
    public final MainActivity activity ;
    public final Context context ;

    public HomeModuleAdapter(MainActivity activity, Context context, int viewType ){

    this.viewType =  viewType ;
    this.activity = activity ;
    this.context = context  ;
    }

    /**
     * Uses the framework AlertDialog on the adapter's activity; setCancelable(false) means back or
     * an outside tap cannot close it, so the user must press Download or No. Both listeners get
     * mode 1, while the compat variant below passes 0.
     */
    public static void showStoreDownloadDialog(HomeModuleAdapter adapter, String link) {
        new AlertDialog.Builder(adapter.activity).setCancelable(false).setMessage("This application is available in play store,please download it..").setPositiveButton("Download", new DownloadDialogListener(adapter, link, 1)).setNegativeButton("No", new DismissClickListener(1)).show();
    }

    /**
     * Same prompt built with the AndroidX AppCompat dialog on the given activity; both listeners
     * get mode 0.
     */
    public static void showStoreDownloadDialogCompat(HomeModuleAdapter adapter, MainActivity activity, String link) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage("This application is available in play store, please download it..");
        builder.setPositiveButton("Download", new DownloadDialogListener(adapter, link, 0));
        builder.setNegativeButton("No", new DismissClickListener(0));
        builder.show();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Switches on the field, not the viewType argument, since getItemViewType is not
        // overridden and all rows share one layout and holder class.
        switch (this.viewType ){
            case 0 :{
                View view = ViewInflater.inflate(parent, R.layout.buckets_list5, parent,false);
                return new AppIconViewHolder(view);}

            case 1 :{
                View view = ViewInflater.inflate(parent, R.layout.buckets_list6, parent,false);
                return new DisplayAppViewHolder(view);}

            case 2 :{
                View view = ViewInflater.inflate(parent, R.layout.buckets_list, parent,false);
                return new AppViewHolder(view);}

            default :{
                View view = ViewInflater.inflate(parent, R.layout.student_module_item, parent,false);
                return new StudentModuleViewHolder(view);}
        }
    }

    @Override
    public int getItemCount() {

        // Modes 0 and 2 both count the activity's buckets, mode 1 its apps and any other mode its
        // moduleBuckets; onBindViewHolder indexes the same list, so positions line up.
        switch (viewType ){
            case 0 :{
                return activity.buckets.size();}

            case 1 :{
                return activity.apps.size();}

            case 2 :{
               return activity.buckets.size();}

            default :{
                return activity.moduleBuckets.size();}
        }
    }

    @Override
    public long getItemId(int position) {
        // Every branch defers to the base class, which returns RecyclerView.NO_ID, so items have
        // no stable ids in any mode.
        switch (viewType ){
            case 0 :{
                return super.getItemId(position);}

            case 1 :{
                return super.getItemId(position);}

            case 2 :{
                return super.getItemId(position);}

            default :{
                return super.getItemId(position);}
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
        int viewType = this.viewType ;
        Context context = this.context ;

        switch (viewType) {
            case 0: {
                final AppIconViewHolder buckleHolder = (AppIconViewHolder) holder;
                buckleHolder.nameView.setText(((SuperAppBuckets) activity.buckets.get(position)).getBucketName());

                // Basic authorization value built from user name and session id; together with
                // UserId and SessionId it goes into LazyHeaders, which Glide sends when it fetches
                // the icon URL.
                String accessToken = Credentials.basic(GlobalDeclarations.user_name, GlobalDeclarations.sessionId);
                String icon = ((SuperAppBuckets) activity.buckets.get(position)).getMobileIcon();
                LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                headersBuilder.addHeader("Authorization", accessToken);
                headersBuilder.addHeader("UserId", GlobalDeclarations.userid);
                headersBuilder.addHeader("SessionId", GlobalDeclarations.sessionId);
                LazyHeaders headers = headersBuilder.build();
                GlideUrl glideUrl = new GlideUrl(icon, headers);
                RequestOptions request = new RequestOptions().diskCacheStrategy(diskCacheStrategy);
                Glide.with(context).load(glideUrl).apply(request).error(R.drawable.image_load_failed).placeholder(R.drawable.ic_baseline_downloading_24).into(buckleHolder.iconView);
                // In this mode the bucket's bgColor string is used as an image URL and as the
                // cache key, not as a color.
                final String bgColor = ((SuperAppBuckets) activity.buckets.get(position)).getBgColor();
                // Background image: memory cache first, then the temp-dir file, then the network
                LruCache bitmapCache = MainActivity.EMPTY_LISTENER;
                Bitmap cachedBitmap = (Bitmap) bitmapCache.get(bgColor);
                File tempDir;
                if (cachedBitmap == null) {
                    // The file name is the decimal hash of the URL string, so it may begin with a
                    // minus sign, and two URLs with equal hashes share one file.
                    String fileName = String.valueOf(bgColor.hashCode());
                    tempDir = new File(System.getProperty("java.io.tmpdir"));
                    File cachedFile = new File(tempDir, fileName);
                    if (cachedFile.exists()) {
                        // decodeFile returns null for an unreadable or damaged file, and then the
                        // code falls through to a fresh download.
                        Bitmap fileBitmap = BitmapFactory.decodeFile(cachedFile.getAbsolutePath());
                        if (fileBitmap != null) {
                            // Promotes the file copy into the memory cache so the next bind of
                            // this URL skips the disk.
                            bitmapCache.put(bgColor, fileBitmap);
                            buckleHolder.containerLayout.setBackgroundDrawable(new BitmapDrawable(fileBitmap));
                            buckleHolder.containerLayout.setOnClickListener(new ClickHandler(position, 18, this));
                            // Returns early because the click listener is already set and no
                            // download must start.
                            return;
                        }
                    }

                    // The download runs on a worker thread; the layout takes the image on the main
                    // thread, if the holder still shows this item by then.
                    new Thread(() -> {
                        try {
                            URL url = new URL(bgColor);
                            // Firebase Performance wraps the connection so its timing is recorded;
                            // the request headers must be set before connect().
                            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                            connection.setRequestProperty("UserId", GlobalDeclarations.user_name);
                            connection.setRequestProperty("SessionId", GlobalDeclarations.sessionId);
                            connection.setDoInput(true);
                            connection.connect();
                            InputStream inputStream = connection.getInputStream();
                            // A null bitmap, such as from a reply that is not an image, leaves
                            // cache, file and layout untouched.
                            Bitmap downloadedBitmap = BitmapFactory.decodeStream(inputStream);
                            if (downloadedBitmap != null) {
                                // Cached in memory, then written to the temp file so a later bind
                                // can read it from disk after the memory entry is evicted.
                                bitmapCache.put(bgColor, downloadedBitmap);
                                File tempFile = new File(tempDir, fileName);

                                try {
                                    FileOutputStream outputStream = new FileOutputStream(tempFile);
                                    // PNG is lossless, so the quality of 100 has no effect; a
                                    // write error is only printed and the image is still shown.
                                    downloadedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                    outputStream.flush();
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                buckleHolder.containerLayout.post(() -> {
                                    // getAdapterPosition gives NO_POSITION (-1) once the holder is
                                    // unbound, so a holder that was recycled or removed meanwhile
                                    // keeps its current background.
                                    if (buckleHolder.getAdapterPosition() == position) {
                                        buckleHolder.containerLayout.setBackgroundDrawable(new BitmapDrawable(downloadedBitmap));
                                    }
                                });
                            }
                        } catch (IOException e) {
                            // Network or stream errors are only printed; the tile keeps whatever
                            // background it had.
                            e.printStackTrace();
                        }
                    }).start();
                } else {
                    // Memory hit: the background is set at once, with no disk or network access.
                    buckleHolder.containerLayout.setBackgroundDrawable(new BitmapDrawable(cachedBitmap));
                }

                // Reached on a memory hit or right after starting a download, so the tile is
                // clickable before its image arrives.
                buckleHolder.containerLayout.setOnClickListener(new ClickHandler(position, 18, this));
                return;
            }

            case 1: {
                DisplayAppViewHolder appHolder = (DisplayAppViewHolder) holder;
                appHolder.nameView.setText(((DisplayApps) activity.apps.get(position)).getAppName());

                String accessToken = Credentials.basic(GlobalDeclarations.user_name, GlobalDeclarations.sessionId);
                String icon = ((DisplayApps) activity.apps.get(position)).getIcon();
                LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                headersBuilder.addHeader("Authorization", accessToken);
                headersBuilder.addHeader("UserId", GlobalDeclarations.userid);
                headersBuilder.addHeader("SessionId", GlobalDeclarations.sessionId);
                LazyHeaders headers = headersBuilder.build();
                GlideUrl glideUrl = new GlideUrl(icon, headers);
                RequestOptions request = new RequestOptions().diskCacheStrategy(diskCacheStrategy);
                Glide.with(context).load(glideUrl).apply(request).error(R.drawable.image_load_failed).placeholder(R.drawable.ic_baseline_downloading_24).into(appHolder.iconView);
                // Unlike modes 0 and 2, the click target here is the holder's container view, and
                // the code passed is 19.
                ClickHandler clickHandler = new ClickHandler(position, 19, this);
                appHolder.container.setOnClickListener(clickHandler);

                return ;
            }

            case 2: {
                AppViewHolder appHolder = (AppViewHolder) holder;
                appHolder.appNameView.setText(((SuperAppBuckets) activity.buckets.get(position)).getBucketName());


                String accessToken = Credentials.basic(GlobalDeclarations.user_name, GlobalDeclarations.sessionId);
                String icon = ((SuperAppBuckets) activity.buckets.get(position)).getMobileIcon();
                LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                headersBuilder.addHeader("Authorization", accessToken);
                headersBuilder.addHeader("UserId", GlobalDeclarations.userid);
                headersBuilder.addHeader("SessionId", GlobalDeclarations.sessionId);
                LazyHeaders headers = headersBuilder.build();
                GlideUrl glideUrl = new GlideUrl(icon, headers);
                RequestOptions request = new RequestOptions().diskCacheStrategy(diskCacheStrategy);
                Glide.with(context).load(glideUrl).apply(request).error(R.drawable.image_load_failed).placeholder(R.drawable.ic_baseline_downloading_24).into(appHolder.appIconView);


                // Here bgColor must be a color string such as "#1E88E5"; a value Color.parseColor
                // cannot read, such as an image URL as in mode 0, throws IllegalArgumentException
                // out of the bind.
                int parsedString = Color.parseColor(((SuperAppBuckets) activity.buckets.get(position)).getBgColor());
                appHolder.appLayout.setBackgroundColor(parsedString);

                ClickHandler clickHandler = new ClickHandler(position, 17, this);
                appHolder.appLayout.setOnClickListener(clickHandler);
                return;
            }

            default: {
                StudentModuleViewHolder appHolder = (StudentModuleViewHolder) holder;
                appHolder.appName.setText(((SuperAppBuckets) activity.moduleBuckets.get(position)).getBucketName());

                String accessToken = Credentials.basic(GlobalDeclarations.user_name, GlobalDeclarations.sessionId);

                // The name test uses the holder's adapter position, which equals position during a
                // normal bind; a "Summary Videos" bucket, in any letter case, gets its own
                // background and skips both the position table and the Green Passport check.
                if ((((SuperAppBuckets) activity.moduleBuckets.get(appHolder.getAdapterPosition())).getBucketName()).equalsIgnoreCase("Summary Videos")) {
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.summary_video_module_icon);
                    appHolder.appLayout.setBackground(drawable);
                } else {
                    // Backgrounds follow position, not content: positions 0 to 3 each get a
                    // distinct drawable and every later one shares ssc_result_bg, so reordering
                    // moduleBuckets changes which tile shows which art.
                    if (position == 0) {
                        Drawable drawable = activity.getResources().getDrawable(R.drawable.student_profile_bg);
                        appHolder.appLayout.setBackground(drawable);
                    } else if (position == 1) {
                        Drawable drawable = activity.getResources().getDrawable(R.drawable.view_attendance_bg);
                        appHolder.appLayout.setBackground(drawable);
                    } else if (position == 2) {
                        Drawable drawable = activity.getResources().getDrawable(R.drawable.view_marks_bg);
                        appHolder.appLayout.setBackground(drawable);
                    } else if (position == 3) {
                        Drawable drawable = activity.getResources().getDrawable(R.drawable.apepathasala_bg);
                        appHolder.appLayout.setBackground(drawable);
                    } else {
                        Drawable drawable = activity.getResources().getDrawable(R.drawable.ssc_result_bg);
                        appHolder.appLayout.setBackground(drawable);
                    }

                    // Runs after the position table and overrides it, so a Green Passport tile
                    // shows view_marks_bg wherever it sits; at position 0, for example, it
                    // replaces student_profile_bg.
                    if ((((SuperAppBuckets) activity.moduleBuckets.get(appHolder.getAdapterPosition())).getBucketName()).equalsIgnoreCase("Green Passport")) {
                        Drawable drawable = activity.getResources().getDrawable(R.drawable.view_marks_bg);
                        appHolder.appLayout.setBackground(drawable);
                    }
                }

                // ClickHandler2 also receives the holder itself, unlike the ClickHandler used in
                // the other modes; code 8 is passed as is.
                ClickHandler2 clickHandler = new ClickHandler2(this, appHolder, position, 8);
                appHolder.appLayout.setOnClickListener(clickHandler);
            }
        }

    }
}
