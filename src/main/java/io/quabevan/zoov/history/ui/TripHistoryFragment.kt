/*
 * Shows the user's ended trips as a paged list and opens a trip's detail screen when one is
 * tapped. onCreateView inflates the binding and registers the fragment with the activity-scoped
 * view model as the listener, so loading callbacks reach isLoading. onViewCreated then connects
 * the adapter to the view model's paged list and sets up the toolbar. The toolbar's navigation
 * button closes the whole activity.
 */
package io.quabevan.zoov.history.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.quabevan.zoov.core.base.BaseFragment
import io.quabevan.zoov.history.R
import io.quabevan.zoov.history.databinding.FragmentTripHistoryBinding
import io.quabevan.zoov.history.viewModel.TripHistoryDataSource
import io.quabevan.zoov.history.viewModel.TripHistoryViewModel

class TripHistoryFragment : BaseFragment(), TripHistoryDataSource.Listener {

    private var _binding: FragmentTripHistoryBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the loaded pages outlive this fragment's view while the trip
     * detail screen is shown.
     */
    private val viewModel by activityViewModels<TripHistoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTripHistoryBinding.inflate(inflater)
        viewModel.setListenerFactory(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTripList()
        binding.appbar.toolbar.toolbarTitle.setText(R.string.drawer_trip_history)
        binding.appbar.toolbar.toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    private fun setupTripList() {
        // The price flag is read once, and false is used if it has no value yet; later changes do
        // not reach this adapter.
        val adapter = TripHistoryAdapter(viewModel.displayPrices.value ?: false)
        adapter.onTripClickListener = { trip ->
            val action =
                TripHistoryFragmentDirections.actionDisplayHistoryItem(trip)
            findNavController().navigate(action)
        }
        // Tied to the view lifecycle so that updates stop once the view is destroyed.
        viewModel.pagedList.observe(viewLifecycleOwner, adapter::submitList)
        val manager = LinearLayoutManager(requireContext())

        binding.tripHistoryRecyclerView.also {
            it.adapter = adapter
            it.layoutManager = manager
            it.setHasFixedSize(true)
        }
    }

    override fun isLoading(value: Boolean) {
        // View visibility must change on the main thread; if the fragment is detached, activity is
        // null and the update is dropped.
        activity?.runOnUiThread {
            setProgressVisible(value)
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        with(binding.tripHistoryProgressBar) {
            // GONE rather than INVISIBLE, so a hidden bar takes no layout space.
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun onBackClicked(view: View) {
        // Closes the activity instead of popping the navigation back stack.
        activity?.finish()
    }
}
