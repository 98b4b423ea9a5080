/*
 * Enumerates two biometric kinds, face and fingerprint.
 */
package app.capture

enum class BiometricType {
    FACE,
    FINGERPRINT
}
