/*
 * Groups 52 repository references into one immutable value, named as a getter and a setter for
 * each of 26 states. Every field is final and set only by the constructor, so an instance never
 * changes after it is built. The declared field types run in a fixed cycle of BoardRepository,
 * RepositoryCallAdapter and AchievementRepository, so the getter and setter of one state always
 * have different types. The constructor, equals, hashCode and toString all take the fields in one
 * shared order, and that order differs from the declaration order below.
 */
package app.game;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class has no accessor methods, so callers read the public final fields directly, and being
 * final it cannot be subclassed.
 */
public final class AppSharedPrefUseCases {
    /**
     * Fields are declared alphabetically by state name. The constructor and every method below use
     * a different order, so find a field's position there before relying on it.
     */
    public final BoardRepository adSoundStateGetter;
    /**
     * This setter is a RepositoryCallAdapter while its getter is a BoardRepository; the getter or
     * setter name alone never tells which repository type a field has.
     */
    public final RepositoryCallAdapter adSoundStateSetter;
    /**
     * Declared third here, but this pair is the last one the constructor takes (parameters 51 and
     * 52), so it is also compared, hashed and printed last.
     */
    public final AchievementRepository adsFreeBeginStateGetter;
    public final BoardRepository adsFreeBeginStateSetter;
    public final RepositoryCallAdapter allTimeBestScoreStateGetter;
    public final AchievementRepository allTimeBestScoreStateSetter;
    public final BoardRepository appRatingsStateGetter;
    public final RepositoryCallAdapter appRatingsStateSetter;
    public final AchievementRepository appThemeStateGetter;
    public final BoardRepository appThemeStateSetter;
    public final RepositoryCallAdapter boardSetIdGetter;
    public final AchievementRepository boardSetIdSetter;
    public final BoardRepository gameBoardTextSizeGetter;
    public final RepositoryCallAdapter gameBoardTextSizeSetter;
    public final AchievementRepository gameScoreVisibilityStateGetter;
    public final BoardRepository gameScoreVisibilityStateSetter;
    public final RepositoryCallAdapter gameSoundStateGetter;
    public final AchievementRepository gameSoundStateSetter;
    public final BoardRepository gameTimerVisibilityStateGetter;
    public final RepositoryCallAdapter gameTimerVisibilityStateSetter;
    public final AchievementRepository gameVibrationStateGetter;
    public final BoardRepository gameVibrationStateSetter;
    public final RepositoryCallAdapter generalGameSessionStateGetter;
    public final AchievementRepository generalGameSessionStateSetter;
    public final BoardRepository goalGameSessionStateGetter;
    public final RepositoryCallAdapter goalGameSessionStateSetter;
    public final AchievementRepository goalSessionPathStateGetter;
    public final BoardRepository goalSessionPathStateSetter;
    /**
     * The hintCreditDialog pair is the 22nd pair in the constructor, after paymentInfo, and not in
     * its alphabetical slot.
     */
    public final RepositoryCallAdapter hintCreditDialogStateGetter;
    public final AchievementRepository hintCreditDialogStateSetter;
    public final BoardRepository levelAchievementStateGetter;
    public final RepositoryCallAdapter levelAchievementStateSetter;
    public final AchievementRepository naturalBottomStateGetter;
    public final BoardRepository naturalBottomStateSetter;
    /**
     * The paymentInfo pair is the 21st pair in the constructor, right after tutorDialog. It opens
     * the run of six pairs that are not in alphabetical order.
     */
    public final RepositoryCallAdapter paymentInfoGetter;
    public final AchievementRepository paymentInfoSetter;
    /**
     * The proTrial pair is the 23rd pair in the constructor, between hintCreditDialog and
     * stepVisibility.
     */
    public final BoardRepository proTrialStateGetter;
    public final RepositoryCallAdapter proTrialStateSetter;
    /**
     * The scoreAnimation pair is the 25th pair in the constructor, just before adsFreeBegin.
     */
    public final AchievementRepository scoreAnimationStateGetter;
    public final BoardRepository scoreAnimationStateSetter;
    public final RepositoryCallAdapter setIncrementIdGetter;
    public final AchievementRepository setIncrementIdSetter;
    public final BoardRepository solvedNumberVisibilityStateGetter;
    public final RepositoryCallAdapter solvedNumberVisibilityStateSetter;
    public final AchievementRepository stepAddLimitStateGetter;
    public final BoardRepository stepAddLimitStateSetter;
    public final RepositoryCallAdapter stepAddTipStateGetter;
    public final AchievementRepository stepAddTipStateSetter;
    /**
     * The stepVisibility pair is the 24th pair in the constructor, after proTrial.
     */
    public final BoardRepository stepVisibilityStateGetter;
    public final RepositoryCallAdapter stepVisibilityStateSetter;
    /**
     * The tutorDialog pair is the 20th pair, the last one the constructor takes in alphabetical
     * order.
     */
    public final AchievementRepository tutorDialogStateGetter;
    public final BoardRepository tutorDialogStateSetter;

