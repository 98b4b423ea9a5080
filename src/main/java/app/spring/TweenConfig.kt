/*
 * Holds tween settings with defaults; SpringDefaults stores instances in springFast, springSlow
 * and springMedium, each overriding anchor and delay with baseDuration, baseTime or
 * MotionSpecs.longTime().
 */
package app.spring

import components.Anchor
import components.Frame
import components.Sample
import v4.h1_2

class TweenConfig(
    val anchor: Anchor = Anchor(),
    val sample: Sample = Sample(),
    val frame: Frame = Frame(),
    val threshold: Double = 5.0,
    val clamp: Boolean = false,
    val startValue: Double = 100.0,
    val endValue: Double = 300.0,
    val peak: Double = 10.0,
    val valley: Double = 4.0,
    val duration: Double = 20.0,
    val delay: Long = h1_2.b.b(),
    val easing: Double = 10.0,
    val repeatCount: Long = h1_2.b.g(),
    val amplitude: Double = 1.0,
    val period: Double = 0.0,
    val timeout: Long = h1_2.b.e(),
)
