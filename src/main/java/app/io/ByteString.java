package app.io;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * An immutable byte sequence held in one array. SegmentedByteString keeps the same bytes in
 * several arrays and overrides every member that reads them.
 */
public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    /**
     * Held as given, not copied; changing the array later changes this ByteString, though not a
     * hash already cached.
     */
    public final byte[] data;

    // Zero until hashCode has been computed.
    protected int hash;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        return new String(this.data, StandardCharsets.UTF_8);
    }

    /**
     * Hashes the bytes with algorithm; an unknown algorithm throws IllegalArgumentException.
     */
    public ByteString digest(String algorithm) {
        try {
            return new ByteString(MessageDigest.getInstance(algorithm).digest(this.data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public int size() {
        return this.data.length;
    }

    public String base64() {
        return Base64.encodeToString(this.data, Base64.NO_WRAP);
    }

    public byte[] toByteArray() {
        return this.data.clone();
    }

    public byte getByte(int i) {
        return this.data[i];
    }

    /**
     * Out-of-range arguments give false instead of throwing.
     */
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Example: with 10 bytes and byteCount 4, offset may range from 0 to 6.
        return offset >= 0 && offset <= this.data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(offset, otherOffset, byteCount, this.data, other);
    }

    /**
     * Whether the first byteCount bytes of this and of other are equal.
     */
    public boolean startsWith(ByteString other, int byteCount) {
        // Compares other against this.data, so the result is false when either is shorter than
        // byteCount.
        return other.rangeEquals(0, this.data, 0, byteCount);
    }

    /**
     * Returns this when no byte is an ASCII capital, else a copy with those lowercased.
     */
    public ByteString toAsciiLowercase() {
        byte[] lower = null;
        for (int i = 0; i < this.data.length; i++) {
            byte b = this.data[i];
            if (b >= 'A' && b <= 'Z') {
                // Copies only at the first capital, so a string with no capitals allocates
                // nothing.
                if (lower == null) {
                    lower = this.data.clone();
                }
                // Example: 'Q' (81) becomes 'q' (113); bytes outside A to Z, negative ones
                // included, stay as they are.
                lower[i] = (byte) (b + ('a' - 'A'));
            }
        }
        return lower == null ? this : new ByteString(lower);
    }

    /**
     * Appends the first byteCount bytes to buffer in one shared segment, without copying them.
     */
    public void write(Buffer buffer, int byteCount) {
        // Shared because the array is this ByteString's own; the segment must never be written to.
        Segment segment = new Segment(this.data, 0, byteCount, true);
        if (buffer.head == null) {
            // A lone segment links to itself both ways, forming a one-element circle.
            segment.prev = segment;
            segment.next = segment;
            buffer.head = segment;
        } else {
            // head.prev is the tail, so pushing after it appends at the end.
            buffer.head.prev.push(segment);
        }
        buffer.size += byteCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ByteString) {
            ByteString other = (ByteString) o;
            return other.size() == this.data.length
                    && other.rangeEquals(0, this.data, 0, this.data.length);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = this.hash;
        // An array whose hash is 0 is rehashed on every call, with the same result.
        if (h == 0) {
            h = Arrays.hashCode(this.data);
            this.hash = h;
        }
        return h;
    }

    /**
     * The bytes in hex; past 64 bytes only the first 64 are shown, after the size.
     */
    @Override
    public String toString() {
        // Example: 100 bytes give "[size=100 hex=", then the first 64 bytes as 128 hex digits,
        // then "…]".
        int n = Math.min(this.data.length, 64);
        StringBuilder hex = new StringBuilder(n * 2);
        for (int i = 0; i < n; i++) {
            // Masking with 15 after the shift drops the sign bits, so the byte -1 prints as ff.
            hex.append(Character.forDigit((this.data[i] >> 4) & 15, 16));
            hex.append(Character.forDigit(this.data[i] & 15, 16));
        }
        if (this.data.length == 0) {
            return "[size=0]";
        }
        if (this.data.length <= 64) {
            return "[hex=" + hex + "]";
        }
        return "[size=" + this.data.length + " hex=" + hex + "…]";
    }
}
