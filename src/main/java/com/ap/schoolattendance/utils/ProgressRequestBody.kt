/*
 * Streams a file as an OkHttp request body and reports upload progress on the main thread. writeTo
 * copies the file to the sink in 2048-byte chunks and posts a percentage to the listener's dialog
 * after each chunk. It then shows a completion toast, or an error toast before rethrowing.
 */
package com.ap.schoolattendance.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.ap.schoolattendance.workflow.ptm.VideoCapturePTMUploadListener

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class ProgressRequestBody(
    private val file: File,
    private val listener: VideoCapturePTMUploadListener
) : RequestBody() {
    /**
     * Bound to the main looper, so UI updates posted from OkHttp's writing thread run on the UI
     * thread.
     */
    private val handler: Handler

    override fun contentLength(): Long {
        return file.length()
    }


    init {
        handler = Handler(Looper.getMainLooper())
    }



    override fun contentType(): MediaType? {
        return "image/*".toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(2048)
        val length = file.length()
        var uploaded = 0L

        try {
            file.inputStream().use { fis ->
                var read: Int

                while (fis.read(buffer).also { read = it } != -1) {
                    uploaded += read
                    sink.write(buffer, 0, read) //write into sink

                    handler.post{
                        // Multiplying before dividing keeps integer precision: 1024 of 4096 bytes
                        // gives 102400/4096 = 25%.
                        listener.outer.asyncDialog.setMessage("Please wait video uploading ${((100 * uploaded) / length).toInt() }%")
                    }
                }
            }

            handler.post{
                Toast.makeText(
                    listener.outer,
                    "Video uploading complete",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        catch (ioE: IOException) {
            handler.post{
                Toast.makeText(
                    listener.outer,
                    "Video uploading error",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Rethrowing lets OkHttp fail the call after the toast is queued.
            throw ioE
        }

    }
}
