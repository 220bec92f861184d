/*
 * Lets the user edit a favorite place's label and type, or fill in a new one when the creating
 * flag is set. onCreate reads the place and the flag from the navigation arguments. onViewCreated
 * fills the form from that place and then attaches listeners. Every label edit or type choice
 * re-runs the save-button check against the stored place. Saving copies the place with the form
 * values and hands the copy to the activity-scoped AccountViewModel after a keyboard delay;
 * deleting hands over the unchanged place.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.quabevan.zoov.utils.extension.showKeyboard
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.user.UserActivity
import io.quabevan.zoov.user.databinding.FragmentEditFavoritePlaceBinding
import io.quabevan.zoov.user.viewmodel.AccountViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Edits the label and type of a favorite place, or creates one
 * (the delete button is then hidden).
 */
class EditFavoritePlaceFragment : Fragment() {
    /**
     * Place from the arguments, used as the baseline for the dirty checks; it stays null when the
     * fragment has no arguments.
     */
    private var place: FavoritePlace? = null
    private var creatingFavoritePlace: Boolean = false
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val accountViewModel: AccountViewModel by activityViewModels()
    private val argsLazy: EditFavoritePlaceFragmentArgs by navArgs()
    private var placeType = FavoritePlace.Type.PLACE

    /**
     * Inflated once, on first access, and then reused as the fragment's view, so every later
     * binding access reaches the same views.
     */
    private val binding: FragmentEditFavoritePlaceBinding by lazy {
        FragmentEditFavoritePlaceBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Runs before setupListeners, so setText here does not reach the text watcher; the save state
     * is set instead by updateTypeSelection once the label is filled. The delete button is shown
     * first and hidden again only when creating.
     */
    private fun updateUi() {
        Timber.i("setUI - Place" + place)
        binding.include.editFavoritePlaceAddress.setText(place?.place?.postalAddress?.addressPrimary)
        binding.include.deleteFavoritePlaceButton.visibility = View.VISIBLE
        fillLabel()
        updateTypeSelection()
        if (creatingFavoritePlace) {
            hideDeleteButton()
        }
    }

    private fun isDirty(): Boolean {
        return isTypeChanged() || isLabelChanged()
    }

    private fun hideDeleteButton() {
        binding.include.deleteFavoritePlaceButton.visibility = View.GONE
    }

    /**
     * Example: a stored place labelled "Gym" of type OFFICE, opened and left as it is, gives
     * isDirty false, so save stays disabled; typing "Gym2" enables it, and clearing the field
     * disables it whatever the type.
     */
    private fun updateSaveButtonState() {
        if (hasLabelText() && isDirty()) {
            enableSaveButton()
        } else {
            disableSaveButton()
        }
    }

    private fun disableSaveButton() {
        binding.include.editFavPlaceSaveButton.isEnabled = false
    }

    private fun enableSaveButton() {
        binding.include.editFavPlaceSaveButton.isEnabled = true
    }

    private fun isTypeChanged(): Boolean {
        // With a null place the chosen type is compared with null, so it always counts as changed,
        // and a non-empty label alone enables save.
        return (placeType != place?.type)
    }

    private fun isLabelChanged(): Boolean {
        val newLabel = binding.include.editFavoritePlaceLabelEditText.text.toString()
        return (newLabel != place?.label)
    }

    private fun hasLabelText(): Boolean {
        val labelText = binding.include.editFavoritePlaceLabelEditText.text.isNullOrEmpty()
        return !labelText
    }

    /**
     * Requires a non-null place; the !! throws NullPointerException otherwise.
     */
    private fun deletePlace() {
        accountViewModel.deleteFavoritePlace(place!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            place = argsLazy.place
            creatingFavoritePlace = argsLazy.isCreatingFavoritePlace
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard opens 150 ms after the view exists, posted on the main looper.
        handler.postDelayed({
            binding.include.editFavoritePlaceLabelEditText.showKeyboard()
        }, 150)
        updateUi()
        setupListeners()
    }

    /**
     * The label and type go into a copy of place; a null place stays null.
     */
    private fun savePlace() {
        place = place?.copy(
            label = binding.include.editFavoritePlaceLabelEditText.text.toString(),
            type = this.placeType
        )
        binding.include.editFavoritePlaceLabelEditText.hideKeyBoard()
        // The delay lets the keyboard close before the update is sent; lifecycleScope cancels the
        // coroutine if the fragment is destroyed during the wait, and then no update is sent.
        lifecycleScope.launch {
            delay(UserActivity.SET_KEYBOARD_DELAY)
            accountViewModel.updateFavoritePlace(place!!)
        }
    }

    private fun selectHomeType() {
        placeType = FavoritePlace.Type.HOME
        updateSaveButtonState()
    }

    private fun selectOfficeType() {
        placeType = FavoritePlace.Type.OFFICE
        updateSaveButtonState()
    }

    private fun selectPlaceType() {
        placeType = FavoritePlace.Type.PLACE
        updateSaveButtonState()
    }

    /**
     * A null place or type falls back to PLACE, and each branch also refreshes the save button.
     */
    private fun updateTypeSelection() {
        when (place?.type) {
            FavoritePlace.Type.HOME -> selectHomeType()
            FavoritePlace.Type.OFFICE -> selectOfficeType()
            FavoritePlace.Type.PLACE -> selectPlaceType()
            else -> selectPlaceType()
        }
    }

    /**
     * Moves the cursor to the end of the filled label, so typing appends to it.
     */
    private fun fillLabel() {
        if (place?.label != null) {
            binding.include.editFavoritePlaceLabelEditText.setText(place?.label)
            binding.include.editFavoritePlaceLabelEditText.setSelection(
                binding.include.editFavoritePlaceLabelEditText.text!!.length
            )
        }
    }

    private fun setupListeners() {
        binding.include.appbar.toolbar.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.include.editFavoritePlaceLabelEditText.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Save is re-evaluated on every keystroke, and also when the text is cleared.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSaveButtonState()
            }
        })
        binding.include.editFavPlaceSaveButton.setOnClickListener {
            savePlace()
        }
        binding.include.deleteFavoritePlaceButton.setOnClickListener {
            deletePlace()
        }
    }
}
