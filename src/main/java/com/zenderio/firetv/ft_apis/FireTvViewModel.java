package com.zenderio.firetv.ft_apis;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenderio.firetv.Model.Channels;

import io.github.muntashirakon.adb.AbsAdbConnectionManager;
import io.github.muntashirakon.adb.AdbStream;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs all ADB work off the main thread and keeps one shell stream that later commands reuse.
 */
public class FireTvViewModel extends AndroidViewModel {

    private static final int DEFAULT_PORT_ADDRESS = 5555;
    /**
     * One task runs at a time, in the order submitted, so commands reach the one shell stream in
     * the order they were sent and only after an earlier connect has finished.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final MutableLiveData<CharSequence> commandOutput = new MutableLiveData<>();
    private AdbStream adbShellStream;

    public FireTvViewModel(Application application) {
        super(application);
    }
    @Override
    protected void onCleared() {
        super.onCleared();
        // Cleanup is queued before shutdown, and shutdown still runs tasks already submitted, so
        // the close happens; tasks submitted after this are rejected.
        executor.submit(() -> {
            try {
                if (adbShellStream != null) adbShellStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Kept in a separate try so a failed stream close still lets the connection manager
            // close.
            try {
                AdbConnectionManager.getInstance(getApplication()).close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        executor.shutdown();
    }

    // Public method to connect to a target device
    public void connect(String address) {
        // The result is dropped; use connectWithResult when the caller needs to know whether the
        // connection worked.
        executor.submit(() -> {
            try {
                AbsAdbConnectionManager manager = AdbConnectionManager.getInstance(getApplication());
                try {
                    manager.connect(address, DEFAULT_PORT_ADDRESS);
                } catch (Throwable e) {
                    // Ignore connection errors
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    public void connectWithResult(String host, ConnectionCallback callback) {
        executor.submit(() -> {
            try {
                AbsAdbConnectionManager manager = AdbConnectionManager.getInstance(getApplication());
                // Stays false if connect throws, so the callback fires exactly once on a pool
                // thread, not the main thread.
                boolean success = false;
                try {
                    success = manager.connect(host, DEFAULT_PORT_ADDRESS);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                callback.onConnectionResult(success);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    // Public method to execute ADB commands
    public void execute(String command) {
        executor.submit(() -> {
            try {
                // Opens a new shell only when none exists or the last one closed; otherwise every
                // command goes to the same shell session.
                if (adbShellStream == null || adbShellStream.isClosed()) {
                    AdbConnectionManager manager = AdbConnectionManager.getInstance(getApplication());
                    adbShellStream = manager.openStream("shell:");
                }
                // The output stream is closed after each command, and a new one is opened from the
                // shared shell stream on the next call.
                try (OutputStream outputStream = adbShellStream.openOutputStream()) {
                    // Using newline as command separator
                    outputStream.write(String.format("%1$s\n", command).getBytes(StandardCharsets.UTF_8));
                    outputStream.flush();
                    // Add an extra newline to separate commands
                    outputStream.write("\n".getBytes(StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void executeWithOutput(String command) {
        executor.submit(() -> {
            try {
                if (adbShellStream == null || adbShellStream.isClosed()) {
                    AdbConnectionManager manager = AdbConnectionManager.getInstance(getApplication());
                    adbShellStream = manager.openStream("shell:");
                    // Start a background thread to read shell output from the device
                    new Thread(() -> {
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(adbShellStream.openInputStream()))) {
                            String line;
                            StringBuilder sb = new StringBuilder();
                            while ((line = reader.readLine()) != null) {
                                // The builder holds every line since the shell opened, so
                                // observers get a copy of the whole transcript. postValue may
                                // merge rapid updates, and the latest text wins.
                                sb.append(line).append("\n");
                                commandOutput.postValue(sb.toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();
                }
                try (OutputStream outputStream = adbShellStream.openOutputStream()) {
                    // Write command to the shell
                    outputStream.write(String.format("%1$s\n", command).getBytes(StandardCharsets.UTF_8));
                    outputStream.flush();
                    // Send additional end-of-line to separate commands
                    outputStream.write("\n".getBytes(StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    // Expose the command output as LiveData for UI observation
    public LiveData<CharSequence> watchCommandOutput() {
        return commandOutput;
    }

    /**
     * Expects lines like "package:com.example.app". The result keeps first-seen order and skips
     * duplicates and blank names.
     */
    public void parseResponse(String response, OnChannelsFetchedListener listener) {
        List<String> packages = new ArrayList<>();
        List<Channels> channels = new ArrayList<>();
        // A missing, empty or literal "null" response is an error. So is a response with no usable
        // package lines.
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            String[] lines = response.split("\n");

            for (String line : lines) {
                if (line.startsWith("package:")) {
                    // trim also removes a trailing "\r", so "package:a.b\r" becomes "a.b".
                    String packageName = line.replace("package:", "").trim();
                    if (!packageName.isEmpty() && !packages.contains(packageName)) {
                        Channels model = new Channels(packageName, packageName, "");
                        packages.add(packageName);
                        channels.add(model);
                    }
                }
            }
            if (channels.isEmpty()) listener.onError();
            else listener.onFetched(channels);
        } else {
            listener.onError();
        }
    }

    public interface PowerStateListener {
        void currentState(boolean isPowerOn);
    }
    public interface OnChannelsFetchedListener {
        void onFetched(List<Channels> channels);
        void onError();
    }
    public interface ConnectionCallback {
        void onConnectionResult(boolean success);
    }
}
