/*
 * Pools byte segments in buckets picked by hashing the calling thread's id, each bucket a singly
 * linked stack kept in an AtomicReference. recycle pushes an unlinked, unshared segment onto its
 * bucket unless that bucket already pools 65536 bytes. take pops the head or allocates a new
 * Segment. While take works it parks EMPTY in the bucket, so a concurrent recycle skips it and a
 * concurrent take allocates.
 */
package app.io;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {

    /**
     * Highest power of two not above twice the processor count minus one, so count minus one is a
     * bit mask; with 4 processors, 7 gives 4 buckets and mask 3.
     */
    public static final int HASH_BUCKET_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);

    public static final AtomicReference<Segment>[] hashBuckets;

    // Marks a bucket whose chain is currently taken out by take().
    public static final Segment EMPTY = new Segment(new byte[0], 0, 0, false);

    static {
        hashBuckets = new AtomicReference[HASH_BUCKET_COUNT];
        for (int i = 0; i < HASH_BUCKET_COUNT; i++) {
            hashBuckets[i] = new AtomicReference<>();
        }
    }

    public static final void recycle(Segment segment) {
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (segment.shared) {
            return;
        }

        // Threads whose ids share the low bits share a bucket.
        int i = (int) (Thread.currentThread().getId() & (long) (HASH_BUCKET_COUNT - 1));
        AtomicReference<Segment> atomicReference = hashBuckets[i];
        Segment segment2 = atomicReference.get();
        if (segment2 == EMPTY) return;
        // The head's limit holds the byte count pooled in this bucket.
        int i2 = segment2 != null ? segment2.limit : 0;
        // Once the head's running total reaches 65536, eight 8192-byte segments, further segments
        // are dropped instead of pooled.
        if (i2 >= 65536) return;

        segment.next = segment2;
        segment.pos = 0;
        // Running total for the new head: one pooled segment at 8192 becomes 16384.
        segment.limit = i2 + 8192;

        // If the head has changed under us, the segment is not pooled and its next link is
        // cleared.
        while (!atomicReference.compareAndSet(segment2, segment)) {
            if (atomicReference.get() != segment2) {
                segment.next = null;
                return;
            }
        }
    }

    public static final Segment take() {
        int i = (int) (Thread.currentThread().getId() & (long) (HASH_BUCKET_COUNT - 1));
        AtomicReference<Segment> atomicReference = hashBuckets[i];
        // getAndSet claims the whole chain; finding EMPTY means another take holds it, so a fresh
        // segment is made.
        Segment segment = atomicReference.getAndSet(EMPTY);
        if (segment == EMPTY) {
            return new Segment();
        }
        if (segment == null) {
            // Puts back the null that getAndSet replaced, since the bucket was empty.
            atomicReference.set(null);
            return new Segment();
        }
        // Publishes the rest of the chain and clears limit, which held the running total rather
        // than data length.
        atomicReference.set(segment.next);
        segment.next = null;
        segment.limit = 0;
        return segment;
    }
}
