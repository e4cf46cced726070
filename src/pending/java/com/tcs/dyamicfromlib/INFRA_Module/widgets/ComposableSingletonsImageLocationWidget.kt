/*
 * Holds nine composable lambda instances, each wrapping one of ImageLocationWidget1 through
 * ImageLocationWidget9 under its own fixed integer key with tracking turned off. As object
 * properties they are built once, on first access to the object, so every caller reuses the same
 * instances instead of allocating new lambdas per composition.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsImageLocationWidget {
    internal val lambda_1=composableLambdaInstance(1614349980, false, ImageLocationWidget1)
    internal val lambda_2=composableLambdaInstance(746422618, false, ImageLocationWidget2)
    internal val lambda_3=composableLambdaInstance(1394401449, false, ImageLocationWidget3)
    internal val lambda_4=composableLambdaInstance(960437768, false, ImageLocationWidget4)
    internal val lambda_5=composableLambdaInstance(9780610, false, ImageLocationWidget5)
    internal val lambda_6=composableLambdaInstance(-1756509316, false, ImageLocationWidget6)
    internal val lambda_7=composableLambdaInstance(-194304981, false, ImageLocationWidget7)
    internal val lambda_8=composableLambdaInstance(-1588904243, false, ImageLocationWidget8)
    internal val lambda_9=composableLambdaInstance(1404172010, false, ImageLocationWidget9)
    }
