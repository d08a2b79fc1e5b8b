/*
 * Guesses a MIME type from a URL's extension. It also decodes an image Uri at a power-of-two
 * sample size by opening the stream twice, once for bounds and once for pixels.
 */
package com.galtatra.doctor.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.FileNotFoundException

fun getMimeType(url: String?): String? {
    var type: String? = null
    val extension: String? = MimeTypeMap.getFileExtensionFromUrl(url)
    if (extension != null) {
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
    return type
}

@Throws(FileNotFoundException::class)
fun decodeUri(context: Context, selectedImage: Uri?): Bitmap? {
    if (selectedImage != null) {
        val REQUIRED_SIZE = 150

        val o = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        o.inJustDecodeBounds = true
        context.getContentResolver().openInputStream(selectedImage)?.use { BitmapFactory.decodeStream(it, null, o) }

        var scale = 1
        var width_tmp = o.outWidth
        var height_tmp = o.outHeight
        while (true) {
            // Halves while both sides stay at least 150. For example, 1200x800 becomes 600x400,
            // then 300x200, then stops because 100 < 150, giving a scale of 4.
            if ((width_tmp / 2) < REQUIRED_SIZE || (height_tmp / 2) < REQUIRED_SIZE) {
                break
            }
            width_tmp = width_tmp / 2
            height_tmp = height_tmp / 2
            scale = scale * 2
        }

        val o2 = BitmapFactory.Options()
        o2.inSampleSize = scale
        return context.getContentResolver().openInputStream(selectedImage)?.use { BitmapFactory.decodeStream(it, null, o2) }
    }
    return null
}
