package l0;

/** Stand-in for an outside SDK's interpolator type held by app.parse.ParsedItem (not identified, not served). */
public final class MoveStats {
}
