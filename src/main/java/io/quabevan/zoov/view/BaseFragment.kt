/*
 * Base fragment that binds to its host activity as a typed listener and routes success and error
 * messages through it. The activity-scoped MainViewModel is shared with the other base classes.
 * The listener exists only between onAttach and onDetach, so every message helper checks for it
 * and logs instead of failing.
 */
package io.quabevan.zoov.view

import android.content.Context
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.LayoutToolbarBinding
import io.quabevan.zoov.map.location.LocationEnabler
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.quabevan.zoov.utils.extension.setupAppbarExtension
import io.quabevan.zoov.viewmodel.MainViewModel

abstract class BaseFragment<T : BaseFragment.BaseFragmentListener>: Fragment() {

    protected var listener: T? = null
    /**
     * A new delegate is built on each access but resolves the activity-scoped instance, so each
     * call returns the same ViewModel for a given activity.
     */
    val mainViewModel: MainViewModel
        get() {
            val viewModel: MainViewModel by activityViewModels()
            return viewModel
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement T; a failed cast becomes a RuntimeException naming the
        // context.
        try {
            @Suppress("UNCHECKED_CAST")
            listener = context as T
        } catch (cast: ClassCastException) {
            throw RuntimeException("$context must implement BaseListenerFragment")
        }
    }

    override fun onDetach() {
        // Hides the keyboard while the view still exists, before detaching clears the listener.
        view?.hideKeyBoard()
        super.onDetach()
        listener = null
    }

    protected fun disableBackAction() {
        // Tied to viewLifecycleOwner, so it must be called once the view exists; the callback then
        // consumes every back press until the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ZoovLog.APP_NAV.i("User pressed back but nothing happened")
            }
        })
    }

    protected fun setupAppbar(toolbarBinding: LayoutToolbarBinding, @StringRes title: Int) = setupAppbarExtension(toolbarBinding, title)

    open fun showErrorMessage(@StringRes message: Int) {
        // A null result means the fragment is detached, so the message is logged and dropped.
        val errMsg = context?.getString(message)
        if (errMsg == null) {
            ZoovLog.UI.e("Unable to display error message #$message, context is null")
            return
        }
        if (listener == null) {
            ZoovLog.UI.e("Unable to display error message: listener is null")
        } else {
            listener?.showErrorMessage(errMsg)
        }
    }

    open fun showSuccessMessage(@StringRes message: Int) {
        val succMsg = context?.getString(message)
        if (succMsg == null) {
            ZoovLog.UI.e("Unable to display success message #$message, context is null")
            return
        }
        if (listener == null) {
            ZoovLog.UI.e("Unable to display success message: listener is null")
        } else {
            listener?.showSuccessMessage(succMsg)
        }
    }

    /**
     * Unlike the resource overloads, a missing listener is logged at info level, not error.
     */
    open fun showErrorMessage(message: String) {
        if (listener == null) {
            ZoovLog.UI.i("Unable to display error message: listener is null")
        } else {
            listener?.showErrorMessage(message)
        }
    }

    protected fun showSuccessMessage(message: String) {
        if (listener == null) {
            ZoovLog.UI.i("Unable to display success message: listener is null")
        } else {
            listener?.showSuccessMessage(message)
        }
    }

    interface BaseFragmentListener {
        fun showErrorMessage(message: String)
        fun showSuccessMessage(message: String)
        fun showBluetoothMessage(deviceName: String)
    }

    /**
     * For hosts that expose a LocationEnabler; it is separate from BaseFragmentListener.
     */
    interface BaseLocationEnablerListener {
        val locationEnabler: LocationEnabler
    }
}
