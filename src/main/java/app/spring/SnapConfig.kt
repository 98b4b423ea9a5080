/*
 * Holds snap settings as read-only properties whose sixteen fields match TweenConfig's in type and
 * default, except that snapToEdge defaults to true; SpringDefaults stores instances as flingFast
 * and flingSlow, overriding anchor and delay.
 */
package app.spring

import components.Anchor
import components.Frame
import components.Sample
import v4.h1_2

class SnapConfig(
    val anchor: Anchor = Anchor(),
    val sample: Sample = Sample(),
    val frame: Frame = Frame(),
    val threshold: Double = 5.0,
    val snapToEdge: Boolean = true,
    val startValue: Double = 100.0,
    val snapTarget: Double = 300.0,
    val stiffness: Double = 10.0,
    val damping: Double = 4.0,
    val duration: Double = 20.0,
    val delay: Long = h1_2.b.b(),
    val restVelocity: Double = 10.0,
    val repeatCount: Long = h1_2.b.g(),
    val amplitude: Double = 1.0,
    val period: Double = 0.0,
    val timeout: Long = h1_2.b.e(),
)
