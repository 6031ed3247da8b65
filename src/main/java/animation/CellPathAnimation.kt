package animation

import app.tutorial.TutorialResult
import com.valdaza.features.domain.core.structure.Cell

/** Highlights the cells of [positions] one after another; [kind] 1 sweeps the rows being cleared. */
class CellPathAnimation(val kind: Int) : FrameAnimation() {

    var positions: List<TutorialResult> = emptyList()
        private set

    override val frames get() = positions.size

    val finished get() = !active || frame >= frames

    fun currentIndex() = frame

    /** Starts a sweep over [cells]. */
    fun clearDiscard(cells: List<Cell>) {
        positions = cells.map { TutorialResult(it.row, it.col) }
        start()
    }
}
