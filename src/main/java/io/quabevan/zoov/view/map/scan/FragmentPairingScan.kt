/*
 * Returns a bare FrameLayout with no children or listeners, so the page holds no state and draws
 * nothing over what lies behind it.
 */
package io.quabevan.zoov.view.map.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The scan page of the pairing pager: left empty, so the camera preview behind the pager shows
 * through it.
 */
class FragmentPairingScan : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
