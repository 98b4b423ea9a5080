/*
 * Bundles fling parameters with defaults and, unlike the other configs here, has no Frame field;
 * duration defaults from MotionSpecs.flingTime(), and SpringDefaults.flingDefault overrides only
 * the anchor.
 */
package app.spring

import components.Anchor
import components.Sample
import motion.MotionSpecs
import v4.h1_2

class FlingConfig(
    val anchor: Anchor = Anchor(),
    val sample: Sample = Sample(),
    val initialVelocity: Double = 100.0,
    val friction: Double = 300.0,
    val minVelocity: Double = 10.0,
    val startValue: Double = 50.0,
    val rebound: Double = 4.0,
    val lowerLimit: Double = 20.0,
    val duration: Long = MotionSpecs.flingTime(),
    val maxVelocity: Double = 10.0,
    val timeout: Long = h1_2.b.g(),
    val scaleLimit: Double = 1.0,
    val restDistance: Double = 0.0,
    val maxDuration: Long = h1_2.b.e(),
)
