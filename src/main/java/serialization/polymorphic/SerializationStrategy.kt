/*
 * Serialization contract of this package: a descriptor plus a method that writes a value through
 * an Encoder. It is a separate type from the kotlinx interface of the same name.
 */
package serialization.polymorphic

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

interface SerializationStrategy<T> {

    val descriptor: SerialDescriptor

    /**
     * Serializes [value] to the corresponding [encoder].
     */
    fun serialize(encoder: Encoder, value: T)
}
