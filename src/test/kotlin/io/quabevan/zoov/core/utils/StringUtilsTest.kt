/*
 * Checks the string extensions that sign-in input goes through. A full address passes email
 * validation and a bare "rider@" fails; an international number passes and one with spaces and
 * letters fails.
 */
package io.quabevan.zoov.core.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringUtilsTest {
    @Test
    fun emailAndPhoneValidationAcceptWhatSignInSends() {
        assertTrue("rider@example.com".isValidEmail())
        assertFalse("rider@".isValidEmail())
        assertTrue("+33612345678".isValidPhoneNumber())
        assertFalse("06 12 ab".isValidPhoneNumber())
    }
}
