/*
 * Wraps CamScannerApp in one stored, parameterless composable lambda, so the same instance can be
 * reused wherever that app content is hosted.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$CameraActivityKt` {
  internal val `lambda$-1321703289`: Function2<Composer, Int, Any?> = composableLambdaInstance(-1321703289, false, @Composable {
      CamScannerApp()
  })
}
