/*
 * Packs up to five captured values and a selector into a single-argument function. It can stand in
 * for a draw callback, a camera-capture step or a gallery-result handler. invoke casts the stored
 * slots to the types the chosen target needs and passes the call argument last, so a wrong slot
 * type throws ClassCastException. Id 0 draws, id 1 captures, and any other id handles a picked
 * Uri.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import android.content.Context
import android.net.Uri

import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.LifecycleOwner

import com.google.common.util.concurrent.ListenableFuture
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

internal class CropScreenLambda1(
    private val f0: Any?,
    private val f1: Any?,
    private val f2: Any?,
    private val f3: Any?,
    private val f4: Any?,
    private val classId: Int
) : Function1<Any?, Any?> {
    /**
     * Builds the gallery-result variant with id 2. Arguments are stored in a different order from
     * this parameter list: f0 holds the listener and f4 the context, matching how the else branch
     * reads them.
     */
    constructor(
        dialogShown: MutableState<Boolean>,
        cropRequested: MutableState<Boolean>,
        formListenerInfra: FormListenerInfra,
        imageUri: MutableState<Uri?>,
        context: Context
    ) : this(formListenerInfra, dialogShown, cropRequested, imageUri, context, classId = 2)

    override fun invoke(p1: Any?): Any? = when (classId) {
        // p1 is the DrawScope being drawn into, and f1 to f4 supply the four float states.
        0 -> cropScreenDraw(
            f0 as ImageBitmap,
            f1 as MutableState<Float>,
            f2 as MutableState<Float>,
            f3 as MutableState<Float>,
            f4 as MutableState<Float>,
            p1 as DrawScope
        )
        // p1 supplies the Context here, and the five slots hold the camera objects.
        1 -> cameraCapture(
            f0 as ListenableFuture<ProcessCameraProvider>,
            f1 as Executor,
            f2 as LifecycleOwner,
            f3 as ImageCapture,
            f4 as ExecutorService,
            p1 as Context
        )
        else -> cropImageGalleryResult(
            f0 as FormListenerInfra,
            f1 as MutableState<Boolean>,
            f4 as Context,
            f2 as MutableState<Boolean>,
            f3 as MutableState<Uri?>,
            p1 as Uri
        )
    }
}
