package config

/** Default holder values. */
object Constants {
    /** The default marker of SharedState(Executor, kind) holders. */
    @JvmField
    val DEFAULT = Any()
}
