/*
 * Stand-in for Fire TV devices (a device is not rebuilt here): plays one or more TVs, each on its
 * own loopback address. It answers SSDP searches on UDP port 1900 with a LOCATION per TV, serves
 * each TV's description (friendlyName, modelName, UDN) over HTTP there, and accepts plain ADB (a
 * TV with debugging allowed: no TLS, no pairing) on port 5555 of each TV's address. Its shell
 * answers "pm list packages -3" from the TV's installed packages and prints every command line it
 * receives.
 *
 * Run: java -cp target/classes:$HOME/.m2/repository/com/tananaev/adblib/1.3/adblib-1.3.jar \
 *      firetv.FireTvStandIn "127.0.0.2:Living Room:com.netflix.ninja,com.amazon.firebat" ...
 */
package firetv;

import com.tananaev.adblib.AdbProtocol;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class FireTvStandIn implements Closeable {

    public static final int SSDP_PORT = 1900;
    public static final int HTTP_PORT = 8009;
    public static final int ADB_PORT = 5555;

    /** One TV: where it listens, what it is called and which apps it has. */
    public static class Tv {
        public final String address;
        public final String name;
        public final List<String> packages;
        /** Every command line its shell received, in order. */
        public final List<String> received = Collections.synchronizedList(new ArrayList<>());

        public Tv(String address, String name, List<String> packages) {
            this.address = address;
            this.name = name;
            this.packages = packages;
        }

        String description() {
            return "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                    + "<friendlyName>" + name + "</friendlyName><modelName>AFTMM</modelName>"
                    + "<UDN>uuid:firetv-" + address + "</UDN></device></root>\n";
        }
    }

    private final List<Tv> tvs;
    private final String ssdpAddress;
    private final List<Closeable> sockets = new ArrayList<>();
    /** How many SSDP searches it has answered. */
    public final AtomicInteger searches = new AtomicInteger();

    public FireTvStandIn(List<Tv> tvs, String ssdpAddress) {
        this.tvs = tvs;
        this.ssdpAddress = ssdpAddress;
    }

    public FireTvStandIn start() throws IOException {
        try {
            listenAll();
        } catch (IOException e) {
            close();
            throw e;
        }
        return this;
    }

    private void listenAll() throws IOException {
        DatagramSocket ssdp = new DatagramSocket(null);
        ssdp.setReuseAddress(true);
        ssdp.bind(new InetSocketAddress(ssdpAddress, SSDP_PORT));
        sockets.add(ssdp);
        daemon(() -> answerSearches(ssdp));
        for (Tv tv : tvs) {
            ServerSocket http = listen(tv.address, HTTP_PORT);
            daemon(() -> accept(http, socket -> serveDescription(tv, socket)));
            ServerSocket adb = listen(tv.address, ADB_PORT);
            daemon(() -> accept(adb, socket -> new AdbSession(tv, socket).run()));
        }
    }

    @Override
    public void close() {
        for (Closeable socket : sockets) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private ServerSocket listen(String address, int port) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(address, port));
        sockets.add(server);
        return server;
    }

    private void answerSearches(DatagramSocket ssdp) {
        byte[] buffer = new byte[2048];
        try {
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                // Any M-SEARCH gets a reply from every TV, whatever target its ST header names,
                // whereas a real UPnP device answers only searches whose target it matches.
                if (!new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8).startsWith("M-SEARCH")) continue;
                searches.incrementAndGet();
                for (Tv tv : tvs) {
                    byte[] reply = ("HTTP/1.1 200 OK\r\nST: urn:dial-multiscreen-org:service:dial:1\r\n"
                            + "LOCATION: http://" + tv.address + ":" + HTTP_PORT + "/dd.xml\r\n"
                            + "USN: uuid:firetv-" + tv.address + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                    ssdp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            }
        } catch (IOException closed) {
            // The stand-in was closed.
        }
    }

    private static void serveDescription(Tv tv, Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.isEmpty()) {
            // Skips the request line and headers.
        }
        byte[] body = tv.description().getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/xml\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
        socket.close();
    }

    /** The ADB side of one client: streams opened on "shell:" run command lines. */
    private static class AdbSession {
        private final Tv tv;
        private final Socket socket;
        private final Map<Integer, StringBuilder> shells = new HashMap<>();
        private int lastId;

        AdbSession(Tv tv, Socket socket) {
            this.tv = tv;
            this.socket = socket;
        }

        void run() throws IOException {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] header = new byte[24];
            while (true) {
                in.readFully(header);
                ByteBuffer fields = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                int command = fields.getInt(), arg0 = fields.getInt(), arg1 = fields.getInt();
                byte[] payload = new byte[fields.getInt()];
                in.readFully(payload);
                // The connection is accepted at once with no AUTH exchange, where a real adbd
                // first sends AUTH and checks the client's key before it answers CNXN.
                if (command == AdbProtocol.CMD_CNXN) {
                    send(AdbProtocol.CMD_CNXN, AdbProtocol.CONNECT_VERSION, AdbProtocol.CONNECT_MAXDATA,
                            "device::ro.product.model=AFTMM;\0".getBytes(StandardCharsets.UTF_8));
                } else if (command == AdbProtocol.CMD_OPEN) {
                    int id = ++lastId;
                    shells.put(id, new StringBuilder());
                    send(AdbProtocol.CMD_OKAY, id, arg0, null);
                } else if (command == AdbProtocol.CMD_WRTE && shells.containsKey(arg1)) {
                    send(AdbProtocol.CMD_OKAY, arg1, arg0, null);
                    StringBuilder pending = shells.get(arg1).append(new String(payload, StandardCharsets.UTF_8));
                    for (int end; (end = pending.indexOf("\n")) >= 0; pending.delete(0, end + 1)) {
                        String output = runCommand(pending.substring(0, end).trim());
                        if (!output.isEmpty()) {
                            // Output goes out without waiting for the client's OKAY, which a real
                            // adbd waits for before it sends the next WRTE on a stream.
                            send(AdbProtocol.CMD_WRTE, arg1, arg0, output.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                } else if (command == AdbProtocol.CMD_CLSE && shells.remove(arg1) != null) {
                    send(AdbProtocol.CMD_CLSE, arg1, arg0, null);
                }
            }
        }

        private String runCommand(String line) {
            if (line.isEmpty()) return "";
            tv.received.add(line);
            System.out.println("[" + tv.name + " " + tv.address + "] $ " + line);
            // Only this one command prints anything; every other line, valid or not, gets no
            // output and no error, unlike a real shell.
            if (!line.equals("pm list packages -3")) return "";
            StringBuilder output = new StringBuilder();
            for (String pkg : tv.packages) output.append("package:").append(pkg).append('\n');
            return output.toString();
        }

        private void send(int command, int arg0, int arg1, byte[] payload) throws IOException {
            synchronized (socket) {
                socket.getOutputStream().write(AdbProtocol.generateMessage(command, arg0, arg1, payload));
                socket.getOutputStream().flush();
            }
        }
    }

    private interface Handler {
        void handle(Socket socket) throws IOException;
    }

    private static void accept(ServerSocket server, Handler handler) {
        try {
            while (true) {
                Socket socket = server.accept();
                daemon(() -> {
                    try {
                        handler.handle(socket);
                    } catch (IOException ended) {
                        // The client went away.
                    }
                });
            }
        } catch (IOException closed) {
            // The stand-in was closed.
        }
    }

    private static void daemon(Runnable body) {
        Thread thread = new Thread(body);
        thread.setDaemon(true);
        thread.start();
    }

    /** Each argument is one TV: ADDRESS:NAME:PACKAGE,PACKAGE,... */
    public static void main(String[] args) throws Exception {
        List<Tv> tvs = new ArrayList<>();
        for (String arg : args) {
            String[] parts = arg.split(":", 3);
            tvs.add(new Tv(parts[0], parts[1], parts.length > 2 ? Arrays.asList(parts[2].split(",")) : List.of()));
            System.out.println("Fire TV stand-in: " + parts[1] + " at " + parts[0]);
        }
        new FireTvStandIn(tvs, System.getProperty("firetv.ssdp.address", InetAddress.getLoopbackAddress().getHostAddress())).start();
        Thread.currentThread().join();
    }
}
