/*
 * Lists the user's RFID passes from the state LiveData of a view model shared across the activity.
 * On view creation the fragment asks the model to fetch the user. Each state then shows either the
 * loader, an error, the pass list or an empty screen with an add button. Tapping a pass opens
 * ModalRfidOption, a bottom sheet whose confirm button calls deleteProduct on the model for that
 * tag. The plus icon and the add button both lead to the pairing-method screen.
 */
package io.quabevan.zoov.view.pass_rfid.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import io.quabevan.zoov.R
import io.quabevan.zoov.api.rfid.model.RfidProductsResponse
import io.quabevan.zoov.core.utils.dp
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentListRfidBinding
import io.quabevan.zoov.databinding.ModalRfidOptionBinding
import io.quabevan.zoov.network.model.user.User
import io.quabevan.zoov.view.BaseBottomSheetDialogFragment
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view.pass_rfid.list.ListRfidFragmentViewModel.State

class ListRfidFragment: BaseFragment<BaseFragment.BaseFragmentListener>() {

    private var _binding: FragmentListRfidBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the same instance and its last state are seen by other fragments
     * of that activity and survive this fragment being recreated.
     */
    private val viewModel by activityViewModels<ListRfidFragmentViewModel>()

    class ModalRfidOption(): BaseBottomSheetDialogFragment() {
        // The pass is kept in the arguments, so a sheet recreated by the system through the
        // no-argument constructor shows it again.
        constructor(rfidTag: User.RfidTag, card: String) : this() {
            arguments = bundleOf("rfidTag" to rfidTag, "card" to card)
        }

        // Read from the arguments on every access, so it throws if the sheet was built without
        // arguments.
        val rfidTag get() = requireArguments().getSerializable("rfidTag") as User.RfidTag
        // Null if the arguments hold no card string.
        private val card get() = requireArguments().getString("card")

        private var _binding: ModalRfidOptionBinding? = null
        private val binding get() = _binding!!

        // Not kept in the arguments, so a recreated sheet has none until the hosting fragment sets
        // it again.
        private var deleteClickListener: ((View) -> Unit)? = null

        fun setDeleteClickListener(function: (View) -> Unit) {
            deleteClickListener = function
        }

        // Runs the delete listener, if one is set, before closing the sheet, so the delete call is
        // started even though the sheet goes away.
        private fun onPositiveClick(view: View) {
            deleteClickListener?.invoke(view)
            dismiss()
        }

        private fun onNegativeClick(view: View) {
            dismiss()
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            _binding = ModalRfidOptionBinding.inflate(inflater)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.item.title.text = card
            binding.item.subtitle.text = rfidTag.printedId ?: rfidTag.uid ?: ""
            binding.positive.setOnClickListener { onPositiveClick(it) }
            binding.negative.setOnClickListener { onNegativeClick(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentListRfidBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appbar.toolbar.setNavigationOnClickListener { onBackClick(it) }
        binding.appbar.toolbar.title = getString(R.string.rfid_page_title)
        binding.plusIcon.setOnClickListener { onPlusClick(it) }
        // A sheet recreated by the system while open gets its delete listener back.
        (parentFragmentManager.findFragmentByTag("ModalRfidOption") as? ModalRfidOption)?.let { modal ->
            modal.setDeleteClickListener { viewModel.deleteProduct(modal.rfidTag) }
        }

        viewModel.fetchUser()
        viewModel.liveDataState.observe(viewLifecycleOwner) {
            this.onStateChanged(it)
        }
    }

    private fun onAddPassClick(it: View) {
        navigateToPairingMethod()
    }

    private fun onBackClick(it: View) {
        // Returns to homeFragment and keeps it on the stack, since inclusive is false.
        findNavController().popBackStack(R.id.homeFragment, false)
    }

    private fun onPlusClick(it: View) {
        navigateToPairingMethod()
    }

    private fun onStateChanged(state: State) {
        // The loader is hidden for every state and turned back on only for Loading.
        binding.layoutLoader.root.isVisible = false
        ZoovLog.UI.i("ListRfidFragment state = $state")
         when (state) {
            State.Loading -> {
                binding.layoutLoader.root.isVisible = true
            }
            is State.Error -> {
                showErrorMessage(state.errorMessage)
            }
            is State.Normal -> {
                showRfidPasses(state.list, state.rfidProducts, state.showSuccessMessage)
            }
            State.NoRfidPass -> {
                showNoPassState()
            }
        }
    }

    private fun showNoPassState() {
        binding.addRfidPass.isVisible = true
        binding.addRfidPass.setOnClickListener { onAddPassClick(it) }
        binding.plusIcon.isVisible = false
        binding.list.isVisible = false
    }

    private fun navigateToPairingMethod() {
        findNavController().navigate(ListRfidFragmentDirections.actionRfidPairingMethodFragment())
    }

    private fun showRfidPasses(list: List<User.RfidTag>, rfidProducts: List<RfidProductsResponse.RfidProduct>, showSuccessMessage: Boolean) {


        // The state flags when the list follows a removal, so the removal notice is shown once
        // with the refreshed list.
        if (showSuccessMessage) {
            showSuccessMessage(getString(R.string.notif_transport_card_removed))
        }


        // A new adapter is built for each Normal state, replacing the rows shown before.
        val adapter = ListRfidAdapter(list, rfidProducts) { rfidTag, card ->
            val modal = ModalRfidOption(rfidTag, card).apply {
                setDeleteClickListener {
                    viewModel.deleteProduct(rfidTag)
                }
            }
            // The tag must match the one looked up in onViewCreated, or a recreated sheet loses
            // its delete listener.
            modal.show(requireFragmentManager(), "ModalRfidOption")
        }

        // Converts 4 dp to pixels, truncating the fraction, and adds no spacing when the fragment
        // has no context.
        context?.dp(4f)?.toInt()?.let {
            binding.list.addItemDecoration(SpacesItemDecoration(it))
        }

        binding.list.isVisible = true
        binding.list.adapter = adapter
    }

}