    /**
     * Takes all 52 references by position and only stores them. No argument is checked, so a null
     * is accepted here and shows up only later, for example when hashCode calls hashCode on it.
     * The same three types recur throughout the parameter list, so two same-typed arguments passed
     * in each other's places still compile. For example, adSoundStateGetter (position 1) and
     * appRatingsStateGetter (position 5) are both BoardRepository. Match arguments by name, not by
     * type, and keep the order the same as in equals, hashCode and toString.
     */
    public AppSharedPrefUseCases(BoardRepository adSoundStateGetter, RepositoryCallAdapter adSoundStateSetter, RepositoryCallAdapter allTimeBestScoreStateGetter, AchievementRepository allTimeBestScoreStateSetter, BoardRepository appRatingsStateGetter, RepositoryCallAdapter appRatingsStateSetter, AchievementRepository appThemeStateGetter, BoardRepository appThemeStateSetter, RepositoryCallAdapter boardSetIdGetter, AchievementRepository boardSetIdSetter, BoardRepository gameBoardTextSizeGetter, RepositoryCallAdapter gameBoardTextSizeSetter, AchievementRepository gameScoreVisibilityStateGetter, BoardRepository gameScoreVisibilityStateSetter, RepositoryCallAdapter gameSoundStateGetter, AchievementRepository gameSoundStateSetter, BoardRepository gameTimerVisibilityStateGetter, RepositoryCallAdapter gameTimerVisibilityStateSetter, AchievementRepository gameVibrationStateGetter, BoardRepository gameVibrationStateSetter, RepositoryCallAdapter generalGameSessionStateGetter, AchievementRepository generalGameSessionStateSetter, BoardRepository goalGameSessionStateGetter, RepositoryCallAdapter goalGameSessionStateSetter, AchievementRepository goalSessionPathStateGetter, BoardRepository goalSessionPathStateSetter, BoardRepository levelAchievementStateGetter, RepositoryCallAdapter levelAchievementStateSetter, AchievementRepository naturalBottomStateGetter, BoardRepository naturalBottomStateSetter, RepositoryCallAdapter setIncrementIdGetter, AchievementRepository setIncrementIdSetter, BoardRepository solvedNumberVisibilityStateGetter, RepositoryCallAdapter solvedNumberVisibilityStateSetter, AchievementRepository stepAddLimitStateGetter, BoardRepository stepAddLimitStateSetter, RepositoryCallAdapter stepAddTipStateGetter, AchievementRepository stepAddTipStateSetter, AchievementRepository tutorDialogStateGetter, BoardRepository tutorDialogStateSetter, RepositoryCallAdapter paymentInfoGetter, AchievementRepository paymentInfoSetter, RepositoryCallAdapter hintCreditDialogStateGetter, AchievementRepository hintCreditDialogStateSetter, BoardRepository proTrialStateGetter, RepositoryCallAdapter proTrialStateSetter, BoardRepository stepVisibilityStateGetter, RepositoryCallAdapter stepVisibilityStateSetter, AchievementRepository scoreAnimationStateGetter, BoardRepository scoreAnimationStateSetter, AchievementRepository adsFreeBeginStateGetter, BoardRepository adsFreeBeginStateSetter) {
        // Assignments follow the parameter order, not the field declaration order. Each parameter
        // goes to the field with the same name.
        this.adSoundStateGetter = adSoundStateGetter;
        this.adSoundStateSetter = adSoundStateSetter;
        this.allTimeBestScoreStateGetter = allTimeBestScoreStateGetter;
        this.allTimeBestScoreStateSetter = allTimeBestScoreStateSetter;
        this.appRatingsStateGetter = appRatingsStateGetter;
        this.appRatingsStateSetter = appRatingsStateSetter;
        this.appThemeStateGetter = appThemeStateGetter;
        this.appThemeStateSetter = appThemeStateSetter;
        this.boardSetIdGetter = boardSetIdGetter;
        this.boardSetIdSetter = boardSetIdSetter;
        this.gameBoardTextSizeGetter = gameBoardTextSizeGetter;
        this.gameBoardTextSizeSetter = gameBoardTextSizeSetter;
        this.gameScoreVisibilityStateGetter = gameScoreVisibilityStateGetter;
        this.gameScoreVisibilityStateSetter = gameScoreVisibilityStateSetter;
        this.gameSoundStateGetter = gameSoundStateGetter;
        this.gameSoundStateSetter = gameSoundStateSetter;
        this.gameTimerVisibilityStateGetter = gameTimerVisibilityStateGetter;
        this.gameTimerVisibilityStateSetter = gameTimerVisibilityStateSetter;
        this.gameVibrationStateGetter = gameVibrationStateGetter;
        this.gameVibrationStateSetter = gameVibrationStateSetter;
        this.generalGameSessionStateGetter = generalGameSessionStateGetter;
        this.generalGameSessionStateSetter = generalGameSessionStateSetter;
        this.goalGameSessionStateGetter = goalGameSessionStateGetter;
        this.goalGameSessionStateSetter = goalGameSessionStateSetter;
        this.goalSessionPathStateGetter = goalSessionPathStateGetter;
        this.goalSessionPathStateSetter = goalSessionPathStateSetter;
        this.levelAchievementStateGetter = levelAchievementStateGetter;
        this.levelAchievementStateSetter = levelAchievementStateSetter;
        this.naturalBottomStateGetter = naturalBottomStateGetter;
        this.naturalBottomStateSetter = naturalBottomStateSetter;
        this.setIncrementIdGetter = setIncrementIdGetter;
        this.setIncrementIdSetter = setIncrementIdSetter;
        this.solvedNumberVisibilityStateGetter = solvedNumberVisibilityStateGetter;
        this.solvedNumberVisibilityStateSetter = solvedNumberVisibilityStateSetter;
        this.stepAddLimitStateGetter = stepAddLimitStateGetter;
        this.stepAddLimitStateSetter = stepAddLimitStateSetter;
        this.stepAddTipStateGetter = stepAddTipStateGetter;
        this.stepAddTipStateSetter = stepAddTipStateSetter;
        this.tutorDialogStateGetter = tutorDialogStateGetter;
        this.tutorDialogStateSetter = tutorDialogStateSetter;
        // From here on, the six pairs outside alphabetical order are stored: paymentInfo,
        // hintCreditDialog, proTrial, stepVisibility, scoreAnimation and adsFreeBegin.
        this.paymentInfoGetter = paymentInfoGetter;
        this.paymentInfoSetter = paymentInfoSetter;
        this.hintCreditDialogStateGetter = hintCreditDialogStateGetter;
        this.hintCreditDialogStateSetter = hintCreditDialogStateSetter;
        this.proTrialStateGetter = proTrialStateGetter;
        this.proTrialStateSetter = proTrialStateSetter;
        this.stepVisibilityStateGetter = stepVisibilityStateGetter;
        this.stepVisibilityStateSetter = stepVisibilityStateSetter;
        this.scoreAnimationStateGetter = scoreAnimationStateGetter;
        this.scoreAnimationStateSetter = scoreAnimationStateSetter;
        this.adsFreeBeginStateGetter = adsFreeBeginStateGetter;
        this.adsFreeBeginStateSetter = adsFreeBeginStateSetter;
    }

