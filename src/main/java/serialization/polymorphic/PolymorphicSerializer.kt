/*
 * Serializer for any subclass of baseClass. AbstractPolymorphicSerializer finds the concrete
 * subclass serializer, and this class supplies only the descriptor and a readable name. The
 * descriptor is an open polymorphic structure with a "type" string element and a contextual
 * "value" element, linked to baseClass through withContext.
 */
package serialization.polymorphic

import kotlin.reflect.KClass
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

class PolymorphicSerializer<T : Any>(
    override val baseClass: KClass<T>,
) : AbstractPolymorphicSerializer<T>() {

    /**
     * With PUBLICATION, concurrent first reads may each build a descriptor, but only the first one
     * stored is returned from then on.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", String.serializer().descriptor)
            // For a base class Foo the value element is named
            // "kotlinx.serialization.Polymorphic<Foo>". A class with no simple name yields "null"
            // inside the brackets.
            element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + baseClass.simpleName + ">",
                SerialKind.CONTEXTUAL))
            this.annotations = this@PolymorphicSerializer.annotations
        }.withContext(baseClass)
    }

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"

    private var annotations: List<Annotation> = emptyList()
}
