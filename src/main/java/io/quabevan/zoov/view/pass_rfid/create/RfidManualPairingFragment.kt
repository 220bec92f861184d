/*
 * Lets the user pair an RFID card by typing its printed ID. A spinner lists the product cards from
 * the view model state, and both a spinner selection and a tap on the Next button become view
 * model actions. onViewCreated sets up the listeners, then the state observers, then the event
 * observer. The state is split into three mapped streams: products fill the spinner adapter, the
 * loading flag toggles an overlay, and the selected product drives a hint. A success event returns
 * to the RFID list with a message, and an error event only shows a message.
 */
package io.quabevan.zoov.view.pass_rfid.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.R
import io.quabevan.zoov.api.rfid.model.RfidProductsResponse.RfidProduct
import io.quabevan.zoov.core.utils.observeNotNull
import io.quabevan.zoov.databinding.FragmentRfidManualPairingBinding
import io.quabevan.zoov.core.utils.context
import io.quabevan.zoov.core.utils.map
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view.pass_rfid.create.RfidManualPairingViewModel.Action
import io.quabevan.zoov.view.pass_rfid.create.RfidManualPairingViewModel.Event

class RfidManualPairingFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    private val viewModel by viewModels<RfidManualPairingViewModel>()
    private val binding by lazy { FragmentRfidManualPairingBinding.inflate(layoutInflater) }

    // The adapter currently attached to the spinner, if it is an ArrayAdapter
    private val spinnerAdapter: ArrayAdapter<String>?
        get() = binding.rfidTypeSpinner.adapter as? ArrayAdapter<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeState()
        observeEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    private fun setupListeners() = with(binding) {
        setupAppbar(
            toolbarBinding = appbar.toolbar,
            title = R.string.add_rfid_card_title
        )
        rfidTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The position is used as an index into the products list, because the spinner
                // items are built from the products in the same order. A null state or product
                // list sends SelectProduct(null).
                val selected = viewModel.state.value?.products?.get(position)
                viewModel.handle(
                    action = Action.SelectProduct(selected)
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        nextButton.setOnClickListener {
            // The text is passed as typed, without trimming.
            val input = rfidPrintedIdEditText.text.toString()
            viewModel.handle(action = Action.Pair(input))
        }
    }

    private fun observeEvents() = with(viewModel) {
        events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Event.Success -> {
                    // Passing false keeps listRfidFragment on the stack and pops everything above
                    // it, including this screen.
                    findNavController().popBackStack(R.id.listRfidFragment, false)
                    showSuccessMessage(R.string.add_rfid_card_success)
                }
                is Event.Error -> {
                    showErrorMessage(R.string.add_rfid_card_manual_error)
                }
            }
        }
    }

    private fun observeState() = with(binding) {
        val adapter = ArrayAdapter<String>(
            /* context  = */ context,
            /* resource = */ R.layout.rfid_type_item,
            /* objects  = */ mutableListOf()
        )
        // The adapter has to be attached before the products observer runs, because that observer
        // reaches the adapter through spinnerAdapter and skips the refresh when the getter returns
        // null.
        setSpinnerAdapter(adapter)

        viewModel.state.map { state -> state?.products }
            .observeNotNull(viewLifecycleOwner) { products ->
                val items = products.orEmpty().map {
                    it.card
                }
                // Replacing the items in product order keeps spinner positions aligned with the
                // products list that onItemSelected indexes.
                spinnerAdapter?.refreshAdapter(items)
            }

        viewModel.state
            .map { it?.isLoading }
            .observeNotNull(viewLifecycleOwner) { isLoading ->
                layoutLoader.root.isVisible = isLoading == true
            }

        // Uses plain observe so that a null selected product still reaches bindUserHint, which
        // clears the hint.
        viewModel.state
            .map { it?.selectedProduct }
            .observe(viewLifecycleOwner) { product ->
                bindUserHint(product)
            }
    }

    private fun <T> ArrayAdapter<T>.refreshAdapter(
        newItems: List<T>
    ) {
        clear()
        addAll(newItems)
        notifyDataSetChanged()
    }

    private fun setSpinnerAdapter(adapter: ArrayAdapter<String>) {
        binding.rfidTypeSpinner.adapter = adapter
    }

    private fun FragmentRfidManualPairingBinding.bindUserHint(
        product: RfidProduct?
    ) {
        rfidUserHint.text = product?.localizedHint.orEmpty()
        // Visibility follows the bound text, so a null product or a blank hint hides the whole
        // hint group.
        userHintGroup.isVisible = !rfidUserHint.text.isBlank()
    }
}
