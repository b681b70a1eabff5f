/*
 * Pairs two attribute id arrays with int position constants whose values, 0 to 1 and 0 to 6, match
 * the two array lengths.
 */
package app.theme;

/** Styleable attribute id arrays and the indices into them. */
public final class ThemeAttrs {
    public static final int indexStart = 0;
    public static final int indexEnd = 1;
    /**
     * Two entries, so only positions 0 and 1 are valid.
     */
    public static final int[] chipAttrs = new int[]{2130969057, 2130969374};
    public static final int indexNone = 0;
    public static final int indexFirst = 1;
    public static final int indexSecond = 2;
    public static final int indexThird = 3;
    public static final int indexFourth = 4;
    public static final int indexFifth = 5;
    public static final int indexSixth = 6;
    /**
     * Seven entries, so indexSixth, value 6, is the last valid position.
     */
    public static final int[] toolbarAttrs = new int[]{16842931, 2130969070, 2130969071, 2130969072, 2130969117, 2130969126, 2130969127};
}
