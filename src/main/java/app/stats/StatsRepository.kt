package app.stats

import y6.StepAdapter
import y6.StepCallAdapter
import y6.StepLookup

/**
 * The stats use cases (also named StatsUseCases and y6.StepHub). The constructor takes the six
 * wrappers in the order the singleton component passes them; callers use the tag-0 ones.
 */
class StatsRepository(
    val statsCalculator: StepAdapter,
    val statsSetter: StepCallAdapter,
    calculator1: StepAdapter,
    setter1: StepCallAdapter,
    getter1: StepLookup,
    val statsGetter: StepLookup,
)