    /**
     * Two instances are equal only when all 52 fields match pairwise. Equality therefore depends
     * entirely on how each repository type defines its own equals.
     */
    @Override
    public final boolean equals(Object other) {
        // An object compared with itself returns at once and skips all 52 comparisons.
        if (this == other) {
            return true;
        }
        // instanceof is false both for null and for any other class, so both cases return false
        // here before any cast.
        if (!(other instanceof AppSharedPrefUseCases)) {
            return false;
        }
        // The cast cannot fail after the instanceof check above, and because the class is final no
        // subclass instance can reach it.
        AppSharedPrefUseCases appSharedPrefUseCases = (AppSharedPrefUseCases) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so a null field does not throw here. The && chain tests fields in constructor
        // order and stops at the first mismatch. A difference only in adsFreeBeginStateSetter is
        // found after the other 51 checks pass.
        return Intrinsics.areEqual(this.adSoundStateGetter, appSharedPrefUseCases.adSoundStateGetter) && Intrinsics.areEqual(this.adSoundStateSetter, appSharedPrefUseCases.adSoundStateSetter) && Intrinsics.areEqual(this.allTimeBestScoreStateGetter, appSharedPrefUseCases.allTimeBestScoreStateGetter) && Intrinsics.areEqual(this.allTimeBestScoreStateSetter, appSharedPrefUseCases.allTimeBestScoreStateSetter) && Intrinsics.areEqual(this.appRatingsStateGetter, appSharedPrefUseCases.appRatingsStateGetter) && Intrinsics.areEqual(this.appRatingsStateSetter, appSharedPrefUseCases.appRatingsStateSetter) && Intrinsics.areEqual(this.appThemeStateGetter, appSharedPrefUseCases.appThemeStateGetter) && Intrinsics.areEqual(this.appThemeStateSetter, appSharedPrefUseCases.appThemeStateSetter) && Intrinsics.areEqual(this.boardSetIdGetter, appSharedPrefUseCases.boardSetIdGetter) && Intrinsics.areEqual(this.boardSetIdSetter, appSharedPrefUseCases.boardSetIdSetter) && Intrinsics.areEqual(this.gameBoardTextSizeGetter, appSharedPrefUseCases.gameBoardTextSizeGetter) && Intrinsics.areEqual(this.gameBoardTextSizeSetter, appSharedPrefUseCases.gameBoardTextSizeSetter) && Intrinsics.areEqual(this.gameScoreVisibilityStateGetter, appSharedPrefUseCases.gameScoreVisibilityStateGetter) && Intrinsics.areEqual(this.gameScoreVisibilityStateSetter, appSharedPrefUseCases.gameScoreVisibilityStateSetter) && Intrinsics.areEqual(this.gameSoundStateGetter, appSharedPrefUseCases.gameSoundStateGetter) && Intrinsics.areEqual(this.gameSoundStateSetter, appSharedPrefUseCases.gameSoundStateSetter) && Intrinsics.areEqual(this.gameTimerVisibilityStateGetter, appSharedPrefUseCases.gameTimerVisibilityStateGetter) && Intrinsics.areEqual(this.gameTimerVisibilityStateSetter, appSharedPrefUseCases.gameTimerVisibilityStateSetter) && Intrinsics.areEqual(this.gameVibrationStateGetter, appSharedPrefUseCases.gameVibrationStateGetter) && Intrinsics.areEqual(this.gameVibrationStateSetter, appSharedPrefUseCases.gameVibrationStateSetter) && Intrinsics.areEqual(this.generalGameSessionStateGetter, appSharedPrefUseCases.generalGameSessionStateGetter) && Intrinsics.areEqual(this.generalGameSessionStateSetter, appSharedPrefUseCases.generalGameSessionStateSetter) && Intrinsics.areEqual(this.goalGameSessionStateGetter, appSharedPrefUseCases.goalGameSessionStateGetter) && Intrinsics.areEqual(this.goalGameSessionStateSetter, appSharedPrefUseCases.goalGameSessionStateSetter) && Intrinsics.areEqual(this.goalSessionPathStateGetter, appSharedPrefUseCases.goalSessionPathStateGetter) && Intrinsics.areEqual(this.goalSessionPathStateSetter, appSharedPrefUseCases.goalSessionPathStateSetter) && Intrinsics.areEqual(this.levelAchievementStateGetter, appSharedPrefUseCases.levelAchievementStateGetter) && Intrinsics.areEqual(this.levelAchievementStateSetter, appSharedPrefUseCases.levelAchievementStateSetter) && Intrinsics.areEqual(this.naturalBottomStateGetter, appSharedPrefUseCases.naturalBottomStateGetter) && Intrinsics.areEqual(this.naturalBottomStateSetter, appSharedPrefUseCases.naturalBottomStateSetter) && Intrinsics.areEqual(this.setIncrementIdGetter, appSharedPrefUseCases.setIncrementIdGetter) && Intrinsics.areEqual(this.setIncrementIdSetter, appSharedPrefUseCases.setIncrementIdSetter) && Intrinsics.areEqual(this.solvedNumberVisibilityStateGetter, appSharedPrefUseCases.solvedNumberVisibilityStateGetter) && Intrinsics.areEqual(this.solvedNumberVisibilityStateSetter, appSharedPrefUseCases.solvedNumberVisibilityStateSetter) && Intrinsics.areEqual(this.stepAddLimitStateGetter, appSharedPrefUseCases.stepAddLimitStateGetter) && Intrinsics.areEqual(this.stepAddLimitStateSetter, appSharedPrefUseCases.stepAddLimitStateSetter) && Intrinsics.areEqual(this.stepAddTipStateGetter, appSharedPrefUseCases.stepAddTipStateGetter) && Intrinsics.areEqual(this.stepAddTipStateSetter, appSharedPrefUseCases.stepAddTipStateSetter) && Intrinsics.areEqual(this.tutorDialogStateGetter, appSharedPrefUseCases.tutorDialogStateGetter) && Intrinsics.areEqual(this.tutorDialogStateSetter, appSharedPrefUseCases.tutorDialogStateSetter) && Intrinsics.areEqual(this.paymentInfoGetter, appSharedPrefUseCases.paymentInfoGetter) && Intrinsics.areEqual(this.paymentInfoSetter, appSharedPrefUseCases.paymentInfoSetter) && Intrinsics.areEqual(this.hintCreditDialogStateGetter, appSharedPrefUseCases.hintCreditDialogStateGetter) && Intrinsics.areEqual(this.hintCreditDialogStateSetter, appSharedPrefUseCases.hintCreditDialogStateSetter) && Intrinsics.areEqual(this.proTrialStateGetter, appSharedPrefUseCases.proTrialStateGetter) && Intrinsics.areEqual(this.proTrialStateSetter, appSharedPrefUseCases.proTrialStateSetter) && Intrinsics.areEqual(this.stepVisibilityStateGetter, appSharedPrefUseCases.stepVisibilityStateGetter) && Intrinsics.areEqual(this.stepVisibilityStateSetter, appSharedPrefUseCases.stepVisibilityStateSetter) && Intrinsics.areEqual(this.scoreAnimationStateGetter, appSharedPrefUseCases.scoreAnimationStateGetter) && Intrinsics.areEqual(this.scoreAnimationStateSetter, appSharedPrefUseCases.scoreAnimationStateSetter) && Intrinsics.areEqual(this.adsFreeBeginStateGetter, appSharedPrefUseCases.adsFreeBeginStateGetter) && Intrinsics.areEqual(this.adsFreeBeginStateSetter, appSharedPrefUseCases.adsFreeBeginStateSetter);
    }

