package app.ui

import android.os.Handler
import android.os.Looper
import app.listeners2.ActivityHolder
import app.progress.ProgressUpdateTask
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

class FileUploadBody(private val file: File, @JvmField val listener: ActivityHolder) : RequestBody() {
    private val mediaType: String = "image/*"

    /**
     * Bound to the main looper, so whatever writeTo posts runs on the UI thread, whichever thread
     * does the writing.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun contentType(): MediaType? {

        return mediaType.toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {

        val handlerRef = handler

        // Add a custom buffer size (2048 bytes)
        val buffer = ByteArray(2048)
        val fileLength = file.length()
        // Each ProgressUpdateTask gets this same holder, not a copy of its value, so it sees the
        // count as it stands when it runs.
        val uploadedBytes = Ref.LongRef()

        try {
            FileInputStream(file).use { inputStream ->
                var bytesRead: Int
                // A read can return fewer than 2048 bytes, so only bytesRead is written. For
                // example, a 5000-byte file reads 2048, 2048, 904, then -1.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    uploadedBytes.element += bytesRead
                    sink.write(buffer, 0, bytesRead)

                    // Run UI update in the main thread using a Handler
                    handlerRef.post(
                        ProgressUpdateTask(
                            this,
                            uploadedBytes,
                            fileLength,
                            1
                        )
                    )
                }
            }

            handlerRef.post(ToastRunnable(this, 0)) // 0: upload finished
        } catch (e: IOException) {

            handlerRef.post(ToastRunnable(this, 1)) // 1: upload failed
        }
    }
}
