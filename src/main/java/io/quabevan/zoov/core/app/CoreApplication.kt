/*
 * Initialises app-wide services once at process start: the splitties app context, VaultManager,
 * file logging, remote config, Stripe, Zendesk with an anonymous identity, and Places. It then
 * routes otherwise undelivered RxJava errors to the log and publishes itself through instance.
 */
package io.quabevan.zoov.core.app

import android.app.Application
import com.google.android.libraries.places.api.Places
import com.stripe.android.PaymentConfiguration
import io.quabevan.zoov.core.R
import io.quabevan.zoov.core.session.VaultManager
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.FileLoggingTree
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.reactivex.plugins.RxJavaPlugins
import splitties.init.injectAsAppCtx
import timber.log.Timber
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

class CoreApplication : Application() {

    var mockServerUrl: String? = null

    override fun onCreate() {

        super.onCreate()
        // Without AGP's manifest merge splitties' init provider is absent: the app context is set here.
        injectAsAppCtx()
        VaultManager.init(this)
        Timber.plant(FileLoggingTree(this))
        RemoteConfigHelper.init()
        PaymentConfiguration.init(this, getString(R.string.stripe_publishable_key))
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity.Builder().build())
        // Reads its key from RemoteConfigHelper, so RemoteConfigHelper.init must run first.
        Places.initialize(this, RemoteConfigHelper.getGCPApiKey())

        // Set up error handler for RxJava
        RxJavaPlugins.setErrorHandler { e: Throwable ->
            onRxError(e)
        }
        // Assigned last, so instance stays null until every step above has finished; callers must
        // handle null.
        instance = this
    }

    companion object {
        /**
         * Logging instead of rethrowing keeps undeliverable RxJava errors from crashing the
         * process.
         */
        private fun onRxError(err: Throwable) {
            ZoovLog.HTTP.e(err)
        }

        var instance : CoreApplication? = null
            /**
             * Only onCreate assigns it.
             */
            private set
    }
}
