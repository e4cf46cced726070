package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.i_2;
import androidx.appcompat.view.menu.f0_2;
import androidx.appcompat.view.menu.o_2;
import androidx.datastore.preferences.protobuf.c2_2;
import androidx.datastore.preferences.protobuf.e2_2;

import app.lambda.BulkClickListener;

import baseline.DialogButtonListener3;
import baseline.BaselineSubmitCallback;
import baseline.SendRequest;
import baseline.SendTask;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.AuthInterceptor;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ImageLoadTask;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.flatbuffers.Table;

import provision.ProvisionCallback;

import glyph.CodepointMetadata;
import glyph.MetadataTrie;

import glyphrepo.GlyphRepository;

import imageload.ImageRequest;
import imageload.ImageResultListener;
import imageload.ImageLoaderBuilder;

import app.tasks.ItemClickListener;
import app.tasks.TaskConsumer;
import app.tasks.TaskEntry;
import app.tasks.TaskInput;
import app.tasks.TaskResults;
import app.tasks.TaskRunner;
import app.tasks.TaskSession;
import app.tasks.TaskState;

import java.io.EOFException;
import java.io.FileInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import holders.ListenerRegistry;
import holders.ClassSelectionHolder;
import holders.BaselineHolder;
import holders.ButtonBackgrounds;

import values.BaselineAdapter;
import values.EmptyValues;

import org.tensorflow.lite.gpu.GpuDelegate;

import icons.IconSet;

import capture.CropZoomCallback;
import capture.ErrorCallback;
import capture.InitTask;
import capture.StringFormatter;

import cameracore.CameraInactiveException;
import cameracore.CaptureRunnable;
import cameracore.CaptureFuture;
import cameracore.CoreUtil;
import cameracore.DynamicRangeInfo;

import storage.AppDatabase;
import storage.SharedStatement;

import sqlite.SqlStatement;

import app.facecheck.ActionModeCallback;
import app.facecheck.ActionModeHandle;
import app.facecheck.ActionModeWrapper;
import app.facecheck.FaceHelper;

import camera.MultiCallbackAdapter;

import app.dispatch.DialogConfirmListener;
import app.dispatch.RunnableTask;

import agenda.model.InsertAdapter;
import agenda.model.QueryAdapter;

import threading.AuthTokenBuilder;
import threading.MainExecutor;

import futures.FutureListener;
import futures.FutureWrapper;

import schedulers.RxSchedulers;
import uithread.MainSchedulers;
import reactive.RxObservable;
import reactive.RxScheduler;
import reactiveops.CallbackObservable;

import sinks.ResultSink;

import db.CompositeObserver;

import args.ArgBinder;
import args.ModuleArgs;

import processing.ProcessingCallback;

import channels.MessageChannel;
import channels.Closed;
import channels.Value;

import errors.ClosedException;

import stream.CameraFrame;
import stream.StreamConfig;

import viewport.ViewportUtils;

import keys.ContextKeys;

import inference.InterpreterOptions;
import inference.DelegateHolder;

import options.OptionsBuilder;

import bytes.ByteInput;

import metadata.MetadataTable;

import characteristics.CharacteristicsSource;

import resource.ResourceSource;

import proto.OutputTarget;

import pool.BufferPool;
import pool.Entry;

import request.CaptureOptionsBuilder;

import menus.CompatMenuItem;

import cancel.CancelListener;

/**
 * One holder serves many unrelated roles. kind fixes what each field holds, and a method used on a
 * holder built for another kind fails with a ClassCastException or NullPointerException.
 */
public final class TypedHolder implements ActionModeCallback, CropZoomCallback, CancelListener {
    public static TypedHolder instance;
    public int kind;
    public Object first, second, third, fourth;

