/*
 * Serves media bytes from a ByteBuffer to the media framework. The size is the buffer's limit, and
 * each read moves the shared buffer position to the requested offset before copying.
 */
package app.media;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferDataSource extends MediaDataSource {

    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        super();
        this.buffer = buffer;
    }

    @Override
    public void close() {}

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        // A position at or past the limit reports end of data with -1.
        if (position >= this.buffer.limit()) {
            return -1;
        }
        ((Buffer) this.buffer).position((int) position);
        // Copies at most what lies between the position and the limit. For example, with limit
        // 100, position 90 and size 20, the read returns 10.
        final int remaining = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, remaining);
        return remaining;
    }

}
