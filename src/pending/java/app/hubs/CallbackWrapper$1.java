package app.hubs;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.impl.utils.futures.ChainingListenableFuture;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.Edge;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder$SetupVideoTask;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.res.ResourcesCompat;
import androidx.datastore.core.AtomicInt;
import androidx.loader.content.AsyncTaskLoader$LoadTask;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.AsyncListDiffer$1;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil$Diagonal;
import androidx.recyclerview.widget.DiffUtil$PostponedUpdate;
import androidx.recyclerview.widget.OpReorderer;
import androidx.room.TransactionExecutor;
import androidx.work.Logger$LogcatLogger;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.DelayedWorkTracker;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;

import com.ap.schoolattendance.workflow.CRPStudentRegistrationActivity;
import com.ap.schoolattendance.workflow.CRPStudentRegistrationActivity$12$1;
import com.ap.schoolattendance.workflow.CaptureTeacher;
import com.ap.schoolattendance.workflow.CaptureTeacher$13$1;
import com.ap.schoolattendance.workflow.LocateSchoolActivity;
import com.ap.schoolattendance.workflow.LocateSchoolActivity$14$1;
import com.ap.schoolattendance.workflow.TeacherAttendanceActivityNew;
import com.ap.schoolattendance.workflow.TeacherAttendanceActivityNew$29$1;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity$10$1;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity$23$1;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexQuestionFragment;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexQuestionFragment$8$1;
import com.bumptech.glide.load.engine.executor.GlideExecutor$DefaultThreadFactory;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DeferredCoroutine;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.internal.LimitedDispatcher;

import unnamed.PdfViewerFromSourceKt$$ExternalSyntheticOutline0;

/**
 * One Runnable that does different work depending on $r8$classId. Both Object fields are cast to
 * whatever that case expects, so a wrong id/argument pairing fails with ClassCastException inside
 * run().
 */
public final class CallbackWrapper$1 implements Runnable {
    public final int $r8$classId;
    public final Object val$typeface;
    public Object val$callback;

    /**
     * Stores callback and typeface in the given order. Use this overload when the second argument
     * belongs in val$callback.
     */
    public CallbackWrapper$1(final int classId, final Object callback, final Object typeface) {
        this.$r8$classId = classId;
        this.val$callback = callback;
        this.val$typeface = typeface;
    }

    /**
     * Same fields as the other constructor with the argument order swapped. The boolean is never
     * read; it only selects this overload.
     */
    public CallbackWrapper$1(final Object typeface, final int classId, final Object callback, final boolean b) {
        this.$r8$classId = classId;
        this.val$typeface = typeface;
        this.val$callback = callback;
    }

    @Override
    public String toString() {
        // Only id 1 has a descriptive form, which names the wrapped FutureCallback.
        switch (this.$r8$classId) {
            default: {
                return super.toString();
            }
            case 1: {
                return CallbackWrapper$1.class.getSimpleName() + "," + (FutureCallback)this.val$typeface;
            }
        }
    }

