package app.cache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/** A sink that forwards calls to a delegate. Errors on the delegate are hidden from the caller
 * and reported via [onError] instead.
 *
 * After an error, incoming data is consumed and not sent to the delegate.
 */
class FaultHidingSink(delegate: Sink, private val onError: (IOException) -> Unit) :
    ForwardingSink(delegate) {

  /**
   * Set by any failed write, flush or close; once true, later writes never reach the delegate.
   */
  private var hasErrored = false

  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) {
    if (hasErrored) {
      // Consume the bytes so the caller's buffer still drains as if the write had succeeded.
      source.skip(byteCount)
      return
    }
    try {
      super.write(source, byteCount)
    } catch (e: IOException) {
      hasErrored = true
      onError(e)
    }
  }

  @Throws(IOException::class)
  override fun flush() {
    try {
      super.flush()
    } catch (e: IOException) {
      hasErrored = true
      onError(e)
    }
  }

  @Throws(IOException::class)
  override fun close() {
    try {
      super.close()
    } catch (e: IOException) {
      hasErrored = true
      onError(e)
    }
  }
}
