/*
 * Shows one tutorial page: its index comes from the arguments set by newInstance, and its content
 * from the pages list of a TutorialSlideViewModel shared at activity scope. onCreateView fills the
 * animation, texts, icon and button, onViewCreated routes the button to clickNextButton, and
 * onDestroyView drops the binding.
 */
package io.quabevan.zoov.view.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import io.quabevan.zoov.databinding.FragmentTutorialChildBinding
import io.quabevan.zoov.view.BaseFragment

class TutorialChildFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {
    private var _binding: FragmentTutorialChildBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: TutorialSlideViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTutorialChildBinding.inflate(inflater, container, false)
        // Missing arguments fall back to page 0; the index is not checked against the size of
        // pages.
        val position = this.arguments?.getInt(TUTORIAL_POSITION, 0) ?: 0
        // With no pages, the layout is returned as inflated.
        if (viewModel.pages.isNotEmpty()) {
            with(binding) {
                val page = viewModel.pages[position]
                lottie.setAnimation(page.lottie)
                // A null title or subtitle leaves the layout's own text in place, while a null
                // icon or button hides that view.
                page.title?.let {
                    textViewTitle.text = getString(it)
                }
                page.subTitle?.let {
                    textViewSubtitle.text = getString(it)
                }
                page.subTitle2?.let {
                    textViewSubtitle2.text = getString(it)
                }
                if (page.icon==null){
                    binding.icon.visibility =  View.GONE
                } else {
                    binding.icon.setImageResource(page.icon)
                }
                if (page.button == null) {
                    buttonContinue.visibility = View.GONE
                } else {
                    buttonContinue.text = getString(page.button)
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonContinue.setOnClickListener {
            viewModel.clickNextButton()
        }
    }

    companion object {
        const val TUTORIAL_POSITION = "tutorial_position"

        /**
         * Keeping position in the arguments Bundle lets it survive recreation of the fragment.
         */
        fun newInstance(position: Int): TutorialChildFragment {
            val fragment = TutorialChildFragment()
            val bundle = Bundle()
            bundle.putInt(TUTORIAL_POSITION, position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
