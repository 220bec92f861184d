/*
 * Watches a search field's text, showing or hiding an optional clear button as text appears or
 * empties. It also debounces each edit through a Handler, so the adapter's filter runs on the
 * lowercased text only after typing pauses for 50 ms.
 */
package io.quabevan.zoov.places.search

import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Filterable
import android.widget.ImageView
import java.lang.ref.WeakReference
import java.util.Locale

class SearchBarTextWatcher(
    adapter: Filterable,
    private val clearButton: ImageView?
) :

    TextWatcher {
    private val filterHandler = FilterHandler(adapter)

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (clearButton != null) {
            if (s.isNotEmpty()) {
                clearButton.visibility = View.VISIBLE
            } else {
                clearButton.visibility = View.GONE

                // If the last remaining character was just removed, press the clear button
                if (before == 1 && count == 0) {
                    clearButton.performClick()
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        // Removing the pending message first means only the latest edit within the 50 ms window
        // reaches the filter; typing "abc" quickly filters once, with "abc".
        filterHandler.removeMessages(MSG_TEXT_CHANGED)
        filterHandler.sendMessageDelayed(
            filterHandler.obtainMessage(MSG_TEXT_CHANGED, editable.toString()),
            DELAY_BETWEEN_CALLS.toLong()
        )
    }

    companion object {
        private const val MSG_TEXT_CHANGED = 100

        /**
         * DELAY_BETWEEN_CALLS gives a delay in the threaded call, stopping calls that would
         * be too frequent.
         */
        private const val DELAY_BETWEEN_CALLS = 50
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it, so
     * handleMessage runs on that thread.
     */
    class FilterHandler(adapter: Filterable) : Handler() {

        /**
         * Held weakly so pending messages do not keep the adapter alive; once it is collected, a
         * delivered message does nothing.
         */
        private val adapterRef: WeakReference<Filterable> = WeakReference(adapter)

        override fun handleMessage(msg: Message) {
            val recycler = adapterRef.get()
            recycler?.filter?.filter(
                msg.obj.toString().lowercase(Locale.getDefault())
            )
        }
    }
}
