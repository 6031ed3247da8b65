/*
 * Holds one fixed palette for the game as int values: 23 general theme roles and 32 board, level
 * and cell roles, all set once by the constructor and never changed after. Two further fields are
 * copies, cardBackgroundColor of surface and textColor of onBackground. Groups of getters expose
 * the same fields under many names, so several names read one field; for example getCard,
 * getCardColor and getCardBackground all return surface. equals compares the 55 constructor-set
 * fields, while hashCode and toString also mix in fixed values that no field holds.
 */
package app.theme2;

import com.fourshape.numbermatch.R;

/**
 * Final and built only of final int fields, so an instance never changes after construction.
 */
public final class GameColor {

    // --- Theming ---
    public final int primary;
    /**
     * Returned by getButtonTextColor; primary above backs getHighlightText and getButtonColor.
     */
    public final int onPrimary;
    /**
     * Returned by getActiveCardBackground; no other getter reads it.
     */
    public final int primaryContainer;
    public final int onPrimaryContainer;
    /**
     * The four secondary roles have no getter.
     */
    public final int secondary;
    public final int onSecondary;
    public final int secondaryContainer;
    public final int onSecondaryContainer;
    /**
     * Source of getAccent and, through it, getAccentColor.
     */
    public final int tertiary;
    /**
     * Source of getOnAccent and getOnAccentColor.
     */
    public final int onTertiary;
    /**
     * Unlike tertiary and onTertiary, the two tertiary container roles have no getter.
     */
    public final int tertiaryContainer;
    public final int onTertiaryContainer;
    /**
     * No getter returns the four error roles; only the public fields expose them.
     */
    public final int error;
    public final int onError;
    public final int errorContainer;
    public final int onErrorContainer;
    /**
     * Returned by getBackgroundColor; it is separate from surface, which backs the card getters.
     */
    public final int background;
    /**
     * Copied into textColor, while getText returns onSurface, so those two text names diverge
     * whenever a palette passes different onBackground and onSurface values.
     */
    public final int onBackground;
    /**
     * Backs cardBackgroundColor and getCardBackground, getCard and getCardColor, so one change
     * here moves all four.
     */
    public final int surface;
    /**
     * Returned by getTitle, getText, getPrimaryText and getPrimaryTextColor.
     */
    public final int onSurface;
    /**
     * No getter returns outline.
     */
    public final int outline;
    /**
     * Shared by getMutedColor and getInactiveCardBackground.
     */
    public final int surfaceVariant;
    /**
     * Shared by getCaption, getSecondaryText, getSecondaryTextColor and getInactiveText.
     */
    public final int onSurfaceVariant;

    // --- Game-Specific Colors ---
    public final int boardBackground;
    /**
     * Returned by getColor_text_cell.
     */
    public final int onBoardBackground;
    /**
     * Read both as getStroke_large and as getBoardStrokeColor; getBoardStrokeColor does not use
     * boardThinLine.
     */
    public final int boardThickLine;
    /**
     * Returned only by getStroke_small.
     */
    public final int boardThinLine;
    /**
     * Exposed as getBackground_indicator_cell.
     */
    public final int boardActiveCell;
    /**
     * Exposed as getText_conflict_cell.
     */
    public final int boardOnActiveCell;
    /**
     * From here through startPointCellBorder no getter returns the field, so only the public field
     * exposes it.
     */
    public final int playActionBackground;
    public final int onPlayActionPrimary;
    public final int onPlayActionSecondary;
    public final int easyLevelBackground;
    public final int onEasyLevelBackground;
    public final int mediumLevelBackground;
    public final int onMediumLevelBackground;
    public final int hardLevelBackground;
    public final int onHardLevelBackground;
    public final int tapGoalCellBackground;
    public final int tapGoalCellBorder;
    public final int tapGoalCellOnBackground;
    public final int touchedCellConnectorLine;
    public final int untouchedCellConnectorLine;
    public final int untouchedCellBackground;
    public final int untouchedCellBorder;
    public final int startPointCellBackground;
    public final int startPointCellBorder;
    /**
     * Exposed as getBackground_highlighted_cell.
     */
    public final int cellAnimation;
    /**
     * Returned by getBackground_hint_cell; onHintCellBackground below has no getter.
     */
    public final int hintCellBackground;
    public final int onHintCellBackground;
    /**
     * Also without a getter.
     */
    public final int boardStartAnimation;
    /**
     * Exposed as getText_fixed_cell.
     */
    public final int onSolvedCellBackground;
    /**
     * Returned by getText_score.
     */
    public final int animatedScoreText;
    /**
     * Exposed as getBackground_test_cell.
     */
    public final int tutorialSelectedCellBackground;
    /**
     * Last field that equals, hashCode and toString read.
     */
    public final int onTutorialSelectedCellBackground;

