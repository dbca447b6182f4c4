/*
 * Stand-in for libadb-android's AdbStream, which no registry here serves: an adblib stream seen
 * through the input and output streams this app calls.
 */
package io.github.muntashirakon.adb;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Arrays;

public class AdbStream implements Closeable {

    private final com.tananaev.adblib.AdbStream stream;

    AdbStream(com.tananaev.adblib.AdbStream stream) {
        this.stream = stream;
    }

    public boolean isClosed() {
        return stream.isClosed();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    /** Writes go to the device; closing the returned stream leaves this one open. */
    public OutputStream openOutputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                try {
                    stream.write(Arrays.copyOfRange(b, off, off + len));
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
            }
        };
    }

    /** Reads what the device sends, until the stream closes. */
    public InputStream openInputStream() {
        return new InputStream() {
            private byte[] chunk = new byte[0];
            private int pos;

            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                while (pos >= chunk.length) {
                    try {
                        chunk = stream.read();
                        pos = 0;
                    } catch (IOException | InterruptedException e) {
                        return -1;
                    }
                }
                int n = Math.min(len, chunk.length - pos);
                System.arraycopy(chunk, pos, b, off, n);
                pos += n;
                return n;
            }
        };
    }
}
