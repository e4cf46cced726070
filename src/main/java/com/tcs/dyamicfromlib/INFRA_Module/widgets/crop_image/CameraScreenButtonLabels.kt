/*
 * Holds two composable lambdas that render the camera screen's "Capture" and "Gallery" button
 * labels. Each is built once and shared as a singleton value.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object CameraScreenButtonLabels {
  /**
   * The RowScope parameter is ignored. It only lets the lambda fill a row-scoped content slot.
   */
  internal val captureLabel: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(1190423506, false, @Composable { _: RowScope ->
      Text("Capture")
  })

  internal val galleryLabel: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(-891386057, false, @Composable { _: RowScope ->
      Text("Gallery")
  })
}
