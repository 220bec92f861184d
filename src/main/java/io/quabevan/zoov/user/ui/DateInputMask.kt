/*
 * Turns an EditText into a date field: once listen attaches the watcher, each edit is reformatted
 * with dividers and then checked as a past date. Validity goes to the listener from
 * afterTextChanged, while dateIsValid checks the current text on demand.
 */
package io.quabevan.zoov.user.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import io.quabevan.zoov.core.utils.StringUtils

class DateInputMask(
    private val dateInputMaskListener: DateInputMaskListener,
    val input: EditText
) {

    interface DateInputMaskListener {
        fun dateIsValid(isValid: Boolean)
    }

    private val mDateEntryWatcher = object : TextWatcher {

        // Set just before the watcher calls setText itself, so the onTextChanged that call
        // triggers is skipped instead of reformatting again.
        var edited = false
        val dividerCharacter = "/"

        override fun afterTextChanged(s: Editable) {
            validateDate(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        private fun getDateText(): String {
            return if (input.text.length >= 10)
                input.text.toString().substring(0, 10)
            else
                input.text.toString()
        }

        // At the given length, appends the divider while typing or drops the last character while deleting
        private fun insertDivider(
            str: String,
            index: Int,
            start: Int,
            before: Int
        ): String {
            // For example, typing the second digit gives "12" with start 1, which becomes "12/";
            // deleting the divider from "12/" gives "12" with start 2, so the digit before it is
            // dropped too, leaving "1".
            return if (str.length == index) {
                if (before <= index && start < index) {
                    str + dividerCharacter
                } else {
                    str.dropLast(1)
                }
            } else {
                str
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (edited) {
                edited = false
                return
            }

            var str = insertDivider(getDateText(), 2, start, before)
            str = insertDivider(str, 5, start, before)
            edited = true
            input.setText(str)

            input.setSelection(input.text.length)
        }
    }

    private fun validateDate(editable: Editable) {
        if (StringUtils.isValidPastDate(editable.toString())) {
            dateInputMaskListener.dateIsValid(true)
        } else {
            dateInputMaskListener.dateIsValid(false)
        }
    }

    fun dateIsValid(): Boolean {
        return StringUtils.isValidPastDate(input.text.toString())
    }

    /**
     * Nothing is formatted or validated until this is called, and each call adds the watcher
     * again.
     */
    fun listen() {
        input.addTextChangedListener(mDateEntryWatcher)
    }
}
