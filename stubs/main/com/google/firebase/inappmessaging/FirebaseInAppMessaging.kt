// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging(-display), not
// served): no campaign server; a run or a test hands it a message with triggerMessage, which it passes
// to the display component the app registered unless messages are suppressed, and it keeps what the
// display reports back through the callbacks.
package com.google.firebase.inappmessaging

import android.os.Handler
import android.os.Looper
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import java.util.concurrent.CopyOnWriteArrayList

interface FirebaseInAppMessagingDisplayCallbacks {
    enum class InAppMessagingDismissType { UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE }

    fun impressionDetected()
    fun messageDismissed(dismissType: InAppMessagingDismissType)
    fun messageClicked(action: Action)
}

fun interface FirebaseInAppMessagingDisplay {
    fun displayMessage(inAppMessage: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks)
}

/**
 * There is no triggerEvent as in the SDK; messages appear only through triggerMessage, which the
 * SDK lacks.
 */
class FirebaseInAppMessaging private constructor() {
    @Volatile
    private var messagesSuppressed = false

    var messageDisplayComponent: FirebaseInAppMessagingDisplay? = null
        private set

    fun areMessagesSuppressed(): Boolean = messagesSuppressed

    fun setMessagesSuppressed(areMessagesSuppressed: Boolean) {
        messagesSuppressed = areMessagesSuppressed
    }

    fun setMessageDisplayComponent(messageDisplay: FirebaseInAppMessagingDisplay?) {
        messageDisplayComponent = messageDisplay
    }

    /** What the display reported, in order: "impression", "click <action url>", "dismiss <type>". */
    val reports: MutableList<String> = CopyOnWriteArrayList()

    /**
     * The SDK logs these events to Analytics and returns a Task from each callback, but here they
     * only append to reports.
     */
    private val callbacks = object : FirebaseInAppMessagingDisplayCallbacks {
        override fun impressionDetected() {
            reports += "impression"
        }

        override fun messageDismissed(dismissType: FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) {
            reports += "dismiss $dismissType"
        }

        override fun messageClicked(action: Action) {
            reports += "click ${action.actionUrl}"
        }
    }

    /**
     * What a campaign would deliver (set by a run or a test): on the main thread, the message goes to
     * the registered display component; it is dropped while messages are suppressed or no display is
     * registered.
     */
    fun triggerMessage(message: InAppMessage) {
        Handler(Looper.getMainLooper()).post {
            val display = messageDisplayComponent
            if (display != null && !messagesSuppressed) display.displayMessage(message, callbacks)
        }
    }

    companion object {
        private val shared by lazy { FirebaseInAppMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = shared
    }
}
