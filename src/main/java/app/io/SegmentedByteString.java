/*
 * Presents bytes spread over several arrays as one ByteString. directory holds, for each segment,
 * the cumulative end offset in its first half and the start position inside that array in its
 * second; for an array a read from index 2 for 3 bytes, then b from 0 for 3, it is {3,6,2,0} and
 * size is 6. Text, copy and lowercase methods flatten through joinSegments, while digest,
 * hashCode, equality, range checks and write walk the pieces in place. SegmentFinder.segmentIndex
 * maps a byte offset to the segment holding it.
 */
package app.io;

import java.security.MessageDigest;

import kotlin.collections.ArraysKt;

public final class SegmentedByteString extends ByteString {

    public final transient byte[][] segments;

    // First half: cumulative end offsets; second half: start positions inside each segment.
    public final transient int[] directory;

    /**
     * Passes an empty array to the superclass, so inherited data is empty and every override must
     * read segments and directory; directory needs twice as many entries as segments.
     */
    public SegmentedByteString(byte[][] segments, int[] directory) {
        super(ByteString.EMPTY.data);
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final String utf8() {
        return new ByteString(joinSegments()).utf8();
    }

    @Override
    public final ByteString digest(String algorithm) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            byte[][] segs = this.segments;
            int length = segs.length;
            int i = 0;
            // Each piece's length is its end offset minus the previous end, read from its recorded
            // start.
            for (int i2 = 0; i2 < length; i2++) {
                int[] dir = this.directory;
                int i3 = dir[length + i2];
                int i4 = dir[i2];
                messageDigest.update(segs[i2], i3, i4 - i);
                i = i4;
            }
            byte[] digest = messageDigest.digest();
            return new ByteString(digest);
        } catch (Throwable thrown) {
            // Lets a checked exception such as NoSuchAlgorithmException escape without being
            // declared.
            throw rethrow(thrown);
        }
    }

    @Override
    public final int size() {
        // Size is the last cumulative end, so a zero-length segments array fails here with an
        // index error.
        return this.directory[this.segments.length - 1];
    }

    @Override
    public final String base64() {
        return new ByteString(joinSegments()).base64();
    }

    @Override
    public final byte[] toByteArray() {
        return joinSegments();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ByteString) {
            ByteString other = (ByteString) o;
            // Compares bytes, so any ByteString with equal content is equal regardless of how it
            // is stored.
            if (other.size() == size() && startsWith(other, size())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final byte getByte(int i) {
        byte[][] segs = this.segments;
        // Local index is offset minus the previous segment's end plus that segment's start; with
        // {3,6,2,0}, offset 4 lands in segment 1 at index 4-3+0=1.
        Util.checkOffsetAndCount(this.directory[segs.length - 1], i, 1L);
        int segmentIndex = SegmentFinder.segmentIndex(this, i);
        int i2 = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
        return this.segments[segmentIndex][(i - i2) + this.directory[segs.length + segmentIndex]];
    }

    @Override
    public final boolean rangeEquals(int i, byte[] other, int otherOffset, int count) {
        // Out-of-range arguments yield false rather than an exception.
        if (i < 0 || i > size() - count || otherOffset < 0 || otherOffset > other.length - count) {
            return false;
        }
        int i2 = count + i;
        int segmentIndex = SegmentFinder.segmentIndex(this, i);
        while (i < i2) {
            int i3 = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            int[] dir = this.directory;
            // i5 is just the segment's cumulative end, since the two i3 terms cancel; each pass
            // compares up to the nearer of that end and the range end.
            int i5 = (dir[segmentIndex] - i3) + i3;
            byte[][] segs = this.segments;
            int min = Math.min(i2, i5) - i;
            if (!Util.arrayRangeEquals((i - i3) + dir[segs.length + segmentIndex], otherOffset, min, segs[segmentIndex], other)) {
                return false;
            }
            otherOffset += min;
            i += min;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public final boolean startsWith(ByteString other, int byteCount) {
        if (size() - byteCount < 0) {
            return false;
        }
        // Walks this string's pieces from offset 0 and asks other to compare each piece against
        // its own bytes at the matching position.
        int segmentIndex = SegmentFinder.segmentIndex(this, 0);
        int i = 0;
        int i2 = 0;
        while (i < byteCount) {
            int i3 = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            int[] dir = this.directory;
            int i4 = (dir[segmentIndex] - i3) + i3;
            byte[][] segs = this.segments;
            int min = Math.min(byteCount, i4) - i;
            if (!other.rangeEquals(i2, segs[segmentIndex], (i - i3) + dir[segs.length + segmentIndex], min)) {
                return false;
            }
            i2 += min;
            i += min;
            segmentIndex++;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A stored hash of 0 means not yet computed, so content that hashes to 0 is recomputed on
        // every call.
        int i = this.hash;
        if (i != 0) {
            return i;
        }
        int hashCode;
        byte[][] segs = this.segments;
        int length = segs.length;
        int i2 = 0;
        int i3 = 0;
        hashCode = 1;
        while (i2 < length) {
            int[] dir = this.directory;
            int i4 = dir[length + i2];
            int i5 = dir[i2];
            byte[] data = this.segments[i2];
            for (int i6 = (i5 - i3) + i4; i4 < i6; i4++) {
                hashCode = (hashCode * 31) + data[i4];
            }
            i2++;
            i3 = i5;
        }
        this.hash = hashCode;
        return hashCode;
    }

    @Override
    public final ByteString toAsciiLowercase() {
        return new ByteString(joinSegments()).toAsciiLowercase();
    }

    @Override
    public final void write(Buffer buffer, int i) {
        // Appends segments that point into the existing arrays, without copying; marking them
        // shared makes SegmentPool.recycle skip them.
        int segmentIndex = SegmentFinder.segmentIndex(this, 0);
        int i2 = 0;
        while (i2 < i) {
            int i3 = segmentIndex == 0 ? 0 : this.directory[segmentIndex - 1];
            int[] dir = this.directory;
            int i5 = (dir[segmentIndex] - i3) + i3;
            byte[][] segs = this.segments;
            int min = Math.min(i, i5) - i2;
            int i6 = (i2 - i3) + dir[segs.length + segmentIndex];
            byte[] data = segs[segmentIndex];
            Segment segment = new Segment(data, i6, i6 + min, true);
            Segment segment2 = buffer.head;
            // An empty buffer gets the first segment as a one-element ring linked to itself; later
            // ones are pushed after the tail, head.prev.
            if (segment2 == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                Segment segment3 = segment2.prev;
                segment3.push(segment);
            }
            i2 += min;
            segmentIndex++;
        }
        buffer.size += i;
    }

    /**
     * Copies each piece into a fresh array of size() bytes; with {3,6,2,0}, a[2..5) goes to
     * result[0..3) and b[0..3) to result[3..6).
     */
    public final byte[] joinSegments() {
        byte[] result = new byte[size()];
        byte[][] segs = this.segments;
        int length = segs.length;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (i < length) {
            int[] dir = this.directory;
            int i4 = dir[length + i];
            int i5 = dir[i];
            byte[] source = segs[i];
            int i6 = i5 - i2;
            ArraysKt.copyInto(source, result, i3, i4, i4 + i6);
            i3 += i6;
            i++;
            i2 = i5;
        }
        return result;
    }

    @Override
    public final String toString() {
        return new ByteString(joinSegments()).toString();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
