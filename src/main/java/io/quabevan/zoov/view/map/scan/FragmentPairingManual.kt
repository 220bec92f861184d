/*
 * Builds its view in code, with a number field above a validate button in a vertical LinearLayout
 * and no layout file. The ViewModel is scoped to the activity, so an id passed to changeBikeId
 * reaches whatever observes QrCodeViewModel.bikeId there, the same path a scan takes.
 */
package io.quabevan.zoov.view.map.scan

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import io.quabevan.zoov.R

/**
 * The manual page of the pairing pager: the bike number typed by the user is handed to the
 * shared [QrCodeViewModel], as a scan would.
 */
class FragmentPairingManual : Fragment() {

    private val viewModel: QrCodeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val bikeNumber = EditText(context).apply {
            // Fixed ids let the framework save and restore the field's text when the view is
            // recreated.
            id = R.id.pairingManualBikeNumber
            inputType = InputType.TYPE_CLASS_NUMBER
            // No editor-action listener is set, so Done only closes the keyboard and never
            // triggers validate.
            imeOptions = EditorInfo.IME_ACTION_DONE
            setHint(R.string.scan_manual_bike_number_hint)
        }
        val validate = Button(context).apply {
            id = R.id.pairingManualValidate
            setText(R.string.scan_manual_validate)
        }
        // A number that is not an int (empty, too long) is flagged on the field and not sent.
        validate.setOnClickListener {
            // Trimming first lets " 42 " through as 42; digits beyond the Int range give null.
            val bikeId = bikeNumber.text.toString().trim().toIntOrNull()
            if (bikeId == null) {
                bikeNumber.error = getString(R.string.error_scan_wrong_code)
            } else {
                viewModel.changeBikeId(bikeId)
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bikeNumber)
            addView(validate)
        }
    }
}
