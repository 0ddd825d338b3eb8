/*
 * Returns a smartcard list kept in the app's files directory as smartcard_list.txt, downloading it
 * over HTTP only when no such file exists yet. The response body is copied to the file in
 * 4096-byte chunks. The shared cancelled flag is checked before each chunk is written. On
 * cancellation or an exception, the partly written file is deleted and null is returned.
 */
package com.payu.nfc.tasks

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.measurement.internal.o1
import com.google.firebase.crashlytics.b
import com.payu.nfc.utils.NfcUtils
import com.payu.nfc.tasks.base.TaskState
import org.slf4j.helpers.c
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class DownloadTask(val context: Context, val crashlytics: b) {
    /**
     * Points at the target file before the connection opens, so the cancel and catch paths can
     * delete whatever was written.
     */
    var downloadedFile: File? = null
    val utilsLogger: c

    init {
        org.slf4j.a.e(NfcUtils::class.java.name)
        utilsLogger = org.slf4j.helpers.b.a
    }

    @Volatile
    var state: TaskState = TaskState.PENDING
    /**
     * Can be set from another thread; the copy loop stops at the next chunk boundary.
     */
    val cancelled = AtomicBoolean()
    val running = AtomicBoolean()
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val mainHandler = Handler(Looper.getMainLooper())
    val backgroundCall = o1(6, this)
    val futureTask = androidx.loader.content.c(this, backgroundCall, 4)
    val logger: c

    init {
        org.slf4j.a.e(DownloadTask::class.java.name)
        logger = utilsLogger
    }

    /**
     * Returns the cached smartcard list, downloading it from the first URL in [params] when it is absent.
     */
    fun downloadSmartcardList(params: Array<out Any?>): File? {
        // Unchecked cast; only element 0 is read, and only when the cached file is missing, so
        // params then needs at least one element.
        val urls = params as Array<String?>
        // Any existing file is returned as is, whatever its size or content.
        val file = File(context.filesDir, "smartcard_list.txt").takeIf { it.exists() }
        // A null first URL yields null without touching the network.
        return file ?: urls[0]?.let { smartCardURL ->
            var connection: HttpURLConnection? = null
            var input: BufferedInputStream? = null
            var output: FileOutputStream? = null
            try {
                downloadedFile = File(context.filesDir, "smartcard_list.txt")
                val url = URL(smartCardURL)
                connection = url.openConnection() as HttpURLConnection
                connection.connect()
                // Any status but 200 returns null before the output file is created.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    return null
                } else {
                    input = BufferedInputStream(connection.inputStream)
                    output = FileOutputStream(downloadedFile)
                    val data = ByteArray(4096)
                    var byteRead: Int
                    // read returns -1 at end of stream; for a 10000-byte body the loop writes
                    // 4096, 4096 and 1808 bytes.
                    while ((input.read(data).also { byteRead = it }) != -1) {
                        // The chunk just read is dropped, not written, when cancellation is seen.
                        if (cancelled.get()) {
                            input.close()
                            output.close()
                            downloadedFile?.let { tempFile ->
                                if (tempFile.exists()) {
                                    tempFile.delete()
                                }
                            }
                            return null
                        }
                        output.write(data, 0, byteRead)
                    }
                    output.close()
                    input.close()
                    return downloadedFile
                }
            } catch (e: Exception) {
                downloadedFile?.let { tempFile ->
                    if (tempFile.exists()) {
                        tempFile.delete()
                    }
                }
                null
            } finally {
                // The streams and the connection are released on every path, an error included.
                input?.close()
                output?.close()
                connection?.disconnect()
            }
        }
    }
}
