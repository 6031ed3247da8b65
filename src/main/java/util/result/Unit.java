package util.result;

/** kotlin.Unit under the name the Java coroutine bodies import: INSTANCE is kotlin's own. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
