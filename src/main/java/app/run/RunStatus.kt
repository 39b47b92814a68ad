/*
 * A run's outcome; new runs default to CREATED.
 */
package app.run

/**
 * Stored by name; the DAO and the screens also rely on this order.
 */
enum class RunStatus {
    CREATED,
    COMPLETED,
    INJURY,
    CANCELED
}
