package com.zenderio.firetv.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenderio.firetv.Utils.Consts
import com.zenderio.firetv.databinding.FragmentOnboardingBinding

/**
 * One onboarding page: the image, title and subtitle of Consts.ONBOARDING_ITEMS at its position.
 */
class OnboardingFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        val item = Consts.ONBOARDING_ITEMS[requireArguments().getInt(POSITION)]
        binding.imgIntro.setImageResource(item.img)
        binding.tvIntroTitle.text = item.title
        binding.tvIntroSubTitle.text = item.subTitle
        return binding.root
    }

    companion object {
        private const val POSITION = "position"

        fun newInstance(position: Int) = OnboardingFragment().apply {
            arguments = Bundle().apply { putInt(POSITION, position) }
        }
    }
}
