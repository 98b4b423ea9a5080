package app.cache2

import app.cache2.b_2

import i8.l_2

import java.io.File

/**
 * Creates cache keys for files, optionally including their last-modified time.
 */
class FileKeyer(private val includeLastModified: Boolean) : b_2<File> {

    override fun a(file: File, options: l_2) =
            if (includeLastModified) "${file.path}:${file.lastModified()}" else file.path
}
