package groups;

/**
 * A flat list position resolved to its group, and to the child within it; childIndex is -1 for a
 * group header.
 */
public final class ListPosition {
    public final int groupIndex;

    /**
     * -1 for a group header; otherwise the 0-based index among the group's children.
     */
    public final int childIndex;

    public ListPosition(int groupIndex, int childIndex) {
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }
}
