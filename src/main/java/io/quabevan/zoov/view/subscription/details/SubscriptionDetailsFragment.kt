/*
 * Shows one pricing (a pass or a subscription) and lets the user subscribe to it, pay a pending
 * charge, unsubscribe, or attach the proof photos the pricing requires. Navigation arguments
 * supply the pricing and the edit flag, and the view model turns user actions into states that the
 * fragment maps to a loader, an error, leaving the screen, or a card confirmation. Proof photos go
 * through a chain: the adapter records which proof was tapped, permissions are requested,
 * EasyImage opens a picker, and the picked file returns through onActivityResult. Stripe card
 * confirmations return through the same onActivityResult.
 */
package io.quabevan.zoov.view.subscription.details

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.StripeIntentResult
import com.tbruyelle.rxpermissions2.RxPermissions
import io.quabevan.zoov.R
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.R as CoreR
import io.quabevan.zoov.core.model.ErrorCode
import io.quabevan.zoov.core.model.ServiceError
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentSubscriptionDetailsBinding
import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.network.model.pricing.Pricing.Kind.PASS
import io.quabevan.zoov.network.model.pricing.Pricing.Kind.ROLE_SUBSCRIPTION
import io.quabevan.zoov.network.model.pricing.Pricing.Kind.USER_SUBSCRIPTION
import io.quabevan.zoov.network.model.pricing.getRequiredProofs
import io.quabevan.zoov.network.model.pricing.isFree
import io.quabevan.zoov.network.model.user.User
import io.quabevan.zoov.utils.EasyImageHelper
import io.quabevan.zoov.utils.StringUtils
import io.quabevan.zoov.utils.extension.confirmPayment
import io.quabevan.zoov.utils.extension.getStripe
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view.subscription.details.photo.Photo
import io.quabevan.zoov.view.subscription.details.photo.PhotosAdapter
import io.quabevan.zoov.view.subscription.list.view.itemListSubscriptionBinding
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import pub.devrel.easypermissions.EasyPermissions
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Implements EasyImage's state handler so that the picker's pending state survives process death
 * inside this fragment's saved instance state.
 */
class SubscriptionDetailsFragment : BaseFragment<BaseFragment.BaseFragmentListener>(), EasyImage.EasyImageStateHandler {

    /**
     * Holds the pricing being shown, the edit flag and the default subscription id; every
     * visibility rule below reads from these.
     */
    private val navArgs: SubscriptionDetailsFragmentArgs by navArgs()

    private val viewModel: SubscriptionDetailsViewModel by viewModels()

    private var _binding: FragmentSubscriptionDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because the backing field is null.
     */
    private val binding: FragmentSubscriptionDetailsBinding
        get() = _binding!!

    /**
     * Id of the last destination reported by the main view model; 0 means no screen has been
     * reported yet, which suppresses the resume call on the first emission.
     */
    private var currentDestinationId = 0
    private lateinit var rxPermissions: RxPermissions
    private lateinit var easyImage: EasyImage

    /**
     * Stored as the proof card's adapter rather than in a field, so it is null before setupProofs
     * runs and is rebuilt with each new view.
     */
    private var proofAdapter: PhotosAdapter?
        get() = binding.proofCard.adapter as? PhotosAdapter
        set(value) {
            binding.proofCard.adapter = value
        }

    /**
     * Id of the proof slot that is waiting for a photo; it must outlive the trip to the camera or
     * gallery, so it is saved and restored with the instance state.
     */
    private var lastRequestedProof: String? = null

    // state of easyImage, saved and restored by this fragment
    private var easyImageState: Bundle = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rxPermissions = RxPermissions(this)

        // Takes back the picker state saved before recreation, or starts with an empty bundle on a
        // fresh start.
        easyImageState = savedInstanceState?.getParcelable(STATE_EASY_IMAGE) ?: Bundle()

        // restore the id of the last requested proof
        lastRequestedProof = savedInstanceState?.getString(LAST_REQUESTED_PROOF)

        // Only one file may be picked, which is why onPhotosPicked reads just the first entry; the
        // state handler is this fragment.
        easyImage = EasyImageHelper.getDefaultBuilder(requireContext())
            .allowMultiple(false)
            .setStateHandler(this)
            .setChooserTitle(getString(R.string.report_parking_add_pictures_title))
            .build()

