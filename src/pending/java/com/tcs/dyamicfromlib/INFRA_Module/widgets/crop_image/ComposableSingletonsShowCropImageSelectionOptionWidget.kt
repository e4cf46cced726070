/*
 * Holds two pairs of text lambdas, "Choose an option" and "Select Image", for the image selection
 * widget. The entries in each pair are identical but separate instances, so a wording change must
 * be made in both.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ShowCropImageSelectionOptionWidgetKt` {
  /**
   * Uses androidx.compose.material Text, unlike the material3 Text in the crop screen, so its
   * default typography comes from that library's theme.
   */
  internal val `lambda$310812598`: Function2<Composer, Int, Any?> = composableLambdaInstance(310812598, false, @Composable {
      Text("Choose an option")
  })

  internal val `lambda$1850837104`: Function2<Composer, Int, Any?> = composableLambdaInstance(1850837104, false, @Composable {
      Text("Select Image")
  })

  internal val `lambda$-105309809`: Function2<Composer, Int, Any?> = composableLambdaInstance(-105309809, false, @Composable {
      Text("Choose an option")
  })

  internal val `lambda$-2028007785`: Function2<Composer, Int, Any?> = composableLambdaInstance(-2028007785, false, @Composable {
      Text("Select Image")
  })
}
