/*
 * Builds Coil cache keys for files from their path, adding the last-modified time when enabled so
 * an edited file gets a new key.
 */
package app.cache

import coil.key.Keyer
import coil.request.Options

import java.io.File

/**
 * Creates cache keys for files, optionally including their last-modified time.
 */
class FileKeyer(private val includeLastModified: Boolean) : Keyer<File> {

    override fun key(file: File, options: Options) =
            if (includeLastModified) "${file.path}:${file.lastModified()}" else file.path
}
