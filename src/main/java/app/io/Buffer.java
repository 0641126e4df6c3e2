package app.io;

/**
 * Bytes held in a circular list of segments starting at head (null when empty); size counts them.
 */
public final class Buffer {
    public Segment head;
    /**
     * Must equal the bytes across all segments; write adds byteCount here.
     */
    public long size;
}
