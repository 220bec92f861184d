/*
 * Shows the signed-in customer's payment cards and discounts in one vertical list, with a wallet
 * balance above it, and sends list actions either to navigation or to the view model. The view
 * model's content LiveData feeds renderCustomer, which rebuilds the items list the adapter was
 * given at creation and then notifies it. The state LiveData separately drives the loader, the
 * swipe-refresh layout and error messages. Adapter callbacks open add screens or a bottom sheet
 * whose buttons pass delete or set-default on to the view model. The current-screen stream of
 * mainViewModel is watched so that coming back to this destination from another one reloads the
 * data.
 */
package io.quabevan.zoov.view.payment_method.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import io.quabevan.zoov.R
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.R as Core
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentPaymentMethodListBinding
import io.quabevan.zoov.databinding.ModalCardOptionsBinding
import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.network.model.user.PaymentMethod
import io.quabevan.zoov.network.model.user.User
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.utils.extension.notEmpty
import io.quabevan.zoov.view.BaseBottomSheetDialogFragment
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.viewmodel.NavigationData
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import splitties.init.appCtx

class ListPaymentMethodFragment :
    BaseFragment<BaseFragment.BaseFragmentListener>(),
    PaymentManagementAdapter.PaymentMethodsAdapterListener {

    /**
     * Last destination id seen from mainViewModel; 0 means nothing seen yet, so the first emission
     * is never treated as a return to this screen.
     */
    private var currentDestinationId = 0

    /**
     * Assigned in onViewCreated; renderCustomer calls notifyDataSetChanged on it, which works
     * because the content observer is only registered later, in onActivityCreated.
     */
    private lateinit var adapter: PaymentManagementAdapter

    private val args by navArgs<ListPaymentMethodFragmentArgs>()
    private val viewModel by viewModels<ListPaymentMethodViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below assumes it is
     * called inside that window.
     */
    private var binding: FragmentPaymentMethodListBinding? = null

    /**
     * The same list instance is handed to the adapter, so renderCustomer mutates it in place
     * instead of replacing it, and the adapter sees the new rows after notification.
     */
    private val items: MutableList<PaymentManagementItemType> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPaymentMethodListBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.appbar.toolbar.toolbar.title = getString(R.string.payment_manage_methods_title)
        binding!!.appbar.toolbar.toolbar.setNavigationOnClickListener(::onBackClicked)
        val itemDecor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.item_recycler_view_divider_transparent)?.let { divider ->
            itemDecor.setDrawable(divider)
        }
        binding!!.paymentMethodListRecyclerView.addItemDecoration(itemDecor)
        binding!!.paymentMethodListRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@ListPaymentMethodFragment.context, LinearLayoutManager.VERTICAL, false)
            // Inside apply, the bare adapter name is the RecyclerView property, so also is needed
            // to store the same instance in the fragment's field.
            adapter = PaymentManagementAdapter(requireContext(), items).apply {
                setListener(this@ListPaymentMethodFragment)
            }.also {
                this@ListPaymentMethodFragment.adapter = it
            }
        }
        // Stays hidden until a Data or Loader state makes it visible.
        binding!!.paymentMethodListSwipeRefreshLayout.isVisible = false
        setupSwipeRefresh()

        // Read once here, so the balance shows what the session held when the view was created.
        val user = SharingUserSession.customer

        mainViewModel.liveDataCurrentScreen.observe(viewLifecycleOwner, ::onDestinationChanged)

        binding!!.walletCta.setOnClickListener(::onWalletCtaClicked)

        // display the balance
        binding!!.walletValue.text = user?.getPriceWithTwoDecimals() ?: "0€"

        // if the wallet is NOT available, show the correct background and hide the wallet background
        if (RemoteConfigHelper.walletConfig?.enabled != true) {
            // The check uses != true, so a missing wallet config counts as disabled, just like
            // enabled = false.
            binding!!.paymentMethodListSwipeRefreshLayout.setBackgroundColor(
                ContextCompat.getColor(appCtx, R.color.white)
            )
            binding!!.walletBackground.isVisible = false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.liveDataContent.observe(viewLifecycleOwner, ::renderCustomer)
        viewModel.liveDataState.observe(viewLifecycleOwner, ::onStateChanged)
    }

    private fun renderCustomer(customer: User.Customer?) {
        // The same auto-dismiss test runs in the Data branch of onStateChanged, so whichever
        // LiveData delivers first with a default set closes the screen.
        if (customer?.defaultPaymentMethod != null && args.autoDismissOnDefaultPaymentMethod) {
            findNavController().navigateUp()
            return
        }
        binding!!.paymentMethodListSwipeRefreshLayout.isRefreshing = false
        // Rows are rebuilt in a fixed order: card header, cards or an add button, discount header,
        // discounts or an add button. Example: two cards and no matching discounts give five rows:
        // header, card, card, header, add-discount button.
        items.clear()
        items.add(
            PaymentManagementItemType.HeaderWithAdd(
                R.string.payment_manage_methods_header_payment,
                R.drawable.ic_add_circle,
                PaymentManagementAdapter.Section.CARD
            )
        )
        val paymentMethods = customer?.paymentMethods?.notEmpty()
        // A null customer and a null card list are treated the same way: a single add button takes
        // the place of the card rows.
        if (customer == null || paymentMethods == null) {
            items.add(
                PaymentManagementItemType.ButtonAdd(
                    0,
                    R.string.payment_manage_methods_add_new,
                    PaymentManagementAdapter.Section.CARD
                )
            )
        } else {
            for (paymentMethod in paymentMethods) {
                items.add(
                    PaymentManagementItemType.ItemPaymentMethod(
                        paymentMethod = paymentMethod,
                        isDefault = paymentMethod.id == customer.defaultPaymentMethod
                    )
                )
            }
        }
        items.add(
            PaymentManagementItemType.HeaderWithAdd(
                R.string.payment_manage_methods_header_discounts,
                R.drawable.ic_add_circle,
                PaymentManagementAdapter.Section.DISCOUNTS
            )
        )
        // Discounts come from the session, not from the view model, and only these three pricing
        // kinds are listed; other kinds are left out.
        val discountItems = SharingUserSession.discounts?.filter {
            it.type == Pricing.Kind.USER_DISCOUNT ||
                it.type == Pricing.Kind.USER_PREPAID_PACK ||
                it.type == Pricing.Kind.ROLE_PREPAID_PACK
        }?.notEmpty()
        if (discountItems == null) {
            items.add(
                PaymentManagementItemType.ButtonAdd(
                    0,
                    R.string.payment_manage_methods_add_new_discount,
                    PaymentManagementAdapter.Section.DISCOUNTS
                )
            )
        } else {
            for (paymentMethod in discountItems) {
                items.add(
                    PaymentManagementItemType.ItemDiscount(
                        discount = paymentMethod
                    )
                )
            }
        }
        // The whole list is rebound, because rows may have been added, removed or reordered.
        adapter.notifyDataSetChanged()
    }

    /**
     * All three views are reset first, and then each branch turns on only what its state needs.
     */
    private fun onStateChanged(state: ListPaymentMethodViewModel.State) {
        ZoovLog.UI.i("Payment method list new state: ${state.javaClass.simpleName}")
        binding!!.paymentMethodListSwipeRefreshLayout.isRefreshing = false
        binding!!.paymentMethodListSwipeRefreshLayout.isVisible = false
        binding!!.paymentMethodListLayoutLoader.root.isVisible = false
        // Without a context the method stops here, leaving the list, the loader and the refresh
        // spinner all hidden.
        val ctx = context ?: return
        when (state) {
            is ListPaymentMethodViewModel.State.Initializing -> binding!!.paymentMethodListLayoutLoader.root.isVisible = true
            is ListPaymentMethodViewModel.State.Data -> {
                val user = viewModel.liveDataContent.value
                if (user?.defaultPaymentMethod != null && args.autoDismissOnDefaultPaymentMethod) {
                    findNavController().navigateUp()
                    return
                }
                binding!!.paymentMethodListSwipeRefreshLayout.isVisible = true
            }
            is ListPaymentMethodViewModel.State.Loader -> {
                binding!!.paymentMethodListSwipeRefreshLayout.isVisible = true
                binding!!.paymentMethodListLayoutLoader.root.isVisible = true
            }
            is ListPaymentMethodViewModel.State.ErrorMessage -> {
                // UnknownHostException and SocketTimeoutException are both IOException subclasses,
                // so all three map to the no-internet text. Any other non-service error gets the
                // generic message.
                val message = when (val throwable = state.throwable) {
                    is ServiceError.UserServiceError -> ErrorCode.getUserMessage(ctx, throwable, 0)
                    is UnknownHostException, is IOException, is SocketTimeoutException -> ctx.getString(Core.string.error_no_internet)
                    else -> ctx.getString(Core.string.error_message_error_occurred)
                }
                // The swipe-refresh layout was hidden by the reset and is not shown again here, so
                // only the message is visible.
                showErrorMessage(message)
            }
            is ListPaymentMethodViewModel.State.InitializingError -> {
                val message = when (val throwable = state.throwable) {
                    is ServiceError.UserServiceError -> ErrorCode.getUserMessage(ctx, throwable, 0)
                    is UnknownHostException, is IOException, is SocketTimeoutException -> ctx.getString(Core.string.error_no_internet)
                    else -> ctx.getString(Core.string.error_message_error_occurred)
                }
                showErrorMessage(message)
                // An error during the first load shows its message and then leaves the screen,
                // because there is nothing to list.
                findNavController().navigateUp()
            }
        }
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        findNavController().popBackStack()
    }

    private fun onDestinationChanged(data: NavigationData) {
        // If we come back to the list destination from another destination, refresh the data
        if (data.destination.id == R.id.listPaymentMethodFragment && currentDestinationId != R.id.listPaymentMethodFragment && currentDestinationId != 0) {
            binding!!.appbar.toolbar.toolbar.title = getString(R.string.payment_manage_methods_title)
            // The navigation listener is re-bound on return; onToolbarNavigationClicked also pops
            // the back stack.
            binding!!.appbar.toolbar.toolbar.setNavigationOnClickListener(::onToolbarNavigationClicked)
            viewModel.onResume()
        }
        currentDestinationId = data.destination.id
    }

    override fun onResume() {
        super.onResume()
        // display a warning if no default payment method
        val customer = SharingUserSession.customer ?: return
        // The warning appears only when at least one card exists but none is the default, and it
        // shows again on every resume until one is chosen.
        if (!customer.paymentMethods.isNullOrEmpty() && customer.defaultPaymentMethod == null)
            showErrorMessage(getString(R.string.payment_message_select_default_payment))
    }

    private fun onToolbarNavigationClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        findNavController().popBackStack()
    }

    private fun onWalletCtaClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // needDoubleReturn and needRecovery are passed on unchanged from this screen's arguments.
        findNavController().navigateSafe(
            ListPaymentMethodFragmentDirections.actionWalletFragment(
                needDoubleReturn = args.needDoubleReturn,
                needRecovery = args.needRecovery
            )
        )
    }

    private fun setupSwipeRefresh() {
        binding!!.paymentMethodListSwipeRefreshLayout.setOnRefreshListener(::onRefresh)
    }

    private fun onRefresh() {
        // A pull-to-refresh asks for data with forceRefresh false; the view model decides what
        // that means.
        viewModel.refreshData(forceRefresh = false)
    }

    override fun onAddClicked(section: PaymentManagementAdapter.Section) {
        // The when covers both Section values, so adding a section will not compile until it gets
        // a destination here. Only the card route receives needDoubleReturn.
        val action: NavDirections = when (section) {
            PaymentManagementAdapter.Section.CARD -> ListPaymentMethodFragmentDirections.actionAddPaymentMethodFragment(args.needDoubleReturn)
            PaymentManagementAdapter.Section.DISCOUNTS -> ListPaymentMethodFragmentDirections.actionAddDiscountFragment()
        }
        findNavController().navigateSafe(action)
    }

    override fun onPaymentMethodClicked(paymentMethod: PaymentManagementItemType.ItemPaymentMethod, view: View) {
        // The lambdas capture this fragment's view model, so the sheet's buttons act on it
        // directly, without a result callback.
        val modal = ModalCardOptions(paymentMethod).apply {
            setDeleteClickListener {
                viewModel.deletePaymentMethod(paymentMethod.paymentMethod)
            }
            setSetDefaultClickListener {
                viewModel.setDefaultPaymentMethod(paymentMethod.paymentMethod)
            }
        }
        modal.show(requireFragmentManager(), "modal_card_options")
    }

    /**
     * Bottom sheet for one card: it shows the card's details and calls whichever listeners were
     * set before it was shown, then dismisses itself.
     */
    class ModalCardOptions(
        private val data: PaymentManagementItemType.ItemPaymentMethod
    ) : BaseBottomSheetDialogFragment() {

        private var binding: ModalCardOptionsBinding? = null

        /**
         * Both listeners are optional; if one is not set, its button only dismisses the sheet.
         */
        private var deleteClickListener: ((View) -> Unit)? = null
        private var setDefaultClickListener: ((View) -> Unit)? = null

        fun setDeleteClickListener(function: (View) -> Unit) {
            deleteClickListener = function
        }

        fun setSetDefaultClickListener(function: (View) -> Unit) {
            setDefaultClickListener = function
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = ModalCardOptionsBinding.inflate(inflater, container, false)
            return binding!!.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            binding = null
        }

        override fun onViewCreated(bindingview: View, savedInstanceState: Bundle?) {
            // binding!!.root is the view returned from onCreateView, so it is the same view as the
            // bindingview parameter.
            super.onViewCreated(binding!!.root, savedInstanceState)
            // Disabled for the current default card, so set-default cannot be sent for it again.
            binding!!.modalCardOptionsButtonSetDefault.isEnabled = !data.isDefault
            binding!!.modalCardOptionsTextViewCardNumber.text = "**** ${data.paymentMethod.last4}"
            // %02d is a minimum width: month 3 and year 27 give "03/27", while a four-digit year
            // such as 2027 would print as "03/2027".
            binding!!.modalCardOptionsTextViewCardDate.text = String.format(
                "%02d/%02d",
                data.paymentMethod.expirationMonth,
                data.paymentMethod.expirationYear
            )
            val cardImageDrawable = when (data.paymentMethod.brand) {
                PaymentMethod.CardProvider.VISA -> R.drawable.card_visa_small_mono
                PaymentMethod.CardProvider.MASTERCARD -> R.drawable.card_mastercard_small_mono
                PaymentMethod.CardProvider.AMERICAN_EXPRESS -> R.drawable.card_amex_small_mono
                // With a null brand the id is 0, and setImageResource(0) leaves the view with no
                // image.
                null -> 0
            }
            binding!!.modalCardOptionsImageViewBrand.setImageResource(cardImageDrawable)

            binding!!.modalCardOptionsButtonSetDefault.setOnClickListener(this::onSetDefaultClicked)
            binding!!.modalCardOptionsImageButtonDelete.setOnClickListener(this::onDeleteClicked)
            binding!!.modalCardOptionsButtonCancel.setOnClickListener(this::onCancelClicked)
        }

        private fun onSetDefaultClicked(view: View) {
            // The listener runs before dismiss, so the view model call is made while the sheet is
            // still attached.
            setDefaultClickListener?.invoke(view)
            dismiss()
        }

        private fun onDeleteClicked(view: View) {
            deleteClickListener?.invoke(view)
            dismiss()
        }

        private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {
            dismiss()
        }
    }
}
