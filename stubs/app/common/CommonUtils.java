// Stand-in for the common helpers library (app.common.CommonUtils): the one value helper weight/TextSwitchView calls.
package app.common;

public final class CommonUtils {

    private CommonUtils() {}

    /**
     * {@code (value - offset) / divisor + base}. TextSwitchView calls it as
     * {@code remapValue(|ascent|, descent, 2f, height / 2)}: the baseline that centres a line of
     * text vertically in the view, {@code height / 2 + (|ascent| - descent) / 2}.
     */
    public static float remapValue(float value, float offset, float divisor, float base) {
        return (value - offset) / divisor + base;
    }
}
