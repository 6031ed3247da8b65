/*
 * Immutable record of one parsed item: a start time, a MoveStats value, a tag, horizontal and
 * vertical scale factors and a repeat count. The constructor sets every field once, and nothing
 * changes them later.
 */
package app.parse;

import l0.MoveStats;

public final class ParsedItem {
    public final long startTime;
    public final MoveStats interpolator;
    public final ItemTag tag;
    public final double scaleX;
    public final double scaleY;
    public final int repeatCount;

    public ParsedItem(long startTime, MoveStats interpolator, ItemTag tag, double scaleX, double scaleY, int repeatCount) {
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.tag = tag;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.repeatCount = repeatCount;
    }
}
