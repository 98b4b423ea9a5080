/*
 * Sealed, closeable base for cache snapshots, each giving optional metadata and a BufferedSource
 * to read.
 */
package diskcache

import java.io.Closeable
import okio.BufferedSource

/**
 * dispose 관리가 가능한 Wrapper
 */
sealed class CacheSnapshot(): Closeable {

    abstract val metadata: Metadata?
    abstract fun openSource(): BufferedSource

    abstract class Metadata()
}
