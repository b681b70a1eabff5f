/*
 * Holds two attribute resource ids as public int constants.
 */
package app.style;

/** Attribute resource ids. */
public final class StyleAttrs {
    public static final int primaryColorAttr = 2130968621;
    public static final int accentColorAttr = 2130969236;
}
