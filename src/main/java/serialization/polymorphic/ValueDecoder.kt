/*
 * Descriptor owner that decodes a value with a given deserializer and a class name.
 */
package serialization.polymorphic

import kotlinx.serialization.DeserializationStrategy

interface ValueDecoder : DescriptorOwner {
    fun <T> decodeValue(deserializer: DeserializationStrategy<T>, klassName: String): T
}
