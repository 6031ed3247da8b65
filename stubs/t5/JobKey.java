package t5;

/** Stand-in for an outside SDK's type that app.parse.ItemParser parses for (not identified, not served). */
public final class JobKey {
}
