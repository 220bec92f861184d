// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging(-display), not
// served): no campaign server, so no message is ever displayed; it keeps the suppression flag and the
// display component the app registers.
package com.google.firebase.inappmessaging

import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

interface FirebaseInAppMessagingDisplayCallbacks {
    enum class InAppMessagingDismissType { UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE }

    fun impressionDetected()
    fun messageDismissed(dismissType: InAppMessagingDismissType)
    fun messageClicked(action: Action)
}

fun interface FirebaseInAppMessagingDisplay {
    fun displayMessage(inAppMessage: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks)
}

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

    companion object {
        private val shared by lazy { FirebaseInAppMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = shared
    }
}