    /** The card and text colours under the names ClickActionListener reads (ThemeSettings.theme). */
    public final int cardBackgroundColor;
    /**
     * Not a constructor parameter and skipped by equals, hashCode and toString; it always holds
     * the onBackground value.
     */
    public final int textColor;

    /**
     * Takes 55 ints in the exact order of the field declarations; since every parameter has the
     * same type, swapping two arguments at a call site still compiles and just moves values to the
     * wrong roles. Nothing is checked, so any int, zero or negative included, is stored as given.
     */
    public GameColor(
            int primary, int onPrimary, int primaryContainer, int onPrimaryContainer,
            int secondary, int onSecondary, int secondaryContainer, int onSecondaryContainer,
            int tertiary, int onTertiary, int tertiaryContainer, int onTertiaryContainer,
            int error, int onError, int errorContainer, int onErrorContainer,
            int background, int onBackground, int surface, int onSurface, int outline,
            int surfaceVariant, int onSurfaceVariant,
            int boardBackground, int onBoardBackground, int boardThickLine, int boardThinLine,
            int boardActiveCell, int boardOnActiveCell, int playActionBackground,
            int onPlayActionPrimary, int onPlayActionSecondary, int easyLevelBackground,
            int onEasyLevelBackground, int mediumLevelBackground, int onMediumLevelBackground,
            int hardLevelBackground, int onHardLevelBackground, int tapGoalCellBackground,
            int tapGoalCellBorder, int tapGoalCellOnBackground, int touchedCellConnectorLine,
            int untouchedCellConnectorLine, int untouchedCellBackground, int untouchedCellBorder,
            int startPointCellBackground, int startPointCellBorder, int cellAnimation,
            int hintCellBackground, int onHintCellBackground, int boardStartAnimation,
            int onSolvedCellBackground, int animatedScoreText,
            int tutorialSelectedCellBackground, int onTutorialSelectedCellBackground
    ) {
        // Each argument lands in the field of the same name, in parameter order.
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.error = error;
        this.onError = onError;
        this.errorContainer = errorContainer;
        this.onErrorContainer = onErrorContainer;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.outline = outline;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.boardBackground = boardBackground;
        this.onBoardBackground = onBoardBackground;
        this.boardThickLine = boardThickLine;
        this.boardThinLine = boardThinLine;
        this.boardActiveCell = boardActiveCell;
        this.boardOnActiveCell = boardOnActiveCell;
        this.playActionBackground = playActionBackground;
        this.onPlayActionPrimary = onPlayActionPrimary;
        this.onPlayActionSecondary = onPlayActionSecondary;
        this.easyLevelBackground = easyLevelBackground;
        this.onEasyLevelBackground = onEasyLevelBackground;
        this.mediumLevelBackground = mediumLevelBackground;
        this.onMediumLevelBackground = onMediumLevelBackground;
        this.hardLevelBackground = hardLevelBackground;
        this.onHardLevelBackground = onHardLevelBackground;
        this.tapGoalCellBackground = tapGoalCellBackground;
        this.tapGoalCellBorder = tapGoalCellBorder;
        this.tapGoalCellOnBackground = tapGoalCellOnBackground;
        this.touchedCellConnectorLine = touchedCellConnectorLine;
        this.untouchedCellConnectorLine = untouchedCellConnectorLine;
        this.untouchedCellBackground = untouchedCellBackground;
        this.untouchedCellBorder = untouchedCellBorder;
        this.startPointCellBackground = startPointCellBackground;
        this.startPointCellBorder = startPointCellBorder;
        this.cellAnimation = cellAnimation;
        this.hintCellBackground = hintCellBackground;
        this.onHintCellBackground = onHintCellBackground;
        this.boardStartAnimation = boardStartAnimation;
        this.onSolvedCellBackground = onSolvedCellBackground;
        this.animatedScoreText = animatedScoreText;
        this.tutorialSelectedCellBackground = tutorialSelectedCellBackground;
        this.onTutorialSelectedCellBackground = onTutorialSelectedCellBackground;
        // Derived copies rather than parameters: cardBackgroundColor always equals surface and
        // textColor always equals onBackground, so a caller wanting different card or text values
        // must change surface or onBackground, which also moves every getter built on them.
        this.cardBackgroundColor = surface;
        this.textColor = onBackground;
    }

