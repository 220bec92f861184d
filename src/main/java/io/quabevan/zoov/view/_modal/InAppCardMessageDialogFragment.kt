package io.quabevan.zoov.view._modal

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.CardMessage
import io.quabevan.zoov.core.utils.handleUri
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.DialogInAppCardMessageBinding
import io.quabevan.zoov.view.BaseDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Initialized using [newInstance].
 * Should not be instantiated with the no argument constructor, because the callbacks must be passed.
 * If this dialog is not correctly instantiated, it will log an error
 * and dismiss itself without crashing.
 */
class InAppCardMessageDialogFragment : BaseDialogFragment() {
    private val binding by lazy { DialogInAppCardMessageBinding.inflate(layoutInflater) }

    /**
     * Held only in fields, so both are lost when the fragment is recreated from saved state; that
     * path lands in the uninitialized branch in onCreateDialog.
     */
    private lateinit var cardMessage: CardMessage
    private lateinit var displayCallbacks: FirebaseInAppMessagingDisplayCallbacks

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val cardMessageInitialized = ::cardMessage.isInitialized
        val displayCallbacksInitialized = ::displayCallbacks.isInitialized
        if (!cardMessageInitialized || !displayCallbacksInitialized) {
            // Only reached when this class is not constructed through newInstance();
            // the empty dialog dismisses itself as soon as it is shown.
            ZoovLog.UI.e("CardMessage or displayCallbacks is not initialized, dismiss dialog as soon as it displayed, to avoid crashing. Use newInstance() to create the fragment instead of constructor.")
            val dialog = AlertDialog.Builder(requireContext()).create()
            dialog.setOnShowListener { dialog.dismiss() }
            return dialog
        }

        binding.apply {
            titleTextView.text = cardMessage.title.text ?: ""
            subtitleTextView.text = Html.fromHtml(cardMessage.body?.text ?: "")
            primaryButton.text = cardMessage.primaryAction.button?.text?.text ?: ""
            secondaryButton.text = cardMessage.secondaryAction?.button?.text?.text ?: ""
            // An absent secondary action and one with empty button text both hide the button.
            secondaryButton.isVisible = secondaryButton.text != ""
        }

        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
        // Clears the default dialog frame so only the layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Impressions are reported on show, not on creation, so an unshown dialog reports none.
        dialog.setOnShowListener { displayCallbacks.impressionDetected() }

        binding.primaryButton.setOnClickListener {
            val action = cardMessage.primaryAction
            handleAction(dialog, action, displayCallbacks)
        }

        binding.secondaryButton.setOnClickListener {
            val action = cardMessage.secondaryAction
            handleAction(dialog, action, displayCallbacks)
        }

        with(binding.imageView) {
            val imageRequest = ImageRequest.Builder(context)
                .data(cardMessage.portraitImageData?.imageUrl)
                .target(this)
                .build()
            adjustImageHeight(binding.imageView, imageRequest)
        }

        return dialog
    }

    /**
     * Fires for every dismissal, including the one handleAction triggers after a click and the one
     * with no action URL (DialogFragment keeps the dialog's own dismiss listener for itself).
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::displayCallbacks.isInitialized) displayCallbacks.messageDismissed(CLICK)
    }

    /**
     * Runs in lifecycleScope, so the await is dropped if the fragment is destroyed before the
     * image loads.
     */
    private fun adjustImageHeight(view: ImageView, imageRequest: ImageRequest): Job = lifecycleScope.launch {
        val result = Coil.imageLoader(view.context).execute(imageRequest)
        // If the request is successful, adjust the image height keeping its ratio, capped at the view width.
        val bitmap = when (val drawable = result.drawable) {
            is BitmapDrawable -> drawable.bitmap
            else -> null
        } ?: return@launch
        // Example: a 400 px wide view and an 800x600 bitmap give 400 * 600 / 800 = 300 px; a
        // 400x1000 bitmap gives 1000, capped to 400.
        val newWidth = view.width.toFloat()
        val newHeight = bitmap.height * (newWidth / bitmap.width)
        view.layoutParams.height = minOf(newWidth, newHeight).toInt()
    }

    private fun handleAction(
        dialog: AlertDialog,
        action: Action?,
        callbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {
        val url = action?.actionUrl
        // Without both an action and its URL there is nothing to open, so the click only dismisses
        // the dialog.
        if (action == null || url == null) {
            dialog.dismiss()
            return
        }
        // The click is reported to Firebase, then the link opens and the card closes.
        callbacks.messageClicked(action)
        dialog.context.handleUri(url)
        dialog.dismiss()
    }

    companion object {
        fun newInstance(
            cardMessage: CardMessage,
            displayCallbacks: FirebaseInAppMessagingDisplayCallbacks
        ): InAppCardMessageDialogFragment {
            // Fields are set after construction but before the fragment is shown, which is when
            // onCreateDialog reads them.
            val fragment = InAppCardMessageDialogFragment()
            fragment.cardMessage = cardMessage
            fragment.displayCallbacks = displayCallbacks
            return fragment
        }
    }
}