        // Either value is null when no user is in the session.
        viewModel.changeFirstNameEmail(
            SharingUserSession.user?.firstName,
            SharingUserSession.user?.email
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSubscriptionDetailsBinding.inflate(inflater)
        // Feeds the isEditMode observer registered in observeViewModel, which decides which
        // buttons show.
        viewModel.setIsEdit(navArgs.isEditMode)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not held while the fragment
        // sits on the back stack.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_EASY_IMAGE, easyImageState)
        outState.putString(LAST_REQUESTED_PROOF, lastRequestedProof)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (navArgs.pricing.type == PASS) {
            binding.appbar.toolbar.toolbarTitle.setText(R.string.pass_detail_navigation_header)
        } else {
            binding.appbar.toolbar.toolbarTitle.setText(R.string.subscription_detail_navigation_header)
        }

        binding.appbar.toolbar.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        itemListSubscriptionBinding(navArgs.pricing, binding.subscriptionItem, true)

        // Sets an initial state only; the isEditMode observer recomputes this visibility once it
        // fires.
        setUnsubscribeVisible(navArgs.pricing.type == PASS)

        setupProofs()

        observeViewModel()

        setupClickListeners()

        bindBilling()

        // Calls viewModel.onResume only when this screen becomes current again after another real
        // destination; for example, coming back from the payment method list lets fresh payment
        // data load.
        mainViewModel.liveDataCurrentScreen.observe(viewLifecycleOwner) {
            if (it.destination.id == R.id.subscriptionDetailsFragment
                && currentDestinationId != R.id.subscriptionDetailsFragment
                && currentDestinationId != 0
            ) {
                viewModel.onResume()
            }
            currentDestinationId = it.destination.id
        }
        // Tags are set before the pricing is passed in, so the pricing update already sees them.
        viewModel.updateTags("subscription_proof")
        viewModel.updatePricing(navArgs.pricing)
    }

