package ordering;

/** An entry that SortComparator's last mode orders by rank. */
public class RankedItem {
    /**
     * Public and mutable; it is read directly when ordering.
     */
    public int rank;
}
