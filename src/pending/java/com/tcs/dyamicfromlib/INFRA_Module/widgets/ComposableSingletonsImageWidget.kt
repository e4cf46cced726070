/*
 * Keeps ready-made composable lambdas for an image widget: three draw the same "Take Photo" icon,
 * one draws nothing, and one draws a "No Internet" icon. Being object properties, each lambda is
 * created once and shared by every caller.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.d_2
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import c0.t_2
import kc.x_2
import graphics.q_2
import app.compose.scope.c0_2
import app.compose.scope.c_2

object ComposableSingletonsImageWidget {
    /**
     * lambda_1 through lambda_3 share the icon vector and the 40f modifier argument and differ
     * only in tint; this one alone uses q_2.d.
     */
    internal val lambda_1: @Composable () -> Unit = {
            Icon(
                imageVector = t_2.J(),
                contentDescription = "Take Photo",
                modifier = d_2.k(
                    Modifier,
                    40f
                ),
                tint = q_2.d
            )
        }



    /**
     * Same as lambda_3 in every argument, including the q_2.e tint.
     */
    internal val lambda_2: @Composable () -> Unit = {
            Icon(
                imageVector = t_2.J(),
                contentDescription = "Take Photo",
                modifier = d_2.k(
                    Modifier,
                    40f
                ),
                tint = q_2.e
            )
        }



    /**
     * Identical to lambda_2, so either can be passed where the q_2.e tinted icon is wanted.
     */
    internal val lambda_3: @Composable () -> Unit = {
            Icon(
                imageVector = t_2.J(),
                contentDescription = "Take Photo",
                modifier = d_2.k(
                    Modifier,
                    40f
                ),
                tint = q_2.e
            )
        }



    /**
     * Empty content, usable where a composable slot must be filled but nothing should appear.
     */
    internal val lambda_4: @Composable () -> Unit = { }




    // Shown in place of the image when it fails to load
    internal val lambda_5: @Composable c0_2.(c_2) -> Unit = {
            Icon(
                imageVector = x_2.Z(),
                contentDescription = "No Internet",
                modifier = d_2.d(
                    d_2.f(
                        d_2.l(
                            Modifier,
                            50f,
                            50f
                        )
                    )
                ),
                tint = Color(
                    0xFFDDD9D9
                )
            )
        }


}
