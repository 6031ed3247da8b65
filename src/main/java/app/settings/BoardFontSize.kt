package app.settings

/**
 * Board text size; [size] is the value PrefsStore stores under "board_font_size".
 */
sealed class BoardFontSize(@JvmField val size: Int) : app.board.BoardFontSize()

object BoardFontSmall : BoardFontSize(10)

object BoardFontMedium : BoardFontSize(11)

/** The large board text size. */
object AlternateSettingValue : BoardFontSize(12)
