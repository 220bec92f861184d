/*
 * Shows the favorite places passed in as a navigation argument as a vertical list with transparent
 * dividers. The binding is created lazily, so it exists before onCreateView returns its root and
 * before onViewCreated fills the list. Tapping a row opens the edit screen for that place, and the
 * toolbar's navigation button pops the back stack.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import io.quabevan.zoov.core.base.BaseFragment
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.user.R
import io.quabevan.zoov.user.databinding.FragmentDisplayFavoritePlacesBinding
import java.io.Serializable

class DisplayFavoritePlacesFragment : BaseFragment(), FavoritePlaceAdapter.FavoritePlaceAdapterListener {
    private val args by navArgs<DisplayFavoritePlacesFragmentArgs>()
    /**
     * The binding lives as long as the fragment, so each call to onCreateView returns the same
     * root view rather than a new one.
     */
    private val binding by lazy { FragmentDisplayFavoritePlacesBinding.inflate(layoutInflater) }

    private fun setupRecyclerView() {
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded, so a missing resource crashes
        // setup instead of silently leaving out the spacing.
        ContextCompat.getDrawable(requireContext(), R.drawable.item_recycler_view_divider_transparent)!!
            .let { itemDecorationDrawable -> dividerItemDecoration.setDrawable(itemDecorationDrawable) }

        // A null argument wrapper is treated as an empty list; with no places, the RecyclerView
        // gets no layout manager or adapter and stays blank.
        val places: List<FavoritePlace> = args.favoritePlaces?.places ?: emptyList()
        if (places.isNotEmpty()) {
            binding.favoritePlacesRecyclerView
                .apply {
                    this.setHasFixedSize(true)
                    this.layoutManager = LinearLayoutManager(this.context)
                    this.adapter = FavoritePlaceAdapter(this@DisplayFavoritePlacesFragment, places)
                    // Because the binding outlives the view, setup can run again on the same
                    // RecyclerView; this check stops a second divider from being added each time.
                    if (this.itemDecorationCount == 0) this.addItemDecoration(dividerItemDecoration)
                }
        }
    }

    override fun onFavoritePlaceItemPressed(favoritePlace: FavoritePlace) {
        // Passes isCreatingFavoritePlace as false together with the tapped place, so the edit
        // screen receives an existing place and not a request to create one.
        findNavController().navigate(
            DisplayFavoritePlacesFragmentDirections
                .actionEditFavoritePlaceFragment(
                    isCreatingFavoritePlace = false,
                    place = favoritePlace,
                )
        )
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        binding.appbar.toolbar.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    /**
     * Wraps the list so it can travel as a single Serializable argument, which the argument code
     * detects at runtime.
     */
    data class FavoritePlaces(val places: List<FavoritePlace>) : Serializable
}
