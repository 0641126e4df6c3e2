/*
 * Holds one constant attribute id in a shared array, ATTRS.
 */
package app.theme;

public abstract class ThemeAttrs {

    public static final int[] ATTRS = {
        2130903973
    };
}
