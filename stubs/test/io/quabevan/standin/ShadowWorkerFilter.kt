package io.quabevan.standin

import android.widget.Filter
import org.robolectric.annotation.Implements

/**
 * Stands for a phone's android.widget.Filter in place of Robolectric's ShadowFilter, which filters
 * on the calling (main) thread: with no method of its own, Filter's real code runs, filtering on
 * its worker thread and publishing on the main one, as Places' Tasks.await needs. Registered for
 * every test and run in src/test/resources/robolectric.properties.
 */
@Implements(Filter::class)
class ShadowWorkerFilter
