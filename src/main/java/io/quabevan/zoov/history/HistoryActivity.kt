/*
 * Opens the trip history screen and passes an optional price-display flag from the launching
 * intent to the view model.
 */
package io.quabevan.zoov.history

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import io.quabevan.zoov.history.viewModel.TripHistoryViewModel

class HistoryActivity : AppCompatActivity() {

    private val viewModel: TripHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so the view model has the flag before the layout shows the
        // history.
        applyDisplayPricesExtra()
        setContentView(R.layout.activity_history)
    }

    private fun applyDisplayPricesExtra() {
        // Without the extra, setDisplayPrices is never called and the view model keeps its own
        // default.
        if (intent.hasExtra("extra_display_prices")) {
            viewModel.setDisplayPrices(intent.getBooleanExtra("extra_display_prices", false))
        }
    }
}
