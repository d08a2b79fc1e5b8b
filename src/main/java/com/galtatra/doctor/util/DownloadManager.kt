/*
 * Provides two separate helpers. One queues a download with the system download service and
 * returns its id. The other copies a stream into a file in fixed-size chunks and closes both
 * streams.
 */
package com.galtatra.doctor.util

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.InputStream

private const val BUFFER_SIZE: Int = 4096

/**
 * Returns null if the download service cannot be obtained. Otherwise it returns the id from
 * enqueue, which identifies this download to the service.
 */
fun Context.downloadFile(uri: Uri, file: File): Long? {
    val fileName = file.name ?: return null
    val filePath = file.path ?: return null

    val downloadManager =
        this.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager

    val request = DownloadManager.Request(uri)
    request.setNotificationVisibility(
        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
    )
    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
    request.setTitle(fileName)
    request.setDescription("Downloading")
    // From Q, the file is saved under the public Downloads directory with fileName as its subpath.
    // Older versions write directly to the file's own location.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    } else {
        request.setDestinationUri(Uri.fromFile(file))
    }

    return downloadManager?.enqueue(request)
}

fun InputStream.copyStreamToFile(outputFile: File) {
    use { input ->
        outputFile.outputStream().use { output ->
            val buffer = ByteArray(BUFFER_SIZE)
            while (true) {
                val byteCount = input.read(buffer)
                // read returns -1 only at end of stream. A count of 0 writes nothing and the loop
                // reads again.
                if (byteCount < 0) break
                output.write(buffer, 0, byteCount)
            }
            output.flush()
        }
    }
}
