package io.quabevan.zoov.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import io.quabevan.login.databinding.FragmentAuthLandingLeasingBinding
import io.quabevan.zoov.R
import io.quabevan.zoov.user.databinding.ViewUserFieldBinding
import io.ui_components.databinding.GdprItemLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The layouts behind the first commit's view bindings inflate and hold every view the bindings require. */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun bindingsFindTheirViewsInEachPackagesLayouts() {
        val booked = FragmentBookedBinding.inflate(inflater)
        assertNotNull(booked.bookedInclude.root)
        assertEquals(booked.root, booked.bookedFragmentSceneRoot)
        assertNotNull(FragmentAuthLandingLeasingBinding.inflate(inflater).buttonContinue)
        assertNotNull(ViewUserFieldBinding.inflate(inflater).valueTextView)
        assertNotNull(GdprItemLayoutBinding.inflate(inflater).root)
        assertNotNull(io.quabevan.zoov.map.databinding.LayoutMapAnnotationArrivalBinding.inflate(inflater).root)
    }
}
