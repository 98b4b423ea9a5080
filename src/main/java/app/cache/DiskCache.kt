/*
 * Maps string keys onto a two-value DiskLruCache and wraps its snapshots and editors so that each
 * entry's metadata and data appear as file paths. A snapshot can open an editor, and a committed
 * editor returns a new snapshot, so reads and writes alternate through the same two wrapper types.
 */
package app.cache

import kotlinx.coroutines.j0_2
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/**
 * [Cache2] backed by a [DiskLruCache]; keys are stored as their SHA-256 hex digest.
 */
class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: j0_2
) : Cache2 {

  private val lruCache: DiskLruCache = DiskLruCache(
      fileSystem = fileSystem,
      directory = directory,
      appVersion = 1,
      valueCount = 2,
      maxSize = maxSize,
      dispatcher = dispatcher
  )

  // ---- helpers --------------------------------------------------------------

  private fun keyFor(key: String) = key.encodeUtf8().sha256().hex()

  // ---- Cache implementation ------------------------------------------------

  override fun get(key: String): Cache2.Snapshot? {
    // Any key length becomes a fixed 64-character hex name, because SHA-256 always gives 32 bytes.
    val cacheKey = keyFor(key)

    val lruSnapshot = lruCache[cacheKey] ?: return null
    return SnapshotImpl(lruSnapshot)
  }

  override fun edit(key: String): Cache2.Editor? {
    val cacheKey = keyFor(key)

    // A null editor from the LRU cache is returned as null, so callers must handle an edit that
    // cannot start.
    val lruEditor = lruCache.edit(cacheKey) ?: return null
    return EditorImpl(lruEditor)
  }

  // ---- DiskLruCache wrappers ------------------------------------------------

  // Entry index 0 holds the metadata, index 1 the data.
  private class SnapshotImpl(private val snapshot: DiskLruCache.LruSnapshot) : Cache2.Snapshot {
    override val metadata: Path
      get() = snapshot.data(0)

    override val data: Path
      get() = snapshot.data(1)

    override fun edit() = snapshot.edit()?.let { EditorImpl(it) }

    override fun close() = snapshot.close()
  }

  private class EditorImpl(private val editor: DiskLruCache.LruEditor) : Cache2.Editor {
    override val metadata: Path
      get() = editor.data(0)

    override val data: Path
      get() = editor.data(1)

    /**
     * A null commit result becomes a null snapshot rather than an exception.
     */
    override fun commit() = editor.commit()?.let { SnapshotImpl(it) }

    override fun abort() = editor.abort()
  }

  companion object
}
