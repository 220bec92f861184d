/*
 * Fills the account screen from the activity-scoped AccountViewModel. onViewCreated wires the
 * toolbar, the version and the click listeners, observes the view model's state and asks it to
 * load the user. Each state goes through populate, which first sets every field row's visibility
 * and editability from the state's field configs and only then writes values from the user. Click
 * listeners read the latest state when tapped and pass its values on as navigation arguments.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.core.base.BaseFragment
import io.quabevan.zoov.core.utils.CustomTabs
import io.quabevan.zoov.core.utils.StringUtils
import io.quabevan.zoov.core.utils.asFormattedPhoneNumber
import io.quabevan.zoov.core.utils.firebase.PersonalDetailsConfig.UserField
import io.quabevan.zoov.core.utils.getVersionName
import io.quabevan.zoov.network.model.user.Sex
import io.quabevan.zoov.network.model.user.favoritePlaces
import io.quabevan.zoov.user.R
import io.quabevan.zoov.user.databinding.FragmentAccountHomeBinding
import io.quabevan.zoov.user.ui.DisplayFavoritePlacesFragment.FavoritePlaces
import io.quabevan.zoov.user.viewmodel.AccountViewModel

/**
 * The account activity's start screen: the user's fields that the config lists (each opening its
 * edit screen when editable), favourite places, preferences, the terms and privacy links, account
 * deletion and the app version. The user is fetched again each time the screen comes back, so an
 * edit popped back to it shows the saved value.
 */
class AccountHomeFragment : BaseFragment() {

    private var _binding: FragmentAccountHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with any fragment
     * of the activity that asks for it the same way.
     */
    private val viewModel: AccountViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views go while the fragment itself stays on the back
        // stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appbar.toolbar.apply {
            toolbarTitle.text = getString(R.string.account_title)
            // The navigation icon finishes the whole activity instead of popping a screen.
            toolbar.setNavigationOnClickListener { requireActivity().finish() }
        }
        binding.versionTextView.text = getString(R.string.account_version, view.context.getVersionName())
        setListeners()
        // Tied to the view lifecycle, so the observer ends with the view and a recreated view
        // receives the current state again.
        viewModel.state.observe(viewLifecycleOwner) { populate(it) }
        viewModel.loadAndRefreshUser()
    }

    /**
     * Rebuilt on each call because the container views change whenever the view is recreated.
     */
    private fun fieldViews() = mapOf(
        UserField.FIRST_NAME to binding.firstNameContainer,
        UserField.LAST_NAME to binding.lastNameContainer,
        UserField.SEX to binding.sexContainer,
        UserField.BIRTH_DATE to binding.birthDateContainer,
        UserField.EMAIL to binding.emailContainer,
        UserField.PHONE to binding.phoneContainer,
        UserField.ADDRESS to binding.addressContainer
    )

    private fun populate(state: AccountViewModel.State) {
        fieldViews().forEach { (field, fieldView) ->
            val config = state.userFields[field]
            // A field missing from the config map is hidden; a field that is present but lacks
            // isEditable true is shown read-only.
            fieldView.isVisible = config != null
            fieldView.isEditable = config?.isEditable == true
        }
        // With no user yet, visibility is still applied but the values stay as they were.
        val user = state.user ?: return
        // Each value falls back to an empty text when it, or any step on its way, is null.
        binding.firstNameContainer.valueText = user.firstName.orEmpty()
        binding.lastNameContainer.valueText = user.lastName.orEmpty()
        binding.sexContainer.valueText = user.sex?.let { getString(sexLabel(it)) }.orEmpty()
        binding.birthDateContainer.valueText = user.birthday?.let { StringUtils.getFrenchFormatDatePretty(it) }.orEmpty()
        binding.emailContainer.valueText = user.email.orEmpty()
        binding.phoneContainer.valueText = user.phone?.asFormattedPhoneNumber().orEmpty()
        binding.addressContainer.valueText = user.address?.postalAddress?.addressFull.orEmpty()
    }

    /**
     * The when lists every Sex value without an else, so a new Sex value will not compile until it
     * gets a label here.
     */
    private fun sexLabel(sex: Sex) = when (sex) {
        Sex.MALE -> R.string.account_sex_male
        Sex.FEMALE -> R.string.account_sex_female
        Sex.UNDEFINED -> R.string.account_sex_undefined
    }

    private fun setListeners() {
        // A lambda rather than a value, so each click reads the state as it is at tap time; before
        // any user is loaded, the arguments are null.
        val user = { viewModel.state.value?.user }
        binding.firstNameContainer.setOnClickListener {
            navigate(AccountHomeFragmentDirections.actionEditFirstNameFragment(user()?.firstName))
        }
        binding.lastNameContainer.setOnClickListener {
            navigate(AccountHomeFragmentDirections.actionEditLastNameFragment(user()?.lastName))
        }
        binding.sexContainer.setOnClickListener {
            // The sex argument cannot be null, so a missing sex opens the edit screen with
            // UNDEFINED.
            navigate(AccountHomeFragmentDirections.actionEditSexFragment(user()?.sex ?: Sex.UNDEFINED))
        }
        binding.birthDateContainer.setOnClickListener {
            navigate(AccountHomeFragmentDirections.actionEditBirthDateFragment(user()?.birthday))
        }
        binding.emailContainer.setOnClickListener {
            navigate(AccountHomeFragmentDirections.actionEditEmailFragment(user()?.email))
        }
        binding.phoneContainer.setOnClickListener {
            navigate(AccountHomeFragmentDirections.actionEditPhoneFragment(user()?.phone))
        }
        binding.addressContainer.setOnClickListener {
            navigate(AccountHomeFragmentDirections.actionEditAddressFragment(user()?.address?.postalAddress))
        }
        binding.manageFavoriteAddressesContainer.setOnClickListener {
            // A user without favourite places opens the screen with an empty list.
            navigate(AccountHomeFragmentDirections.actionDisplayFavoritePlacesFragment(
                FavoritePlaces(user()?.favoritePlaces.orEmpty())
            ))
        }
        binding.managePreferencesContainer.setOnClickListener {
            navigate(AccountHomeFragmentDirections.actionManageBillingFragment())
        }
        binding.gcuContainer.setOnClickListener { CustomTabs.openGCU(it.context) }
        binding.privacyPolicyContainer.setOnClickListener { CustomTabs.openPrivatePolicy(it.context) }
        binding.deleteAccountContainer.setOnClickListener {
            // Both values may be null when the user has not loaded yet.
            navigate(AccountHomeFragmentDirections.actionGlobalDeleteUserConfirmDialog(user()?.firstName, user()?.email))
        }
    }

    private fun navigate(directions: NavDirections) = findNavController().navigate(directions)
}
