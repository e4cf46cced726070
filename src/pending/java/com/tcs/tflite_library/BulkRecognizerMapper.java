/*
 * Maps each AIResult in an RxJava chain to a follow-up Observable, and the kind given at
 * construction picks the stage. Kinds 0 and 1 each wrap the result in a new ObservableCreate that
 * subscribes on the IO scheduler, built from a different RootBeer taken from the builder. Any
 * other kind runs its ObservableCreate step only when cropResult is true and otherwise passes the
 * result on unchanged through Observable.just.
 */
package com.tcs.tflite_library;

import coil.ComponentRegistry$Builder;

import com.scottyab.rootbeer.RootBeer;
import com.tcs.tflite_library.beans.AIResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.reflect.jvm.internal.ConcurrentHashMapCache;

import kotlinx.coroutines.flow.SharingConfig;

public final class BulkRecognizerMapper implements Function {
    public final int kind;
    public final ComponentRegistry$Builder builder;

    public BulkRecognizerMapper(ComponentRegistry$Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                AIResult result = (AIResult) obj;
                RootBeer decoderFactories = (RootBeer) this.builder.decoderFactories;
                Observable observable = new ObservableCreate(new ConcurrentHashMapCache(2, decoderFactories, result)).subscribeOn(Schedulers.IO);
                return observable;
            }
            case 1: {
                AIResult result = (AIResult) obj;
                RootBeer keyers = (RootBeer) this.builder.keyers;
                Observable observable = new ObservableCreate(new SharingConfig(keyers, result, 1)).subscribeOn(Schedulers.IO);
                return observable;
            }
            default: {
                AIResult result = (AIResult) obj;
                // This stage calls no subscribeOn, so it runs on whatever scheduler delivers the
                // upstream value.
                Observable observable = result.cropResult ? new ObservableCreate(new SharingConfig((RootBeer) this.builder.fetcherFactories, result, 2)) : Observable.just(result);
                return observable;
            }
        }
    }
}
