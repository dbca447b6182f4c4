/*
 * Lists the third-party apps installed on a connected Fire TV and launches one when it is tapped,
 * provided Consts.IS_PREMIUM is set. Channels come from running "pm list packages -3" through
 * FireTvViewModel. The output is parsed and merged with Consts.DB_CHANNELS, then kept in the
 * companion-level channels list so a recreated view can show it without asking the device again.
 * The connect button opens a bottom sheet that polls AvailableDevicesTask on a Handler loop.
 * Picking a device saves it, connects to it and calls loadChannels. Scan state (mHandler,
 * scanInterval, isFirstScan) is reset by stopScanning and onResume, and the subscriptions held in
 * bin are disposed in onDestroy.
 */
package com.zenderio.firetv.Fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.zenderio.firetv.Activity.SubscriptionActivity
import com.zenderio.firetv.Adapter.AvailableDevicesAdapter
import com.zenderio.firetv.Adapter.ChannelsAdapter
import com.zenderio.firetv.Model.Channels
import com.zenderio.firetv.Utils.Consts
import com.zenderio.firetv.databinding.FragmentChannelsBinding
import com.zenderio.firetv.databinding.LayoutConnectDeviceBinding
import com.zenderio.firetv.databinding.SheetConfirmationInfoBinding
import com.zenderio.firetv.ft_apis.FireTvViewModel
import com.zenderio.firetv.remote.model.Device
import com.zenderio.firetv.remote.tasks.AvailableDevicesTask
import com.zenderio.firetv.remote.utils.CommandHelper
import com.zenderio.firetv.remote.utils.DevicePref
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChannelsFragment : Fragment() {
    lateinit var binding: FragmentChannelsBinding
    private lateinit var mAdapter: ChannelsAdapter
    companion object {
        /**
         * This list lives in the companion object, so it outlives fragment instances.
         * onViewCreated checks whether it is empty to decide whether to query the device again.
         */
        var channels = listOf<Channels>()
    }

    private var viewModel: FireTvViewModel? = null
    lateinit var dbRef: DatabaseReference

    private val bin = CompositeDisposable()
    private var commandHelper: CommandHelper? = null
    /**
     * The view model is created on first access, scoped to this fragment, and the cached instance
     * is reused after that.
     */
    private val fireTvViewModel: FireTvViewModel
        get() {
            if (viewModel == null) {
                viewModel = ViewModelProvider(this@ChannelsFragment).get(FireTvViewModel::class.java)
            }
            return viewModel!!
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentChannelsBinding.inflate(inflater, container, false)
        // loadChannels uses this reference to record package names that are not found in
        // Consts.DB_CHANNELS.
        dbRef = FirebaseDatabase.getInstance().reference.child("nones")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val devicePref = DevicePref(requireContext())
        commandHelper = CommandHelper(devicePref)

        // The lambda receives the tapped Channels item. Non-premium users are sent to
        // SubscriptionActivity. For premium users, a tap on an item whose packageName is null or
        // empty does nothing.
        mAdapter = ChannelsAdapter(
            requireContext(), commandHelper!!, channels
        ) {
            if (Consts.IS_PREMIUM) {
                if (!it.packageName.isNullOrEmpty()) {
                    // This package is opened with an explicit am start of its deep-link activity.
                    // Every other package is launched through monkey with a single LAUNCHER event.
                    if (it.packageName == "com.amazon.firebat") {
                        val cmd =
                            "am start com.amazon.firebat/com.amazon.firebat.deeplink.DeepLinkRoutingActivity"
                        fireTvViewModel.execute(cmd)
                    } else {
                        // Launch any other app
                        val launcherCommand =
                            "monkey -p ${it.packageName} -c android.intent.category.LAUNCHER 1"
                        fireTvViewModel.execute(launcherCommand)
                    }
                }
            } else {
                val intent = Intent(requireContext(), SubscriptionActivity::class.java)
                intent.putExtra("from", "main")
                startActivity(intent)
            }

        }
        binding.channelsRecycler.adapter = mAdapter

        // The device is queried only when one is stored and no channels are cached. With cached
        // channels the list is shown at once. If neither holds, the layout stays as inflated.
        if (devicePref.getConnectedDevice() != null && channels.isEmpty()) {
            loadChannels()
        } else if (channels.isNotEmpty()) {
            binding.noConnectionLayout.visibility = View.GONE
            binding.loader.visibility = View.GONE
            binding.channelsRecycler.visibility = View.VISIBLE
        }

        binding.btnConnect.setOnClickListener {
            connectDevice()
        }
    }


    private fun loadChannels() {
        binding.noConnectionLayout.visibility = View.GONE
        binding.loader.visibility = View.VISIBLE

        // The command is sent first, then the observer is reattached. Removing earlier observers
        // stops repeated calls, such as one after each device pick, from stacking handlers on the
        // same LiveData.
        fireTvViewModel.executeWithOutput("pm list packages -3")
        fireTvViewModel.watchCommandOutput().removeObservers(viewLifecycleOwner)
        fireTvViewModel.watchCommandOutput().observe(viewLifecycleOwner) {
            fireTvViewModel.parseResponse(it.toString(), object : FireTvViewModel.OnChannelsFetchedListener {
                override fun onFetched(packageNames: List<Channels>) {
                    if (Consts.DB_CHANNELS.isNotEmpty()) {
                        val filteredList = mutableListOf<Channels>()
                        packageNames.forEach { obj ->
                            val foundObj = Consts.DB_CHANNELS.find { obj.packageName == it!!.packageName }
                            if (foundObj == null) {
                                // Dots are stripped to form the child key, so "com.example.app"
                                // becomes "comexampleapp". The raw package name is stored as the
                                // value.
                                dbRef.child(obj.packageName!!.replace(".",""))
                                    .setValue(obj.packageName)
                                filteredList.add(obj)
                            } else {
                                filteredList.add(foundObj)
                            }
                        }
                        onLoadFinished(filteredList)
                    } else {
                        // When no database channels are loaded, the parsed items are shown
                        // unchanged and nothing is written to the database.
                        onLoadFinished(packageNames)
                    }
                }

                // Clearing the cache means the next onViewCreated with a stored device queries
                // again.
                override fun onError() {
                    channels = listOf()
                    binding.noConnectionLayout.visibility = View.VISIBLE
                    binding.loader.visibility = View.GONE
                }
            })
        }
    }

    /**
     * c must not be null, because the !! throws otherwise.
     */
    fun onLoadFinished(c: List<Channels>?) {
        channels = c!!
        // An empty result is treated as an unreachable device. The stored device is cleared so the
        // next view creation does not query again, and the connection layout is shown.
        if (channels.isNullOrEmpty()) {
            binding.noConnectionLayout.visibility = View.VISIBLE
            binding.loader.visibility = View.GONE
            DevicePref(requireContext()).clearDevice()
            Toast.makeText(requireContext(), "Make sure your device is on!", Toast.LENGTH_SHORT)
                .show()
        } else {
            // Any exception from updating the adapter or views is swallowed, which leaves the
            // loader visible.
            try {
                mAdapter.setNewList(channels)
                binding.noConnectionLayout.visibility = View.GONE
                binding.loader.visibility = View.GONE
                binding.channelsRecycler.visibility = View.VISIBLE
            } catch (e: Exception) {

            }
        }
    }


    private fun connectDevice() {
        val rootView =
            LayoutConnectDeviceBinding.inflate(LayoutInflater.from(requireContext()))
        val sheet = BottomSheetDialog(requireContext())
        sheet.setContentView(rootView.root)
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Dismissing the sheet by swipe or back also stops the polling loop, not only the close
        // button.
        sheet.setOnDismissListener { stopScanning() }
        rootView.btnClose.setOnClickListener {
            stopScanning()
            sheet.dismiss()
        }
        startScanning(rootView, sheet)
        sheet.show()
    }

    private fun confirmConnectionInfo() {
        val rootView =
            SheetConfirmationInfoBinding.inflate(LayoutInflater.from(requireContext()))
        val sheet = BottomSheetDialog(requireContext())
        sheet.setContentView(rootView.root)
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        rootView.btnDone.setOnClickListener {
            sheet.dismiss()
        }
        sheet.show()
    }

    private var mHandler: Handler? = null
    private var scanInterval: Long = 0
    private var isFirstScan = true

    /**
     * The first run is posted after scanInterval, which is 0 after stopScanning or onResume, so
     * the first scan runs at once. Each later run reposts itself every 5000 ms until stopScanning
     * removes all callbacks.
     */
    private fun startScanning(rootView: LayoutConnectDeviceBinding? = null, sheet: BottomSheetDialog? = null) {
        // Handler() binds to the Looper of the calling thread, here the main thread, so each run
        // executes there.
        if (mHandler == null) mHandler = Handler()
        mHandler!!.postDelayed(object : Runnable {
            override fun run() {
                // At the start, isFirstScan will be true, this is used to speed up the
                // first scan
                if (isFirstScan) {
                    isFirstScan = false
                    scanInterval = 5000L
                }
                loadAvailableDevices(rootView, sheet)
                mHandler!!.postDelayed(this, scanInterval)
            }
        }, scanInterval)
    }

    private fun stopScanning() {
        scanInterval = 0
        isFirstScan = true
        // Passing null removes every pending run, including the self-reposting Runnable.
        if (mHandler != null) mHandler!!.removeCallbacksAndMessages(null)
    }


    private fun loadAvailableDevices(rootView: LayoutConnectDeviceBinding?, sheet: BottomSheetDialog?) {
        // AvailableDevicesTask runs as a Callable on the io scheduler, and its result arrives on
        // the main thread. Each poll adds a new disposable to bin.
        val devicesDisposable = Observable.fromCallable(AvailableDevicesTask(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { devices -> onLoadAvailableDevicesFinished(devices, rootView, sheet) }
        bin.add(devicesDisposable)
    }


    private fun onLoadAvailableDevicesFinished(
        devices: List<Device>,
        rootView: LayoutConnectDeviceBinding?,
        sheet: BottomSheetDialog?
    ) {
        // An empty scan leaves the progress layout visible and the list untouched until the next
        // poll.
        if (devices.isNotEmpty()) {
            rootView?.progressLayout?.visibility = View.GONE
            rootView?.devicesRecycler?.adapter =
                AvailableDevicesAdapter(requireContext(), devices) {
                    // The device is saved before CommandHelper is rebuilt, so the new helper reads
                    // it from DevicePref. If any step throws, the rest of the try block is
                    // skipped, but the sheet still closes and channels still load.
                    try {
                        DevicePref(requireContext()).saveConnectedDevice(it)
                        fireTvViewModel.connect(it.host)
                        commandHelper = CommandHelper(DevicePref(requireContext()))
                        confirmConnectionInfo()
                    } catch (ex: Exception) {
                    }
                    sheet?.dismiss()
                    // This runs after the confirmation sheet has been shown, using the device just
                    // saved.
                    loadChannels()
                }
            rootView?.devicesRecycler?.visibility = View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // Polling stops whenever the fragment leaves the foreground. It starts again only when the
        // user presses connect.
        stopScanning()
    }

    override fun onResume() {
        super.onResume()
        // This reset makes the next startScanning fire its first scan with no delay.
        scanInterval = 0
        isFirstScan = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the CompositeDisposable cancels device scans that are still pending, and any
        // disposable added afterwards is disposed immediately.
        if (!bin.isDisposed) {
            bin.dispose()
        }
    }
}
