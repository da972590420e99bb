/*
 * Pool of recorded chunks: recycle copies data into a buffer taken back from the used list, or
 * allocates one when none is in use, and obtain hands buffers out in the order they were recycled.
 */
package com.evsalia.audio.recorder;

import java.util.LinkedList;

final class BufferPool {

    private final LinkedList<PooledBuffer> freeBuffers = new LinkedList<>();
    private final LinkedList<PooledBuffer> usedBuffers = new LinkedList<>();

    /**
     * Callers check isFreeEmpty first, since on an empty free list poll returns null.
     */
    public PooledBuffer obtain() {
        final PooledBuffer poll = freeBuffers.poll();
        usedBuffers.add(poll);
        return poll;
    }

    public void recycle(byte[] b) {
        PooledBuffer pooledBuffer;
        if (usedBuffers.size() > 0) {
            pooledBuffer = usedBuffers.poll();
            pooledBuffer.copyFrom(b);
        } else {
            pooledBuffer = new PooledBuffer(this, b);
        }
        freeBuffers.add(pooledBuffer);
    }

    public boolean isFreeEmpty() {
        return freeBuffers.isEmpty();
    }
}
