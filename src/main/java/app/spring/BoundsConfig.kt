/*
 * Holds anchor, sample, frame, numeric and Long settings as read-only properties, each with a
 * default, so callers such as SpringDefaults override only the fields they name, here anchor and
 * tolerance.
 */
package app.spring

import components.Anchor
import components.Frame
import components.Sample
import v4.h1_2

class BoundsConfig(
    val anchor: Anchor = Anchor(),
    val sample: Sample = Sample(),
    val frame: Frame = Frame(),
    val minBound: Double = 100.0,
    val maxBound: Double = 300.0,
    val stiffness: Double = 10.0,
    val damping: Double = 4.0,
    val restPosition: Double = 20.0,
    val tolerance: Long = h1_2.b.b(),
    val duration: Double = 10.0,
    val timeout: Long = h1_2.b.g(),
    val restVelocity: Double = 1.0,
    val maxDelta: Double = 0.0,
    val maxDuration: Long = h1_2.b.e(),
)
