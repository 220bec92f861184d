/*
 * Hosts a subclass's content inside a bottom sheet over the map and keeps the map's insets in step
 * with the sheet's peek height. After inflation, or after the first layout if the root is not yet
 * laid out, it records the content top inset and height and reports insets to the shared
 * MainViewModel. Later peek height changes re-report insets only once those values are known.
 * Sheet state also drives the listener: while expanded the map is paused, otherwise it is resumed.
 */
package io.quabevan.zoov.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.quabevan.zoov.databinding.FragmentBaseBottomSheetBinding
import io.quabevan.zoov.databinding.LayoutBaseMapActionsBinding
import io.quabevan.zoov.map.MapInsets
import kotlin.math.roundToInt

abstract class BaseBottomSheetFragment<T : BaseBottomSheetFragment.BaseBottomSheetFragmentListener> : BaseBottomFragment<T>() {

    /**
     * Pixel peek height; null means the sheet is not expandable and the whole content height is
     * used as the map's bottom inset.
     */
    @Dimension
    private var peekHeight: Int? = null

    /**
     * Stays 0 until the first measured layout, which updatePeekHeight uses as its "not measured
     * yet" signal.
     */
    private var insetTop: Int = 0
    private var contentHeight: Int = 0

    private var _baseBottomSheetBinding: FragmentBaseBottomSheetBinding? = null

    /**
     * Takes a pixel value and rounds it, e.g. 120.6f becomes 121.
     */
    protected fun enableExpendable(@Dimension peekHeight: Float) {
        updatePeekHeight(peekHeight.roundToInt())
    }

    /**
     * Resolves a dimension resource to pixels, so it needs an attached context.
     */
    protected fun enableExpendableRes(@DimenRes expendPeekHeight: Int) {
        val resources = requireContext().resources
        val height = resources.getDimension(expendPeekHeight).roundToInt()
        updatePeekHeight(height)
    }

    protected fun expendBottomSheet() {
        // An expandable sheet needs a peek height, so this throws unless one of the enable methods
        // ran first.
        if (peekHeight == null) throw RuntimeException("Bottom sheet expend is not possible when peekHeight is null")
        val baseBottomSheet = BottomSheetBehavior.from(baseBottomSheetBinding.baseBottomSheet)
        baseBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, when the backing
     * field is null.
     */
    val baseBottomSheetBinding: FragmentBaseBottomSheetBinding
        get() = _baseBottomSheetBinding!!

    override val baseContainerMainHeight: Int? get() = _baseBottomSheetBinding?.baseContainerMain?.height

    override val _baseMapActionsBinding: LayoutBaseMapActionsBinding?
        get() = _baseBottomSheetBinding?.layoutBaseMapActions

    /**
     * Final so every subclass goes through this inset reporting; subclasses supply their content
     * through getViewSheetContent instead.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _baseBottomSheetBinding = FragmentBaseBottomSheetBinding.inflate(inflater, container, false)
        // The content is inflated directly into the sheet (attachToSheet is true).
        val sheetContent = getViewSheetContent(inflater, baseBottomSheetBinding.baseBottomSheet, true)
        sheetContent.fitsSystemWindows = true
        val root = baseBottomSheetBinding.root
        // Applies any peek height set before the view existed, since updatePeekHeight only stores
        // it then.
        baseBottomSheetBinding.baseBottomSheet.peekHeight = peekHeight
        baseBottomSheetBinding.baseBottomSheet.systemWindowInsetTop
        sheetContent.requestLayout()

        // Map insets can only be computed once the root has been laid out
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            val insets = getBaseMapInsets(sheetContent)
            insetTop = insets.top
            contentHeight = sheetContent.height
            // Bottom inset is the peek height, or the full content height, plus the sheet's bottom
            // padding: peek 200 and padding 16 give 216, no peek with content 500 gives 516.
            val mapInsets = insets.copy(bottom = (peekHeight ?: contentHeight) + baseBottomSheetBinding.baseBottomSheet.paddingBottom)

            mainViewModel.onMapInsetsChanged(mapInsets)
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed right away so insets are reported from the first layout only.
                    view.removeOnLayoutChangeListener(this)

                    val insets = getBaseMapInsets(sheetContent)
                    insetTop = insets.top
                    contentHeight = sheetContent.height
                    val mapInsets = insets.copy(bottom = (peekHeight ?: contentHeight) + baseBottomSheetBinding.baseBottomSheet.paddingBottom)

                    mainViewModel.onMapInsetsChanged(mapInsets)
                }
            })
        }
        initBackButtonInterceptor()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _baseBottomSheetBinding = null
    }

    private fun updatePeekHeight(peekHeight: Int?) {
        this.peekHeight = peekHeight
        // Before the first layout both values are 0, so the new height is only stored and picked
        // up by onCreateView.
        if (insetTop != 0 && contentHeight != 0) {
            mainViewModel.onMapInsetsChanged(MapInsets(insetTop, peekHeight ?: contentHeight))
        }
    }

    override fun onPause() {
        // Leaves the map running while this fragment is paused, even if the sheet was expanded.
        listener?.resumeMap()
        super.onPause()
    }

    override fun onResume() {
        // Re-pauses the map when returning with the sheet still expanded, undoing the resume done
        // in onPause.
        val baseBottomSheet = BottomSheetBehavior.from(baseBottomSheetBinding.baseBottomSheet)
        if (baseBottomSheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            listener?.pauseMap()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseBottomSheetBinding.baseBottomSheet.setBottomSheetListener(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Every state other than expanded, including dragging and settling, resumes the
                // map.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    listener?.pauseMap()
                } else {
                    listener?.resumeMap()
                }
                this@BaseBottomSheetFragment.onBottomSheetStateChanged(newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * Must create the sheet content and, when attachToSheet is true, attach it to baseSheet.
     */
    protected abstract fun getViewSheetContent(layoutInflater: LayoutInflater, baseSheet: ViewGroup?, attachToSheet: Boolean): View

    /**
     * Called after the map has been paused or resumed for the new state.
     */
    protected open fun onBottomSheetStateChanged(newState: Int) {}

    interface BaseBottomSheetFragmentListener : BaseBottomFragment.BaseBottomFragmentListener, BaseBottomFragment.BaseMapManagerListener
}
