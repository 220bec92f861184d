/*
 * Plays a raw-resource video and leaves the screen when playback finishes or fails.
 * setupVideoPlayer builds a new player each time the view is created, attaches it to the binding's
 * PlayerView and starts it. onDestroyView releases it, so a player never outlives the view it
 * draws into.
 */
package io.quabevan.zoov.view.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import io.quabevan.zoov.R
import io.quabevan.zoov.databinding.FragmentOnboardingBinding
import io.quabevan.zoov.view.BaseFragment

/**
 * The on-boarding video, opened from the start on-boarding dialog; the home map under it comes
 * back when the video ends (or cannot be played).
 */
class OnBoardingFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    private var _binding: FragmentOnboardingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private var player: SimpleExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupVideoPlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because a player is built per view; a new one is built when the view comes
        // back.
        player?.release()
        player = null
        _binding = null
    }

    private fun setupVideoPlayer() {
        val player = SimpleExoPlayer.Builder(requireContext()).build()
        player.setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.onboarding)))
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) endOnBoarding()
            }

            override fun onPlayerError(error: ExoPlaybackException) = endOnBoarding()
        })
        // Set before prepare, so playback starts as soon as the media is ready.
        player.playWhenReady = true
        binding.playerView.player = player
        // Kept in the field only so onDestroyView can release it.
        this.player = player
        player.prepare()
    }

    private fun endOnBoarding() {
        // Pops only while this screen is still current, so an end or error event after the user
        // has left does not pop some other destination.
        if (findNavController().currentDestination?.id == R.id.onBoardingFragment) findNavController().popBackStack()
    }
}
