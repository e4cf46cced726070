/*
 * A single object serves as both the success and the failure listener of a Play services location
 * Task. It forwards the outcome, together with the held state, to the matching
 * DynamicFormForInfraKt handler.
 */
package com.tcs.dyamicfromlib.INFRA_Module.view;

import android.location.Location;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import w1.c1_2;

public final class LocationResultListener implements OnSuccessListener, OnFailureListener {
    public final c1_2 viewState;

    public LocationResultListener(c1_2 state) {
        this.viewState = state;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        DynamicFormForInfraKt.onLocationFailure(this.viewState, exc);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The cast assumes the task yields a Location. A null result is passed on as null, and any
        // other type throws ClassCastException.
        DynamicFormForInfraKt.onLocationSuccess(this.viewState, (Location) obj);
    }
}