    // The board's colour names as BoardView reads them (ThemeSettings.ThemeColors.board_background, ...).
    public int getBoard_background() { return boardBackground; }
    public int getColor_text_cell() { return onBoardBackground; }
    public int getText_score() { return animatedScoreText; }
    public int getText_fixed_cell() { return onSolvedCellBackground; }
    public int getBackground_highlighted_cell() { return cellAnimation; }
    public int getBackground_hint_cell() { return hintCellBackground; }
    public int getBackground_test_cell() { return tutorialSelectedCellBackground; }
    public int getBackground_indicator_cell() { return boardActiveCell; }
    public int getText_conflict_cell() { return boardOnActiveCell; }
    public int getStroke_large() { return boardThickLine; }
    public int getStroke_small() { return boardThinLine; }
    /**
     * getAccentColor calls this method rather than the field, so both stay on tertiary.
     */
    public int getAccent() { return tertiary; }
    public int getOnAccent() { return onTertiary; }
    public int getCardBackground() { return surface; }
    /**
     * Shares primary with getButtonColor.
     */
    public int getHighlightText() { return primary; }

    // The settings and premium plans screens' colour names (SettingsActivity, ThemeApplier,
    // ThemeSettings.palette in PlanCardBinder and PurchaseResultHandler).
    public int getTitle() { return onSurface; }
    public int getText() { return onSurface; }
    public int getCaption() { return onSurfaceVariant; }
    public int getCard() { return surface; }
    public int getCardColor() { return surface; }
    /**
     * Delegates instead of reading tertiary, so a change to getAccent carries over.
     */
    public int getAccentColor() { return getAccent(); }
    /**
     * Delegates to getOnAccent, so both names follow onTertiary.
     */
    public int getOnAccentColor() { return getOnAccent(); }
    public int getMutedColor() { return surfaceVariant; }
    public int getPrimaryTextColor() { return onSurface; }
    public int getSecondaryTextColor() { return onSurfaceVariant; }
    public int getPrimaryText() { return onSurface; }
    public int getSecondaryText() { return onSurfaceVariant; }
    /**
     * Active and inactive backgrounds come from primaryContainer and surfaceVariant; they look
     * alike only if a palette passes equal values for both.
     */
    public int getActiveCardBackground() { return primaryContainer; }
    public int getInactiveCardBackground() { return surfaceVariant; }
    public int getInactiveText() { return onSurfaceVariant; }

