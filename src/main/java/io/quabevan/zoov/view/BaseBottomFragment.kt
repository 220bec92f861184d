package io.quabevan.zoov.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.LayoutBaseMapActionsBinding
import io.quabevan.zoov.map.MapInsets
import io.quabevan.zoov.map.MapManager

/**
 * Base for bottom fragments drawn over the map, owning the shared map action buttons: drawer,
 * support, location and compass.
 */
abstract class BaseBottomFragment<T : BaseBottomFragment.BaseBottomFragmentListener> : BaseFragment<T>() {
    private var compassAnimator: ViewPropertyAnimator? = null

    /**
     * Stored separately from the view so a value set before the view exists is applied in
     * onViewCreated; once the binding exists, the setter pushes it at once.
     */
    var fabLocationVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            _baseMapActionsBinding?.baseFabLocation?.visibility = value
        }
    var fabCompassVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            _baseMapActionsBinding?.baseFabCompass?.visibility = value
            // Re-evaluates the compass subscriptions, since observeMapState only observes while
            // the compass is meant to be visible.
            observeMapState()
        }

    /**
     * Allow back stack of the app, every fragment has its own value that can not change after
     * the create step of its own lifecycle.
     *
     * @throws RuntimeException exception thrown when trying to change it after created
     */
    var backButtonIsAllowed: Boolean = true
        set(value) {
            // The value is only accepted while the lifecycle is still INITIALIZED; any later write
            // throws instead of being ignored.
            when {
                lifecycle.currentState != Lifecycle.State.INITIALIZED -> {
                    throw RuntimeException("\"backButtonIsAllowed\" can only changed during "
                        + "initialization step, during onCreate()")
                }
                else -> field = value
            }
        }

    /**
     * Nullable because subclasses own the binding's lifetime; it is expected to be null outside
     * the view lifecycle.
     */
    abstract val _baseMapActionsBinding: LayoutBaseMapActionsBinding?

    val baseMapActionsBinding: LayoutBaseMapActionsBinding
        get() = _baseMapActionsBinding!!

    /**
     * Null is not handled: getBaseMapInsets uses it with !! and throws.
     */
    abstract val baseContainerMainHeight: Int?

    fun getBaseMapInsets(viewContent: View): MapInsets {
        // getting top actions position
        val pos = IntArray(2)
        // The location in the window is used so the top inset matches the map's coordinate space.
        // For example, a fab at y=80 with height 56 gives top = 136.
        baseMapActionsBinding.baseFabDrawer.getLocationInWindow(pos)
        val top = baseMapActionsBinding.baseFabDrawer.height + pos[1]
        // The bottom inset is the part of the main container covered from the content's top edge.
        // For example, height 1800 and content top 1200 give 600.
        val bottom = baseContainerMainHeight!! - viewContent.top
        return MapInsets(top, bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBackButtonInterceptor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseMapActionsBinding.apply {
            baseFabDrawer.setOnClickListener { listener?.onDrawerPressed() }
            baseFabSupport.setOnClickListener { listener?.onSupportPressed() }
            baseFabLocation.setOnClickListener { listener?.onCenterLocationPressed() }
            baseFabCompass.setOnClickListener { listener?.onCompassPressed() }
            baseFabSupport.setOnLongClickListener { listener?.onSupportPressed(true) ?: false }
            baseFabLocation.visibility = fabLocationVisibility
            baseFabCompass.visibility = fabCompassVisibility
        }
        // Also register for compass and pickups loading changes from the ViewModel
        observeMapState()
    }

    /**
     * Bind the compass and pickups loading values when the compass is visible. This function
     * doesn't do anything if there is no binding to attach, this may happen when the fragment is
     * not on the "onViewCreated" state of its lifecycle yet.
     */
    fun observeMapState() {
        // This is also reached from the fabCompassVisibility setter, which may run before
        // onViewCreated; returning early there avoids the !! in baseMapActionsBinding.
        if (_baseMapActionsBinding == null) return
        mainViewModel.apply {
            if (fabCompassVisibility == View.VISIBLE) {
                // Applies the current bearing immediately without animation, so the compass is
                // correct before the observer's next delivery.
                liveDataCompass.value?.let {
                    updateCompass(it, false)
                }
                // Both observers are tied to viewLifecycleOwner, so they are removed when the view
                // is destroyed.
                liveDataCompass.observe(viewLifecycleOwner, compassObserver)
                liveDataPickupsLoading.observe(viewLifecycleOwner) {
                    baseMapActionsBinding.baseProgressBarMapContent.visibility =
                        (if (it == true) View.VISIBLE else View.GONE)
                }
            } else {
                // Only the compass observer is removed; the pickups-loading observer stays until
                // the view lifecycle ends.
                liveDataCompass.removeObserver(compassObserver)
            }
        }
    }

    internal fun initBackButtonInterceptor() {
        ZoovLog.APP_NAV.d(
            "Init back button interceptor with back allowed <$backButtonIsAllowed> on ${javaClass.canonicalName}"
        )

        if (!backButtonIsAllowed) {
            // When back is disallowed, back presses close the activity instead of popping the back
            // stack.
            activity?.onBackPressedDispatcher?.addCallback(
                this@BaseBottomFragment.viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        ZoovLog.APP_NAV.i(
                            "Back button pressed and back stack not allowed, close the app"
                        )
                        activity?.finish()
                    }
                }
            )
        }
    }

    /**
     * Update compass in bottom corner of a fragment. With no rotation (0 or 360 degrees) the
     * compass is hidden, otherwise it is shown and rotated opposite to the given bearing.
     */
    fun updateCompass(degrees: Double, animate: Boolean = false) {
        // cancel any scheduled fade-out animator and reset animation fields if necessary
        compassAnimator?.cancel()
        // Cleared first so that a later bearing cannot be overridden by the end listener of an
        // older fade-out.
        compassAnimator = null
        val binding = baseMapActionsBinding
        when {
            // -0.0 == 0.0 is already true for Double, so the explicit -0.0 test changes nothing;
            // 360.0 is checked because it is the same heading as 0.
            degrees == 0.0 || degrees == -0.0 || degrees == 360.0 -> {
                // No rotation, hide the right corner compass (optionally fading it out).
                if (animate) {
                    compassAnimator = binding.baseFabCompass?.animate()
                        ?.alpha(0f)
                        ?.setDuration(500)
                        ?.setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // Hides the compass only after the fade so it stays
                                // clickable-invisible no longer than the 500 ms fade.
                                binding.baseFabCompass.visibility = View.GONE
                                compassAnimator = null
                            }
                        })
                } else {
                    binding.baseFabCompass.visibility = View.GONE
                }
            }
            else -> {
                binding.baseFabCompass.visibility = View.VISIBLE
                // The alpha is restored because a cancelled fade-out may have left the compass
                // partly transparent.
                binding.baseFabCompass.alpha = 1f
                // The rotation is negated so the needle counters the map bearing. For example, a
                // bearing of 90 rotates it by -90.
                binding.baseFabCompass.rotation = -degrees.toFloat()
            }
        }
    }

    interface BaseBottomFragmentListener : BaseFragment.BaseFragmentListener {
        fun onDrawerPressed()
        fun onSupportPressed(fromLongPress: Boolean = false): Boolean
        fun onCenterLocationPressed(animate: Boolean = false)
        fun onCompassPressed()
    }

    /**
     * Helper methods to manage map on bottom fragment child through interface, in order to add
     * features to the map, some modules need the [MapManager] of the activity.
     */
    interface BaseMapManagerListener {
        /**
         * Map manager of the map view displayed in the activity.
         */
        val mapManager: MapManager?
        /**
         * Pause the map if needed (when a fragment on top of the map is shown to the user).
         */
        fun pauseMap()

        /**
         * Resume the map if needed (when a fragment on top of the map is hidden to the user).
         */
        fun resumeMap()
    }

    /**
     * Updates the compass with each new bearing value.
     */
    val compassObserver = Observer<Double> {
        // Calls updateCompass with animate left false, so live bearing updates hide the compass at
        // once rather than fading.
        updateCompass(it)
    }
}
