/*
 * Checks the parking report list from ReportType.getReportListFromType. The item tags come in a
 * fixed order ending with other, every item carries PARKING and starts unselected, and toggle()
 * selects an item.
 */
package io.quabevan.zoov.utils.report

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportTypeTest {
    @Test
    fun parkingReportOffersOtherAndTagsEachItemWithItsType() {
        val items = ReportType.getReportListFromType(ReportType.PARKING)
        assertEquals(listOf("harmful_parking", "private_lock", "private_property", "other"), items.map { it.tag })
        assertTrue(items.all { it.reportType == "PARKING" && !it.isSelected })
        items.last().toggle()
        assertTrue(items.last().isSelected)
    }
}
