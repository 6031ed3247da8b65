package pools

import androidx.core.util.Pools

/** A fixed-size object pool of [size] entries ([kind] names the user: 1 graph lists, 0 solver caches). */
class ObjectPool(size: Int, val kind: Int) : Pools.SimplePool<Any>(size)

typealias PooledVariable = androidx.constraintlayout.core.SolverVariable
