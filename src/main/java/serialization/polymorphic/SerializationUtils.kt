/*
 * Resolves the concrete serializer for a subtype through AbstractPolymorphicSerializer's lookup.
 * Decoding searches by serial class name, which may be null, and encoding by the value's runtime
 * class; an unregistered subtype throws instead of returning null.
 */
package serialization.polymorphic

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered

fun <T : Any> AbstractPolymorphicSerializer<T>.serializerOrThrow(decoder: Decoder, klassName: String?): DeserializationStrategy<out T> =
    findPolymorphicSerializerOrNull(decoder, klassName) ?: throwSubtypeNotRegistered(klassName, baseClass)


/**
 * The return type is kotlinx's SerializationStrategy, not the interface of the same name in this
 * package.
 */
fun <T : Any> AbstractPolymorphicSerializer<T>.strategyOrThrow(encoder: Encoder, value: T): kotlinx.serialization.SerializationStrategy<T> =
    findPolymorphicSerializerOrNull(encoder, value) ?: throwSubtypeNotRegistered(value::class, baseClass)
