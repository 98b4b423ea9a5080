/*
 * Runtime-visible marker annotation for classes, with no values.
 */
package serialization.polymorphic

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializerMarker
