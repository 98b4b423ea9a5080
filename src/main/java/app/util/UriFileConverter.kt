/*
 * androidx toFile throws IllegalArgumentException for any Uri whose scheme isn't file.
 */
package app.util

import android.net.Uri
import androidx.core.net.toFile
import java.io.File

/** A file:// Uri as its File. */
object UriFileConverter {
    fun toFile(uri: Uri): File = uri.toFile()
}
