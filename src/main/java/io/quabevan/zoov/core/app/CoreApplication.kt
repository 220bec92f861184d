package io.quabevan.zoov.core.app

import android.app.Application
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.reactivex.plugins.RxJavaPlugins

class CoreApplication : Application() {

    var mockServerUrl: String? = null

    override fun onCreate() {

        super.onCreate()

        // Set up error handler for RxJava
        RxJavaPlugins.setErrorHandler { e: Throwable ->
            onRxError(e)
        }
        // Set only after the RxJava handler is in place; until onCreate runs, instance is null.
        instance = this
    }

    companion object {
        /**
         * Logs errors RxJava cannot deliver to a subscriber instead of letting them crash the app.
         */
        private fun onRxError(err: Throwable) {
            ZoovLog.HTTP.e(err)
        }

        var instance : CoreApplication? = null
            private set
    }
}