    // The tutorial screen's colour names (TutorialActivity).
    public int getBackgroundColor() { return background; }
    public int getBoardStrokeColor() { return boardThickLine; }
    /**
     * Same field as getBoard_background.
     */
    public int getBoardBackgroundColor() { return boardBackground; }
    public int getButtonColor() { return primary; }
    /**
     * Returns onPrimary, the only getter that reads it.
     */
    public int getButtonTextColor() { return onPrimary; }

    /**
     * Compares all 55 constructor-set fields with ==; cardBackgroundColor and textColor are left
     * out since they follow surface and onBackground, which are compared.
     */
    @Override
    public boolean equals(Object o2) {
        // Identity short-cut: an object always equals itself without comparing fields.
        if (this == o2) {
            return true;
        }
        // instanceof also turns away null, so equals(null) returns false.
        if (!(o2 instanceof GameColor)) {
            return false;
        }
        GameColor gameColor = (GameColor) o2;
        // Any new constructor field must be added here and in hashCode, or two palettes differing
        // only in it would compare equal.
        return this.primary == gameColor.primary && this.onPrimary == gameColor.onPrimary && this.primaryContainer == gameColor.primaryContainer && this.onPrimaryContainer == gameColor.onPrimaryContainer && this.secondary == gameColor.secondary && this.onSecondary == gameColor.onSecondary && this.secondaryContainer == gameColor.secondaryContainer && this.onSecondaryContainer == gameColor.onSecondaryContainer && this.tertiary == gameColor.tertiary && this.onTertiary == gameColor.onTertiary && this.tertiaryContainer == gameColor.tertiaryContainer && this.onTertiaryContainer == gameColor.onTertiaryContainer && this.error == gameColor.error && this.onError == gameColor.onError && this.errorContainer == gameColor.errorContainer && this.onErrorContainer == gameColor.onErrorContainer && this.background == gameColor.background && this.onBackground == gameColor.onBackground && this.surface == gameColor.surface && this.onSurface == gameColor.onSurface && this.outline == gameColor.outline && this.surfaceVariant == gameColor.surfaceVariant && this.onSurfaceVariant == gameColor.onSurfaceVariant && this.boardBackground == gameColor.boardBackground && this.onBoardBackground == gameColor.onBoardBackground && this.boardThickLine == gameColor.boardThickLine && this.boardThinLine == gameColor.boardThinLine && this.boardActiveCell == gameColor.boardActiveCell && this.boardOnActiveCell == gameColor.boardOnActiveCell && this.playActionBackground == gameColor.playActionBackground && this.onPlayActionPrimary == gameColor.onPlayActionPrimary && this.onPlayActionSecondary == gameColor.onPlayActionSecondary && this.easyLevelBackground == gameColor.easyLevelBackground && this.onEasyLevelBackground == gameColor.onEasyLevelBackground && this.mediumLevelBackground == gameColor.mediumLevelBackground && this.onMediumLevelBackground == gameColor.onMediumLevelBackground && this.hardLevelBackground == gameColor.hardLevelBackground && this.onHardLevelBackground == gameColor.onHardLevelBackground && this.tapGoalCellBackground == gameColor.tapGoalCellBackground && this.tapGoalCellBorder == gameColor.tapGoalCellBorder && this.tapGoalCellOnBackground == gameColor.tapGoalCellOnBackground && this.touchedCellConnectorLine == gameColor.touchedCellConnectorLine && this.untouchedCellConnectorLine == gameColor.untouchedCellConnectorLine && this.untouchedCellBackground == gameColor.untouchedCellBackground && this.untouchedCellBorder == gameColor.untouchedCellBorder && this.startPointCellBackground == gameColor.startPointCellBackground && this.startPointCellBorder == gameColor.startPointCellBorder && this.cellAnimation == gameColor.cellAnimation && this.hintCellBackground == gameColor.hintCellBackground && this.onHintCellBackground == gameColor.onHintCellBackground && this.boardStartAnimation == gameColor.boardStartAnimation && this.onSolvedCellBackground == gameColor.onSolvedCellBackground && this.animatedScoreText == gameColor.animatedScoreText && this.tutorialSelectedCellBackground == gameColor.tutorialSelectedCellBackground && this.onTutorialSelectedCellBackground == gameColor.onTutorialSelectedCellBackground;
    }

