package lists;

import groups.Group;
import groups.ListPosition;

import java.util.ArrayList;

/**
 * Two roles under one class. As the list model, primary holds the groups (ArrayList of Group) and
 * secondary their expanded flags (boolean[]); as the controller, primary is the adapter and
 * secondary the list model.
 */
public final class ExpandableList {
    public final Object primary;

    public final Object secondary;

    public ExpandableList(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    // The header plus, when the group is expanded, its children.
    public final int visibleItemCount(int groupIndex) {
        // A collapsed group shows only its header.
        if (!((boolean[]) this.secondary)[groupIndex]) {
            return 1;
        }
        ArrayList items = ((Group) ((ArrayList) this.primary).get(groupIndex)).items;
        // A null child list counts as no children.
        return (items != null ? items.size() : 0) + 1;
    }

    /**
     * Walks the groups, taking off each one's visible count. E.g. an expanded group with 2
     * children, then a collapsed group: counts 3 and 1; position 2 gives (0, 1) and position 3
     * gives (1, -1).
     */
    public final ListPosition unflattenedPosition(int flatPosition) {
        int remaining = flatPosition;
        int groupCount = ((ArrayList) this.primary).size();
        for (int i = 0; i < groupCount; i++) {
            int count = visibleItemCount(i);
            if (remaining == 0) {
                return new ListPosition(i, -1);
            }
            if (remaining < count) {
                return new ListPosition(i, remaining - 1);
            }
            remaining -= count;
        }
        // Positions past the last visible row throw.
        throw new IndexOutOfBoundsException("Unknown state, list position " + flatPosition);
    }
}