    // The kind decides which of the holder's roles gets set up.
    public TypedHolder(int kind) {
        // Kinds 12 and 14 leave every field null. Kind 15 uses insertion-ordered sets, and kind 5
        // builds three pools plus a 32-slot Entry array.
        this.kind = kind;
        switch (kind) {
            case 5:
                this.first = new BufferPool(256, 0);
                this.second = new BufferPool(256, 0);
                this.third = new BufferPool(256, 0);
                this.fourth = new Entry[32];
                return;
            case 11:
                this.fourth = new ImageLoadTask(this, 0);
                return;
            case 12:
            case 14:
                return;
            case 15:
                this.second = new LinkedHashSet();
                this.third = new LinkedHashSet();
                return;
            default:
                this.second = null;
                // Third and fourth share the one EMPTY instance.
                this.fourth = this.third = EmptyValues.EMPTY;
                this.first = BaselineAdapter.create();
        }
    }

    public TypedHolder(CharacteristicsSource characteristicsSource) {
        this.kind = 2;
        this.second = null;
        this.fourth = null;
        this.first = characteristicsSource;
    }

    public TypedHolder(AppDatabase roomDatabase) {
        this.kind = 10;
        this.first = roomDatabase;
        final int i1 = 4;
        this.second = new InsertAdapter(this, roomDatabase, i1);
        final int i2 = 0;
        this.third = new QueryAdapter(this, roomDatabase, i2);
        final int i3 = 1;
        // updateWithValue uses third and updateAll uses fourth.
        this.fourth = new QueryAdapter(this, roomDatabase, i3);
    }

    public TypedHolder(CameraFrame cameraFrame, TaskSession session) {
        this.kind = 3;
        this.second = cameraFrame;
        this.first = session;
    }

