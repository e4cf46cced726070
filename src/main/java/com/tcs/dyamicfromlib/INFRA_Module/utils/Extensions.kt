/*
 * Standalone extensions that check location permissions, read a content URI fully into memory, and
 * parse strings into Compose colors and sp sizes, the parsers falling back to a default on bad
 * input.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import java.io.ByteArrayOutputStream

/**
 * True only when both coarse and fine location are granted.
 */
fun Context.hasLocationPermissions(): Boolean{
   return( checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)==
            PackageManager.PERMISSION_GRANTED &&
   checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)==
           PackageManager.PERMISSION_GRANTED)
}

fun Uri.toBytes(context: Context): ByteArray {
    return context.contentResolver.openInputStream(this)?.use {
        // The buffer starts at 8 KB or more and grows as needed; a null stream gives an empty
        // array.
        val bufSize = maxOf(8192, it.available())
        val buffer = ByteArrayOutputStream(bufSize)
        it.copyTo(buffer)
        buffer.toByteArray()
    } ?: ByteArray(0)

}

fun String?.toComposeColor(default: Color=Color.Black): Color {
    if (this.isNullOrEmpty()) return default

    val cleaned = this.replace("#", "").trim()
    // Only 6 to 8 hex digits, after removing '#' and trimming, are parsed.
    if (cleaned.length !in 6..8) return default

    return try {
        // Six digits get an opaque alpha prefix: #1A2B3C becomes FF1A2B3C, read as ARGB.
        val colorValue = if (cleaned.length == 6) "FF$cleaned" else cleaned
        colorValue.let { Color(it.toLong(16)) }
    } catch (e: NumberFormatException) {
        default
    }
}

fun String.toTextUnit(): TextUnit {
    // Non-numeric text such as "abc" falls back to 14 sp.
    return this
        .toFloatOrNull()
        ?.sp
        ?: 14.sp
}
