package groups;

import java.util.ArrayList;

/**
 * An expandable group of the land-plot list: its title and its child rows.
 */
public class Group {
    public String title;

    /**
     * Raw list of child rows; it may be null, which ExpandableList counts as no children.
     */
    public ArrayList items;
}
