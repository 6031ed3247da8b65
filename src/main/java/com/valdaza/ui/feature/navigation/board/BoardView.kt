/*
 * A custom Android view that paints a grid board from a BoardState, layering the background, hint
 * and indicator cell fills, the current step of two path animations, grid lines, cell numbers and
 * a centered score label. Callers push every render input through setRenderState, which does not
 * request a redraw itself. onMeasure derives cellSize from the smaller side of the available space
 * and never lowers it once it is positive. Colors are read from ThemeSettings at construction and
 * again in reloadColors. A tap is turned into a row/column pair and published through
 * selectedCellRC.
 */
package com.valdaza.ui.feature.navigation.board

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import animation.BoardBeginAnimation
import animation.CellPathAnimation
import animation.OpacityAnimation
import animation.ScoreSizeAnimation
import app.main.AdLog
import app.main.ThemeSettings
import app.settings.AlternateSettingValue
import app.settings.BoardFontMedium
import app.settings.BoardFontSmall
import board.BoardState
import com.valdaza.features.domain.core.structure.Cell
import app.tutorial.TutorialResult

/**
 * The view computes no game state of its own. onDraw reads only the state last passed to
 * setRenderState.
 */
class BoardView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private val tag: String = "BoardView"

    /**
     * These Paint objects are reused on every draw. Setting color also resets alpha, so each draw
     * sets color first and applies any animation alpha after it.
     */
    private val linePaint: Paint = Paint()
    private val highlightPaint: Paint = Paint()
    private val textPaint: Paint = Paint()
    /**
     * A scratch rectangle that is overwritten by both text measurement and clip-bound queries.
     */
    private val textBounds = Rect()
    private var rowHighlighted = false
    private var columnHighlighted = false
    private var hintEnabled = true
    /**
     * These defaults last until setRenderState replaces them with the caller's animation objects.
     * onDraw queries them every frame.
     */
    private var rowRemoveAnimation: CellPathAnimation = CellPathAnimation(1)
    private var boardBeginAnimation: BoardBeginAnimation = BoardBeginAnimation()
    private var cellOpacityAnimation: OpacityAnimation = OpacityAnimation(0)
    private var cellScanAnimation: CellPathAnimation = CellPathAnimation(0)
    private var scoreSizeAnimation: ScoreSizeAnimation = ScoreSizeAnimation()
    private var hintCellBackgroundAnimation: OpacityAnimation = OpacityAnimation(1)
    private var testCellRcList: List<TutorialResult>? = null
    /**
     * Its hint and indicator coordinates are 1-based: the drawing code subtracts 1, so a value of
     * 0 or less means no such cell.
     */
    private var matrix: BoardState = BoardState()
    /**
     * This is the side of one cell in pixels, and only onMeasure writes it. Before the first
     * measure pass it stays 0, so every cell rectangle and text position collapses to the origin.
     */
    var cellSize = DEFAULT_VALUE.toFloat()
        private set
    private val thinStroke = 1.5F
    /**
     * This width is used for the outer border lines. Inner horizontal lines are inset by half of
     * it.
     */
    private val thickStroke = 5F
    /**
     * When false, onDraw stops right after super.onDraw and paints nothing.
     */
    private var visible = true

    /**
     * onMeasure never lowers a positive value here.
     */
    private var minSize = 0f
    /**
     * The board's extent in pixels, set by onMeasure. While either value is 0, recalculateSize
     * does nothing.
     */
    private var boardWidth = 0f
    private var boardHeight = 0f
    private var backgroundColor: Int = Color.TRANSPARENT
    private var cellColor: Int = Color.TRANSPARENT
    private var scoreTextColor: Int = Color.TRANSPARENT
    private var fixedCellTextColor: Int = Color.TRANSPARENT
    private var highlightCellColor: Int = Color.TRANSPARENT
    private var hintCellColor: Int = Color.TRANSPARENT
    private var indicatorColor: Int = Color.TRANSPARENT
    private var conflictTextColor: Int = Color.TRANSPARENT
    private var strongGridLineColor: Int = Color.TRANSPARENT
    private var gridLineColor: Int = Color.TRANSPARENT

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The font asset must exist, because createFromAsset throws when it cannot be found and the
     * view then cannot be constructed.
     */
    init {
        val typeface: Typeface = Typeface.createFromAsset(context.assets, "fonts/chirp_normal.ttf")
        backgroundColor = context.getColor(ThemeSettings.ThemeColors.board_background)
        cellColor = context.getColor(ThemeSettings.ThemeColors.color_text_cell)
        scoreTextColor = context.getColor(ThemeSettings.ThemeColors.text_score)
        fixedCellTextColor = context.getColor(ThemeSettings.ThemeColors.text_fixed_cell)
        highlightCellColor = context.getColor(ThemeSettings.ThemeColors.background_highlighted_cell)
        hintCellColor = context.getColor(ThemeSettings.ThemeColors.background_hint_cell)
        val testCellColor: Int = context.getColor(ThemeSettings.ThemeColors.background_test_cell)
        indicatorColor = context.getColor(ThemeSettings.ThemeColors.background_indicator_cell)
        conflictTextColor = context.getColor(ThemeSettings.ThemeColors.text_conflict_cell)
        strongGridLineColor = context.getColor(ThemeSettings.ThemeColors.stroke_large)
        gridLineColor = context.getColor(ThemeSettings.ThemeColors.stroke_small)
        textPaint.typeface = typeface
    }

    /**
     * The value starts at (-1, -1) before any tap and is replaced on each ACTION_DOWN.
     */
    private val selectedCellMutable = MutableLiveData<TutorialResult>(TutorialResult(-1, -1))
    val selectedCellRC: LiveData<TutorialResult> = selectedCellMutable

    /**
     * This re-reads the same theme colors as init. It neither redraws nor changes the typeface, so
     * the caller must invalidate the view to see the new colors.
     */
    fun reloadColors() {
        backgroundColor = context.getColor(ThemeSettings.ThemeColors.board_background)
        cellColor = context.getColor(ThemeSettings.ThemeColors.color_text_cell)
        scoreTextColor = context.getColor(ThemeSettings.ThemeColors.text_score)
        fixedCellTextColor = context.getColor(ThemeSettings.ThemeColors.text_fixed_cell)
        highlightCellColor = context.getColor(ThemeSettings.ThemeColors.background_highlighted_cell)
        hintCellColor = context.getColor(ThemeSettings.ThemeColors.background_hint_cell)
        val testCellColor: Int = context.getColor(ThemeSettings.ThemeColors.background_test_cell)
        indicatorColor = context.getColor(ThemeSettings.ThemeColors.background_indicator_cell)
        conflictTextColor = context.getColor(ThemeSettings.ThemeColors.text_conflict_cell)
        strongGridLineColor = context.getColor(ThemeSettings.ThemeColors.stroke_large)
        gridLineColor = context.getColor(ThemeSettings.ThemeColors.stroke_small)
    }

    /**
     * Draws one cell's number inside cell (row, col). The color depends on solved state and
     * indicator position, and highlighted cells fade while the opacity animation runs.
     */
    fun drawCellText(canvas: Canvas, cell: Cell, row: Int, col: Int) {
        var str = ""
        // A value of 0 leaves the text empty, so nothing visible is drawn.
        if (cell.value != 0) {
            try {
                str = cell.value.toString()
            } catch (ex: Exception) {
                str = ""
            }
        }

        val content = str

        textPaint.getTextBounds(content, 0, content.length, textBounds)
        // The text size is a fraction of cellSize chosen by the board font setting, and a null
        // setting counts as Medium. For example, cellSize 100 with Medium gives 82 px.
        textPaint.textSize = cellSize * when (ThemeSettings.boardFontSizeLiveData.value
            ?: BoardFontMedium) {
            is BoardFontSmall -> 0.7f
            is AlternateSettingValue -> 0.92f
            is BoardFontMedium -> 0.82f
        }
        textPaint.isAntiAlias = true
        val medium: Int = 2

        if (cell.solvedState) {
            textPaint.color = fixedCellTextColor
        } else {
            // This compares the cell's own row and col fields against both indicator positions,
            // converted to 0-based. A match draws the number in conflictTextColor.
            val isOpenCell = cell.row == (matrix.firstIndicatorRow - 1) && cell.col == (matrix.firstIndicatorCol - 1)
                    || (cell.row == ((matrix.secondIndicatorRow - 1)) && cell.col == ((matrix.secondIndicatorCol - 1)))
            textPaint.color = when {
                isOpenCell -> {
                    conflictTextColor
                }

                else -> cellColor
            }
        }


        if (cellOpacityAnimation.isActive()) {
            val highlightedCells = matrix.highlightedCells
            // The fade applies only when highlighting is enabled and (row, col) is in
            // highlightedCells, and only if the cell is outside the board or unsolved. Alpha is
            // set after color, so the color assignment above does not undo it.
            val isTestCell = matrix.highlightEnabled && (!matrix.isInside(row, col) || !matrix.cells[row][col].solvedState)
                    && highlightedCells.isNotEmpty() && highlightedCells.contains(TutorialResult(row, col))

            if (isTestCell) {
                try {
                    textPaint.alpha = cellOpacityAnimation.alphaValue()
                } catch (ex: Exception) {

                }
            }
        }

        val size = cellSize
        canvas.getClipBounds(textBounds)
        textPaint.textAlign = Paint.Align.LEFT
        val text = content
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // The ink box is centered horizontally in the cell. For col 2, size 100, a text width of
        // 40 and a left of 2, x = 200 + 50 − 20 − 2 = 228.
        val x = col * size + size / medium - textBounds.width() / 2f - textBounds.left
        // The baseline sits one divisor-fraction of a cell above the cell's bottom edge. For row
        // 0, size 100 and Medium, y = 100 − 100/4.5 ≈ 77.8.
        val y =
            (row + 1) * size - size / when (ThemeSettings.boardFontSizeLiveData.value
                ?: BoardFontMedium) {
                is BoardFontSmall -> 3.8f
                is AlternateSettingValue -> 5.1f
                is BoardFontMedium -> 4.5f
            }
        canvas.drawText(
            text, x, y, textPaint
        )
    }

    /**
     * Fills up to two hint cells, given as 1-based coordinates, with hintCellColor. The fill is
     * faded by the hint background animation while it is active.
     */
    fun drawHighlights(canvas: Canvas) {
        var m = matrix.firstHintRow - 1
        var n = matrix.firstHintCol - 1
        var paint = highlightPaint
        // A coordinate of 0 or below means no hint. isInside also rejects positions beyond the
        // board.
        if (m >= 0 && n >= 0) {
            if (matrix.isInside(m, n)) {
                paint.style = Paint.Style.FILL
                paint.color = hintCellColor
                if (hintCellBackgroundAnimation.isActive()) {
                    paint.alpha = hintCellBackgroundAnimation.alphaValue()
                }
                canvas.drawRect(
                    (n * cellSize), (m * cellSize), ((n + 1) * cellSize), ((m + 1) * cellSize), paint
                )
            }
        }
        m = matrix.secondHintRow - 1
        n = matrix.secondHintCol - 1
        if (m >= 0 && n >= 0) {
            if (matrix.isInside(m, n)) {
                paint.style = Paint.Style.FILL
                paint.color = hintCellColor
                if (hintCellBackgroundAnimation.isActive()) {
                    paint.alpha = hintCellBackgroundAnimation.alphaValue()
                }
                canvas.drawRect(
                    (n * cellSize), (m * cellSize), ((n + 1) * cellSize), ((m + 1) * cellSize), paint
                )
            }
        }
    }

    /**
     * Re-applies the measured size from the current cellSize and matrix, then redraws. The width
     * never shrinks: with cellSize 100, size 9 and boardWidth 950, it stays 950. The height
     * follows the row count.
     */
    fun recalculateSize() {
        AdLog.log(tag, "Recalculate OnMeasure")
        if (boardWidth <= 0 || boardHeight <= 0) {
            AdLog.log(tag, "Recalculate won't execute as w or h is 0.")
        } else {
            val targetWidth = cellSize * matrix.size
            boardWidth = when {
                targetWidth < boardWidth -> boardWidth
                else -> targetWidth
            }
            val cellValue = cellSize
            boardHeight = cellValue * matrix.cells.size
            setMeasuredDimension(boardWidth.toInt(), boardHeight.toInt())
            invalidate()
        }
    }

    /**
     * Replaces every render input at once. It does not call invalidate, so the caller must request
     * a redraw.
     */
    fun setRenderState(
        newRowHighlighted: Boolean,
        newColumnHighlighted: Boolean,
        newHintsEnabled: Boolean,
        rowRemoveAnimation: CellPathAnimation,
        boardBeginAnimation: BoardBeginAnimation,
        cellOpacityAnimation: OpacityAnimation,
        cellScanAnimation: CellPathAnimation,
        scoreSizeAnimation: ScoreSizeAnimation,
        hintCellBackgroundAnimation: OpacityAnimation,
        newVisible: Boolean,
        matrix: BoardState,
        listTestCellRc: List<TutorialResult>
    ) {
        rowHighlighted = newRowHighlighted
        columnHighlighted = newColumnHighlighted
        hintEnabled = newHintsEnabled
        this.rowRemoveAnimation = rowRemoveAnimation
        this.boardBeginAnimation = boardBeginAnimation
        this.cellOpacityAnimation = cellOpacityAnimation
        this.cellScanAnimation = cellScanAnimation
        this.scoreSizeAnimation = scoreSizeAnimation
        this.hintCellBackgroundAnimation = hintCellBackgroundAnimation
        visible = newVisible
        this.matrix = matrix
        testCellRcList = listTestCellRc
    }

    /**
     * Layers are painted in order: background, hints, indicators, scan cell, removal cell, grid
     * lines, numbers, score. Each later layer covers the earlier ones, which keeps lines and text
     * above the fills.
     */
    override fun onDraw(canvas: Canvas) {
        canvas?.let {
            super.onDraw(it)

            if (!visible) return
            val highlightPaint = highlightPaint
            highlightPaint.style = Paint.Style.FILL
            highlightPaint.color = backgroundColor
            // The background covers only boardWidth × boardHeight, not the view's full bounds.
            it.drawRect(0f, 0f, boardWidth, boardHeight, highlightPaint)
            if (rowHighlighted) {
                drawHighlights(it)
            }
            if (columnHighlighted) {
                drawHighlights(it)
            }

            // Indicator cells are painted over the hint fill at full opacity, because setting
            // color resets alpha.
            var m = matrix.firstIndicatorRow - 1
            var n = matrix.firstIndicatorCol - 1
            if (m >= 0 && n >= 0) {
                if (matrix.isInside(m, n)) {
                    highlightPaint.style = Paint.Style.FILL
                    highlightPaint.color = indicatorColor
                    it.drawRect(
                        (n * cellSize),
                        (m * cellSize),
                        ((n + 1) * cellSize),
                        ((m + 1) * cellSize),
                        highlightPaint
                    )
                }

            }

            m = matrix.secondIndicatorRow - 1
            n = matrix.secondIndicatorCol - 1
            if (m >= 0 && n >= 0) {
                if (matrix.isInside(m, n)) {
                    highlightPaint.style = Paint.Style.FILL
                    highlightPaint.color = indicatorColor
                    it.drawRect(
                        (n * cellSize),
                        (m * cellSize),
                        ((n + 1) * cellSize),
                        ((m + 1) * cellSize),
                        highlightPaint
                    )
                }
            }

            var isFinishedScanAnimation = when (cellScanAnimation.kind) {
                0 -> cellScanAnimation.finished
                else -> cellScanAnimation.finished
            }

            // While the scan runs, its current cell is filled only if it holds an unsolved nonzero
            // value. An out-of-range position throws, is caught, and skips the fill.
            if (!isFinishedScanAnimation) {
                try {
                    val row = cellScanAnimation.positions[cellScanAnimation.currentIndex()].row
                    val col = cellScanAnimation.positions[cellScanAnimation.currentIndex()].col
                    val cell = matrix.cells[row][col]
                    if (cell.value != 0 && !cell.solvedState) {
                        highlightPaint.style = Paint.Style.FILL
                        highlightPaint.color = highlightCellColor
                        it.drawRect(
                            (col * cellSize), (row * cellSize), ((col + 1) * cellSize), ((row + 1) * cellSize),
                            highlightPaint
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }


            isFinishedScanAnimation = when (rowRemoveAnimation.kind) {
                0 -> rowRemoveAnimation.finished
                else -> rowRemoveAnimation.finished
            }

            // The removal animation's current cell is filled whatever its contents. Index errors
            // are caught the same way as for the scan.
            if (!isFinishedScanAnimation) {
                try {
                    val row = rowRemoveAnimation.positions[rowRemoveAnimation.currentIndex()].row
                    val col = rowRemoveAnimation.positions[rowRemoveAnimation.currentIndex()].col
                    highlightPaint.style = Paint.Style.FILL
                    highlightPaint.color = highlightCellColor
                    it.drawRect(
                        (col * cellSize), (row * cellSize), ((col + 1) * cellSize), ((row + 1) * cellSize),
                        highlightPaint
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }


            // With no cells, no grid lines are drawn at all.
            if (matrix.cells.isNotEmpty()) {
                val boardValue = matrix.cells.size
                val matrixSize = matrix.size
                val linePaint = linePaint
                val thinStroke = thinStroke
                val thickStroke = thickStroke
                // This draws matrix.size + 1 vertical lines. For size 9 that is 10 lines at x = 0
                // … 9·cellSize, where the two outer lines are thick and the inner ones take the
                // thin stroke or the begin animation's width.
                for (i in 0..matrixSize) {
                    linePaint.style = Paint.Style.STROKE
                    linePaint.isAntiAlias = true
                    if (i == 0 || i == matrixSize) {
                        linePaint.strokeWidth = thickStroke
                        linePaint.color = strongGridLineColor
                    } else {
                        linePaint.strokeWidth = when {
                            boardBeginAnimation.useThinStroke -> thinStroke
                            else -> boardBeginAnimation.width
                        }
                        linePaint.color = gridLineColor
                    }
                    val x = (cellSize * i)
                    it.drawLine(x, 0f, x, boardHeight, linePaint)
                }
                if (rowHighlighted) {
                    // Horizontal lines follow the row count (cells.size), not matrix.size. Inner
                    // lines stop 2.5 px short of each side so they end inside the thick border.
                    for (i in 0..boardValue) {
                        linePaint.style = Paint.Style.STROKE
                        linePaint.isAntiAlias = true
                        if (i == 0 || i == boardValue) {
                            linePaint.strokeWidth = thickStroke
                            linePaint.color = strongGridLineColor

                            val x = (cellSize * i)
                            it.drawLine(0f, x, boardWidth, x, linePaint)
                        } else {
                            when {
                                boardBeginAnimation.useThinStroke -> linePaint.strokeWidth = thinStroke
                                else -> linePaint.strokeWidth = boardBeginAnimation.width
                            }
                            linePaint.color = gridLineColor
                            val x = (cellSize * i)
                            it.drawLine(thickStroke / 2, x, boardWidth - thickStroke / 2, x, linePaint)
                        }
                    }
                } else {
                    // These are drawn the same way as the other branch: the outer rows are full
                    // width and thick, and the inner ones are inset by half the thick stroke.
                    for (i in 0..boardValue) {
                        linePaint.style = Paint.Style.STROKE
                        linePaint.isAntiAlias = true
                        if (i == 0 || i == boardValue) {
                            linePaint.strokeWidth = thickStroke
                            linePaint.color = strongGridLineColor

                            val x = (cellSize * i)
                            it.drawLine(0f, x, boardWidth, x, linePaint)
                        } else {
                            when {
                                boardBeginAnimation.useThinStroke -> linePaint.strokeWidth = thinStroke
                                else -> linePaint.strokeWidth = boardBeginAnimation.width
                            }
                            linePaint.color = gridLineColor
                            val x = (cellSize * i)
                            it.drawLine(thickStroke / 2, x, boardWidth - thickStroke / 2, x, linePaint)
                        }
                    }
                }
            }

            // Text is drawn only while hints are enabled. Solved cells show their number only while
            // Display Solved Numbers is on. An exception skips the rest of that row.
            if (hintEnabled && matrix.cells.isNotEmpty()) {
                // A row that throws partway through is abandoned, but the remaining rows are still
                // drawn.
                for (i in 0 until matrix.cells.size) {
                    try {
                        for (j in 0 until matrix.cells[i].size) {
                            if (matrix.isInside(i, j)) {
                                val cell = matrix.cells[i][j]
                                if (cell.value != 0) {
                                    if (cell.solvedState) {
                                        // Comparing with true treats a null setting as off.
                                        if (ThemeSettings.solvedNumbersVisible.value == true) {
                                            drawCellText(it, cell, i, j)
                                        }
                                    } else {
                                        drawCellText(it, cell, i, j)
                                    }
                                }
                            }
                        }
                    } catch (ex: Exception) {

                    }
                }
            }

            if (!scoreSizeAnimation.hidden) {
                textPaint.color = scoreTextColor
                // score text scale factor
                val scale = 0
                // With scale 0, the score text size is 0.
                textPaint.textSize = this.boardWidth * scale

                // Alpha is 255 − 255·scale, kept only when it falls below 114.75 and otherwise
                // fully opaque. With scale 0 this gives 255.
                textPaint.alpha = (255 - scale * 255).let { number ->
                    when {
                        number < 255 * 0.45f -> number
                        else -> 255
                    }
                }

                val rect = textBounds
                canvas.getClipBounds(rect)
                textPaint.textAlign = Paint.Align.LEFT
                val text = "+0"
                textPaint.getTextBounds(text, 0, text.length, rect)
                // The label is positioned around the board's center using its measured bounds, not
                // the view's bounds.
                it.drawText(
                    text,
                    boardWidth / 2 - rect.width() / 2f - rect.left,
                    boardHeight / 2 - rect.height() / 2f - rect.bottom,
                    textPaint
                )
            }
        }
    }

    /**
     * Chooses square cells from the smaller spec side, scaled by 0.95. Both cellSize and
     * boardWidth are kept from shrinking across measure passes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var size = Math.min(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        // A spec size of 0 falls back to the smaller side of the screen.
        if (size <= 0) {
            size =
                Math.min(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        }
        var minSize = size.toFloat()
        minSize = when {
            minSize > 0f && minSize < this.minSize -> this.minSize
            else -> minSize
        }

        this.minSize = minSize
        // size / matrix.size is integer division, so matrix.size must be nonzero or it throws. For
        // 1000 px and 9 cells, this gives 111 × 0.95 = 105.45.
        var cellSize = size / matrix.size * 0.95f

        // A smaller later measurement keeps the earlier cell size, so the board can exceed the new
        // bounds.
        cellSize = when {
            this.cellSize > 0 && cellSize < this.cellSize -> this.cellSize
            else -> cellSize
        }

        this.cellSize = cellSize
        boardWidth = (cellSize * matrix.size).let {
            when {
                it < boardWidth -> boardWidth
                else -> it
            }
        }


        // The height comes from the row count, so it differs from the width when cells.size ≠
        // matrix.size.
        boardHeight = cellSize * matrix.cells.size
        AdLog.log(
            tag,
            "Dimension: $size Width - $boardWidth Height - $boardHeight"
        )

        setMeasuredDimension(boardWidth.toInt(), boardHeight.toInt())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is consumed. Other actions return false.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            try {
                // Ceiling division gives 1-based indices, the same convention as the hint and
                // indicator fields. With cellSize 100, a tap at (250, 130) gives row 2 and col 3.
                // A tap exactly on the top or left edge gives 0. If cellSize is still 0, the
                // division gives infinity or NaN instead of throwing.
                selectedCellMutable.value = TutorialResult(
                    Math.ceil(((event.y / cellSize)).toDouble()).toFloat().toInt(),
                    Math.ceil(((event.x / cellSize)).toDouble()).toFloat().toInt()
                )
                invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        return false
    }


}
