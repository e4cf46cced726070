/*
 * Acts on the button chosen in the picker dialog. Id 0, bound to Upload Image, opens a chooser for
 * openable images through galleryLauncher; any other id, bound to Capture, starts CameraActivity
 * through cameraLauncher. The which argument is ignored, and the id fixed at construction decides.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations

import android.content.DialogInterface
import android.content.Intent
import com.ap.schoolattendance.workflow.CameraActivity

class PickerOptionListener(
    private val listener: PermissionsListener,
    private val classId: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (classId) {
            0 -> {
                val obj = listener.runnable
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                // Asks for read and persistable grants so galleryLauncher can take a persistable
                // permission on the returned URI.
                intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                )
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.setType("image/*")
                val chooser = Intent.createChooser(intent, "Select Picture")
                obj.fragment.galleryLauncher.launch(chooser)
            }

            else -> {
                val obj = listener.runnable
                val intent = Intent(
                    obj.fragment.getContext(),
                    CameraActivity::class.java
                )
                intent.putExtra("CameraFacing", "back")
                intent.putExtra("WhichModule", "StudentAtt")
                obj.fragment.cameraLauncher.launch(intent)
            }
        }
    }
}
