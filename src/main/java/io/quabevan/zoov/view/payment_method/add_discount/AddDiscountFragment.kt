/*
 * Lets the user enter a discount code and submit it, then reflects the outcome on screen. A click
 * checks only that the field is not empty, then hands the code to AddDiscountViewModel. The
 * fragment observes the view model's state and shows the loader overlay, passes an error message
 * to showErrorMessage, or navigates up on success. The binding exists only between onCreateView
 * and onDestroyView, so every use of mBinding must fall within that window.
 */
package io.quabevan.zoov.view.payment_method.add_discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.dp
import io.quabevan.zoov.databinding.FragmentPaymentAddDiscountBinding
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.quabevan.zoov.utils.extension.showKeyboard
import io.quabevan.zoov.view.BaseFragment

class AddDiscountFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {
    private val viewModel by viewModels<AddDiscountViewModel>()
    private var binding: FragmentPaymentAddDiscountBinding? = null
    /**
     * Non-null view of binding. It throws if read before onCreateView or after onDestroyView
     * clears the field.
     */
    private val mBinding get() = binding!!

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to viewLifecycleOwner, so no state reaches handleState once the view is destroyed.
        // LiveData also delivers the current value on subscription, starting with FillData.
        viewModel.liveDataState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentAddDiscountBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        view?.hideKeyBoard()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        setupAppbar(mBinding.appbar.toolbar, R.string.discount_add_title)
        // Raises the loader overlay 20 dp on the Z axis so it draws above the form while visible.
        mBinding.layoutLoader.root.translationZ = requireContext().dp(20)
        val editText = mBinding.editText
        editText.showKeyboard()

        mBinding.createPaymentMethodButton.setOnClickListener { onSubmitClicked(it) }
    }

    private fun handleState(state: AddDiscountViewModel.State) {
        // Hides the loader first, so it stays visible only while the state is Loader; every other
        // state clears it.
        mBinding.layoutLoader.root.visibility = View.GONE

        when (state) {
            AddDiscountViewModel.State.FillData -> {
            }
            AddDiscountViewModel.State.Loader -> {
                view?.hideKeyBoard()
                mBinding.layoutLoader.root.visibility = View.VISIBLE
            }
            is AddDiscountViewModel.State.Error -> {
                showErrorMessage(state.message)
            }
            AddDiscountViewModel.State.Success -> {
                view?.hideKeyBoard()
                findNavController().navigateUp()
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        submitDiscount()
    }

    private fun submitDiscount() {
        val code = mBinding.editText.text.toString()
        // Rejects only a zero-length string. A code made only of spaces still goes to the view
        // model.
        if (code.isEmpty()) {
            Toast.makeText(context, R.string.discount_add_empty_field, Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.addDiscountCode(code)
    }
}
