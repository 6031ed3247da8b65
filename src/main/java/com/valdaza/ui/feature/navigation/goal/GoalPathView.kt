/*
 * Draws the goal path and turns taps on it into events. setBoard swaps the cells, shouldDraw gates
 * both onDraw and onTouchEvent, and cellSize sets every position, radius and stroke width.
 * cellSize is the view width over 18 columns. onMeasure fixes the height at 9/18 of the width so
 * that all rows fit. Taps are mapped from pixels back to a row and column and published through
 * the two LiveData streams.
 */
package com.valdaza.ui.feature.navigation.goal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.main.ThemeSettings

/**
 * The goal path (GoalFragment): 9 x 18 cells joined in rank order, the start, and 21 session
 * circles. Until the fragment's load sets shouldDraw nothing is drawn; a board without cells (no
 * stored path) shows a new path. A tap on the session to play next is posted to
 * tappedSessionCell; a tap on another session posts a message to messageState.
 */
class GoalPathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var shouldDraw = false

    /**
     * Starts as a new path, so a draw before setBoard still has cells.
     */
    private var cells: Array<Array<SessionCell>> = newGoalPath()

    /**
     * Only the view writes these sources, from onTouchEvent on the main thread; observers get the
     * read-only LiveData.
     */
    private val tappedCell = MutableLiveData<SessionCell?>()
    val tappedSessionCell: LiveData<SessionCell?> = tappedCell

    private val message = MutableLiveData<String?>()
    val messageState: LiveData<String?> = message

    /**
     * The paints are reused; onDraw sets their widths, sizes and colours on each draw.
     */
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    /** Hides the path until the next load has set it. */
    fun prepare() {
        shouldDraw = false
    }

    fun setBoard(board: GoalPathBoard) {
        // The array is kept as given, and nothing is invalidated here, so new cells show on the
        // next draw.
        cells = board.board ?: newGoalPath()
    }

    /** Runs [block] on the UI thread after the current work. */
    fun scheduleUpdate(block: () -> Unit) {
        post { block() }
    }

    /**
     * For example, a width of 1080 px gives 60 px cells; the value is 0 before layout.
     */
    private val cellSize: Float get() = width.toFloat() / GOAL_PATH_COLS

    /**
     * Both axes use cellSize, so cells are square: column 3 at 60 px is centred at 3.5 * 60 = 210.
     */
    private fun centerX(cell: SessionCell) = (cell.colLocation + 0.5f) * cellSize

    private fun centerY(cell: SessionCell) = (cell.rowLocation + 0.5f) * cellSize

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Integer arithmetic, for example 1080 * 9 / 18 = 540, exactly nine rows of 60; the height
        // spec is ignored.
        setMeasuredDimension(width, width * GOAL_PATH_ROWS / GOAL_PATH_COLS)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!shouldDraw) return
        val theme = ThemeSettings.currentTheme
        // Odd rows run right to left, so grid order is not path order; sorting by rank makes
        // neighbours in the list neighbours on the snake.
        val path = cells.flatten().sortedBy { it.rank }
        // The line is reached up to the last won session.
        val reachedRank = path.lastOrNull { it.status == CellStatus.ACTIVE.code() }?.rank ?: 0
        linePaint.strokeWidth = cellSize / 6
        // Segment i ends at path[i]; with reachedRank 24, the segments ending at ranks 1 to 24
        // take the touched colour. With reachedRank 0 none do, since ranks here start at 1.
        for (i in 1 until path.size) {
            val from = path[i - 1]
            val to = path[i]
            linePaint.color = context.getColor(
                if (to.rank <= reachedRank) theme.touchedCellConnectorLine else theme.untouchedCellConnectorLine
            )
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint)
        }
        // A radius of 0.45 leaves a gap of a tenth of a cell between adjacent circles.
        val radius = cellSize * 0.45f
        borderPaint.strokeWidth = cellSize / 12
        textPaint.textSize = cellSize * 0.45f
        for (cell in path) {
            val (background, border) = when {
                // START is tested before the SESSION check, because the start cell is not a
                // session and would otherwise be skipped.
                cell.property == CellProperty.START.code() -> theme.startPointCellBackground to theme.startPointCellBorder
                cell.property != CellProperty.SESSION.code() -> continue
                cell.status == CellStatus.ACTIVE.code() -> theme.tapGoalCellBackground to theme.tapGoalCellBorder
                cell.status == NEXT_SESSION_STATUS -> theme.untouchedCellBackground to theme.tapGoalCellBorder
                else -> theme.untouchedCellBackground to theme.untouchedCellBorder
            }
            fillPaint.color = context.getColor(background)
            borderPaint.color = context.getColor(border)
            // The fill is drawn first so that the border stroke lies over its edge.
            canvas.drawCircle(centerX(cell), centerY(cell), radius, fillPaint)
            canvas.drawCircle(centerX(cell), centerY(cell), radius, borderPaint)
            // Only session cells carry a session rank above 0, so the start circle gets no number.
            if (cell.sessionRank > 0) {
                textPaint.color = context.getColor(
                    if (cell.status == CellStatus.ACTIVE.code()) theme.tapGoalCellOnBackground else theme.onBackground
                )
                // ascent is negative, so with ascent -20 and descent 5 the baseline sits 7.5 px
                // below the centre and the digits look centred.
                canvas.drawText(cell.sessionRank.toString(), centerX(cell), centerY(cell) - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true otherwise also consumes ACTION_DOWN, which the view needs in order to
        // receive the later ACTION_UP.
        if (!shouldDraw || cellSize <= 0f) return false
        if (event.action == MotionEvent.ACTION_UP) {
            val row = (event.y / cellSize).toInt()
            val col = (event.x / cellSize).toInt()
            // Truncation maps a pixel to a cell; getOrNull returns null for taps outside the 9 x
            // 18 grid.
            val cell = cells.getOrNull(row)?.getOrNull(col)
            if (cell != null && cell.property == CellProperty.SESSION.code()) {
                when (cell.status) {
                    NEXT_SESSION_STATUS -> tappedCell.value = cell
                    CellStatus.ACTIVE.code() -> message.value = "Session ${cell.sessionRank} is already won."
                    else -> message.value = "Win the sessions before session ${cell.sessionRank} first."
                }
                // Lets click listeners and accessibility see taps on session cells; connector and
                // start taps are not reported.
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
