// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served): hands out
// one registration token per app run; no push messages arrive.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * A new token is made on each run, unlike the SDK's token, which persists across launches.
     */
    private val registrationToken = UUID.randomUUID().toString().replace("-", "")

    val token: Task<String>
        get() = Tasks.forResult(registrationToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
