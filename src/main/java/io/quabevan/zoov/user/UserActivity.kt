/*
 * Hosts the account screens and mirrors AccountViewModel output in the activity's views and
 * navigation. onCreate sets the layout before wiring the observers, because both handlers look up
 * views or the nav host by id. The loading flag taken from state toggles the accountLottie view.
 * Each event either shows an error message or pops navigation back to fragmentAccount. Both
 * observers are bound to this activity's lifecycle, so updates arrive only while it is started.
 */
package io.quabevan.zoov.user

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import io.quabevan.ui.utils.MessageUtils
import io.quabevan.zoov.core.utils.map
import io.quabevan.zoov.user.viewmodel.AccountViewModel

class UserActivity : AppCompatActivity() {
    companion object {
        const val SET_KEYBOARD_DELAY = 150L
    }

    private val accountViewModel by viewModels<AccountViewModel>()

    private fun observeViewModel() {
        // Only the isLoading part of the state is passed on, so updateLoading receives a plain
        // Boolean.
        accountViewModel.state.map { it.isLoading }
            .observe(
                this,
                Observer(::updateLoading)
            )
        accountViewModel.events.observe(
            this,
            Observer(::handleEvent)
        )
    }

    private fun updateLoading(isLoading: Boolean) {
        // This looks up the view on each update, so it relies on setContentView having already
        // inflated activity_account.
        findViewById<View>(R.id.accountLottie).isVisible =
            isLoading
    }

    private fun handleEvent(event: AccountViewModel.Event) {
        when (event) {
            is AccountViewModel.Event.Error -> {
                showErrorMessage(event.errorMessage)
            }
            is AccountViewModel.Event.UserUpdateSuccess -> {
                // Passing false pops every destination above fragmentAccount but keeps
                // fragmentAccount itself showing. If fragmentAccount is not on the back stack,
                // nothing is popped and the returned false is ignored.
                findNavController(R.id.nav_host_fragment).popBackStack(
                    R.id.fragmentAccount,
                    false
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before observeViewModel so that the ids used by the handlers resolve.
        setContentView(R.layout.activity_account)
        observeViewModel()
    }

    // marks the saved state with a flag
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("save_instance_state", true)
    }

    fun showErrorMessage(message: String?) {
        // Only null falls back to the generic error_account text; an empty message is shown as it
        // is.
        val actualMessage = message ?: getString(R.string.error_account)
        MessageUtils.showErrorMessage(this, actualMessage)
    }
}
