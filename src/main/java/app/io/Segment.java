package app.io;

/**
 * A slice of a byte array, linked into a Buffer's circular list. A shared segment's array is also
 * read elsewhere, so it is never written to or pooled.
 */
public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public Segment next;
    public Segment prev;

    public Segment() {
        // Owned segments get 8192 bytes; shared stays false.
        this.data = new byte[8192];
    }

    public Segment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
    }

    /**
     * Links segment in right after this one and returns it.
     */
    public final Segment push(Segment segment) {
        // this.next must be set; a lone segment links to itself, so push always has a neighbour.
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }
}
