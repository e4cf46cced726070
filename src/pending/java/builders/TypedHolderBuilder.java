package builders;

import android.content.Context;

import app.dialogs.TypedHolder;

import args.ModuleArgs;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Builds a screen's face recognition holder (TypedHolder kind 13). */
public final class TypedHolderBuilder {
    public final Context context;

    public TypedHolderBuilder(Context context) {
        this.context = context;
    }

    public TypedHolder build() {
        return new TypedHolder(new ModuleArgs(context, new CompositeDisposable()));
    }
}