    /**
     * Folds the 55 fields into one int with the usual multiply-by-31 chain, where
     * Integer.hashCode(x) is x itself; the R.color terms are constants, the same for every
     * instance. Because all fields that equals compares are read here, equal palettes always get
     * equal hashes, while unequal ones usually differ but may collide.
     */
    @Override
    public int hashCode() {
        // Worked start: primary = 1 and onPrimary = 2 give 1 * 31 = 31, then (2 + 31) * 31 = 1023;
        // int overflow on later steps just wraps.
        int result = Integer.hashCode(this.primary) * 31;
        result = (Integer.hashCode(this.onPrimary) + result) * 31;
        result = (Integer.hashCode(this.primaryContainer) + result) * 31;
        result = (Integer.hashCode(this.onPrimaryContainer) + result) * 31;
        result = (Integer.hashCode(this.secondary) + result) * 31;
        result = (Integer.hashCode(this.onSecondary) + result) * 31;
        result = (Integer.hashCode(this.secondaryContainer) + result) * 31;
        result = (Integer.hashCode(this.onSecondaryContainer) + result) * 31;
        result = (Integer.hashCode(this.tertiary) + result) * 31;
        result = (Integer.hashCode(this.onTertiary) + result) * 31;
        result = (Integer.hashCode(this.tertiaryContainer) + result) * 31;
        result = (Integer.hashCode(this.onTertiaryContainer) + result) * 31;
        result = (Integer.hashCode(this.error) + result) * 31;
        result = (Integer.hashCode(this.onError) + result) * 31;
        result = (Integer.hashCode(this.errorContainer) + result) * 31;
        result = (Integer.hashCode(this.onErrorContainer) + result) * 31;
        result = (Integer.hashCode(this.background) + result) * 31;
        result = (Integer.hashCode(this.onBackground) + result) * 31;
        result = (Integer.hashCode(this.surface) + result) * 31;
        result = (Integer.hashCode(this.onSurface) + result) * 31;
        result = (Integer.hashCode(this.outline) + result) * 31;
        result = (Integer.hashCode(this.surfaceVariant) + result) * 31;
        result = (Integer.hashCode(this.onSurfaceVariant) + result) * 31;
        // The 32 board, level and cell fields start here, in declaration order like the theme
        // fields above.
        result = (Integer.hashCode(this.boardBackground) + result) * 31;
        result = (Integer.hashCode(this.onBoardBackground) + result) * 31;
        result = (Integer.hashCode(this.boardThickLine) + result) * 31;
        result = (Integer.hashCode(this.boardThinLine) + result) * 31;
        result = (Integer.hashCode(this.boardActiveCell) + result) * 31;
        result = (Integer.hashCode(this.boardOnActiveCell) + result) * 31;
        result = (Integer.hashCode(this.playActionBackground) + result) * 31;
        result = (Integer.hashCode(this.onPlayActionPrimary) + result) * 31;
        result = (Integer.hashCode(this.onPlayActionSecondary) + result) * 31;
        result = (Integer.hashCode(this.easyLevelBackground) + result) * 31;
        // A constant term: it shifts every hash by the same amount at this position and does not
        // depend on the palette; the same kind of term follows mediumLevelBackground and
        // hardLevelBackground.
        result = (Integer.hashCode(R.color.BlueEasyLevelLightBackground) + result) * 31;
        result = (Integer.hashCode(this.onEasyLevelBackground) + result) * 31;
        result = (Integer.hashCode(this.mediumLevelBackground) + result) * 31;
        result = (Integer.hashCode(R.color.BlueMediumLevelLightBackground) + result) * 31;
        result = (Integer.hashCode(this.onMediumLevelBackground) + result) * 31;
        result = (Integer.hashCode(this.hardLevelBackground) + result) * 31;
        result = (Integer.hashCode(R.color.BlueHardLevelLightBackground) + result) * 31;
        result = (Integer.hashCode(this.onHardLevelBackground) + result) * 31;
        result = (Integer.hashCode(this.tapGoalCellBackground) + result) * 31;
        result = (Integer.hashCode(this.tapGoalCellBorder) + result) * 31;
        result = (Integer.hashCode(this.tapGoalCellOnBackground) + result) * 31;
        result = (Integer.hashCode(this.touchedCellConnectorLine) + result) * 31;
        result = (Integer.hashCode(this.untouchedCellConnectorLine) + result) * 31;
        result = (Integer.hashCode(this.untouchedCellBackground) + result) * 31;
        result = (Integer.hashCode(this.untouchedCellBorder) + result) * 31;
        result = (Integer.hashCode(this.startPointCellBackground) + result) * 31;
        result = (Integer.hashCode(this.startPointCellBorder) + result) * 31;
        result = (Integer.hashCode(this.cellAnimation) + result) * 31;
        result = (Integer.hashCode(this.hintCellBackground) + result) * 31;
        result = (Integer.hashCode(this.onHintCellBackground) + result) * 31;
        // Three more constant terms between onHintCellBackground and boardStartAnimation; moving,
        // adding or removing any term, constant or not, changes every resulting hash.
        result = (Integer.hashCode(R.color.BlueSwitchPrimary) + result) * 31;
        result = (Integer.hashCode(R.color.WHITE) + result) * 31;
        result = (Integer.hashCode(R.color.BlueSuccessBackground) + result) * 31;
        result = (Integer.hashCode(this.boardStartAnimation) + result) * 31;
        result = (Integer.hashCode(this.onSolvedCellBackground) + result) * 31;
        result = (Integer.hashCode(this.animatedScoreText) + result) * 31;
        result = (Integer.hashCode(this.tutorialSelectedCellBackground) + result) * 31;
        result = (Integer.hashCode(this.onTutorialSelectedCellBackground) + result) * 31;
        // The final term is added without the trailing * 31.
        return Integer.hashCode(R.color.BlueBoardActiveCell) + result;
    }

