/*
 * Deletes the given photo file and returns true only when File.delete reports success.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import java.io.File

internal fun deletePhotoFile(photoFile: File): Boolean {
    return photoFile.delete()
}
