/*
 * Builds one set of read-only preset configurations each time it is instantiated. Fast presets
 * anchor on h1_2.b.a() with MotionSpecs.sampleTime() and take baseDuration. Slow presets anchor on
 * h1_2.b.a() alone and take baseTime. Medium presets use MotionSpecs.frameTime() with
 * MotionSpecs.longTime().
 */
package app.spring

import components.Anchor
import motion.MotionSpecs
import v4.h1_2

class SpringDefaults {
    // Mask 14 keeps the last three float arguments at their defaults; only the 0.5f is applied.
    val baseDuration: Long = h1_2.n(MotionSpecs.halfDuration(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)
    /**
     * The presets below read baseDuration and baseTime, and Kotlin runs property initializers in
     * declaration order, so these two must stay above them.
     */
    val baseTime: Long = MotionSpecs.baseTime()
    val scaleFactor: Float = 0.5f
    val minScale: Float = 1f

    val tweenFast: BoundsConfig = BoundsConfig(
        anchor = Anchor(h1_2.b.a(), MotionSpecs.sampleTime()),
        tolerance = baseDuration,
    )

    val tweenSlow: BoundsConfig = BoundsConfig(
        anchor = Anchor(h1_2.b.a()),
        tolerance = baseTime,
    )

    val tweenMedium: BoundsConfig = BoundsConfig(
        anchor = Anchor(h1_2.b.a(), MotionSpecs.frameTime()),
        tolerance = MotionSpecs.longTime(),
    )

    /**
     * The spring* presets are TweenConfig instances, so the timing override goes into delay.
     */
    val springFast: TweenConfig = TweenConfig(
        anchor = Anchor(h1_2.b.a(), MotionSpecs.sampleTime()),
        delay = baseDuration,
    )

    val springSlow: TweenConfig = TweenConfig(
        anchor = Anchor(h1_2.b.a()),
        delay = baseTime,
    )

    val springMedium: TweenConfig = TweenConfig(
        anchor = Anchor(h1_2.b.a(), MotionSpecs.frameTime()),
        delay = MotionSpecs.longTime(),
    )

    val decayFast: DecayConfig = DecayConfig(
        anchor = Anchor(h1_2.b.a(), MotionSpecs.sampleTime()),
        delay = baseDuration,
    )

    val decaySlow: DecayConfig = DecayConfig(
        anchor = Anchor(h1_2.b.a()),
        delay = baseTime,
    )

    /**
     * The snap* presets are SpringConfig instances, which take the override through duration.
     */
    val snapFast: SpringConfig = SpringConfig(
        anchor = Anchor(h1_2.b.a(), MotionSpecs.sampleTime()),
        duration = baseDuration,
    )

    val snapSlow: SpringConfig = SpringConfig(
        anchor = Anchor(h1_2.b.a()),
        duration = baseTime,
    )

    val snapMedium: SpringConfig = SpringConfig(
        anchor = Anchor(h1_2.b.a(), MotionSpecs.frameTime()),
        duration = MotionSpecs.longTime(),
    )

    /**
     * The fling* presets are SnapConfig instances, so snapToEdge keeps its true default.
     */
    val flingFast: SnapConfig = SnapConfig(
        anchor = Anchor(h1_2.b.a(), MotionSpecs.sampleTime()),
        delay = baseDuration,
    )

    val flingSlow: SnapConfig = SnapConfig(
        anchor = Anchor(h1_2.b.a()),
        delay = baseTime,
    )

    /**
     * Overrides nothing but the anchor, so duration still comes from MotionSpecs.flingTime().
     */
    val flingDefault: FlingConfig = FlingConfig(
        anchor = Anchor(h1_2.b.a()),
    )
}
