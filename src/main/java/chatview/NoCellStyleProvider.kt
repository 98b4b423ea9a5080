package chatview

import kotlin.jvm.internal.Lambda
import app.spring.SpringDefaults

/**
 * Factory that fails because no cell style has been provided.
 */
internal object NoCellStyleProvider : Lambda<SpringDefaults>(0), Function0<SpringDefaults> {
    /**
     * This factory always throws. It never yields a SpringDefaults.
     */
    override fun invoke(): SpringDefaults {
        throw IllegalStateException("No Cell Style Provided".toString())
    }
}
