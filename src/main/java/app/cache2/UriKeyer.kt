package app.cache2

import android.content.ContentResolver
import android.net.Uri

import app.cache2.b_2

import i8.l_2

import n8.i_2

/**
 * Creates cache keys for URIs; android.resource URIs also depend on the current configuration.
 */
class UriKeyer : b_2<Uri> {

    override fun a(uri: Uri, options: l_2) =
            if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                "$uri-${i_2.j(options.g().resources.configuration)}"
            } else {
                uri.toString()
            }
}