    /**
     * Creates the photo file on the calling thread, then posts the follow-up to the Handler held
     * in val$callback. The follow-up can rely on file1 having been attempted.
     */
    private void runCaptureTeacher() {
        // The lock is this task instance, not the activity, so it does not keep other code from
        // writing storageDir.
        synchronized (this) {
            try {
                final CaptureTeacher captureTeacher = (CaptureTeacher)this.val$typeface;
                captureTeacher.storageDir = captureTeacher.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final CaptureTeacher captureTeacher2 = (CaptureTeacher)this.val$typeface;
            // getExternalFilesDir may return null when storage is unavailable; with a null
            // directory, createTempFile falls back to the system temp directory. Only IOException
            // is caught, so an imageFileName shorter than three characters throws out of run().
            captureTeacher2.file1 = File.createTempFile(captureTeacher2.imageFileName, "jpg", captureTeacher2.storageDir);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        // createTempFile already creates an empty file. This branch only matters if the file
        // vanished, or file1 still holds an earlier value after createTempFile failed.
        if (!((CaptureTeacher)this.val$typeface).file1.exists()) {
            try {
                ((CaptureTeacher)this.val$typeface).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.val$callback).post((Runnable)new CaptureTeacher$13$1(this));
    }

    /**
     * Same sequence as runCaptureTeacher, applied to the registration activity.
     */
    private void runCrpStudentRegistration() {
        synchronized (this) {
            try {
                final CRPStudentRegistrationActivity crpStudentRegistrationActivity = (CRPStudentRegistrationActivity)this.val$typeface;
                crpStudentRegistrationActivity.storageDir = crpStudentRegistrationActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final CRPStudentRegistrationActivity crpStudentRegistrationActivity2 = (CRPStudentRegistrationActivity)this.val$typeface;
            crpStudentRegistrationActivity2.file1 = File.createTempFile(crpStudentRegistrationActivity2.imageFileName, "jpg", crpStudentRegistrationActivity2.storageDir);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        if (!((CRPStudentRegistrationActivity)this.val$typeface).file1.exists()) {
            try {
                ((CRPStudentRegistrationActivity)this.val$typeface).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.val$callback).post((Runnable)new CRPStudentRegistrationActivity$12$1(this));
    }

    /**
     * Same sequence as runCaptureTeacher, applied to the FLN attendance activity.
     */
    private void runFlnAttendance() {
        synchronized (this) {
            try {
                final FlnAttendanceActivity flnAttendanceActivity = (FlnAttendanceActivity)this.val$typeface;
                flnAttendanceActivity.storageDir = flnAttendanceActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final FlnAttendanceActivity flnAttendanceActivity2 = (FlnAttendanceActivity)this.val$typeface;
            flnAttendanceActivity2.file1 = File.createTempFile(flnAttendanceActivity2.imageFileName, "jpg", flnAttendanceActivity2.storageDir);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        if (!((FlnAttendanceActivity)this.val$typeface).file1.exists()) {
            try {
                ((FlnAttendanceActivity)this.val$typeface).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.val$callback).post((Runnable)new FlnAttendanceActivity$10$1(this));
    }

    /**
     * Same sequence as runCaptureTeacher, applied to the leave application activity.
     */
    private void runLeaveApplication() {
        synchronized (this) {
            try {
                final LeaveApplicationActivity leaveApplicationActivity = (LeaveApplicationActivity)this.val$typeface;
                leaveApplicationActivity.storageDir = leaveApplicationActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final LeaveApplicationActivity leaveApplicationActivity2 = (LeaveApplicationActivity)this.val$typeface;
            leaveApplicationActivity2.file1 = File.createTempFile(leaveApplicationActivity2.imageFileName, "jpg", leaveApplicationActivity2.storageDir);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        if (!((LeaveApplicationActivity)this.val$typeface).file1.exists()) {
            try {
                ((LeaveApplicationActivity)this.val$typeface).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.val$callback).post((Runnable)new LeaveApplicationActivity$23$1(this));
    }

    /**
     * Same sequence as runCaptureTeacher, applied to the locate-school activity.
     */
    private void runLocateSchool() {
        synchronized (this) {
            try {
                final LocateSchoolActivity locateSchoolActivity = (LocateSchoolActivity)this.val$typeface;
                locateSchoolActivity.storageDir = locateSchoolActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final LocateSchoolActivity locateSchoolActivity2 = (LocateSchoolActivity)this.val$typeface;
            locateSchoolActivity2.file1 = File.createTempFile(locateSchoolActivity2.imageFileName, "jpg", locateSchoolActivity2.storageDir);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        if (!((LocateSchoolActivity)this.val$typeface).file1.exists()) {
            try {
                ((LocateSchoolActivity)this.val$typeface).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.val$callback).post((Runnable)new LocateSchoolActivity$14$1(this));
    }

    /**
     * Same sequence as the other capture helpers, except the directory is DIRECTORY_DCIM instead
     * of DIRECTORY_PICTURES.
     */
    private void runTeacherAttendance() {
        synchronized (this) {
            try {
                final TeacherAttendanceActivityNew teacherAttendanceActivityNew = (TeacherAttendanceActivityNew)this.val$typeface;
                teacherAttendanceActivityNew.storageDir = teacherAttendanceActivityNew.getExternalFilesDir(Environment.DIRECTORY_DCIM);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final TeacherAttendanceActivityNew teacherAttendanceActivityNew2 = (TeacherAttendanceActivityNew)this.val$typeface;
            teacherAttendanceActivityNew2.file1 = File.createTempFile(teacherAttendanceActivityNew2.imageFileName, "jpg", teacherAttendanceActivityNew2.storageDir);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        if (!((TeacherAttendanceActivityNew)this.val$typeface).file1.exists()) {
            try {
                ((TeacherAttendanceActivityNew)this.val$typeface).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.val$callback).post((Runnable)new TeacherAttendanceActivityNew$29$1(this));
    }

    /**
     * file1 first holds the directory and is then replaced by the created file, so these two steps
     * must stay in this order.
     */
    private void runCalriNexQuestion() {
        synchronized (this) {
            try {
                final CalriNexQuestionFragment calriNexQuestionFragment = (CalriNexQuestionFragment)this.val$typeface;
                // getContext() is null once the fragment is detached. The exception is swallowed
                // and file1 keeps its previous value.
                calriNexQuestionFragment.file1 = calriNexQuestionFragment.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            final CalriNexQuestionFragment calriNexQuestionFragment2 = (CalriNexQuestionFragment)this.val$typeface;
            calriNexQuestionFragment2.file1 = File.createTempFile(calriNexQuestionFragment2.imageFileName, "jpg", calriNexQuestionFragment2.file1);
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        if (!((CalriNexQuestionFragment)this.val$typeface).file1.exists()) {
            try {
                ((CalriNexQuestionFragment)this.val$typeface).file1.createNewFile();
            }
            catch (IOException ex3) {
                ex3.printStackTrace();
            }
        }
        ((Handler)this.val$callback).post((Runnable)new CalriNexQuestionFragment$8$1(this));
    }

    @Override
    public void run() {
        switch (this.$r8$classId) {
            case 11: {
                this.runCrpStudentRegistration();
                break;
            }
            case 9: {
                // val$typeface is the QR-generating task whose own val$typeface holds the views
                final CallbackWrapper$1 qrTask = (CallbackWrapper$1)this.val$typeface;
                ((ImageView)((QualitySelector)qrTask.val$typeface).mPreferredQualityList).setVisibility(View.VISIBLE);
                ((ImageView)((QualitySelector)qrTask.val$typeface).mPreferredQualityList).setImageBitmap((Bitmap)this.val$callback);
                // Dismiss only a dialog that is still showing; the user may already have closed
                // it.
                if (((ProgressDialog)((QualitySelector)qrTask.val$typeface).mFallbackStrategy).isShowing()) {
                    ((ProgressDialog)((QualitySelector)qrTask.val$typeface).mFallbackStrategy).dismiss();
                    break;
                }
                break;
            }
            case 21: {
                ((CancellableContinuationImpl)this.val$callback).resumeUndispatched((HandlerContext)this.val$typeface);
                break;
            }
            case 20: {
                ((CancellableContinuationImpl)this.val$typeface).resumeUndispatched((ExecutorCoroutineDispatcherImpl)this.val$callback);
                break;
            }
            case 19: {
                ((ObservableSubscribeOn)this.val$typeface).source.subscribe((ConsumerSingleObserver)this.val$callback);
                break;
            }
            case 18: {
                final GlideExecutor$DefaultThreadFactory defaultThreadFactory = (GlideExecutor$DefaultThreadFactory)this.val$typeface;
                if (defaultThreadFactory.preventNetworkOperations) {
                    // The policy applies to this worker thread only. When preventNetworkOperations
                    // is set, any network access on it kills the process.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable)this.val$callback).run();
                }
                catch (Throwable t) {
                    // Throws NullPointerException if no strategy is set; the result itself is
                    // unused.
                    defaultThreadFactory.uncaughtThrowableStrategy.getClass();
                    // Level 6 is Log.ERROR. Every throwable is caught so the pool thread survives,
                    // but it is logged only when ERROR is loggable for this tag.
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                    }
                }
                break;
            }
            case 17: {
                this.runCalriNexQuestion();
                break;
            }
            case 16: {
                this.runLeaveApplication();
                break;
            }
            case 15: {
                this.runFlnAttendance();
                break;
            }
            case 14: {
                this.runTeacherAttendance();
                break;
            }
            case 13: {
                this.runLocateSchool();
                break;
            }
            case 12: {
                this.runCaptureTeacher();
                break;
            }
            case 10: {
                final String text = (String)this.val$callback;
                final HashMap<EncodeHintType, Integer> hashMap = new HashMap<EncodeHintType, Integer>();
                // MARGIN 1 keeps a one-module quiet zone, so more of the 512x512 area goes to the
                // code itself.
                hashMap.put(EncodeHintType.MARGIN, 1);
                Bitmap bitmap;
                try {
                    final BitMatrix encode = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512, hashMap);
                    // RGB_565 has no alpha, which is enough for pure black and white and takes
                    // half the memory of ARGB_8888.
                    bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.RGB_565);
                    for (int i = 0; i < 512; ++i) {
                        for (int j = 0; j < 512; ++j) {
                            int pixel;
                            if (encode.get(i, j)) {
                                // -16777216 is 0xFF000000, opaque black; -1 below is 0xFFFFFFFF,
                                // opaque white.
                                pixel = -16777216;
                            }
                            else {
                                pixel = -1;
                            }
                            bitmap.setPixel(i, j, pixel);
                        }
                    }
                }
                catch (WriterException ex) {
                    ex.printStackTrace();
                    // A null bitmap is still posted, so id 9 sets the ImageView to an empty image
                    // and still closes the dialog.
                    bitmap = null;
                }
                // Hands the bitmap to the main thread because views may only be touched there.
                // This task becomes val$typeface of the id 9 task.
                new Handler(Looper.getMainLooper()).post((Runnable)new CallbackWrapper$1(this, 9, bitmap, false));
                break;
            }
            case 8: {
                final TransactionExecutor executor = (TransactionExecutor)this.val$callback;
                try {
                    ((Runnable)this.val$typeface).run();
                }
                finally {
                    // Runs in finally so the next queued task is scheduled even if this one
                    // throws, under syncLock like the rest of the queue handling.
                    synchronized (executor.syncLock) {
                        executor.scheduleNext();
                    }
                }
                break;
            }
            case 7: {
                final SystemForegroundDispatcher systemForegroundDispatcher = (SystemForegroundDispatcher)this.val$typeface;
                final Processor mProcessor = systemForegroundDispatcher.mWorkManagerImpl.mProcessor;
                final String s = (String)this.val$callback;
                WorkSpec workSpec;
                // The WorkSpec is read under the processor lock. It is null when no worker is
                // registered for this id, and then nothing is tracked.
                synchronized (mProcessor.mLock) {
                    final WorkerWrapper workerWrapperUnsafe = mProcessor.getWorkerWrapperUnsafe(s);
                    if (workerWrapperUnsafe != null) {
                        workSpec = workerWrapperUnsafe.workSpec;
                    }
                    else {
                        workSpec = null;
                    }
                }
                // Only work with constraints is watched. Both maps share the generational id as
                // key and are updated together under the dispatcher lock.
                if (workSpec != null && workSpec.hasConstraints()) {
                    synchronized (systemForegroundDispatcher.mLock) {
                        systemForegroundDispatcher.mWorkSpecById.put(ByteStreamsKt.generationalId(workSpec), workSpec);
                        final DeferredCoroutine listen = WorkConstraintsTrackerKt.listen(systemForegroundDispatcher.mConstraintsTracker, workSpec, systemForegroundDispatcher.mTaskExecutor.mTaskDispatcher, systemForegroundDispatcher);
                        systemForegroundDispatcher.mTrackedWorkSpecs.put(ByteStreamsKt.generationalId(workSpec), listen);
                    }
                }
                break;
            }
            case 6: {
                final Logger$LogcatLogger value = Logger$LogcatLogger.get();
                final String tag = DelayedWorkTracker.TAG;
                final WorkSpec workSpec3 = (WorkSpec)this.val$callback;
                // Runs when the delay has elapsed and hands the spec to the immediate scheduler.
                value.debug(tag, "Scheduling work " + workSpec3.id);
                ((DelayedWorkTracker)this.val$typeface).mImmediateScheduler.schedule(workSpec3);
                break;
            }
            case 5: {
                // Publishes the new list and dispatches the computed diff as batched updates
                final AsyncListDiffer$1 diffTask = (AsyncListDiffer$1)this.val$typeface;
                final AsyncListDiffer differ = diffTask.this$0;
                // A newer list was submitted after this diff started, so this result is stale and
                // is dropped without touching mList.
                if (differ.mMaxScheduledGeneration != diffTask.val$runGeneration) {
                    return;
                }
                final List list = diffTask.val$newList;
                final Recorder$SetupVideoTask diffResult = (Recorder$SetupVideoTask)this.val$callback;
                differ.mList = list;
                differ.mReadOnlyList = Collections.unmodifiableList(list);
                final OpReorderer mUpdateCallback = differ.mUpdateCallback;
                // Each int holds status flags in the low four bits and the matching position in
                // the other list above them. For example 0x35 means position 3, with bit 0x4 set.
                final int[] mTimebase = (int[])diffResult.mTimebase;
                final ArrayList mSurfaceRequest = (ArrayList)diffResult.mSurfaceRequest;
                // Tracks the current length of the list as updates are emitted. It starts at the
                // old length and shrinks on removals and grows on insertions.
                int mMaxRetryCount = diffResult.mMaxRetryCount;
                final OpReorderer reorderer = (OpReorderer)diffResult.this$0;
                final BatchingListUpdateCallback batchingListUpdateCallback = new BatchingListUpdateCallback(mUpdateCallback);
                final ArrayDeque<DiffUtil$PostponedUpdate> arrayDeque = new ArrayDeque<DiffUtil$PostponedUpdate>();
                int newPos = diffResult.mRetryCount;
                int diagonalIndex = mSurfaceRequest.size() - 1;
                int oldPos = mMaxRetryCount;
                // Diagonals are walked from last to first so every emitted update touches
                // positions that later, lower-index updates do not shift.
                while (diagonalIndex >= 0) {
                    final DiffUtil$Diagonal diagonal = (DiffUtil$Diagonal)mSurfaceRequest.get(diagonalIndex);
                    final int x = diagonal.x;
                    final int size = diagonal.size;
                    final int oldEnd = x + size;
                    final int y = diagonal.y;
                    final int newEnd = y + size;
                    while (oldPos > oldEnd) {
                        final int oldIndex = oldPos - 1;
                        final int oldFlags = mTimebase[oldIndex];
                        // Bits 0x4 or 0x8 mark a move. Anything else outside a diagonal is a plain
                        // removal.
                        if ((oldFlags & 0xC) != 0x0) {
                            final int otherPos = oldFlags >> 4;
                            final DiffUtil$PostponedUpdate postponedUpdate = Recorder$SetupVideoTask.getPostponedUpdate(arrayDeque, otherPos, false);
                            if (postponedUpdate != null) {
                                // currentPos counts from the end of the list, which stays valid
                                // while lower positions change. Example: stored 2 with current
                                // length 8 gives index 5.
                                final int movedTo = mMaxRetryCount - postponedUpdate.currentPos - 1;
                                batchingListUpdateCallback.onMoved(oldIndex, movedTo);
                                if ((oldFlags & 0x4) != 0x0) {
                                    reorderer.getChangePayload(oldIndex, otherPos);
                                    batchingListUpdateCallback.onChanged(movedTo, 1);
                                }
                            }
                            else {
                                // The other end of the move is not seen yet. Remember this item by
                                // its distance from the end: old index 7 in a list of 10 is stored
                                // as 2.
                                arrayDeque.add(new DiffUtil$PostponedUpdate(oldIndex, mMaxRetryCount - oldIndex - 1, true));
                            }
                        }
                        else {
                            batchingListUpdateCallback.onRemoved(oldIndex, 1);
                            --mMaxRetryCount;
                        }
                        oldPos = oldIndex;
                    }
                    while (newPos > newEnd) {
                        --newPos;
                        final int newFlags = ((int[])diffResult.mRetryFuture)[newPos];
                        if ((newFlags & 0xC) != 0x0) {
                            final int otherPos2 = newFlags >> 4;
                            final DiffUtil$PostponedUpdate postponedUpdate2 = Recorder$SetupVideoTask.getPostponedUpdate(arrayDeque, otherPos2, true);
                            if (postponedUpdate2 == null) {
                                // Recorded as distance from the end at the insertion point, so the
                                // matching removal can find it later.
                                arrayDeque.add(new DiffUtil$PostponedUpdate(newPos, mMaxRetryCount - oldPos, false));
                            }
                            else {
                                final int movedFrom = mMaxRetryCount - postponedUpdate2.currentPos - 1;
                                batchingListUpdateCallback.onMoved(movedFrom, oldPos);
                                if ((newFlags & 0x4) != 0x0) {
                                    reorderer.getChangePayload(otherPos2, newPos);
                                    batchingListUpdateCallback.onChanged(oldPos, 1);
                                }
                            }
                        }
                        else {
                            batchingListUpdateCallback.onInserted(oldPos, 1);
                            ++mMaxRetryCount;
                        }
                    }
                    int oldItem = x;
                    for (int newItem = y, offset = 0; offset < size; ++offset, ++oldItem, ++newItem) {
                        // Exact value 2 marks an item that stayed in place but whose contents
                        // changed.
                        if ((mTimebase[oldItem] & 0xF) == 0x2) {
                            reorderer.getChangePayload(oldItem, newItem);
                            batchingListUpdateCallback.onChanged(oldItem, 1);
                        }
                    }
                    oldPos = x;
                    newPos = y;
                    --diagonalIndex;
                }
                // The batching callback holds back the last update to merge neighbours, so it must
                // be flushed.
                batchingListUpdateCallback.dispatchLastEvent();
                final Iterator iterator = differ.mListeners.iterator();
                if (iterator.hasNext()) {
                    throw PdfViewerFromSourceKt$$ExternalSyntheticOutline0.m(iterator);
                }
                break;
            }
            case 4: {
                final AsyncTaskLoader$LoadTask loadTask = (AsyncTaskLoader$LoadTask)this.val$typeface;
                final Object o = this.val$callback;
                // The cancelled flag decides which dispatch runs. Status 3 is set afterwards in
                // both cases.
                if (loadTask.mCancelled.get()) {
                    loadTask.this$0.dispatchOnCancelled(loadTask, o);
                }
                else {
                    loadTask.this$0.dispatchOnLoadComplete(loadTask, o);
                }
                loadTask.mStatus = 3;
                break;
            }
            case 3: {
                ((Edge)this.val$callback).accept(this.val$typeface);
                break;
            }
            case 2: {
                try {
                    final ChainingListenableFuture chainingListenableFuture = (ChainingListenableFuture)this.val$typeface;
                    // Copies the input future's outcome into the completer. A null completer means
                    // the result has nowhere to go and is dropped.
                    final Object uninterruptibly = Futures.getUninterruptibly((ListenableFuture)this.val$callback);
                    final CallbackToFutureAdapter.Completer mCompleter = chainingListenableFuture.mCompleter;
                    if (mCompleter != null) {
                        mCompleter.set(uninterruptibly);
                    }
                }
                catch (CancellationException ex2) {
                    ((ChainingListenableFuture)this.val$typeface).cancel(false);
                }
                catch (ExecutionException ex3) {
                    final ChainingListenableFuture chainingListenableFuture2 = (ChainingListenableFuture)this.val$typeface;
                    final Throwable cause = ex3.getCause();
                    final CallbackToFutureAdapter.Completer mCompleter2 = chainingListenableFuture2.mCompleter;
                    if (mCompleter2 != null) {
                        mCompleter2.setException(cause);
                    }
                }
                finally {
                    ((ChainingListenableFuture)this.val$typeface).mOutputFuture = null;
                }
                break;
            }
            case 1: {
                final FutureCallback futureCallback = (FutureCallback)this.val$typeface;
                Object done;
                try {
                    done = Futures.getDone((Future)this.val$callback);
                }
                catch (ExecutionException ex4) {
                    final Throwable cause2 = ex4.getCause();
                    // An ExecutionException without a cause is reported as itself, so onFailure
                    // never receives null.
                    if (cause2 == null) {
                        futureCallback.onFailure(ex4);
                    }
                    else {
                        futureCallback.onFailure(cause2);
                    }
                    return;
                }
                catch (Error error) {
                    futureCallback.onFailure(error);
                    return;
                }
                catch (RuntimeException ex5) {
                    futureCallback.onFailure((Throwable)ex5);
                    return;
                }
                // Reached only when getDone returned normally. Every failure path above returns
                // before this.
                futureCallback.onSuccess(done);
                break;
            }
            case 0: {
                final AtomicInt atomicInt = (AtomicInt)this.val$callback;
                final Typeface typeface = (Typeface)this.val$typeface;
                final ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback)atomicInt.delegate;
                // A cleared delegate means nobody is listening, so the font is silently ignored.
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved(typeface);
                }
                break;
            }
            default: {
                // Runs queued tasks; after 16 in a row, yields back to the dispatcher if it needs dispatching
                final LimitedDispatcher limitedDispatcher = (LimitedDispatcher)this.val$typeface;
                final CoroutineDispatcher dispatcher = limitedDispatcher.dispatcher;
                int count = 0;
                while (true) {
                    try {
                        ((Runnable)this.val$callback).run();
                    }
                    catch (Throwable t2) {
                        // A failing task is reported and the loop goes on, so one exception does
                        // not strand the queued tasks.
                        JobKt.handleCoroutineException(t2, EmptyCoroutineContext.INSTANCE);
                    }
                    final Runnable callback = limitedDispatcher.obtainTaskOrDeallocateWorker();
                    // No task left: the worker has been released and this runnable ends.
                    if (callback == null) {
                        break;
                    }
                    // val$callback is reassigned here, which is why that field is not final.
                    this.val$callback = callback;
                    // count is not reset. After 16 tasks the dispatcher is asked on every further
                    // task whether to yield, and the loop continues while it says no.
                    if (++count >= 16) {
                        if (dispatcher.isDispatchNeeded(limitedDispatcher)) {
                            dispatcher.dispatch(limitedDispatcher, (Runnable)this);
                            break;
                        }
                    }
                }
            }
        }
    }
}
