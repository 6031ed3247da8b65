package app.time

import kotlin.time.Duration as KDuration

/**
 * kotlin.time.Duration as app.session reaches it from Java: a held value with its raw long
 * ([rawValue], the form Duration takes on the JVM) and statics over raw values.
 */
class Duration(@JvmField val rawValue: Long) {
    companion object {
        /** What the Java code reads for Duration.Companion (it only loads it). */
        @JvmField
        val COMPANION = 0

        @JvmStatic
        @JvmName("plus")
        fun plus(first: KDuration, second: KDuration): KDuration = first + second

        @JvmStatic
        @JvmName("isInfinite")
        fun isInfinite(duration: KDuration): Boolean = duration.isInfinite()

        @JvmStatic
        @JvmName("compareTo")
        fun compareTo(first: KDuration, second: KDuration): Int = first.compareTo(second)
    }
}

/** What the Java code reads for DurationKt's companion (it only loads it). */
object DurationParts {
    @JvmField
    val COMPANION = 0
}

/** kotlin.time.DurationUnit's constants under the name app.session uses. */
object DurationUnit {
    @JvmField
    val MILLISECONDS = kotlin.time.DurationUnit.MILLISECONDS

    @JvmField
    val MINUTES = kotlin.time.DurationUnit.MINUTES
}
