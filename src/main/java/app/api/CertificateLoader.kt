/*
 * Parses a single X.509 certificate from a bundled raw resource, once, in the constructor.
 * getCertificate then returns that same Certificate object on every call.
 */
package app.api

import android.content.Context
import com.pc.therichlife.pc.R
import java.security.cert.Certificate
import java.security.cert.CertificateFactory

class CertificateLoader(context: Context) {

    private val certificate: Certificate

    init {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val inputStream = context.resources.openRawResource(R.raw.letsencryptauthorityr3)
        certificate = certificateFactory.generateCertificate(inputStream)
        inputStream.close()
    }

    fun getCertificate(): Certificate {
        return certificate
    }
}
