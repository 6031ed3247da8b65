package ranges;

import kotlin.ranges.IntRange;

/** The name util.result.Version uses for kotlin.ranges.IntRange; includes is IntRange.contains. */
public final class NumberRange {
    public final IntRange range;

    public NumberRange(int start, int endInclusive) {
        this.range = new IntRange(start, endInclusive);
    }

    public boolean includes(int value) {
        return range.contains(value);
    }
}
