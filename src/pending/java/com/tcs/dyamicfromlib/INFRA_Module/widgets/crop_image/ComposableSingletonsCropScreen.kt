/*
 * Supplies the crop screen's fixed UI pieces as stored composable lambdas, each created once and
 * then reused. They include RowScope-shaped labels for the Crop, Process, Confirm and Cancel
 * buttons, a padded spinner, texts asking whether to process and save the image, and an empty
 * block.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$CropScreenKt` {
  /**
   * Lambdas typed Function3 take an ignored RowScope receiver to match row-scoped content slots.
   * The Function2 lambdas take no receiver.
   */
  internal val `lambda$1086869718`: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(1086869718, false, @Composable { _: RowScope ->
      Text("Crop")
  })

  internal val `lambda$-1648161249`: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(-1648161249, false, @Composable { _: RowScope ->
      Text("Process")
  })

  /**
   * Centres a 48 dp spinner in a box with 16 dp padding on every side. The box therefore takes
   * about 48 + 2 × 16 = 80 dp square.
   */
  internal val `lambda$46924083`: Function2<Composer, Int, Any?> = composableLambdaInstance(46924083, false, @Composable {
          Box(
              modifier = Modifier.padding(16.dp),
              contentAlignment = Alignment.Center
          ) {
              CircularProgressIndicator(
                  modifier = Modifier.size(48.dp)
              )
          }
  })

  internal val `lambda$1942970666`: Function2<Composer, Int, Any?> = composableLambdaInstance(1942970666, false, @Composable {
      Text("Do you want to process and save this image?")
  })

  internal val `lambda$1308852402`: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(1308852402, false, @Composable { _: RowScope ->
      Text("Confirm")
  })

  internal val `lambda$835616752`: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(835616752, false, @Composable { _: RowScope ->
      Text("Cancel")
  })

  /**
   * Emits nothing. It can fill a required content slot while leaving it blank.
   */
  internal val `lambda$937539672`: Function2<Composer, Int, Any?> = composableLambdaInstance(937539672, false, @Composable {})

  internal val `lambda$1084040660`: Function2<Composer, Int, Any?> = composableLambdaInstance(1084040660, false, @Composable {
      Text("Processing Image")
  })

  internal val `lambda$-2115378805`: Function2<Composer, Int, Any?> = composableLambdaInstance(-2115378805, false, @Composable {
      Text("Confirm Processing")
  })
}
