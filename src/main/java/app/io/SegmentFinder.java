package app.io;

import java.util.Arrays;

public abstract class SegmentFinder {

    /**
     * The index of the segment holding byte pos. The directory holds cumulative ends, so the search
     * is for pos + 1; a miss gives the insertion point, the first segment ending after pos.
     */
    public static final int segmentIndex(SegmentedByteString bytes, int pos) {
        int i = Arrays.binarySearch(bytes.directory, 0, bytes.segments.length, pos + 1);
        // Ends [3, 7]: pos 2 searches 3 and hits index 0; pos 3 searches 4, misses, and gets
        // insertion point 1.
        return i >= 0 ? i : ~i;
    }
}
