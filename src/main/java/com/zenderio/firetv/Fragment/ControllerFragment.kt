/*
 * Drives a remote-control screen that sends Android key events and typed text to a connected
 * device as shell command strings through a FireTvViewModel. When no device is saved, touching a
 * control opens a bottom sheet that polls for available devices on a Handler loop; picking one
 * stores it, connects and updates the status header. Buttons, trackpad gestures and the edit field
 * each end in performKeypress, sendBackspace or sendStringLiteral, which share one lazily built
 * CommandHelper and only show a toast while its deviceURL is empty. For non-premium users, single
 * button presses count toward a shared limit in Consts, after which a subscription screen opens
 * instead. Scanning stops in onPause and on sheet dismissal, and the Rx subscriptions are disposed
 * in onDestroy.
 */
package com.zenderio.firetv.Fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.AdRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenderio.firetv.Activity.SubscriptionActivity
import com.zenderio.firetv.Adapter.AvailableDevicesAdapter
import com.zenderio.firetv.R
import com.zenderio.firetv.Utils.Consts
import com.zenderio.firetv.Utils.GestureListener
import com.zenderio.firetv.databinding.FragmentControllerBinding
import com.zenderio.firetv.databinding.LayoutConnectDeviceBinding
import com.zenderio.firetv.databinding.SheetConfirmationInfoBinding
import com.zenderio.firetv.ft_apis.FireTvViewModel
import com.zenderio.firetv.remote.model.Device
import com.zenderio.firetv.remote.tasks.AvailableDevicesTask
import com.zenderio.firetv.remote.utils.CommandHelper
import com.zenderio.firetv.remote.utils.DevicePref
import com.zenderio.firetv.remote.utils.ViewUtils
import com.zenderio.firetv.remote.view.RepeatingImageButton

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ControllerFragment : Fragment(), GestureListener.GestureListenerCallback {


    /**
     * Assigned in onCreateView, so every method that reads it must run only after the view exists.
     */
    private lateinit var binding: FragmentControllerBinding
    /**
     * Last edit-field text already mirrored to the device; the text watcher diffs each new value
     * against it to decide what to send.
     */
    private var mOldText: String = ""
    private var commandHelper: CommandHelper? = null
    /**
     * Delay before the next scan: 0 for the first run, then 5000 ms once the first run has
     * happened.
     */
    private var scanInterval = 0L
    /**
     * Holds every device-scan subscription so onDestroy can cancel them together.
     */
    private val bin = CompositeDisposable()

    /**
     * Together with scanInterval, this must be reset (onResume, stopScanning) for the next scan
     * loop to start without a delay.
     */
    private var isFirstScan = true

    /**
     * Created on first scan; the scan loop reposts itself on this handler until stopScanning
     * clears it.
     */
    private var mHandler: Handler? = null

    /**
     * Selected input mode: 0 touchpad, 1 trackpad, 2 keyboard, read by toggleChips.
     */
    private var chipIndex = 0

    /**
     * Lets the trackpad and the repeat listener skip opening a second connect sheet while one is
     * already open.
     */
    private var isSheetShowing = false

    /**
     * Returning to the screen resets the scan state so the next opened sheet scans at once.
     */
    override fun onResume() {
        super.onResume()
        scanInterval = 0L
        isFirstScan = true
    }


    /**
     * Builds the device-picker sheet and starts polling; scanning lives exactly as long as the
     * sheet, because dismissal stops it.
     */
    private fun connectDevice() {
        val bodyView = LayoutConnectDeviceBinding.inflate(LayoutInflater.from(requireContext()))
        val sheet = BottomSheetDialog(requireContext())
        sheet.setContentView(bodyView.root)
        sheet.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // Dismissal comes from the close button, a swipe, or a device being picked, and in every
        // case the Handler loop is cancelled here.
        sheet.setOnDismissListener {
            isSheetShowing = false
            stopScanning()
        }
        bodyView.btnClose.setOnClickListener {
            sheet.dismiss()
        }

        isSheetShowing = true

        // The sheet and its binding are passed down so each scan result can fill the list and
        // later dismiss this same sheet.
        startScanning(bodyView, sheet)



        sheet.show()
    }

    /**
     * Shown after a device is picked; it has no logic beyond closing itself with the done button.
     */
    private fun confirmConnectionInfo() {
        val bodyView = SheetConfirmationInfoBinding.inflate(LayoutInflater.from(requireContext()))
        val sheet = BottomSheetDialog(requireContext())
        sheet.setContentView(bodyView.root)
        sheet.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        bodyView.btnDone.setOnClickListener {
            sheet.dismiss()
        }

        sheet.show()
    }


    // First scan runs immediately, then repeats every 5 seconds until stopped
    private fun startScanning(rootView: LayoutConnectDeviceBinding? = null, sheet: BottomSheetDialog? = null) {
        if (mHandler == null) {
            mHandler = Handler()
        }
        // The runnable reposts itself with `this`, so it keeps running until
        // removeCallbacksAndMessages is called.
        mHandler!!.postDelayed(object : Runnable {
            override fun run() {
                if (isFirstScan) {
                    isFirstScan = false
                    // Example: first run posted with 0 ms delay; it sets 5 * 1000 = 5000 ms, so
                    // later runs fire every five seconds.
                    scanInterval = DateUtils.SECOND_IN_MILLIS * 5
                }
                loadAvailableDevices(rootView, sheet)
                // Reading scanInterval at repost time means a value reset by stopScanning only
                // affects a loop started afterwards.
                mHandler!!.postDelayed(this, scanInterval)
            }
        }, scanInterval)
    }

    /**
     * Resetting both fields here makes the next startScanning call scan immediately again.
     */
    private fun stopScanning() {
        isFirstScan = true
        scanInterval = 0L
        if (mHandler != null) {
            // Passing null removes every pending runnable and message on this handler, not only
            // the scan loop.
            mHandler!!.removeCallbacksAndMessages(null)
        }
    }

    private fun loadAvailableDevices(rootView: LayoutConnectDeviceBinding? = null, sheet: BottomSheetDialog? = null) {
        // The device task runs on the io scheduler and its result is delivered on the main thread,
        // where touching views is allowed.
        bin.add(
            Observable.fromCallable(AvailableDevicesTask(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { devices -> onLoadAvailableDevicesFinished(devices, rootView, sheet) }
        )
    }

    /**
     * An empty list changes nothing, so the progress layout stays visible until a later scan finds
     * devices.
     */
    private fun onLoadAvailableDevicesFinished(devices: List<Device>, rootView: LayoutConnectDeviceBinding? = null, sheet: BottomSheetDialog? = null) {
        if (devices.isNotEmpty()) {
            rootView?.progressLayout?.visibility = View.GONE
            // A fresh adapter is built on every scan, replacing the list shown five seconds
            // earlier.
            rootView?.devicesRecycler?.adapter =
                AvailableDevicesAdapter(requireContext(), devices) { device: Device ->
                    // Save selected device
                    ChannelsFragment.channels = emptyList()

                    // Save, connect and confirmation run in this order; an exception in any of
                    // them skips the rest, yet the UI below still switches to connected.
                    try {
                        DevicePref(requireContext()).saveConnectedDevice(device)
                        getFireTvViewModel().connect(device.host)
                        confirmConnectionInfo()

                    } catch (e: Exception) {
                    }
                    // Dismissing the sheet also triggers its dismiss listener, which stops the
                    // scan loop.
                    sheet?.dismiss()
                    binding.imgNotConnected.visibility = View.GONE
                    binding.imgConnected.visibility = View.VISIBLE
                    binding.txtStatus.text = device.userDeviceName.toString()
                    // A new CommandHelper is built from a new DevicePref after the save, replacing
                    // the one created before the device was picked.
                    commandHelper = CommandHelper(DevicePref(requireContext()))
                }

            rootView?.devicesRecycler?.visibility = View.VISIBLE

        }
    }

    override fun onPause() {
        super.onPause()
        stopScanning()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After disposal the composite cannot take new subscriptions; RxJava disposes any added
        // later immediately.
        if (!bin.isDisposed)
            bin.dispose()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentControllerBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var devicePref: DevicePref? = null
    /**
     * The DevicePref is created once and cached; before the fragment has a context this reports
     * not connected instead of throwing.
     */
    private fun isDeviceConnected(): Boolean {
        if (devicePref != null)
            return devicePref!!.getConnectedDevice() != null
        else if (context != null) {
            devicePref = DevicePref(context)
            return devicePref!!.getConnectedDevice() != null
        } else return false
    }


    /**
     * Sets the ad banner, the connection header and all input handlers; binding is ready because
     * onCreateView has already run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Premium users get the banner hidden and no ad request is made.
        if (Consts.IS_PREMIUM)
            binding.adView.visibility = View.GONE
        else {
            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
            binding.adView.visibility = View.VISIBLE

        }

        if (isDeviceConnected()) {
            binding.imgNotConnected.visibility = View.GONE
            binding.imgConnected.visibility = View.VISIBLE
            // The header shows the saved device name, falling back to "Connected" when the
            // preference cache or device reads as null.
            binding.txtStatus.text = if (devicePref != null) {
                if (devicePref!!.getConnectedDevice() != null) {
                    devicePref!!.getConnectedDevice()!!.userDeviceName.toString()
                } else "Connected"
            } else "Connected"
        } else {
            binding.txtStatus.text = "Not Connected"
            binding.imgConnected.visibility = View.GONE
            binding.imgNotConnected.visibility = View.VISIBLE
        }


        // Initialize the gesture detector
        val gestureListener = GestureListener(context, this)
        val gestureDetector = GestureDetector(context, gestureListener)

        // Built up front so key sends need not create it; the send helpers still rebuild it if it
        // is null.
        commandHelper = CommandHelper(DevicePref(requireContext()))


        // Remote buttons that support key-press repeating
        linkRepeatingRemoteButton(KeyEvent.KEYCODE_DPAD_UP, binding.rBtnUp)
        linkRepeatingRemoteButton(KeyEvent.KEYCODE_DPAD_LEFT, binding.rBtnLeft)
        linkRepeatingRemoteButton(KeyEvent.KEYCODE_DPAD_RIGHT, binding.rBtnRight)
        linkRepeatingRemoteButton(KeyEvent.KEYCODE_DPAD_DOWN, binding.rBtnDown)


        // Unlike the D-pad arrows, these send one key per click with no hold-to-repeat.
        linkButton(KeyEvent.KEYCODE_DPAD_CENTER, binding.rBtnOk)
        linkButton(KeyEvent.KEYCODE_BACK, binding.rBtnBack) // Panel
        linkButton(KeyEvent.KEYCODE_MENU, binding.rBtnMenu) // Panel
        linkButton(KeyEvent.KEYCODE_HOME, binding.rBtnHome) // Panel
        linkButton(KeyEvent.KEYCODE_MEDIA_REWIND, binding.rBtnRewind) // Media
        linkButton(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, binding.rBtnPlay) // Media
        linkButton(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, binding.rBtnForward) // Media


        setupTextBox()


        // Touch events for Trackpad
        binding.trackpadLayout.setOnTouchListener { v, event ->
            if (isDeviceConnected()) {
                // With no device, touches open the connect sheet instead of being interpreted as
                // gestures.
                gestureDetector.onTouchEvent(event)
            } else {
                if (!isSheetShowing) {
                    connectDevice()
                }
            }
            // Returning true even for the initial down event keeps the touch stream coming, which
            // the GestureDetector needs to recognise swipes.
            return@setOnTouchListener true
        }

        // The cast button always opens the picker, even when a device is already connected, so the
        // user can switch devices.
        binding.rBtnCast.setOnClickListener { v ->
            if (v != null) {
                ViewUtils.provideHapticFeedback(v, 100)
            }
            connectDevice()
        }

        // Change Chip Selector
        binding.touchpadChip.setOnClickListener {
            // Each chip only sets its index; toggleChips then redraws all three chips and layouts
            // from that index.
            chipIndex = 0
            toggleChips()
        }

        binding.trackpadChip.setOnClickListener {
            chipIndex = 1
            toggleChips()
        }

        binding.keyboardChip.setOnClickListener {
            chipIndex = 2
            toggleChips()
        }

    }

    /**
     * Exactly one chip is drawn active and exactly one of the three layouts is visible for index
     * 0, 1 or 2.
     */
    private fun toggleChips(){
        binding.touchpadChip.background = ContextCompat.getDrawable(
            requireContext(), if (chipIndex == 0) R.drawable.chip_active else R.drawable.chip_inactive
        )
        binding.trackpadChip.background = ContextCompat.getDrawable(
            requireContext(), if (chipIndex == 1) R.drawable.chip_active else R.drawable.chip_inactive
        )
        binding.keyboardChip.background = ContextCompat.getDrawable(
            requireContext(), if (chipIndex == 2) R.drawable.chip_active else R.drawable.chip_inactive
        )
        binding.touchpadLayout.visibility = if (chipIndex == 0) View.VISIBLE else View.GONE
        binding.trackpadLayout.visibility = if (chipIndex == 1) View.VISIBLE else View.GONE
        binding.keyboardLayout.visibility = if (chipIndex == 2) View.VISIBLE else View.GONE
    }

    private fun setupTextBox() {
        // -----------------------------------------
        // ----------------TEXT INPUT---------------
        // -----------------------------------------
        binding.edtSearch.setOnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            var handled = false
            // This path sends a backspace only for a Done action whose accompanying event is a
            // delete key-down on a connected device.
            if (actionId == EditorInfo.IME_ACTION_DONE && isDeviceConnected() && event != null && event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                sendBackspace()
                handled = true
            }
            handled
        }
        // Delete key-downs on an empty field produce no text change, so this listener sends the
        // backspace directly.
        binding.edtSearch.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && isDeviceConnected()) {
                sendBackspace()
                return@setOnKeyListener true
            }
            false
        }
        // Mirrors edits to the device by comparing the new text with mOldText; nothing is sent or
        // recorded while disconnected.
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int
            ) {
                if (isDeviceConnected()) {
                    val newText = s.toString()
                    // Positive for additions, negative for deletions, zero for a same-length
                    // replacement.
                    val deltaLength = newText.length - mOldText.length
                    // Clearing the field sends one backspace per old character, e.g. "abc" to ""
                    // sends 3.
                    if (newText == "") {
                        repeat(mOldText.length - newText.length) { sendBackspace() }
                        mOldText = newText
                        return
                    } else if (deltaLength > 1) {
                        // A multi-character insert (paste or suggestion) sends only the added
                        // part: "ab" to "abcd" gives delta 2 and sends "cd".
                        val addedText = newText.replace(mOldText, "", false)
                        mOldText = newText
                        sendStringLiteral(addedText)
                        return
                    }
                    // For a single added character, e.g. "ab" to "abc", the last character "c" is
                    // what gets sent.
                    var keypress: String? = if (newText.length > 0) {
                        newText.substring(newText.length - 1)
                    } else {
                        null
                    }
                    // A shrink sends one backspace for each character removed in the change.
                    if (mOldText.length > newText.length) {
                        // Example: "abcd" to "ab" gives deltaLength -2, so the branch below sends
                        // two backspaces.
                        keypress = "BACKSPACE"
                    }
                    // Updated before sending so the next change is diffed against what the field
                    // now holds.
                    mOldText = newText

                    // Handle individual keypress
                    if (keypress != null) {
                        when (keypress) {
                            "BACKSPACE" -> {
                                repeat(-deltaLength) { sendBackspace() }
                            }

                            else -> {
                                if (keypress == " ") {
                                    // A space is sent as "%s" for "input text" to turn into a
                                    // space on the device.
                                    keypress = "%s"
                                }
                                sendStringLiteral(keypress)
                            }
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * The empty-URL check runs first; only with a device URL is the delete key code sent as an
     * input keyevent command.
     */
    private fun sendBackspace() {
        if (commandHelper == null) {
            commandHelper = CommandHelper(DevicePref(requireContext()))
        }

        val url = commandHelper!!.deviceURL
        if (url.isEmpty()) {
            Toast.makeText(requireContext(), "Please connect a device first!", Toast.LENGTH_SHORT)
                .show()
        } else {
            getFireTvViewModel().execute("input keyevent ${KeyEvent.KEYCODE_DEL}\n")
        }
    }

    /**
     * Same guard as sendBackspace, but the text is shell-quoted and sent through an input text
     * command.
     */
    private fun sendStringLiteral(stringLiteral: String) {
        if (commandHelper == null) commandHelper = CommandHelper(DevicePref(requireContext()))
        val url = commandHelper!!.deviceURL
        if (url.isEmpty()) {
            Toast.makeText(requireContext(), "Please connect a device first!", Toast.LENGTH_SHORT)
                .show()
        } else {
            getFireTvViewModel().execute("input text ${shellQuote(stringLiteral)}\n")
        }
    }

    /**
     * Wraps the value in single quotes and turns each embedded quote into '\'' so the shell
     * receives it literally: it's becomes 'it'\''s'.
     */
    private fun shellQuote(value: String): String {
        return "'" + value.replace("'", "'\\''") + "'"
    }

    private fun linkRepeatingRemoteButton(
        keypressKeyValue: Int, button: RepeatingImageButton
    ) {
        // A single tap counts toward the free limit; once Consts.COUNT has reached 5 for a
        // non-premium user, the tap opens the subscription screen instead of sending.
        button.setOnClickListener { v ->
            if (isDeviceConnected()) {
                if (Consts.COUNT >= 5 && !Consts.IS_PREMIUM) {
                    val intent = Intent(requireContext(), SubscriptionActivity::class.java)
                    intent.putExtra("from", "main")
                    startActivity(intent)

                } else {
                    // Premium users are never counted, so their COUNT stays where it was.
                    if (!Consts.IS_PREMIUM) Consts.COUNT += 1

                    performKeypress(keypressKeyValue)
                }
            } else {
                connectDevice()
            }
        }
        // Held-down repeats neither check nor increment COUNT, and, unlike the click path, they
        // avoid stacking sheets by checking isSheetShowing.
        button.setRepeatListener({ v, duration, repeatCount ->
            if (isDeviceConnected()) {
                performKeypress(keypressKeyValue)
            } else {
                if (!isSheetShowing) {
                    connectDevice()
                }
            }

        }, 400)
    }

    /**
     * Same limit and connect fallback as the repeating buttons, plus 100 haptic feedback on every
     * click, connected or not.
     */
    private fun linkButton(keypressKeyValue: Int, button: CardView) {
        button.setOnClickListener { v ->
            if (v != null) {
                ViewUtils.provideHapticFeedback(v, 100)
            }
            if (isDeviceConnected()) {
                if (Consts.COUNT >= 5 && !Consts.IS_PREMIUM) {
                    val intent = Intent(requireContext(), SubscriptionActivity::class.java)
                    intent.putExtra("from", "main")
                    startActivity(intent)

                } else {
                    if (!Consts.IS_PREMIUM) Consts.COUNT += 1

                    performKeypress(keypressKeyValue)
                }
            } else {
                connectDevice()
            }
        }
    }

    /**
     * Created on first use and scoped to this fragment, so all sends share one view model
     * instance.
     */
    private fun getFireTvViewModel(): FireTvViewModel {
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(FireTvViewModel::class.java)
        }

        return viewModel!!
    }
    private var viewModel: FireTvViewModel? = null

    /**
     * Every button, swipe and tap ends here; the command string is the shell form input keyevent
     * followed by the key code and a newline.
     */
    private fun performKeypress(keypressKeyValue: Int) {
        if (commandHelper == null) {
            commandHelper = CommandHelper(DevicePref(requireContext()))
        }

        val url = commandHelper!!.deviceURL
        if (url.isEmpty()) {
            Toast.makeText(requireContext(), "Please connect a device first!", Toast.LENGTH_SHORT)
                .show()
        } else {
            getFireTvViewModel().execute("input keyevent $keypressKeyValue\n")
        }
    }

    /**
     * Trackpad swipes reach these callbacks only while connected and are not counted toward the
     * free limit.
     */
    override fun onSwipeUp() {
        performKeypress(KeyEvent.KEYCODE_DPAD_UP)
    }

    override fun onSwipeDown() {
        performKeypress(KeyEvent.KEYCODE_DPAD_DOWN)
    }

    override fun onSwipeLeft() {
        performKeypress(KeyEvent.KEYCODE_DPAD_LEFT)
    }

    override fun onSwipeRight() {
        performKeypress(KeyEvent.KEYCODE_DPAD_RIGHT)
    }

    override fun onTap() {
        // Trigger Enter (OK) button on Cast device
        performKeypress(KeyEvent.KEYCODE_DPAD_CENTER)
    }
}
