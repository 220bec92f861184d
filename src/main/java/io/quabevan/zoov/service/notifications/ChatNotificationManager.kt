/*
 * A single process-wide mutable flag, shared by every caller and starting false.
 */
package io.quabevan.zoov.service.notifications

/**
 * State of the support chat's notifications; finished is set once the rider has left the chat.
 */
object ChatNotificationManager {
    var finished: Boolean = false
}
