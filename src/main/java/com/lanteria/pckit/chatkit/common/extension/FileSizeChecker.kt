package com.lanteria.pckit.chatkit.common.extension

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import model.ChatMessage

/** A file chosen for the room: its name, type and bytes. */
class Document(val name: String, val mimeType: String, val bytes: ByteArray) {
    fun size(): Long = bytes.size.toLong()
}

/** Reads a chosen file (content or file Uri) and checks it against the room's upload limit. */
class FileSizeChecker(private val message: ChatMessage?, private val context: Context) {

    fun readDocument(uri: Uri): Document {
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "file"
        val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
        return Document(name, resolver.getType(uri) ?: "application/octet-stream", bytes)
    }

    /** As readDocument, keeping a copy in the cache first. */
    fun cacheDocument(uri: Uri): Document {
        val document = readDocument(uri)
        File(context.cacheDir, document.name).writeBytes(document.bytes)
        return document
    }

    fun checkFileSize(size: Long): Boolean = size <= MAX_MEGABYTES * 1024 * 1024

    companion object {
        const val MAX_MEGABYTES = 6
    }
}
