package callbacks;

/**
 * Marks a class as a receiver of the map screen's view events.
 */
public interface ViewCallback {
}
