/*
 * Shows the authentication landing screen, making one of two button containers visible depending
 * on `isLeasingVariant()` and wiring its buttons to open web pages or move on to identification.
 * The view binding is created in `onCreateView`, and every later step reads it through
 * `getBinding`, so setup can only run once the view exists. The sharing container also holds a
 * `PlayerView`, which `setupVideoPlayer` turns into a muted, looping, cropped background video
 * built from a bundled raw resource.
 */
package io.quabevan.login.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import io.quabevan.login.R
import io.quabevan.login.databinding.FragmentAuthLandingBinding
import io.quabevan.zoov.core.utils.CustomTabs
import io.quabevan.zoov.core.utils.navigateSafe
import io.quabevan.zoov.core.utils.log.isLeasingVariant

class AuthLandingFragment : Fragment() {

    /**
     * Null until `onCreateView` assigns it, so anything touching the layout must run after that
     * callback.
     */
    private var binding: FragmentAuthLandingBinding? = null

    /**
     * The `!!` throws a NullPointerException if this is called before `onCreateView` has inflated
     * the binding.
     */
    private fun getBinding(): FragmentAuthLandingBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The context is null when the fragment is not attached, and in that case no
        // shared-element transition is set. Otherwise the platform fade is used as the
        // shared-element enter transition.
        context?.let {
            sharedElementEnterTransition = TransitionInflater.from(it)
                    .inflateTransition(android.R.transition.fade)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAuthLandingBinding.inflate(inflater)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The landing video is only played for the sharing flavors
        if ("gijon" == "zoovsharing" || "gijon" == "demosharing") setupVideoPlayer()
        // Exactly one container is made visible here, and the other keeps whatever visibility its
        // layout declares.
        if (isLeasingVariant()) setupLeasingContainer() else setupSharingContainer()
    }

    private fun setupLeasingContainer() {
        getBinding().containerLeasing.root.visibility = View.VISIBLE
        getBinding().containerLeasing.discover.setOnClickListener { onDiscoverClick(it) }
        getBinding().containerLeasing.buttonContinue.setOnClickListener { onLeasingContinueClick(it) }
        getBinding().containerLeasing.textViewTerms.setOnClickListener { onLeasingTermsClick(it) }
    }

    private fun setupSharingContainer() {
        getBinding().containerSharing.root.visibility = View.VISIBLE
        getBinding().containerSharing.textViewTerms.setOnClickListener { onSharingTermsClick(it) }
        getBinding().containerSharing.buttonContinue.setOnClickListener { onSharingContinueClick(it) }
    }

    private fun setupVideoPlayer() {
        // The player view sits inside the sharing container, so the video only shows where that
        // container is visible.
        val playerView: PlayerView = getBinding().containerSharing.playerView
        playerView.visibility = View.VISIBLE

        // The same meter instance is given to both the player and the data source factory, so they
        // share one bandwidth estimate.
        val bandwidthMeter = DefaultBandwidthMeter.Builder(requireContext()).build()

        val player = SimpleExoPlayer.Builder(requireContext()).apply {
            setBandwidthMeter(bandwidthMeter)
        }.build()

        val dataSourceFactory = DefaultDataSourceFactory(
                requireContext(),
                Util.getUserAgent(requireContext(), getString(R.string.zoov_app_name)),
                bandwidthMeter
        )

        // The progressive source reads the bundled raw video through a raw-resource URI rather
        // than over the network.
        val mediaSource = ProgressiveMediaSource.Factory(
                dataSourceFactory
        ).createMediaSource(
                MediaItem.Builder()
                        .setUri(RawResourceDataSource.buildRawResourceUri(R.raw.landing))
                        .build()
        )

        // Muted, repeating forever and set to start as soon as it is ready. The scaling mode crops
        // the video to fill the surface instead of letterboxing it.
        player.apply {
            volume = 0f
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            setMediaSource(mediaSource)
        }

        playerView.apply {
            defaultArtwork = ContextCompat.getDrawable(requireContext(), R.drawable.card_visa)
            // `RESIZE_MODE_ZOOM` fills the view by cropping, and the controller is hidden so the
            // video cannot be paused.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            useController = false
            this.player = player
        }

        // `prepare` comes last, after the media source and the view are attached. Because
        // `playWhenReady` is true, playback starts once buffering completes.
        player.prepare()
    }

    /**
     * These handlers open external pages through the `CustomTabs` helpers, using the clicked
     * view's context.
     */
    fun onDiscoverClick(view: View) {
        CustomTabs.openDiscover(view.context)
    }

    fun onLeasingTermsClick(view: View) {
        CustomTabs.openGCU(view.context)
    }

    fun onSharingTermsClick(view: View) {
        CustomTabs.openGCU(view.context)
    }

    /**
     * Both continue handlers navigate to the same identification destination through
     * `navigateSafe`.
     */
    fun onLeasingContinueClick(view: View) {
        findNavController().navigateSafe(AuthLandingFragmentDirections.actionAuthIdentificationFragment())
    }

    fun onSharingContinueClick(view: View) {
        findNavController().navigateSafe(AuthLandingFragmentDirections.actionAuthIdentificationFragment())
    }

}
