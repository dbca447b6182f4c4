package com.zenderio.firetv.Activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenderio.firetv.Fragment.OnboardingFragment
import com.zenderio.firetv.R
import com.zenderio.firetv.Utils.Consts
import com.zenderio.firetv.Utils.PrefManager
import com.zenderio.firetv.databinding.ActivityOnboardingBinding

/**
 * The launcher: onboarding pages on the first launch, the main screen straight away after that.
 */
class OnboardingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOnboardingBinding
    private lateinit var prefManager: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefManager = PrefManager(this)
        if (!prefManager.isFirstLaunch()) {
            openMain()
            return
        }
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = Consts.ONBOARDING_ITEMS.size
            override fun createFragment(position: Int): Fragment = OnboardingFragment.newInstance(position)
        }
        Consts.ONBOARDING_ITEMS.forEach {
            binding.indicatorLayout.addView(ImageView(this).apply { setPadding(8, 0, 8, 0) })
        }
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showDots(position)
            }
        })
        showDots(0)

        binding.btnContinue.setOnClickListener {
            val next = binding.viewpager.currentItem + 1
            if (next < Consts.ONBOARDING_ITEMS.size) {
                binding.viewpager.currentItem = next
            } else {
                prefManager.setFirstLaunchDone()
                openMain()
            }
        }
    }

    private fun showDots(selected: Int) {
        for (i in 0 until binding.indicatorLayout.childCount) {
            (binding.indicatorLayout.getChildAt(i) as ImageView).setImageResource(
                if (i == selected) R.drawable.selected_dot else R.drawable.default_dot
            )
        }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