    /**
     * Agrees with equals: equal instances hold equal fields and so give equal hashes, provided
     * each repository type's hashCode agrees with its equals.
     */
    @Override
    public final int hashCode() {
        // Folds the fields in constructor order as h = h * 31 + next, starting from the first
        // field's hash. With first three hashes 1, 2 and 3, that gives 1*31+2 = 33, then 33*31+3 =
        // 1026. The first field's hash is multiplied by 31 a total of 51 times, and int overflow
        // wraps. Unlike equals, each field is dereferenced directly, so a null field makes this
        // throw NullPointerException.
        return (((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((this.adSoundStateGetter.hashCode() * 31) + this.adSoundStateSetter.hashCode()) * 31) + this.allTimeBestScoreStateGetter.hashCode()) * 31) + this.allTimeBestScoreStateSetter.hashCode()) * 31) + this.appRatingsStateGetter.hashCode()) * 31) + this.appRatingsStateSetter.hashCode()) * 31) + this.appThemeStateGetter.hashCode()) * 31) + this.appThemeStateSetter.hashCode()) * 31) + this.boardSetIdGetter.hashCode()) * 31) + this.boardSetIdSetter.hashCode()) * 31) + this.gameBoardTextSizeGetter.hashCode()) * 31) + this.gameBoardTextSizeSetter.hashCode()) * 31) + this.gameScoreVisibilityStateGetter.hashCode()) * 31) + this.gameScoreVisibilityStateSetter.hashCode()) * 31) + this.gameSoundStateGetter.hashCode()) * 31) + this.gameSoundStateSetter.hashCode()) * 31) + this.gameTimerVisibilityStateGetter.hashCode()) * 31) + this.gameTimerVisibilityStateSetter.hashCode()) * 31) + this.gameVibrationStateGetter.hashCode()) * 31) + this.gameVibrationStateSetter.hashCode()) * 31) + this.generalGameSessionStateGetter.hashCode()) * 31) + this.generalGameSessionStateSetter.hashCode()) * 31) + this.goalGameSessionStateGetter.hashCode()) * 31) + this.goalGameSessionStateSetter.hashCode()) * 31) + this.goalSessionPathStateGetter.hashCode()) * 31) + this.goalSessionPathStateSetter.hashCode()) * 31) + this.levelAchievementStateGetter.hashCode()) * 31) + this.levelAchievementStateSetter.hashCode()) * 31) + this.naturalBottomStateGetter.hashCode()) * 31) + this.naturalBottomStateSetter.hashCode()) * 31) + this.setIncrementIdGetter.hashCode()) * 31) + this.setIncrementIdSetter.hashCode()) * 31) + this.solvedNumberVisibilityStateGetter.hashCode()) * 31) + this.solvedNumberVisibilityStateSetter.hashCode()) * 31) + this.stepAddLimitStateGetter.hashCode()) * 31) + this.stepAddLimitStateSetter.hashCode()) * 31) + this.stepAddTipStateGetter.hashCode()) * 31) + this.stepAddTipStateSetter.hashCode()) * 31) + this.tutorDialogStateGetter.hashCode()) * 31) + this.tutorDialogStateSetter.hashCode()) * 31) + this.paymentInfoGetter.hashCode()) * 31) + this.paymentInfoSetter.hashCode()) * 31) + this.hintCreditDialogStateGetter.hashCode()) * 31) + this.hintCreditDialogStateSetter.hashCode()) * 31) + this.proTrialStateGetter.hashCode()) * 31) + this.proTrialStateSetter.hashCode()) * 31) + this.stepVisibilityStateGetter.hashCode()) * 31) + this.stepVisibilityStateSetter.hashCode()) * 31) + this.scoreAnimationStateGetter.hashCode()) * 31) + this.scoreAnimationStateSetter.hashCode()) * 31) + this.adsFreeBeginStateGetter.hashCode()) * 31) + this.adsFreeBeginStateSetter.hashCode();
    }

    /**
     * Labels each value with a get- or set-prefixed name, such as getAdSoundState for
     * adSoundStateGetter, rather than with the field name. Search by the label's stem when
     * matching output to fields.
     */
    @Override
    public final String toString() {
        // String concatenation prints a null field as the text null and otherwise uses each
        // repository's own toString. Entries appear in constructor order, from getAdSoundState to
        // setAdsFreeBeginState.
        return "AppSharedPrefUseCases(getAdSoundState=" + this.adSoundStateGetter + ", setAdSoundState=" + this.adSoundStateSetter + ", getAllTimeBestScoreState=" + this.allTimeBestScoreStateGetter + ", setAllTimeBestScoreState=" + this.allTimeBestScoreStateSetter + ", getAppRatingsState=" + this.appRatingsStateGetter + ", setAppRatingsState=" + this.appRatingsStateSetter + ", getAppThemeState=" + this.appThemeStateGetter + ", setAppThemeState=" + this.appThemeStateSetter + ", getBoardSetId=" + this.boardSetIdGetter + ", setBoardSetId=" + this.boardSetIdSetter + ", getGameBoardTextSize=" + this.gameBoardTextSizeGetter + ", setGameBoardTextSize=" + this.gameBoardTextSizeSetter + ", getGameScoreVisibilityState=" + this.gameScoreVisibilityStateGetter + ", setGameScoreVisibilityState=" + this.gameScoreVisibilityStateSetter + ", getGameSoundState=" + this.gameSoundStateGetter + ", setGameSoundState=" + this.gameSoundStateSetter + ", getGameTimerVisibilityState=" + this.gameTimerVisibilityStateGetter + ", setGameTimerVisibilityState=" + this.gameTimerVisibilityStateSetter + ", getGameVibrationState=" + this.gameVibrationStateGetter + ", setGameVibrationState=" + this.gameVibrationStateSetter + ", getGeneralGameSessionState=" + this.generalGameSessionStateGetter + ", setGeneralGameSessionState=" + this.generalGameSessionStateSetter + ", getGoalGameSessionState=" + this.goalGameSessionStateGetter + ", setGoalGameSessionState=" + this.goalGameSessionStateSetter + ", getGoalSessionPathState=" + this.goalSessionPathStateGetter + ", setGoalSessionPathState=" + this.goalSessionPathStateSetter + ", getLevelAchievementState=" + this.levelAchievementStateGetter + ", setLevelAchievementState=" + this.levelAchievementStateSetter + ", getNaturalBottomState=" + this.naturalBottomStateGetter + ", setNaturalBottomState=" + this.naturalBottomStateSetter + ", getSetIncrementId=" + this.setIncrementIdGetter + ", setSetIncrementId=" + this.setIncrementIdSetter + ", getSolvedNumberVisibilityState=" + this.solvedNumberVisibilityStateGetter + ", setSolvedNumberVisibilityState=" + this.solvedNumberVisibilityStateSetter + ", getStepAddLimitState=" + this.stepAddLimitStateGetter + ", setStepAddLimitState=" + this.stepAddLimitStateSetter + ", getStepAddTipState=" + this.stepAddTipStateGetter + ", setStepAddTipState=" + this.stepAddTipStateSetter + ", getTutorDialogState=" + this.tutorDialogStateGetter + ", setTutorDialogState=" + this.tutorDialogStateSetter + ", getPaymentInfo=" + this.paymentInfoGetter + ", setPaymentInfo=" + this.paymentInfoSetter + ", getHintCreditDialogState=" + this.hintCreditDialogStateGetter + ", setHintCreditDialogState=" + this.hintCreditDialogStateSetter + ", getProTrialState=" + this.proTrialStateGetter + ", setProTrialState=" + this.proTrialStateSetter + ", getStepVisibilityState=" + this.stepVisibilityStateGetter + ", setStepVisibilityState=" + this.stepVisibilityStateSetter + ", getScoreAnimationState=" + this.scoreAnimationStateGetter + ", setScoreAnimationState=" + this.scoreAnimationStateSetter + ", getAdsFreeBeginState=" + this.adsFreeBeginStateGetter + ", setAdsFreeBeginState=" + this.adsFreeBeginStateSetter + ")";
    }
}
