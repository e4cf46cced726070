package com.ap.schoolattendance.workflow;

import android.content.Context;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * A single adapter implements several Firebase callback interfaces. The mode field selects the
 * behaviour only where a method switches on it; then(Task), onComplete and extract ignore it.
 */
public final class FirebaseTaskAdapter implements OnCompleteListener, LibraryVersionComponent.VersionExtractor, Transformer, Continuation, SuccessContinuation {
    public final int mode;

    public FirebaseTaskAdapter(int i) {
        this.mode = i;
    }

    @Override
    public final Object then(Task task) {
        switch (this.mode) {
            default:
                return FcmBroadcastProcessor.b(task);
        }
    }

    @Override
    public final Task then(Object obj) {
        switch (this.mode) {
            case 5:
                return FirebaseRemoteConfig.e((ConfigContainer) obj);
            case 6:
                return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) obj);
            default:
                return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) obj);
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            default:
                task.isSuccessful();
                return;
        }
    }

    @Override
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.a((Context) obj);
    }

    @Override
    public final Object apply(Object obj) {
        // Modes 1 and 3 are handled by name. Every other mode serializes a PerfMetric, so an
        // unlisted mode given another type throws ClassCastException.
        switch (this.mode) {
            case 1:
                return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
            case 3:
                return ((MessagingClientEventExtension) obj).toByteArray();
            default:
                return ((PerfMetric) obj).toByteArray();
        }
    }
}
