/*
 * Byte array of a BufferPool, sized once from its first source; copyFrom needs a source no longer
 * than that.
 */
package com.evsalia.audio.recorder;

public final class PooledBuffer {
    final BufferPool pool;
    final byte[] data;

    public PooledBuffer(BufferPool pool, byte[] b) {
        this.pool = pool;
        data = new byte[b.length];
        copyFrom(b);
    }

    public void copyFrom(byte[] b) {
        System.arraycopy(b, 0, data, 0, b.length);
    }
}
