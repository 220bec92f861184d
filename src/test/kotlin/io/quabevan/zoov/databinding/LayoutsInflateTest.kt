/*
 * Inflates layouts from several modules through their generated view binding classes. A binding's
 * inflate throws when a view it requires by id is missing, so each call checks its layout. The
 * asserts also reach into included layouts, a navigation view's menu and views looked up by id.
 */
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
    /**
     * The application context is wrapped in AppTheme so the theme attributes the layouts reference
     * resolve during inflation.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun bindingsFindTheirViewsInEachPackagesLayouts() {
        // Inflated without a parent, so the root's layout params are not applied.
        val booked = FragmentBookedBinding.inflate(inflater)
        // bookedInclude is an included layout exposed as its own binding, so its root is checked.
        assertNotNull(booked.bookedInclude.root)
        // The root view itself carries the scene root id, so the binding's field and its root are
        // the same view.
        assertEquals(booked.root, booked.bookedFragmentSceneRoot)
        assertNotNull(FragmentAuthLandingLeasingBinding.inflate(inflater).buttonContinue)
        assertNotNull(ViewUserFieldBinding.inflate(inflater).valueTextView)
        assertNotNull(GdprItemLayoutBinding.inflate(inflater).root)
        assertNotNull(io.quabevan.zoov.map.databinding.LayoutMapAnnotationArrivalBinding.inflate(inflater).root)
    }

    @Test
    fun missingBindingsFindTheirViewsAndIncludes() {
        val card = eu.sylazo.pickup_cards.databinding.LayoutPickupCardBinding.inflate(inflater)
        // stationHeader and bikeHeader are includes inside the card, so reaching their children
        // checks both levels.
        assertNotNull(card.stationHeader.stationName)
        assertNotNull(card.bikeHeader.batteryView)
        assertNotNull(io.quabevan.login.databinding.FragmentAuthIdentificationBinding.inflate(inflater).appbar.toolbar)
        assertNotNull(io.quabevan.zoov.history.databinding.LayoutAdapterTripHistoryItemBinding.inflate(inflater).tripSummary.tripHistoryResultPrice)
        assertNotNull(io.quabevan.zoov.payment.databinding.LayoutCardViewPaymentBinding.inflate(inflater).cardInputWidget)
        // Two levels of include: appbar includes a toolbar layout whose own toolbar view is the
        // leaf.
        assertNotNull(io.quabevan.zoov.pickup.databinding.FragmentPickupBinding.inflate(inflater).appbar.toolbar.toolbar)
        assertNotNull(io.quabevan.zoov.places.databinding.LayoutAdapterPlacesBinding.inflate(inflater).imageViewIcon)
        assertNotNull(io.quabevan.zoov.user.databinding.DialogDeleteUserFeedbackBinding.inflate(inflater).loader.root)
        assertNotNull(io.ui_components.databinding.FragmentErrorTutoBinding.inflate(inflater).closeCross)
        assertNotNull(FragmentPaymentCheckoutBinding.inflate(inflater).layoutSpinner)
        // The navigation view inflates its menu, so the cancel item must exist in that menu
        // resource.
        assertNotNull(ModalBookingMenuBinding.inflate(inflater).modalBookingNavigationView.menu.findItem(R.id.menu_booking_cancel))
        // primaryButton is looked up by id in the inflated tree, not through a binding field.
        assertNotNull(DialogNoPaymentMethodBinding.inflate(inflater).root.findViewById(R.id.primaryButton))
        assertNotNull(ViewEstimateExpandableBinding.inflate(inflater).layoutTimeline.lottieWalkingStart)
        assertNotNull(LayoutAdapterFeedbackCommentBinding.inflate(inflater).editTextComment)
    }
}
