/*
 * Runtime-visible class annotation naming a TypedSerializer class; the default is the
 * TypedSerializer interface itself.
 */
package serialization.polymorphic

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeWith(val with: KClass<out TypedSerializer<*>> = TypedSerializer::class)
