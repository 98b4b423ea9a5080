/*
 * Holds spring settings with defaults that match BoundsConfig slot for slot in type and value,
 * though here the Long h1_2.b.b() default sits in duration rather than tolerance; SpringDefaults
 * keeps instances as snapFast, snapSlow and snapMedium.
 */
package app.spring

import components.Anchor
import components.Frame
import components.Sample
import v4.h1_2

class SpringConfig(
    val anchor: Anchor = Anchor(),
    val sample: Sample = Sample(),
    val frame: Frame = Frame(),
    val stiffness: Double = 100.0,
    val damping: Double = 300.0,
    val mass: Double = 10.0,
    val restDistance: Double = 4.0,
    val tolerance: Double = 20.0,
    val duration: Long = h1_2.b.b(),
    val maxDisplacement: Double = 10.0,
    val timeout: Long = h1_2.b.g(),
    val restVelocity: Double = 1.0,
    val maxDelta: Double = 0.0,
    val maxDuration: Long = h1_2.b.e(),
)
