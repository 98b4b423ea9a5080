/*
 * Resolves picked content to a readable path. It tries the file scheme first, then the provider's
 * data column, then copies the stream into the cache directory.
 */
package app.capture

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** Turns a picked file's Uri into a path the app can read, and a path back into a Uri. */
object UriPathResolver {
    /**
     * A file Uri gives its path; a content Uri gives the provider's file path (_data) when it has
     * one, else a copy of the content in the cache directory.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            // A missing column, an empty cursor or a null value all fall through to the copy.
            if (column >= 0 && cursor.moveToFirst() && !cursor.isNull(column)) return cursor.getString(column)
        }
        // The name is stamped with the current milliseconds, so successive picks get separate
        // files.
        val copy = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
        // If the stream is null the method returns null, and nothing is written, because the
        // output stream is only opened inside use.
        context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: return null
        return copy.path
    }

    fun getUriFromPath(path: String): Uri = Uri.fromFile(File(path))
}
