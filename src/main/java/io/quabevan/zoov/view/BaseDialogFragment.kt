/*
 * Base for full-screen dialogs that share the activity's MainViewModel and keep Firebase in-app
 * messages suppressed while the dialog is started.
 */
package io.quabevan.zoov.view

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.createViewModelLazy
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import io.quabevan.zoov.R
import io.quabevan.zoov.databinding.LayoutToolbarBinding
import io.quabevan.zoov.utils.extension.setupAppbarExtension
import io.quabevan.zoov.viewmodel.MainViewModel

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    /**
     * Scoped to the activity's ViewModel store, so it resolves to the same MainViewModel instance
     * the activity's fragments get. It is created lazily, on first access, which needs the dialog
     * to be attached.
     */
    private val mainViewModelLazy = createViewModelLazy(
        viewModelClass = MainViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    protected val mainViewModel: MainViewModel get() = mainViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // Turned back on in onStop, so messages stay suppressed only between start and stop.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
    }

    override fun onStop() {
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)
        super.onStop()
    }

    fun setupAppbar(toolbarBinding: LayoutToolbarBinding, @StringRes title: Int) = setupAppbarExtension(toolbarBinding, title)
}
