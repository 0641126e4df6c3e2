package app.io;

public abstract class Util {

    /**
     * Throws ArrayIndexOutOfBoundsException unless offset and byteCount lie within size.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The or is negative if either value is. Testing size - offset < byteCount avoids overflow
        // in offset + byteCount.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Whether byteCount bytes of a from aOffset equal those of b from bOffset.
     */
    public static final boolean arrayRangeEquals(
            int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        // Both ranges must lie inside their arrays, or the array access throws.
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }
}
