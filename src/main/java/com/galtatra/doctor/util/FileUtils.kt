package com.galtatra.doctor.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileUtils {

    /**
     * A file Uri gives its own path. A content Uri is copied into the cache directory under its
     * display name and the copy's path is returned. Null when the context is null or the content
     * cannot be opened.
     */
    fun getPath(context: Context?, uri: Uri): String? {
        context ?: return null
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path

        val resolver = context.contentResolver
        val input = resolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, displayName(resolver, uri) ?: "file_${System.currentTimeMillis()}")
        input.use { source ->
            file.outputStream().use { source.copyTo(it) }
        }
        return file.path
    }

    private fun displayName(resolver: ContentResolver, uri: Uri): String? =
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(0)?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            } else null
        }
}
