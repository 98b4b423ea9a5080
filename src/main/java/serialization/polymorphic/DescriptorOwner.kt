/*
 * Marks a type that exposes a kotlinx.serialization SerialDescriptor describing its serialized
 * form.
 */
package serialization.polymorphic

import kotlinx.serialization.descriptors.SerialDescriptor

interface DescriptorOwner {
    val descriptor: SerialDescriptor
}
