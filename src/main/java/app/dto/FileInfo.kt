package app.dto

import java.io.File

/**
 * Without an equals override, instances compare by identity, even when sharing a path.
 */
class FileInfo (
    private val filePath:String,
    private val file:File,) {

    fun getFile(): File {
        return file
    }

    fun getFilePath(): String {
        return filePath
    }

}