    /**
     * Builds GameColor(name=value, ...) with a StringBuilder, listing the 55 fields in declaration
     * order; cardBackgroundColor and textColor are not printed, and fixed entries whose numbers
     * are literal text are interleaved, so the output has more entries than the constructor has
     * parameters.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GameColor(primary=");
        sb.append(this.primary);
        sb.append(", onPrimary=");
        sb.append(this.onPrimary);
        sb.append(", primaryContainer=");
        sb.append(this.primaryContainer);
        sb.append(", onPrimaryContainer=");
        sb.append(this.onPrimaryContainer);
        sb.append(", secondary=");
        sb.append(this.secondary);
        sb.append(", onSecondary=");
        sb.append(this.onSecondary);
        sb.append(", secondaryContainer=");
        sb.append(this.secondaryContainer);
        sb.append(", onSecondaryContainer=");
        sb.append(this.onSecondaryContainer);
        sb.append(", tertiary=");
        sb.append(this.tertiary);
        sb.append(", onTertiary=");
        sb.append(this.onTertiary);
        sb.append(", tertiaryContainer=");
        sb.append(this.tertiaryContainer);
        sb.append(", onTertiaryContainer=");
        sb.append(this.onTertiaryContainer);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", onError=");
        sb.append(this.onError);
        sb.append(", errorContainer=");
        sb.append(this.errorContainer);
        sb.append(", onErrorContainer=");
        sb.append(this.onErrorContainer);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", onBackground=");
        sb.append(this.onBackground);
        sb.append(", surface=");
        sb.append(this.surface);
        sb.append(", onSurface=");
        sb.append(this.onSurface);
        sb.append(", outline=");
        sb.append(this.outline);
        sb.append(", surfaceVariant=");
        sb.append(this.surfaceVariant);
        sb.append(", onSurfaceVariant=");
        sb.append(this.onSurfaceVariant);
        sb.append(", boardBackground=");
        sb.append(this.boardBackground);
        sb.append(", onBoardBackground=");
        sb.append(this.onBoardBackground);
        sb.append(", boardThickLine=");
        sb.append(this.boardThickLine);
        sb.append(", boardThinLine=");
        sb.append(this.boardThinLine);
        sb.append(", boardActiveCell=");
        sb.append(this.boardActiveCell);
        sb.append(", boardOnActiveCell=");
        sb.append(this.boardOnActiveCell);
        sb.append(", playActionBackground=");
        sb.append(this.playActionBackground);
        sb.append(", onPlayActionPrimary=");
        sb.append(this.onPlayActionPrimary);
        sb.append(", onPlayActionSecondary=");
        sb.append(this.onPlayActionSecondary);
        sb.append(", easyLevelBackground=");
        sb.append(this.easyLevelBackground);
        // Fixed text: this entry and its number are part of the literal, not read from a field, so
        // it prints the same for every palette.
        sb.append(", easyLevelLightBackground=2131034127, onEasyLevelBackground=");
        sb.append(this.onEasyLevelBackground);
        sb.append(", mediumLevelBackground=");
        sb.append(this.mediumLevelBackground);
        sb.append(", mediumLevelLightBackground=2131034139, onMediumLevelBackground=");
        sb.append(this.onMediumLevelBackground);
        sb.append(", hardLevelBackground=");
        sb.append(this.hardLevelBackground);
        sb.append(", hardLevelLightBackground=2131034133, onHardLevelBackground=");
        sb.append(this.onHardLevelBackground);
        sb.append(", tapGoalCellBackground=");
        sb.append(this.tapGoalCellBackground);
        sb.append(", tapGoalCellBorder=");
        sb.append(this.tapGoalCellBorder);
        sb.append(", tapGoalCellOnBackground=");
        sb.append(this.tapGoalCellOnBackground);
        sb.append(", touchedCellConnectorLine=");
        sb.append(this.touchedCellConnectorLine);
        sb.append(", untouchedCellConnectorLine=");
        sb.append(this.untouchedCellConnectorLine);
        sb.append(", untouchedCellBackground=");
        sb.append(this.untouchedCellBackground);
        sb.append(", untouchedCellBorder=");
        sb.append(this.untouchedCellBorder);
        sb.append(", startPointCellBackground=");
        sb.append(this.startPointCellBackground);
        sb.append(", startPointCellBorder=");
        sb.append(this.startPointCellBorder);
        sb.append(", cellAnimation=");
        sb.append(this.cellAnimation);
        sb.append(", hintCellBackground=");
        sb.append(this.hintCellBackground);
        sb.append(", onHintCellBackground=");
        sb.append(this.onHintCellBackground);
        // Three more fixed name=number entries precede boardStartAnimation in the output.
        sb.append(", switchPrimary=2131034170, onSuccessBackground=2131034263, successBackground=2131034167, boardStartAnimation=");
        sb.append(this.boardStartAnimation);
        sb.append(", onSolvedCellBackground=");
        sb.append(this.onSolvedCellBackground);
        sb.append(", animatedScoreText=");
        sb.append(this.animatedScoreText);
        sb.append(", tutorialSelectedCellBackground=");
        sb.append(this.tutorialSelectedCellBackground);
        sb.append(", onTutorialSelectedCellBackground=");
        sb.append(this.onTutorialSelectedCellBackground);
        // Ends with one last fixed entry and the closing parenthesis.
        sb.append(", selectedCellBackground=2131034119)");
        return sb.toString();
    }
}
