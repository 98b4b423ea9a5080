package serialization.polymorphic

/**
 * Exposes a descriptor for implementers such as ValueDecoder.
 */
interface DescriptorOwner {
    val descriptor: jk.c_2
}
