/*
 * Acts on the picker dialog's buttons for the API 33 and later permission path, with the same
 * mapping as PickerOptionListener. Id 0 opens an image chooser through galleryLauncher, and any
 * other id starts CameraActivity through cameraLauncher. Only the id given at construction
 * matters; which is ignored.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations

import android.content.DialogInterface
import android.content.Intent
import com.ap.schoolattendance.workflow.CameraActivity

class PickerOptionListenerAlt(
    private val listener: PermissionsListener,
    private val classId: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (classId) {
            0 -> {
                val perm = listener.runnable
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                // Read and persistable grants let galleryLauncher keep access to the chosen URI
                // after this session.
                intent.addFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                )
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.setType("image/*")
                val chooser = Intent.createChooser(intent, "Select Picture")
                perm.fragment.galleryLauncher.launch(chooser)
            }

            else -> {
                val perm = listener.runnable
                val intent = Intent(
                    perm.fragment.getContext(),
                    CameraActivity::class.java
                )
                intent.putExtra("CameraFacing", "back")
                intent.putExtra("WhichModule", "StudentAtt")
                perm.fragment.cameraLauncher.launch(intent)
            }
        }
    }
}
