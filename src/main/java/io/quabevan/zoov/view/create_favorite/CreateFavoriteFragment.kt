/*
 * Lets the user name a chosen place and save it as a favourite whose type comes from the
 * navigation arguments, then leaves the screen. The fragment hands its arguments to
 * CreateFavoriteViewModel in onCreate. It fills the toolbar, address texts and label hint in
 * onViewCreated, and sends the typed label to addToFavorite when Save is pressed. The view model
 * reports through liveDataState, and handleState turns each state into progress, an error message
 * or navigation.
 */
package io.quabevan.zoov.view.create_favorite

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.quabevan.zoov.R
import io.quabevan.zoov.databinding.FragmentCreateFavoriteBinding
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.view.BaseFragment
import java.io.IOException

/**
 * Names the place picked from the favourite search (the createFavoriteFragment destination) and
 * saves it as the favourite of the mode; once saved the home map shows it.
 */
class CreateFavoriteFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws outside that window, and
     * handleState is observed with the view's lifecycle so it stays inside it.
     */
    private var binding: FragmentCreateFavoriteBinding? = null

    private val navArgs: CreateFavoriteFragmentArgs by navArgs()

    private val viewModel: CreateFavoriteViewModel by viewModels()

    // forces not null
    private fun getBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs each time the fragment is created, so a view model kept across recreation gets the
        // same arguments again and is put back to SearchState.
        viewModel.init(navArgs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCreateFavoriteBinding.inflate(inflater)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppbar(getBinding().toolbar, R.string.create_favorite_title)
        getBinding().toolbar.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        val address = navArgs.place.postalAddress
        // Falls back to the full address when there is no primary line; with no postal address
        // both texts are null.
        getBinding().createFavoriteTextViewAddressPrimary.text = address?.addressPrimary ?: address?.addressFull
        getBinding().createFavoriteTextViewAddressSecondary.text = address?.addressSecondary
        // A blank label takes the mode's default one, which the hint shows
        getBinding().createFavoriteEditTextLabel.hint =
            navArgs.openMode.getLabel(requireContext()) ?: getString(R.string.create_favorite_label_hint)

        getBinding().createFavoriteButtonSave.setOnClickListener {
            it.hideKeyBoard()
            // navToEstimate is always false from this screen, so success pops back to home rather
            // than opening an estimate.
            viewModel.addToFavorite(
                requireContext(),
                navArgs.place,
                getBinding().createFavoriteEditTextLabel.text.toString(),
                navToEstimate = false
            )
        }
        viewModel.liveDataState.observe(viewLifecycleOwner, ::handleState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun handleState(state: CreateFavoriteState) {
        // Only LoadingAddFavorite shows the progress bar and disables Save, so a second tap cannot
        // start another request while one runs.
        val loading = state is CreateFavoriteState.LoadingAddFavorite
        getBinding().createFavoriteProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
        getBinding().createFavoriteButtonSave.isEnabled = !loading
        getBinding().createFavoriteTextViewError.visibility =
            if (state is CreateFavoriteState.AddFavoriteError) View.VISIBLE else View.GONE
        // An IOException shows the no-internet message; any other Throwable shows the generic one.
        when (state) {
            is CreateFavoriteState.AddFavoriteError -> getBinding().createFavoriteTextViewError.text = getString(
                if (state.error is IOException) io.quabevan.zoov.core.R.string.error_no_internet
                else io.quabevan.zoov.core.R.string.error_message_error_occurred
            )
            is CreateFavoriteState.AddFavoriteSuccess -> if (state.navToEstimate) {
                findNavController().navigateSafe(CreateFavoriteFragmentDirections.actionGlobalEstimateFragment(state.favorite))
            } else {
                // false keeps homeFragment on the stack and pops only what sits above it.
                findNavController().popBackStack(R.id.homeFragment, false)
            }
            else -> {}
        }
    }

    /**
     * Which favourite is being created: its FavoritePlace type and the label used when none is typed.
     */
    enum class OpenMode(val type: FavoritePlace.Type, val defaultLabelResId: Int?) {
        FAVORITE_HOME(FavoritePlace.Type.HOME, R.string.shortcut_home),
        FAVORITE_OFFICE(FavoritePlace.Type.OFFICE, R.string.shortcut_work),
        FAVORITE_OTHER(FavoritePlace.Type.PLACE, null)
    }
}

/**
 * Returns null for FAVORITE_OTHER, whose defaultLabelResId is null; the hint then uses the generic
 * text, and a blank label is saved as null.
 */
fun CreateFavoriteFragment.OpenMode.getLabel(context: Context) =
    defaultLabelResId?.let { context.getString(it) }
