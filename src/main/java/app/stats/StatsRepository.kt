package app.stats

import y6.StatsCalculator
import y6.StatsSetter
import y6.StatsGetter

/**
 * The stats use cases (also named StatsUseCases and y6.StepHub). The constructor takes the six
 * wrappers in the order the singleton component passes them; callers use the tag-0 ones.
 */
class StatsRepository(
    val statsCalculator: StatsCalculator,
    val statsSetter: StatsSetter,
    calculator1: StatsCalculator,
    setter1: StatsSetter,
    getter1: StatsGetter,
    val statsGetter: StatsGetter,
)
