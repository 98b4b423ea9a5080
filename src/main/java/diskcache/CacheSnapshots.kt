/*
 * Factory functions that wrap cache data in a snapshot. ofSource and ofSourceWithMetadata pass an
 * open BufferedSource to a SourceSnapshot bound to the context's cache directory. ofFile wraps a
 * path already on disk in a FileSnapshot.
 */
package diskcache

import android.content.Context
import java.io.Closeable
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import util.cacheDirectory

/**
 * 새로 생성된 캐시에 대해 실행한다.
 */
fun ofSource(
  source: BufferedSource,
  context: Context,
): CacheSnapshot {
  // SourceSnapshot's init throws IllegalArgumentException if cacheDirectory is not a directory.
  return SourceSnapshot(source = source, context.cacheDirectory, metadata = null)
}

/**
 * 메타 데이터를 가지고 있을 경우 실행한다.
 */
fun ofSourceWithMetadata(
  source: BufferedSource,
  context: Context,
  metadata: CacheSnapshot.Metadata?,
): CacheSnapshot {
  return SourceSnapshot(source = source, context.cacheDirectory, metadata = metadata)
}

/**
 * 이미 캐시된 파일에 대해 실행한다.
 */
fun ofFile(
  path: Path,
  fileSystem: FileSystem = FileSystem.SYSTEM,
  key: String? = null,
  closeable: Closeable? = null,
): CacheSnapshot {
  // Metadata is null here, and any closeable given is closed together with the snapshot.
  return FileSnapshot(
    path = path, fileSystem = fileSystem, key = key, closeable = closeable, metadata = null,
  )
}
