/*
 * Deletes the captured photo file, ignoring whether the deletion succeeded.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import java.io.File

internal fun deleteCapturedPhoto(photoFile: File) {
    photoFile.delete()
}
