/*
 * Stand-in for libadb-android's AbsAdbConnectionManager, which no registry here serves: only the
 * members this app calls, handing the ADB protocol on to com.tananaev:adblib.
 */
package io.github.muntashirakon.adb;

import android.util.Base64;

import com.tananaev.adblib.AdbConnection;
import com.tananaev.adblib.AdbCrypto;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyPair;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * One ADB connection to one device at a time. A stream opened while a connect is under way, or
 * shortly before one starts, waits for it; one opened after close() connects to the last device
 * again.
 */
public abstract class AbsAdbConnectionManager implements Closeable {

    private static final int TIMEOUT_MS = 5000;
    private static final int OPEN_WAIT_MS = 1000;
    private static final ExecutorService OPENER = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    private AdbConnection connection;
    private String host;
    private int port;
    private boolean connecting;

    /** The RSA key pair this client signs in with. */
    protected abstract KeyPair getKeyPair() throws Exception;

    public boolean connect(String host, int port) throws Exception {
        synchronized (this) {
            if (connection != null && host.equals(this.host) && port == this.port) return true;
            close();
            this.host = host;
            this.port = port;
            connecting = true;
        }
        AdbConnection opened = null;
        try {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            AdbCrypto crypto = AdbCrypto.loadAdbKeyPair(data -> Base64.encodeToString(data, Base64.NO_WRAP), getKeyPair());
            opened = AdbConnection.create(socket, crypto);
            if (!opened.connect(TIMEOUT_MS, TimeUnit.MILLISECONDS, false)) {
                opened.close();
                opened = null;
            }
            return opened != null;
        } finally {
            synchronized (this) {
                connection = opened;
                connecting = false;
                notifyAll();
            }
        }
    }

    public AdbStream openStream(String destination) throws Exception {
        AdbConnection current;
        String lastHost;
        synchronized (this) {
            long end = System.currentTimeMillis() + TIMEOUT_MS;
            while (connection == null && (connecting || host == null) && System.currentTimeMillis() < end) {
                wait(Math.max(1, end - System.currentTimeMillis()));
            }
            current = connection;
            lastHost = host;
        }
        if (current == null && lastHost != null && connect(lastHost, port)) {
            synchronized (this) {
                current = connection;
            }
        }
        if (current == null) throw new IOException("Not connected");
        // adblib's open() can miss an answer that comes back at once and then waits forever, so
        // a wait longer than OPEN_WAIT_MS is cut short and the open is tried again.
        final AdbConnection connection = current;
        for (int attempt = 1; ; attempt++) {
            Future<com.tananaev.adblib.AdbStream> opening = OPENER.submit(() -> connection.open(destination));
            try {
                return new AdbStream(opening.get(OPEN_WAIT_MS, TimeUnit.MILLISECONDS));
            } catch (TimeoutException e) {
                opening.cancel(true);
                if (attempt == 3) throw new IOException("Opening " + destination + " timed out");
            } catch (ExecutionException e) {
                throw (Exception) e.getCause();
            }
        }
    }

    @Override
    public synchronized void close() throws IOException {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }
}
