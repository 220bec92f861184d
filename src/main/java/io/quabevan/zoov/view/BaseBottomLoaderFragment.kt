/*
 * Loader screen for the bottom area: it inflates a text loading layout as the content view, hides
 * the drawer and support buttons, and marks back navigation as not allowed. setLoadingStep swaps
 * the loader text while the view exists.
 */
package io.quabevan.zoov.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import io.quabevan.zoov.databinding.FragmentMapLoaderBinding

abstract class BaseBottomLoaderFragment<T : BaseBottomFragment.BaseBottomFragmentListener> :
    BaseBottomContentFragment<T>() {
    private var mapLoaderBinding: FragmentMapLoaderBinding? = null
    val loaderBinding: FragmentMapLoaderBinding
        get() = mapLoaderBinding!!

    override fun getViewContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // Kept until onDestroyView; loaderBinding throws if read before this inflation or after
        // the view is destroyed.
        mapLoaderBinding =
            FragmentMapLoaderBinding.inflate(inflater, container, attachToRoot)

        return loaderBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay in onCreate: the base setter throws a RuntimeException once the lifecycle has
        // moved past INITIALIZED.
        super.backButtonIsAllowed = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapLoaderBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseMapActionsBinding.apply {
            // do not show drawer and support buttons
            baseFabDrawer.visibility = View.GONE
            baseFabSupport.visibility = View.GONE
        }
    }

    fun setLoadingStep(@StringRes stringRes: Int) {
        loaderBinding.mapLoaderTextView.text = getText(stringRes)
    }
}
