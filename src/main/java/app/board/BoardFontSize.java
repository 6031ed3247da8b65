package app.board;

/** The board text size as ClickActionListener's mode 3 hands it on (app.settings.BoardFontSize). */
public abstract class BoardFontSize {
}
