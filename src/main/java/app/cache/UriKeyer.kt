/*
 * Builds Coil cache keys for URIs from their string form.
 */
package app.cache

import android.content.ContentResolver
import android.net.Uri

import coil.key.Keyer
import coil.request.Options

import n8.i_2

/**
 * Creates cache keys for URIs; android.resource URIs also depend on the current configuration.
 */
class UriKeyer : Keyer<Uri> {

    /**
     * Resource URIs get a suffix computed by i_2.j from the current configuration; every other
     * scheme uses the plain URI string.
     */
    override fun key(uri: Uri, options: Options) =
            if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                "$uri-${i_2.j(options.context.resources.configuration)}"
            } else {
                uri.toString()
            }
}
