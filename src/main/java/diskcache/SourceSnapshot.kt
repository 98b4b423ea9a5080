/*
 * Snapshot over freshly fetched data held as an open BufferedSource. The constructor requires an
 * existing directory. openSource returns the stored source, or else opens and stores a source for
 * the file path. close closes the source and deletes that file, if one is set.
 */
package diskcache

import java.io.File
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import util.closeQuietly

/**
 * 새롭게 캐시된 데이터의 BufferedSource 를 가지는 Snapshot
 */
class SourceSnapshot(
  private var source: BufferedSource?,
  private val directory: File,
  override val metadata: CacheSnapshot.Metadata?,
) : CacheSnapshot() {

  /**
   * Fails with IllegalArgumentException when the path does not exist or is a plain file.
   */
  init {
    require(directory.isDirectory) {
      "cacheDirectory must be a directory."
    }
  }

  private var file: Path? = null
  /**
   * This getter returns the system file system on every access.
   */
  val fileSystem: FileSystem
    get() = FileSystem.SYSTEM
  private var closed = false

  private fun checkNotClosed() {
    check(!closed) { "closed" }
  }

  @Synchronized
  override fun openSource(): BufferedSource {
    checkNotClosed()
    return source ?: fileSystem.source(file!!).buffer()
      .also {
        this.source = it
      }
  }

  @Synchronized
  override fun close() {
    closed = true
    source?.closeQuietly()
    // The file is deleted only after its source is closed.
    file?.let { fileSystem.delete(it) }
  }
}
