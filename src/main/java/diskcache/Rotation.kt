/*
 * ExifInfo helpers for rotation above zero degrees and for exactly 90 or 270 degrees.
 */
package diskcache

val ExifInfo.isPositive: Boolean
  get() = rotationDegrees > 0
val ExifInfo.isRotated: Boolean
  get() = rotationDegrees == 90 || rotationDegrees == 270
