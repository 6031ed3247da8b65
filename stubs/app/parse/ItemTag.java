package app.parse;

/** Stand-in for an outside SDK's tag type held by app.parse.ParsedItem (not identified, not served). */
public final class ItemTag {
}
