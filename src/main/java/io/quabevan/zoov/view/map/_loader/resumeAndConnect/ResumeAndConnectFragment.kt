/*
 * Bottom loader screen that, once its view exists, asks the MainViewModel shared across the
 * hosting activity to resume a trip.
 */
package io.quabevan.zoov.view.map._loader.resumeAndConnect

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import io.quabevan.zoov.view.BaseBottomFragment
import io.quabevan.zoov.view.BaseBottomLoaderFragment
import io.quabevan.zoov.viewmodel.MainViewModel

class ResumeAndConnectFragment : BaseBottomLoaderFragment<BaseBottomFragment.BaseBottomFragmentListener>() {

    val viewModel by activityViewModels<MainViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the base class has set up the view, and runs again each time the view is
        // recreated.
        viewModel.resumeTrip()
    }

}