    public static Dialog showAttendanceDetails(Activity activity, String s, String s2, String s3, String s4, String s5) {
        Dialog dialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE. Features must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.requestWindowFeature(32);
        dialog.setContentView(R.layout.dialog_attdetails1);
        TextView textView = (TextView) dialog.findViewById(R.id.totalAtt);
        TextView textView2 = (TextView) dialog.findViewById(R.id.totalMeals);
        TextView textView3 = (TextView) dialog.findViewById(R.id.totalEggs);
        TextView textView4 = (TextView) dialog.findViewById(R.id.totalChikkis);
        TextView textView5 = (TextView) dialog.findViewById(R.id.totalRagi);
        textView.setText(s);
        textView2.setText(s2);
        textView3.setText(s3);
        textView4.setText(s4);
        textView5.setText(s5);
        dialog.setCancelable(false);
        // The dialog is returned even when it is not shown, so the caller can still dismiss it.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog showLoginMethodDialog(LoginActivity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(1);
        dialog.requestWindowFeature(32);
        dialog.setContentView(R.layout.alert_for_login_method_selection1);
        dialog.setCancelable(false);
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    // Two embeddings match when their Euclidean distance is at most 0.75.
    public static boolean isMatch(float[] fArr, float[] fArr2) {
        // fArr2 must be at least as long as fArr, and any extra entries are ignored. Two empty
        // arrays have distance 0 and so match.
        double d = 0.0;
        for (int i = 0; i < fArr.length; i++) {
            d += Math.pow((double) (fArr[i] - fArr2[i]), 2.0);
        }
        // The bound is inclusive: [0, 0] against [0.6, 0.45] gives sqrt(0.36 + 0.2025) = 0.75,
        // which is a match.
        return !(Math.sqrt(d) > 0.75d);
    }

    public static TypedHolder createFromAsset(Context context, String str, InterpreterOptions interpreterOptions) {
        try {
            // An empty path is rejected before the context is checked. Checked exceptions leave
            // this method unchecked through sneakyThrow.
            if (str.length() == 0) {
                throw new IllegalArgumentException("Model path in the asset folder cannot be empty.");
            }
            ButtonBackgrounds.requireNonNull(context, "Context should not be null.");
            AssetFileDescriptor openFd = context.getAssets().openFd(str);
            MappedByteBuffer map;
            try {
                // The channel is closed by try-with-resources. The mapping stays valid after the
                // channel closes, and the returned holder keeps it referenced.
                try (FileInputStream fis = new FileInputStream(openFd.getFileDescriptor())) {
                    FileChannel channel = fis.getChannel();
                    map = channel.map(FileChannel.MapMode.READ_ONLY,
                            openFd.getStartOffset(), openFd.getDeclaredLength());
                }
            } catch (Throwable th) {
                if (openFd != null) {
                    try { openFd.close(); } catch (Throwable suppressed) { th.addSuppressed(suppressed); }
                }
                throw th;
            }
            openFd.close();

            OptionsBuilder optionsBuilder = new OptionsBuilder();
            DelegateHolder delegateHolder = null;
            // Ordinal 1 sets the NNAPI flag and ordinal 2 builds the GPU delegate by reflection.
            // Any other value keeps the builder defaults.
            switch (StringFormatter.ordinal(interpreterOptions.device)) {
                case 1:
                    optionsBuilder.useNnapi = Boolean.TRUE;
                    break;
                case 2:
                    try {
                        int i = GpuDelegate.b;
                        Object newInstance = GpuDelegate.class.getDeclaredConstructor().newInstance();
                        delegateHolder = new DelegateHolder(newInstance);
                    } catch (ReflectiveOperationException e) {
                        Log.e("GpuDelegateProxy", "Failed to create the GpuDelegate dynamically.", e);
                    }
                    String s = "Cannot inference with GPU. Did you add \"tensorflow-lite-gpu\" as dependency?";
                    ButtonBackgrounds.require(delegateHolder != null, s);
                    ((List) optionsBuilder.delegates).add(delegateHolder);
                    break;
                default:
                    break;
            }
            // Threads are always copied, but the runtime is replaced only when one is given.
            optionsBuilder.threads = interpreterOptions.threads;
            org.tensorflow.lite.c_2 c_2 = interpreterOptions.runtime;
            if (c_2 != null) {
                optionsBuilder.runtime = c_2;
            }
            org.tensorflow.lite.f_2 f_2 = org.tensorflow.lite.f_2.a(map, optionsBuilder);
            // The delegate is kept in fourth so close() can release it after the first field.
            return new TypedHolder(str, map, f_2, delegateHolder);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The method is synchronized so only one instance is ever built. Arguments from later calls
     * are ignored once it exists.
     */
    public static synchronized TypedHolder getInstance(Context context, i_2 i_2) {
        if (instance == null) {
            instance = new TypedHolder(context, i_2);
        }
        return instance;
    }

    public static Dialog showAlert(Context context, String s) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        dialog.requestWindowFeature(32);
        dialog.setContentView(R.layout.custom_alert_dialog_new1);
        TextView textView = (TextView) dialog.findViewById(R.id.content_alert);
        textView.setText(s);
        dialog.setCancelable(false);
        // context must be an Activity, because any other Context fails this cast. The null check
        // only covers a null context.
        Activity activity = (Activity) context;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The views are stored in first to third so the listener in fourth can update them. The holder
     * must have been built with an ImageResultListener in fourth, as kind 11 provides.
     */
    public final Dialog showSubmittedImage(Context context, String url) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        dialog.requestWindowFeature(32);
        dialog.setContentView(R.layout.dialog_submitted_image1);
        this.first = (ImageView) dialog.findViewById(R.id.image_sub_view);
        this.second = (ProgressBar) dialog.findViewById(R.id.progress);
        View notAvailable = (TextView) dialog.findViewById(R.id.not_avail_tv);
        this.third = notAvailable;
        // 8 is View.GONE, so the "not available" text starts out hidden.
        notAvailable.setVisibility(8);
        try {
            ImageLoaderBuilder builder = new ImageLoaderBuilder(context);
            builder.addInterceptor(new AuthInterceptor(
                    Utils.buildAuthToken(GlobalDeclarations.user_name, GlobalDeclarations.sessionId)));
            ImageRequest request = builder.build().load(url);
            request.spec.prepare();
            request.into((ImageResultListener) this.fourth);
        } catch (Exception e) {
            // Show an error icon when the image cannot be loaded.
            l_2 requestManager = com.bumptech.glide.b_2.c(context).b(context);
            Integer errorIcon = R.drawable.ic_baseline_error_24;
            new k_2(requestManager.a, requestManager, Drawable.class, requestManager.b)
                    .A(errorIcon).y((ImageView) this.first);
        }
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public TypedHolder(c2_2 c2_2, e2_2 e2_2, OutputTarget outputTarget) {
        this.kind = 7;
        this.first = c2_2;
        this.second = "";
        this.third = e2_2;
        this.fourth = outputTarget;
    }

    /**
     * Kind 8 gives every glyph two chars in second, enough for a surrogate pair. With a count of 3
     * the array holds 6 chars and glyph i uses slots 2i and 2i+1; a BMP codepoint fills only the
     * first slot and leaves the second as '\0'.
     */
    public TypedHolder(Typeface typeface, GlyphRepository glyphRepository) {
        this.kind = 8;
        this.fourth = typeface;
        this.first = glyphRepository;
        this.third = new MetadataTrie(1024);
        this.second = new char[((GlyphRepository) first).count() * 2];
        for (int i = 0; i < ((GlyphRepository) first).count(); i++) {
            CodepointMetadata codepointMetadata = new CodepointMetadata(this, i);
            Character.toChars(codepointMetadata.codepoint(), (char[]) second, i * 2);
            boolean z = codepointMetadata.codepointsLength() > 0;
            String str = "invalid metadata codepoint length";
            // Each metadata entry must list at least one codepoint, because it is put into the
            // trie over indices 0 to length-1.
            com.bumptech.glide.d_2.u(z, str);
            ((MetadataTrie) third).put(codepointMetadata, 0, codepointMetadata.codepointsLength() - 1);
        }
    }

    public TypedHolder(Context context, i_2 i_2) {
        this.kind = 0;
        // The application context is stored so the caches do not keep the calling activity alive.
        Context applicationContext = context.getApplicationContext();
        this.first = new ModelCache(applicationContext, i_2);
        this.second = new ResourceCache(applicationContext, i_2);
        this.third = new ImageCache(applicationContext, i_2);
        this.fourth = new FileCache(applicationContext, i_2);
    }

    public TypedHolder(Context context, ActionMode.Callback callback) {
        this.kind = 1;
        this.second = context;
        this.first = callback;
        this.third = new ArrayList();
        this.fourth = new BulkClickListener();
    }

    public TypedHolder(ByteBuffer byteBuffer) {
        this.kind = 17;
        CoreUtil.checkArgument(Table.__has_identifier(byteBuffer, "M001"), "The identifier of the metadata is invalid. The buffer may not be a valid TFLite metadata flatbuffer.");
        MetadataTable metadataTable = new MetadataTable(0);
        // The order is set to little-endian before the root offset is read, since flatbuffers are
        // little-endian. This changes the order of the caller's buffer too.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The root table starts at the buffer position plus the int stored there.
        metadataTable.assign(byteBuffer.position() + byteBuffer.getInt(byteBuffer.position()), byteBuffer);
        this.first = metadataTable;
        int __offset = metadataTable.__offset(10);
        int i = 0;
        // A vtable offset of 0 means the field is absent, so an absent vector counts as length 0
        // and fails this check.
        boolean z = (__offset != 0 ? metadataTable.__vector_len(__offset) : 0) > 0;
        CoreUtil.checkArgument(z, "The metadata flatbuffer does not contain any subgraph metadata.");
        // Inputs and outputs come from the first subgraph only, and both lists are unmodifiable.
        MetadataTable e = ((MetadataTable) first).firstSubgraph();
        int __offset2 = e.__offset(8);
        int __vector_len = __offset2 != 0 ? e.__vector_len(__offset2) : 0;
        List arrayList = new ArrayList(__vector_len);
        for (int i2 = 0; i2 < __vector_len; i2++) {
            arrayList.add(e.inputAt(i2));
        }
        this.second = Collections.unmodifiableList(arrayList);
        MetadataTable e2 = ((MetadataTable) first).firstSubgraph();
        int __offset3 = e2.__offset(10);
        int __vector_len2 = __offset3 != 0 ? e2.__vector_len(__offset3) : 0;
        List arrayList2 = new ArrayList(__vector_len2);
        while (i < __vector_len2) {
            arrayList2.add(e2.outputAt(i));
            i++;
        }
        this.third = Collections.unmodifiableList(arrayList2);
        this.fourth = ((MetadataTable) first).version();
    }

    public TypedHolder(ModuleArgs moduleArgs) {
        this.kind = 13;
        this.first = moduleArgs.context;
        this.second = moduleArgs.sink;
        this.third = new FaceHelper(moduleArgs.context, 8);
        this.fourth = new FaceHelper(moduleArgs.context, 9);
    }

    /**
     * The int is ignored. This builds the same kind 13 holder.
     */
    public TypedHolder(ModuleArgs moduleArgs, int i) {
        this(moduleArgs);
    }

    public TypedHolder(BaselineHolder baselineHolder, ResourceSource resourceSource, BaselineSubmitCallback baselineSubmitCallback) {
        DialogButtonListener3 dialogButtonListener3 = DialogButtonListener3.INSTANCE;
        this.kind = 6;
        this.first = baselineHolder;
        this.second = baselineSubmitCallback;
        this.third = IconSet.create(Integer.MAX_VALUE, null, 6);
        // The counter gates send(), so a task is launched only on the transition from 0.
        this.fourth = new AtomicInteger(0);
        ClassSelectionHolder classSelectionHolder = (ClassSelectionHolder) ((BaselineHolder) first).context().get(ContextKeys.HOLDER_KEY);
        // The callback is registered only when the context holds a ClassSelectionHolder.
        if (classSelectionHolder != null) {
            ProvisionCallback provisionCallback = new ProvisionCallback(resourceSource, 18, this, dialogButtonListener3);
            ((ListenerRegistry) classSelectionHolder).register(provisionCallback);
        }
    }

    public TypedHolder(ByteInput byteInput) {
        this.kind = 18;
        // Kind 18 keeps little-endian scratch buffers of 8, 4 and 2 bytes, which the read methods
        // reuse instead of allocating.
        this.second = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        this.third = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        this.fourth = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        this.first = byteInput;
    }

    /**
     * The int is ignored. This builds the same kind 18 holder.
     */
    public TypedHolder(ByteInput byteInput, int i) {
        this(byteInput);
    }

    public TypedHolder(String text, MappedByteBuffer mappedByteBuffer, org.tensorflow.lite.f_2 f2, DelegateHolder delegateHolder) {
        this.kind = 19;
        this.second = text;
        this.third = mappedByteBuffer;
        this.first = f2;
        this.fourth = delegateHolder;
    }

    /**
     * The arguments go to fourth, first, second, then third, in that order.
     */
    public TypedHolder(Object str, Object str2, Object s, Object s2, int i) {
        this.kind = i;
        this.fourth = str;
        this.first = str2;
        this.second = s;
        this.third = s2;
    }

    // ActionModeCallback

    public final ActionModeWrapper getWrapper(ActionModeHandle mode) {
        // Wrappers are matched by identity, and an unseen mode gets a new wrapper that is kept.
        // This class never removes entries.
        ArrayList<ActionModeWrapper> wrappers = (ArrayList<ActionModeWrapper>) third;
        int size = wrappers.size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = wrappers.get(i);
            if (wrapper != null && wrapper.mode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) second, mode);
        wrappers.add(wrapper);
        return wrapper;
    }

    @Override
    public final boolean onActionItemClicked(ActionModeHandle b, MenuItem menuItem) {
        return ((ActionMode.Callback) first).onActionItemClicked(getWrapper(b),
                new androidx.appcompat.view.menu.w_2((Context) second, (CompatMenuItem) menuItem));
    }

    @Override
    public final boolean onPrepareActionMode(ActionModeHandle b, o_2 menu) {
        return ((ActionMode.Callback) first).onPrepareActionMode(getWrapper(b), getMenu(menu));
    }

    @Override
    public final boolean onCreateActionMode(ActionModeHandle b, o_2 menu) {
        return ((ActionMode.Callback) first).onCreateActionMode(getWrapper(b), getMenu(menu));
    }

    @Override
    public final void onDestroyActionMode(ActionModeHandle b) {
        ((ActionMode.Callback) first).onDestroyActionMode(getWrapper(b));
    }

    public final Menu getMenu(o_2 menu) {
        // A menu wrapper is created once per o_2 instance and then reused.
        Menu menu2 = (Menu) ((BulkClickListener) fourth).get(menu);
        if (menu2 == null) {
            menu2 = new f0_2((Context) second, menu);
            ((BulkClickListener) fourth).put(menu, menu2);
        }
        return menu2;
    }

    // CameraCharacteristics

    @Override
    public final float getMaxZoom() {
        Float f = (Float) ((CharacteristicsSource) first).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f == null) {
            return 1.0f;
        }
        // When the key is absent or below 1, the maximum is 1, so it never falls below getMinZoom.
        return f < 1.0f ? 1.0f : f;
    }

    @Override
    public final float getMinZoom() {
        return 1.0f;
    }

    // CropZoomCallback

    @Override
    public final void addRequestOption(CaptureOptionsBuilder builder) {
        Rect rect = (Rect) second;
        if (rect != null) {
            builder.setOption(CaptureRequest.SCALER_CROP_REGION, rect);
        }
    }

    @Override
    public final void onCaptureResult(TotalCaptureResult result) {
        // Only a capture result whose crop region equals the target in fourth signals the pending
        // object in third. Both are then cleared so later results do not signal it again.
        if ((androidx.concurrent.futures.k_2) third != null) {
            CaptureRequest request = result.getRequest();
            Rect rect = request == null ? null : (Rect) request.get(CaptureRequest.SCALER_CROP_REGION);
            Rect rect2 = (Rect) fourth;
            if (rect2 != null && rect2.equals(rect)) {
                ((androidx.concurrent.futures.k_2) third).b(null);
                third = null;
                fourth = null;
            }
        }
    }

    @Override
    public final void resetZoom() {
        // Clearing second stops the crop being added to later requests. A waiting zoom change
        // fails with CameraInactiveException instead of hanging.
        fourth = null;
        second = null;
        androidx.concurrent.futures.k_2 completer = (androidx.concurrent.futures.k_2) third;
        if (completer != null) {
            completer.d(new CameraInactiveException("Camera is not active."));
            third = null;
        }
    }

    // CancelListener

    @Override
    public final void onCancel() {
        ((View) first).clearAnimation();
        ((ViewGroup) second).endViewTransition((View) first);
        ((androidx.fragment.app.g_2) third).a();
    }

    /**
     * checkThread runs before the statement is taken. The statement goes back to the pool in
     * finally, after endTransaction, even when the update throws, and the transaction is marked
     * successful only if the update returns.
     */
    public final void updateAll() {
        ((AppDatabase) first).checkThread();
        SqlStatement acquire = ((SharedStatement) fourth).acquire();
        ((AppDatabase) first).beginTransaction();
        try {
            acquire.executeUpdateDelete();
            ((AppDatabase) first).setTransactionSuccessful();
        } finally {
            ((AppDatabase) first).endTransaction();
            ((SharedStatement) fourth).release(acquire);
        }
    }

    public final void updateWithValue(String str) {
        ((AppDatabase) first).checkThread();
        SqlStatement acquire = ((SharedStatement) third).acquire();
        // Bind indices are 1-based, and null is bound explicitly instead of as a string.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        ((AppDatabase) first).beginTransaction();
        try {
            acquire.executeUpdateDelete();
            ((AppDatabase) first).setTransactionSuccessful();
        } finally {
            ((AppDatabase) first).endTransaction();
            ((SharedStatement) third).release(acquire);
        }
    }

    public final void skip(int i) {
        try {
            // The sum is computed in long so a large i cannot overflow int. Skipping exactly to
            // the limit is allowed, but one byte past it throws EOFException, which is rethrown
            // unchecked.
            long position = (long) ((ByteInput) first).buffer.position() + i;
            if (position > ((ByteInput) first).buffer.limit()) throw new EOFException();
            ((ByteInput) first).seek(position);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final TaskResults transform(TaskInput input) {
        AuthTokenBuilder.check();
        this.fourth = input;
        this.third = new TaskResults();
        TaskConsumer consumer = input.consumer;

        for (TaskEntry entry : (Iterable<TaskEntry>) input.entries) {
            TaskResults results = (TaskResults) third;
            Rect cropRect = entry.cropRect;
            Matrix matrix = new Matrix(consumer.sensorTransform);
            RectF sourceRect = new RectF(cropRect);
            Size outputSize = entry.size;
            RectF destRect = ViewportUtils.sizeToRect(outputSize);
            int entryRotation = entry.rotation;
            boolean isMirroring = entry.mirroring;
            // The output matrix applies the sensor transform first, then maps the crop rect onto
            // the output size with the entry's rotation and mirroring.
            matrix.postConcat(ViewportUtils.rectToRectTransform(entryRotation, isMirroring, sourceRect, destRect));
            com.bumptech.glide.d_2.t(ViewportUtils.isAspectRatioMatch(ViewportUtils.rotateSize(entryRotation, new Size(cropRect.width(), cropRect.height())), false, outputSize));
            StreamConfig spec = consumer.streamConfig;
            DynamicRangeInfo dynamicRange = spec.dynamicRange;
            String str = "";
            if (dynamicRange == null) str = "".concat(" dynamicRange");
            Range frameRate = spec.frameRateRange;
            // All missing names are listed together. If both are null the message is "Missing
            // required properties: dynamicRange expectedFrameRateRange".
            if (frameRate == null) str = android.support.v4.media.session.a_2.k(str, " expectedFrameRateRange");
            if (!str.isEmpty()) throw new IllegalStateException("Missing required properties:".concat(str));
            StreamConfig newSpec = new StreamConfig(outputSize, dynamicRange, frameRate, spec.options);
            // Rotation is relative to the entry, so consumer 90 minus entry 90 gives 0. The
            // mirroring flag is true only when consumer and entry disagree.
            results.put(entry, new TaskConsumer(entry.targets, entry.format, newSpec, matrix, false,
                    new Rect(0, 0, outputSize.getWidth(), outputSize.getHeight()),
                    consumer.rotationDegrees - entryRotation, -1, consumer.mirroring != isMirroring));
        }

        TaskResults resultsMap = (TaskResults) third;
        CaptureFuture captureFuture = consumer.createCaptureFuture((CameraFrame) second);
        captureFuture.setCallback(androidx.constraintlayout.widget.q_2.b0(), new MultiCallbackAdapter(resultsMap, 12));

        ItemClickListener session = (ItemClickListener) first;
        // Once the session is closed, the capture future is abandoned rather than posted.
        if (session.closed.get()) {
            captureFuture.abandon();
        } else {
            session.post(new RunnableTask(29, session, captureFuture), new CaptureRunnable(captureFuture, 1));
        }

        // Consumers are linked only after every entry's result exists, and each gets a close
        // listener tied to its entry.
        for (Map.Entry entry : (Set<Map.Entry>) ((TaskResults) third).entrySet()) {
            linkConsumer(consumer, entry);
            ((TaskConsumer) entry.getValue()).addCloseListener(new InitTask(this, 7, consumer, entry));
        }

        return (TaskResults) third;
    }

    public final void linkConsumer(TaskConsumer consumer, Map.Entry entry) {
        TaskConsumer targetConsumer = (TaskConsumer) entry.getValue();
        Size outputSize = consumer.streamConfig.resolution;
        int rotationDegrees = ((TaskEntry) entry.getKey()).format;
        Rect cropRect = ((TaskEntry) entry.getKey()).cropRect;
        int entryRotation = ((TaskEntry) entry.getKey()).rotation;
        boolean isMirroring = ((TaskEntry) entry.getKey()).mirroring;
        // The camera frame is passed on only when the source consumer has a camera transform.
        CameraFrame cameraFrame = consumer.hasCameraTransform ? (CameraFrame) second : null;

        AuthTokenBuilder.check();
        targetConsumer.checkNotClosed();
        // The flag is set right after the check, so a second link attempt fails.
        com.bumptech.glide.d_2.C(!targetConsumer.linked, "Consumer can only be linked once.");
        targetConsumer.linked = true;

        TaskState state = targetConsumer.state;
        ListenableFuture future = state.future();
        TaskRunner runner = new TaskRunner(targetConsumer, state, rotationDegrees, outputSize,
                cropRect, entryRotation, isMirroring, cameraFrame);
        MainExecutor executor = androidx.constraintlayout.widget.q_2.b0();
        FutureWrapper reactive = new FutureWrapper(runner, future);
        future.addListener(reactive, executor);

        androidx.fragment.app.m_2 taskLauncher = new androidx.fragment.app.m_2(this, 4);
        MainExecutor mainExecutor = androidx.constraintlayout.widget.q_2.b0();
        FutureListener continuation = new FutureListener(reactive, taskLauncher);
        reactive.addListener(continuation, mainExecutor);
    }

    public final void release() {
        ItemClickListener cache = (ItemClickListener) first;
        // getAndSet makes the close post run at most once, but the main-thread task below is
        // queued on every call.
        if (!cache.closed.getAndSet(true)) {
            cache.post(new DialogConfirmListener(cache, 16), new ErrorCallback(2));
        }
        MainExecutor mainExecutor = androidx.constraintlayout.widget.q_2.b0();
        mainExecutor.execute(new DialogConfirmListener(this, 19));
    }

    public final void send(SendRequest request) {
        try {
            // If the channel is closed, its cause is rethrown, or a ClosedException when there is
            // no cause. A Value result is treated as an illegal state.
            Object o = ((MessageChannel) third).trySend(request);
            Throwable constructed = null;
            if (o instanceof Closed) {
                Closed closed = o instanceof Closed ? (Closed) o : null;
                if (closed != null) constructed = closed.cause;
                if (constructed == null) constructed = new ClosedException("Channel was closed normally");
                throw constructed;
            }
            if (o instanceof Value) throw new IllegalStateException("Check failed.".toString());
            // Only the call that finds the counter at 0 launches a SendTask, so later sends while
            // it is nonzero just queue on the channel.
            if (((AtomicInteger) fourth).getAndIncrement() == 0) {
                CoreUtil.launch((BaselineHolder) first, null, 0, new SendTask(this, null), 3);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The 2-byte scratch buffer is reused, so it is rewound before each read and flipped before
     * decoding. Bytes 0x34 0x12 give 0x1234 = 4660, and 0xFF 0xFF gives -1 because the value is
     * sign-extended.
     */
    public final int readShort() {
        ((Buffer) fourth).rewind();
        ((ByteInput) first).read((ByteBuffer) fourth);
        ((Buffer) fourth).flip();
        return ((ByteBuffer) fourth).getShort();
    }

    /**
     * This works like readShort but over 4 bytes. Both share per-holder scratch buffers, so
     * concurrent reads on one holder interfere.
     */
    public final int readInt() {
        ((Buffer) third).rewind();
        ((ByteInput) first).read((ByteBuffer) third);
        ((Buffer) third).flip();
        return ((ByteBuffer) third).getInt();
    }

    public final void run(Object[] input, HashMap output) {
        ((org.tensorflow.lite.f_2) first).c(input, output);
    }

    public final int[] getShape(int index) {
        return ((org.tensorflow.lite.f_2) first).b(index).a();
    }

    /**
     * Kind 13 clears its sink. Every other kind is closed as the kind 19 layout, with first closed
     * before fourth and null fields skipped.
     */
    public final void close() {
        switch (kind) {
            case 13:
                ResultSink sink = (ResultSink) second;
                if (sink != null) {
                    sink.clear();
                }
                return;
            default:
                org.tensorflow.lite.f_2 interpreter = (org.tensorflow.lite.f_2) first;
                if (interpreter != null) {
                    interpreter.close();
                }
                DelegateHolder delegate = (DelegateHolder) fourth;
                if (delegate != null) {
                    delegate.close();
                }
        }
    }

    /**
     * The work runs on the background scheduler and results arrive on the main scheduler. The
     * observer is added to the sink so close() on kind 13 clears it.
     */
    public final void process(Bitmap bitmap, ProcessingCallback callback) {
        FaceHelper model = (FaceHelper) fourth;
        AuthInterceptor task = new AuthInterceptor(27, model, bitmap);
        CallbackObservable source = new CallbackObservable(task);
        RxScheduler backgroundScheduler = RxSchedulers.BACKGROUND;
        RxObservable scheduled = source.subscribeOn(backgroundScheduler).subscribeOn(backgroundScheduler).observeOn(MainSchedulers.main());
        ArgBinder onSuccess = new ArgBinder(callback, 0);
        ArgBinder onError = new ArgBinder(callback, 1);
        CompositeObserver composite = new CompositeObserver(onSuccess, onError);
        scheduled.subscribe(composite);
        ((ResultSink) second).add(composite);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged. The method never
        // returns normally, and the return type only lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
