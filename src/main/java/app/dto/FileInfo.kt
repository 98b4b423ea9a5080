/*
 * Carries a File together with a path string kept beside it.
 */
package app.dto

import java.io.File

class FileInfo (
    val filePath:String,
    val file:File,) {

}
