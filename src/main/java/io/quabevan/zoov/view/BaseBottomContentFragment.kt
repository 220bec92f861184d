/*
 * Builds a bottom sheet style screen: it inflates a shared bottom layout, has the subclass inflate
 * its content into the main container, pins that content to the bottom at full width, and makes it
 * swallow touches. Unless a custom hook is set, it then sends the content's map insets to the view
 * model once the root has been laid out. The binding lives only from onCreateView to
 * onDestroyView.
 */
package io.quabevan.zoov.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import io.quabevan.zoov.databinding.FragmentBaseBottomBinding
import io.quabevan.zoov.databinding.LayoutBaseMapActionsBinding

abstract class BaseBottomContentFragment<T : BaseBottomFragment.BaseBottomFragmentListener> : BaseBottomFragment<T>() {

    var _baseBottomBinding: FragmentBaseBottomBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView.
     */
    val baseBottomBinding: FragmentBaseBottomBinding get() = _baseBottomBinding!!
    override val baseContainerMainHeight: Int?
        get() = _baseBottomBinding?.baseContainerMain?.height

    override val _baseMapActionsBinding: LayoutBaseMapActionsBinding?
        get() = _baseBottomBinding?.includeBaseMapActions

    /**
     * Must be set before onCreateView to take effect; when set, the map inset report is skipped.
     */
    var customSettingForChildView: ((View) -> Unit)? = null

    protected abstract fun getViewContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _baseBottomBinding = FragmentBaseBottomBinding.inflate(inflater, container, false)
        val view = baseBottomBinding.root

        getViewContent(inflater, baseBottomBinding.baseContainerMain, true).apply {

            fitsSystemWindows = true

            // The cast throws unless the returned view's parent is a CoordinatorLayout.
            layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // Consumes every touch so it does not reach the views behind the content
            setOnTouchListener { _, _ -> true }

            customSettingForChildView?.invoke(this)

            requestLayout()

            if (customSettingForChildView == null) {
                when {
                    // With a finished layout and none pending, insets are sent at once; otherwise
                    // they wait for the next layout pass.
                    ViewCompat.isLaidOut(view) && !view.isLayoutRequested -> mainViewModel.onMapInsetsChanged(getBaseMapInsets(this))
                    else -> view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                        override fun onLayoutChange(
                            v: View,
                            left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {

                            // Removed first so the insets are reported only once.
                            v.removeOnLayoutChangeListener(this)

                            mainViewModel.onMapInsetsChanged(getBaseMapInsets(this@apply))
                        }
                    })
                }
            }
        }

        initBackButtonInterceptor()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references; baseBottomBinding throws from here on.
        _baseBottomBinding = null
    }
}
