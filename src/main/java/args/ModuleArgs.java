package args;

import android.content.Context;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** What the face recognition holder (TypedHolder kind 13) is built from. */
public final class ModuleArgs {
    public final Context context;
    public final CompositeDisposable sink;

    public ModuleArgs(Context context, CompositeDisposable sink) {
        this.context = context;
        this.sink = sink;
    }
}
