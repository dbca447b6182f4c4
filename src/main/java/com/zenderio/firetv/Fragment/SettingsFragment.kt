package com.zenderio.firetv.Fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenderio.firetv.Activity.SubscriptionActivity
import com.zenderio.firetv.Utils.Consts
import com.zenderio.firetv.databinding.FragmentSettingsBinding

class SettingsFragment : Fragment() {

    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val storePage = Consts.PLAYSTORE_URL + requireContext().packageName

        binding.itemShareApp.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, Consts.APP_SHARE_TEXT + "\n" + storePage)
            startActivity(Intent.createChooser(share, null))
        }
        binding.itemRateUs.setOnClickListener { SubscriptionActivity.openUrl(requireContext(), storePage) }
        binding.itemSupport.setOnClickListener {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Consts.SUPPORT_EMAIL)))
        }
        binding.itemPrivacyPolicy.setOnClickListener { SubscriptionActivity.openUrl(requireContext(), Consts.PRIVACY_POLICY_URL) }
        binding.itemTos.setOnClickListener { SubscriptionActivity.openUrl(requireContext(), Consts.TERMS_OF_USE_URL) }
        binding.itemRestorePurchases.setOnClickListener {
            binding.progressLayout.visibility = View.VISIBLE
            SubscriptionActivity.restorePurchases(requireContext()) { premium ->
                binding.progressLayout.visibility = View.GONE
                showPremiumLayout()
                SubscriptionActivity.showRestoreResult(requireContext(), premium)
            }
        }
        binding.btnTryPremium.setOnClickListener {
            startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        showPremiumLayout()
    }

    private fun showPremiumLayout() {
        binding.premiumLayout.visibility = if (Consts.IS_PREMIUM) View.GONE else View.VISIBLE
    }
}
