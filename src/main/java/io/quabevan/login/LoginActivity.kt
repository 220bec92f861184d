/*
 * Sets activity_login as its content and does nothing more; moving between screens and finishing
 * are left to the fragments it hosts, as AuthCodeFragment's finish call shows.
 */
package io.quabevan.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Hosts the login graph (start AuthLandingFragment). Opened by Actions.openLoginIntent for result
 * (request code 45679): on return the splash reloads the stored credentials, so the login
 * fragments only have to save them and finish.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }
}