    private fun observeViewModel() = binding.run {
        // Any new customer data rebuilds the payment method spinner and the subscribe button's
        // enabled state.
        viewModel.liveDataContent.observe(viewLifecycleOwner) { customer: User.Customer? ->
            updatePaymentMethods(customer)
        }
        // AuthRequired carries a client secret that needs a card confirmation; Confirmed ends the
        // flow through navigateBack.
        viewModel.liveDataState.observe(viewLifecycleOwner) {
            when (it) {
                is SubscriptionDetailsViewModel.State.Normal -> {
                    updatePaymentMethods(viewModel.liveDataContent.value)
                }
                is SubscriptionDetailsViewModel.State.Loader -> {
                    showLoader()
                }
                is SubscriptionDetailsViewModel.State.Confirmed -> {
                    navigateBack()
                }
                is SubscriptionDetailsViewModel.State.ErrorMessage -> {
                    handleError(it.throwable)
                }
                is SubscriptionDetailsViewModel.State.AuthRequired -> {
                    confirmPayment(it.secret)
                }
            }
        }
        // A payment still owed (payment info present and NEEDS_PAYMENT) takes precedence over
        // every other rule; otherwise the rules run in order and later ones override earlier ones,
        // so PENDING_PAYMENT always shows the pay button.
        viewModel.isEditMode.observe(viewLifecycleOwner) { isEdit ->
            if (navArgs.pricing.paymentInfo != null
                && navArgs.pricing.status == Pricing.Status.NEEDS_PAYMENT
            ) {
                // pending payment has to be confirmed
                subscriptionDetailsSubscribe.visibility = View.VISIBLE
                subscriptionDetailsSubscribe.setText(R.string.subscription_payment_problem_fix_button)

                setUnsubscribeVisible(false)
                billingDescription.visibility = View.VISIBLE
                billingTitle.visibility = View.VISIBLE
                billingError.root.visibility = View.VISIBLE

            } else {
                // A subscription without a plan has nothing to charge, so the payment section is
                // hidden.
                if (navArgs.pricing.type == USER_SUBSCRIPTION
                    || navArgs.pricing.type == ROLE_SUBSCRIPTION
                ) {
                    if (navArgs.pricing.plan == null) {
                        paymentTitle.visibility = View.GONE
                        paymentDescription.visibility = View.GONE
                        paymentMethodSpinner.visibility = View.GONE
                    }
                }

                if (navArgs.pricing.type == USER_SUBSCRIPTION
                    || navArgs.pricing.type == ROLE_SUBSCRIPTION
                ) {
                    // A subscription that already has any status is not chosen again, so no
                    // payment method is asked for.
                    if (navArgs.pricing.status != null) {
                        paymentTitle.visibility = View.GONE
                        paymentDescription.visibility = View.GONE
                        paymentMethodSpinner.visibility = View.GONE
                    }
                }

                // Example: edit mode, ACTIVE, user subscription shows unsubscribe and hides
                // subscribe; not in edit mode with no status, subscribe shows and unsubscribe
                // stays hidden.
                if (isEdit
                    && navArgs.pricing.status == Pricing.Status.ACTIVE
                    && navArgs.pricing.type != Pricing.Kind.DEFAULT
                ) {
                    setUnsubscribeVisible(navArgs.pricing.type != PASS)
                    subscriptionDetailsSubscribe.visibility = View.GONE

                } else {
                    setUnsubscribeVisible(false)
                    subscriptionDetailsSubscribe.visibility = if (isEdit) View.GONE else View.VISIBLE
                }

                if (navArgs.pricing.status == Pricing.Status.PENDING_PAYMENT) {
                    subscriptionDetailsSubscribe.visibility = View.VISIBLE
                    subscriptionDetailsSubscribe.setText(R.string.payment_modal_checkout_cta_pay)
                }

                if (navArgs.pricing.status == Pricing.Status.ACTIVE || navArgs.pricing.status == Pricing.Status.CANCELED) {
                    billingDescription.visibility = View.VISIBLE
                    billingTitle.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * EasyImage reads this back after recreation; it is the bundle restored in onCreate.
     */
    override fun restoreEasyImageState(): Bundle = easyImageState

    /**
     * A null state is ignored and the previous bundle is kept.
     */
    override fun saveEasyImageState(state: Bundle?) {
        if (state != null) {
            easyImageState = state
        }
    }

    /**
     * Hides the loader first, so an error that arrives while loading replaces the spinner instead
     * of sitting behind it.
     */
    override fun showErrorMessage(message: String) {
        binding.layoutLoader.root.visibility = View.GONE
        binding.paymentError.visibility = View.VISIBLE
        binding.paymentError.text = message
        ZoovLog.UI.i("Subscription details: showErrorMessage($message)")
    }

    private fun setUnsubscribeVisible(visible: Boolean) {
        val unsubVisibility = if (visible) View.VISIBLE else View.GONE
        binding.run {
            subscriptionDetailsUnsubscribe.visibility = unsubVisibility
            unsubscribeTitle.visibility = unsubVisibility
            unsubscribeSubtitle.visibility = unsubVisibility
        }
    }

    /**
     * Returns without any output when the fragment is detached, because the message strings need a
     * context; network failures share one no-internet message and any other non-service error gets
     * a generic one.
     */
    fun handleError(throwable: Throwable) {
        val ctx = context ?: return
        val message = when (throwable) {
            is ServiceError.UserServiceError -> ErrorCode.getUserMessage(ctx, throwable, 0)
            is UnknownHostException,
            is IOException,
            is SocketTimeoutException -> ctx.getString(CoreR.string.error_no_internet)
            else -> ctx.getString(CoreR.string.error_message_error_occurred)
        }
        showErrorMessage(message)
    }

    /**
     * Needs a selected payment method; both callers, the AuthRequired state and the needs-payment
     * button, run only where the spinner has one. The outcome arrives later in onActivityResult.
     */
    private fun confirmPayment(secret: String) {
        confirmPayment(
            this,
            binding.paymentMethodSpinner.selectedPaymentMethodId!!,
            secret,
        )
    }

    /**
     * Returns true when the submission must be blocked, after showing the reason; the checks run
     * in order and the first one that fails wins.
     */
    private fun validateSubmission(): Boolean = binding.run {
        // A visible spinner means a payment method or the wallet is required; a hidden one skips
        // this check.
        if (paymentMethodSpinner.visibility == View.VISIBLE && paymentMethodSpinner.selectedPaymentMethodId == null) {
            showErrorMessage(requireContext().getString(R.string.error_no_payment_method))
            return true
        }

        // check if all proofs are submitted
        if (!navArgs.isEditMode) {
            // Missing only when the adapter has at least one proof slot and one of them has no
            // image yet; an empty slot list never blocks.
            val proofsMissing = proofAdapter?.takeIf {
                it.photos.isNotEmpty() && it.photos.any { pp -> pp.uri == null }
            } != null
            if (proofsMissing) {
                showErrorMessage(requireContext().getString(R.string.error_subscription_proofs_missing))
                return true
            }
        }

        // wallet balance sufficient
        val price = navArgs.pricing.plan?.tiers?.getOrNull(0)?.price?.amount ?: 0
        // An empty payment method id stands for the wallet here, the same value submitSubscription
        // turns into a null method. Example: price 1000, wallet 500, id "" gives an error.
        val withWallet = (paymentMethodSpinner.selectedPaymentMethodId?.isEmpty() == true)
        val balance = SharingUserSession.customer?.wallet ?: 0
        if (withWallet && (price > balance)) {
            showErrorMessage(requireContext().getString(R.string.subscription_wallet_less_than_price_error))
            return true
        }

        return false
    }

    private fun openAddPaymentMethod() {
        // For a pricing that still needs payment the list is asked to return twice, skipping back
        // past this screen after a card is added.
        val action = SubscriptionDetailsFragmentDirections.actionListPaymentMethodFragment(
            autoDismissOnDefaultPaymentMethod = true,
            needDoubleReturn = navArgs.pricing.status == Pricing.Status.NEEDS_PAYMENT
        )
        findNavController().navigate(action)
    }

    /**
     * Both the subtitle and the error card show the pricing's end date; the price line on the
     * error card is always hidden.
     */
    private fun bindBilling() {
        binding.run {
            billingDescription.text = getString(
                R.string.subscription_detail_billing_subtitle,
                StringUtils.getLongFormatDatePretty(requireContext(), navArgs.pricing.endingAt)
            )
            billingError.billDate.text = StringUtils.getLongFormatDatePretty(
                requireContext(),
                navArgs.pricing.endingAt
            )

            billingError.billPrice.visibility = View.GONE
        }
    }

    private fun setupClickListeners() = binding.run {
        paymentMethodSpinner.onAddPaymentMethodListener = ::openAddPaymentMethod

        // Confirming an unsubscribe subscribes to the default subscription id from the arguments,
        // carrying the current pricing type and payment method.
        val onUnsubscribeConfirmed = {
            viewModel.clickSubscribe(
                navArgs.defaultSubscriptionId,
                navArgs.pricing.type,
                paymentMethodSpinner.selectedPaymentMethodId,
            )
            ZoovLog.UI.i("Subscription details: clicked unsubscribe confirm")
        }
        // A dialog recreated by the system while open gets its listener back from the new view.
        (parentFragmentManager.findFragmentByTag(TAG_UNSUBSCRIBE) as? UnsubscribeDialog)?.onPositiveListener = onUnsubscribeConfirmed
        (parentFragmentManager.findFragmentByTag(TAG_UNSUBSCRIBE_CONFIRM) as? UnsubscribeConfirmDialog)?.onPositiveListener = {
            findNavController().navigateUp()
        }

        // Clears the old error text before the dialog is shown; the tag lets setupClickListeners
        // find the dialog again after recreation.
        subscriptionDetailsUnsubscribe.setOnClickListener {
            paymentError.text = null
            val unsubscribeDialog = UnsubscribeDialog()
            unsubscribeDialog.sub = navArgs.pricing
            unsubscribeDialog.onPositiveListener = onUnsubscribeConfirmed
            unsubscribeDialog.show(parentFragmentManager, TAG_UNSUBSCRIBE)
            ZoovLog.UI.i("Subscription details: clicked unsubscribe")
        }

        // The owed-payment path skips validation, shows the loader through the view model, and
        // confirms straight away with the secret stored on the pricing.
        subscriptionDetailsSubscribe.setOnClickListener {
            paymentError.text = null

            if (navArgs.pricing.paymentInfo != null
                && navArgs.pricing.status == Pricing.Status.NEEDS_PAYMENT
            ) {
                viewModel.onLoader()
                confirmPayment(navArgs.pricing.paymentInfo!!.secret)
                ZoovLog.UI.i("Subscription details: click subscribe needs payment")
            } else {
                if (validateSubmission()) return@setOnClickListener

                submitSubscription()
            }
        }
    }

    /**
     * Sends a plain subscribe request when there are no proof slots; otherwise the view model's
     * report path uploads the picked images along with the subscription.
     */
    private fun submitSubscription() {

        val proofCount = proofAdapter?.itemCount ?: 0

        // The wallet's empty id becomes a null payment method, so the request carries no card.
        val pm =
            binding.paymentMethodSpinner.selectedPaymentMethodId?.takeIf { it.isNotEmpty() }

        // no proofs to send
        if (proofCount == 0) {
            ZoovLog.UI.i("Subscription details: click subscribe without items")
            viewModel.clickSubscribe(navArgs.pricing.id!!, navArgs.pricing.type, pm)
        } else {
            ZoovLog.UI.i("Subscription details: click subscribe with ${proofAdapter?.itemCount} items")
            viewModel.sendReport(navArgs.pricing.id!!, navArgs.pricing.type, pm, requireContext())
        }
    }

    private fun onPhotosPicked(files: Array<MediaFile>) {
        // Without the tapped slot id there is nowhere to put the image, so the pick is logged and
        // dropped.
        val lrp = lastRequestedProof
        if (lrp == null) {
            ZoovLog.UI.e("Subscription details: lastRequestedProof is null, can not display the reveived images")
            return
        }

        // The view model gets every picked file, while the adapter shows only the first one in the
        // tapped slot.
        viewModel.addImages(files)
        val file = files[0].file
        proofAdapter?.addPicture(lrp, file)
        ZoovLog.UI.i("Subscription details: image pick success")
    }

    private fun setupProofs() {

        // show proof picker only if it is needed
        binding.proofGroup.visibility = if (navArgs.pricing.status in listOf(Pricing.Status.PENDING, null)
            && navArgs.pricing.getRequiredProofs().isNotEmpty()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // create photos list
        val photosList = Photo.values()
            .mapNotNull { photo -> navArgs.pricing.getRequiredProofs().find { g -> g == photo.id }?.let { photo } }
            .toList()

        // Tapping a slot records its id before the permission and picker chain starts, so the
        // result can be routed back to it.
        proofAdapter = PhotosAdapter(photosList, navArgs.pricing.status) { c ->
            // Save for futur retrival
            lastRequestedProof = c.id
            requestPhotoPermission()
        }
    }

    private fun updatePaymentMethods(customer: User.Customer?) = binding.run {
        // An error that still has text stays visible; showLoader and the click handlers clear the
        // text first.
        if (paymentError.text.isNullOrBlank()) {
            paymentError.visibility = View.GONE
        }
        layoutLoader.root.visibility = View.GONE

        // The wallet is never offered for settling an owed payment, even when remote config turns
        // it on.
        val isWalletActivated = RemoteConfigHelper.walletConfig?.enabled == true &&
                navArgs.pricing.status != Pricing.Status.NEEDS_PAYMENT

        val paymentMethods = customer?.paymentMethods
        val cannotPay = paymentMethods.isNullOrEmpty() && !isWalletActivated

        paymentMethodSpinner.apply {
            isWalletEnabled = isWalletActivated
            this.paymentMethods = paymentMethods ?: listOf()
            // Preselects the customer's default method, which validateSubmission and
            // confirmPayment then read.
            selectedPaymentMethodId = customer?.defaultPaymentMethod
        }

        // subscribing needs a payment method or the wallet, unless the pricing is free
        subscriptionDetailsSubscribe.isEnabled = !cannotPay || navArgs.pricing.isFree()
    }

    /**
     * Clears both the text and the visibility, so the next updatePaymentMethods hides the error
     * area.
     */
    private fun showLoader() {
        binding.run {
            paymentError.visibility = View.GONE
            paymentError.text = null
            layoutLoader.root.visibility = View.VISIBLE
        }
    }

    private fun navigateBack() {
        // After a change to an existing subscription that is not a payment fix, a confirmation
        // dialog shows before leaving; new subscriptions and payment fixes leave at once.
        if (navArgs.isEditMode
            && navArgs.pricing.status != Pricing.Status.NEEDS_PAYMENT
            && navArgs.pricing.status != Pricing.Status.PENDING_PAYMENT
        ) {
            val dialog = UnsubscribeConfirmDialog()
            dialog.onPositiveListener = {
                findNavController().navigateUp()
            }
            dialog.show(parentFragmentManager, TAG_UNSUBSCRIBE_CONFIRM)
        } else {
            findNavController().navigateUp()
        }
    }

    private fun requestPhotoPermission() {
        binding.paymentError.visibility = View.GONE
        binding.paymentError.text = null
        // True when both permissions are already held, in which case the full chooser opens.
        val needPermissions = EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

        if (needPermissions) {
            ZoovLog.UI.i("Subscription details: has permissions")
            easyImage.openChooser(this)
            return
        }

        val cameraPermissionGranted =
            EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)
        val writePermissionGranted = EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        ZoovLog.UI.i("Subscription details - current permissions: CAMERA: $cameraPermissionGranted - WRITE_EXTERNAL_STORAGE: $writePermissionGranted")
        ZoovLog.UI.i("Subscription details: request permissions")

        // Combines both grants into a single result: it is granted only when both are granted.
        rxPermissions.requestEachCombined(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
            .subscribe { permission ->
                val cameraGranted =
                    EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)
                ZoovLog.UI.i("Subscription details: request permissions result: $permission")
                ZoovLog.UI.i("Subscription details: request permissions result: CAMERA: $cameraGranted")

                when {
                    permission.granted -> {
                        // Runs the method again; now that both permissions are held, it takes the
                        // early branch and opens the chooser.
                        requestPhotoPermission()
                    }
                    // in case camera is available but not writable
                    permission.shouldShowRequestPermissionRationale.not() && cameraGranted -> {
                        ZoovLog.UI.i("Subscription details: has CAMERA permissions")
                        easyImage.openCameraForImage(this)
                    }
                    else -> {
                        ZoovLog.UI.i("Subscription details: show need permissions explanation")
                        showPermissionRationale()
                    }
                }
            }
    }

    private fun showPermissionRationale() {
        showErrorMessage(getString(R.string.error_permission_photo_picker))
    }

    private fun showPickPhotoError() {
        showErrorMessage(getString(R.string.report_error_picking_photo))
    }

    /**
     * Every result goes to both the EasyImage handler and the Stripe handler, so picker results
     * and payment confirmations share this entry point.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        easyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            requireActivity(),
            object : EasyImage.Callbacks {
                override fun onMediaFilesPicked(
                    imageFiles: Array<MediaFile>,
                    source: MediaSource
                ) = onPhotosPicked(imageFiles)

                override fun onImagePickerError(
                    error: Throwable, source: MediaSource
                ) = showPickPhotoError()

                override fun onCanceled(source: MediaSource) = Unit
            })

        val stripeCallback = object : ApiResultCallback<PaymentIntentResult> {
            // Any error while reading the payment result returns the view model to Normal, which
            // hides the loader and shows the canceled message.
            override fun onError(e: Exception) {
                viewModel.onNormal()
                ZoovLog.PAYMENT.e(e, "Payment subscription result with error")
                showErrorMessage(getString(R.string.payment_message_method_action_canceled))
            }

            override fun onSuccess(result: PaymentIntentResult) {
                val intent = result.intent
                val status = intent.status
                ZoovLog.PAYMENT.i("Payment subscription result: $status")
                when (result.outcome) {
                    // A fixed owed payment just reports success; a new subscription is completed
                    // with the confirmed payment method and intent ids.
                    StripeIntentResult.Outcome.SUCCEEDED -> {
                        showSuccessMessage(getString(R.string.payment_message_success))
                        if (navArgs.pricing.status == Pricing.Status.NEEDS_PAYMENT) {
                            viewModel.onSuccess()
                        } else {
                            viewModel.onPaymentConfirmed(
                                navArgs.pricing.id!!,
                                navArgs.pricing.type,
                                result.intent.paymentMethod?.id!!,
                                result.intent.id
                            )
                        }

                    }
                    // Failure and every other outcome return the view model to Normal so the user
                    // can try again.
                    StripeIntentResult.Outcome.FAILED -> {
                        showErrorMessage(getString(R.string.error_payment_could_not_be_processed))
                        viewModel.onNormal()
                    }
                    else -> {
                        showErrorMessage(getString(R.string.error_payment_canceled))
                        viewModel.onNormal()
                    }
                }
            }
        }
        getStripe(this).onPaymentResult(requestCode, data, stripeCallback)
    }

    /**
     * The tags must match between show and findFragmentByTag for dialogs to get their listeners
     * back; the two keys name the saved instance state entries.
     */
    companion object {
        private const val TAG_UNSUBSCRIBE = "unsubscribe"
        private const val TAG_UNSUBSCRIBE_CONFIRM = "unsubscribe_confirm"
        private const val LAST_REQUESTED_PROOF = "last_requested_proof"
        private const val STATE_EASY_IMAGE = "easy_image_state"
    }
}
