/*
 * Provides three prebuilt composable lambdas that each draw the same camera icon: 40 dp, gray, and
 * described as "Take Photo" for accessibility. Each is created once and reused across
 * compositions.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object CropImageTakePhotoIcons {
  /**
   * Takes no receiver, so it fits a plain composable slot. It uses the androidx.compose.material
   * Icon rather than material3.
   */
  internal val `lambda$-1312971964`: Function2<Composer, Int, Any?> = composableLambdaInstance(-1312971964, false, @Composable {
          Icon(
              imageVector = Icons.Filled.CameraAlt,
              contentDescription = "Take Photo",
              modifier = Modifier.size(40.dp),
              tint = Color.Gray
          )
  })

  /**
   * Identical to the lambda above. Editing one icon does not change the other two, so keep all
   * three in step if they must look the same.
   */
  internal val `lambda$1039603477`: Function2<Composer, Int, Any?> = composableLambdaInstance(1039603477, false, @Composable {
          Icon(
              imageVector = Icons.Filled.CameraAlt,
              contentDescription = "Take Photo",
              modifier = Modifier.size(40.dp),
              tint = Color.Gray
          )
  })

  /**
   * Third separate copy with the same size, tint and description.
   */
  internal val `lambda$308208667`: Function2<Composer, Int, Any?> = composableLambdaInstance(308208667, false, @Composable {
          Icon(
              imageVector = Icons.Filled.CameraAlt,
              contentDescription = "Take Photo",
              modifier = Modifier.size(40.dp),
              tint = Color.Gray
          )
  })
}
