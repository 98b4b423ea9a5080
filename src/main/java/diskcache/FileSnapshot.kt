/*
 * Snapshot of a file already on disk. openSource opens the path lazily and returns that same
 * buffered source on later calls. close marks the snapshot closed, then quietly closes the source
 * and the extra closeable.
 */
package diskcache

import java.io.Closeable
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import util.closeQuietly

/**
 * 이미 캐시된 파일에 대한 Snapshot
 */
class FileSnapshot(
  private val path: Path,
  val fileSystem: FileSystem,
  val key: String?,
  private val closeable: Closeable?,
  override val metadata: CacheSnapshot.Metadata?,
) : CacheSnapshot() {

  private var source: BufferedSource? = null
  private var closed = false

  private fun checkNotClosed() {
    check(!closed) { "closed" }
  }

  /**
   * Synchronized with close, so two threads cannot open the file twice or race a close.
   */
  @Synchronized
  override fun openSource(): BufferedSource {
    checkNotClosed()
    // A second call returns the stored source, so reading resumes where the last reader stopped.
    return source ?: fileSystem.source(path).buffer()
      .also {
        this.source = it
      }
  }

  @Synchronized
  override fun close() {
    // This is set first, so any later openSource throws IllegalStateException.
    closed = true
    source?.closeQuietly()
    closeable?.closeQuietly()
  }
}
