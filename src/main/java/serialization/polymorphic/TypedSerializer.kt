/*
 * Combines this package's SerializationStrategy with kotlinx's DeserializationStrategy, so one
 * object both writes and reads T.
 */
package serialization.polymorphic

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

interface TypedSerializer<T> : SerializationStrategy<T>, DeserializationStrategy<T> {
    override val descriptor: SerialDescriptor
}
