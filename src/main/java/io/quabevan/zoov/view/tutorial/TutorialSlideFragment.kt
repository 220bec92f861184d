package io.quabevan.zoov.view.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.quabevan.zoov.databinding.FragmentTutorialSlideBinding
import io.quabevan.zoov.view.BaseFragment
import kotlinx.coroutines.launch

class TutorialSlideFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {
 private var binding: FragmentTutorialSlideBinding? = null
 /**
  * Valid only between onCreateView and onDestroyView; throws outside that window.
  */
 private fun getBinding(): FragmentTutorialSlideBinding = checkNotNull(binding)

 private val viewModel: TutorialSlideViewModel by activityViewModels()

 override fun onCreateView(
  inflater: LayoutInflater,
  container: ViewGroup?,
  savedInstanceState: Bundle?
 ): View {
  binding = FragmentTutorialSlideBinding.inflate(layoutInflater, container, false)
  return getBinding().root
 }

  override fun onDestroyView() {
   super.onDestroyView()
   binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
   super.onViewCreated(view, savedInstanceState)

   viewModel.init()

   val binding = getBinding()
   binding.back.visibility = View.GONE

   viewLifecycleOwner.lifecycleScope.launch {
    viewModel.state.collect { state ->
     when(state) {
      is TutorialSlideViewModel.State.OnGoing -> {
       val step = state.step
       // The adapter is set only on the first OnGoing state for this view; later states only move
       // the pager, and the step check keeps a state echoed back from a swipe from scrolling it
       // again.
       if (binding.viewPager.adapter == null)
        setupViewPager()
       else if (step != binding.viewPager.currentItem)
        binding.viewPager
         .setCurrentItem(step, true)
      }
      TutorialSlideViewModel.State.Ended -> {
       findNavController().popBackStack()
      }
     }
    }
   }
  }

  private fun setupViewPager() {
   // Without an attached activity the pager is left without an adapter, and the next OnGoing state
   // tries again.
   activity ?: return
   val binding = getBinding()
   // Saving is off so the pager does not restore an old position on recreation; the position comes
   // from the view model's state.
   binding.viewPager.isSaveEnabled = false
   binding.viewPager.adapter = TutorialPagerAdapter()
   TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
    configureTab(tab, position)
   }.attach()
   binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
     super.onPageSelected(position)
     // The step follows the page selected by a swipe or by the state, not the left page of each
     // scroll frame (which sent the pager back while it scrolled to the next page)
     viewModel.setCurrentStep(position)
    }
   })
  }

  @Suppress("UNUSED_PARAMETER")
  private fun configureTab (tab: TabLayout.Tab, position: Int) {
   // Tabs keep their default appearance; the mediator only links them to the pager
  }

  /**
   * Inner so it can read the fragment's view model; page fragments belong to this fragment's
   * child manager and follow its view lifecycle.
   */
  private inner class TutorialPagerAdapter :
    FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
    /**
     * The page list is captured once; a later change to viewModel.pages does not change the item
     * count.
     */
    private val pages = viewModel.pages
    override fun getItemCount(): Int {
     return pages.size
    }

    override fun createFragment(position: Int): Fragment {
     return TutorialChildFragment.newInstance(position)
    }
  }
}
