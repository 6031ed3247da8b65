package board

import kotlin.jvm.internal.Ref

/**
 * Hears the outcome of each selection on a GameBoard: a solved pair ([matched], [withDistance]
 * when cells lay between it, [condition] holding its Condition), a refused pair ([refused]), or
 * neither (a cell was selected or deselected).
 */
fun interface ViewModelEventListener {
    fun onEvent(matched: Boolean, withDistance: Boolean, refused: Boolean, condition: Ref.ObjectRef<*>)
}
