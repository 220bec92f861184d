/*
 * Shows a bottom loader screen that asks the activity-scoped MainViewModel to pause the current
 * trip once its view exists.
 */
package io.quabevan.zoov.view.map._loader.pauseAndLock

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import io.quabevan.zoov.view.BaseBottomFragment
import io.quabevan.zoov.view.BaseBottomLoaderFragment
import io.quabevan.zoov.viewmodel.MainViewModel

class PauseAndLockFragment : BaseBottomLoaderFragment<BaseBottomFragment.BaseBottomFragmentListener>() {
    val viewModel: MainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs each time the view is created, including recreation after a configuration
        // change, so the pause request can be sent more than once.
        viewModel.pauseTrip()
    }
}
