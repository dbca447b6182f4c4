package com.zenderio.firetv.Activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.zenderio.firetv.Fragment.ChannelsFragment
import com.zenderio.firetv.Fragment.ControllerFragment
import com.zenderio.firetv.Fragment.SettingsFragment
import com.zenderio.firetv.R
import com.zenderio.firetv.Utils.LoadAppsData
import com.zenderio.firetv.databinding.ActivityMainBinding
import com.zenderio.firetv.ft_apis.FireTvViewModel
import com.zenderio.firetv.remote.utils.DevicePref

/**
 * The remote, channels and settings screens under the bottom navigation.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHost = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navHost.navController.graph = buildNavGraph(navHost.navController)
        NavigationUI.setupWithNavController(binding.bottomNav, navHost.navController)

        LoadAppsData().loadData()
        // Reconnects to the saved TV so the remote works after a restart.
        DevicePref(this).getConnectedDevice()?.let {
            ViewModelProvider(this).get(FireTvViewModel::class.java).connect(it.host)
        }
        SubscriptionActivity.restorePurchases(this) {}
    }

    /**
     * Built in code: the navigation library's attribute ids in this build cannot match a
     * compiled XML graph.
     */
    private fun buildNavGraph(navController: NavController): NavGraph {
        val provider = navController.navigatorProvider
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))
        graph.id = R.id.nav_graph
        val fragments = provider.getNavigator(FragmentNavigator::class.java)
        listOf(
            R.id.itemController to ControllerFragment::class.java,
            R.id.itemChannels to ChannelsFragment::class.java,
            R.id.itemSettings to SettingsFragment::class.java
        ).forEach { (id, fragment) ->
            graph.addDestination(fragments.createDestination().apply {
                this.id = id
                className = fragment.name
            })
        }
        graph.startDestination = R.id.itemController
        return graph
    }
}
