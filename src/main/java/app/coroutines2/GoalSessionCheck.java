/*
 * Turns a goal session's date and board into screen state. The formatted date goes to the title
 * state first. A scan of the board for a session cell that blocks completion then picks the goal
 * state. On either path the completion action is called once. Data comes only from the captured
 * path data and board; the view model only receives values.
 */
package app.coroutines2;

import androidx.lifecycle.MutableLiveData;
import app.main.AdLog;
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData;
import com.valdaza.ui.feature.navigation.goal.CellProperty;
import com.valdaza.ui.feature.navigation.goal.CellStatus;
import com.valdaza.ui.feature.navigation.goal.GoalPathBoard;
import com.valdaza.ui.feature.navigation.goal.SessionCell;
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel;
import app.state.GoalScreenState;
import t4.DelayHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sets the goal title from the session date and scans the 9 by 18 goal grid.
 * It gives goalState GoalSessionCompleted or GoalSessionStartedWithDate, then calls onComplete.
 */
public final class GoalSessionCheck extends SuspendLambda implements Function2<Object, Object, Object> {

  public final GoalPathBoard grid;
  public final Function0 onComplete;
  public final GoalSessionPathData sessionPath;
  public final GoalScreenViewModel viewModel;

  public GoalSessionCheck(GoalScreenViewModel goalScreenViewModel, GoalSessionPathData goalSessionPathData, GoalPathBoard goalGrid, Function0 action, Continuation continuation) {
    super(2, continuation);
    this.viewModel = goalScreenViewModel;
    this.sessionPath = goalSessionPathData;
    this.grid = goalGrid;
    this.onComplete = action;
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new GoalSessionCheck(this.viewModel, this.sessionPath, this.grid, this.onComplete, completion);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((GoalSessionCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    AdLog.throwOnFailure(obj);
    GoalScreenViewModel goalScreenViewModel = this.viewModel;
    // The title is set before the scan, so it is updated even when the scan stops early.
    goalScreenViewModel.getGoalTitleState().setValue(DelayHelper.formatDate(this.sessionPath.getDate()));
    MutableLiveData<GoalScreenState> goalState = goalScreenViewModel.getGoalState();
    GoalPathBoard goalGrid = this.grid;
    // Still false when the first blocking cell is found, so an early stop yields
    // GoalSessionStartedWithDate; it becomes true only after every cell has been checked.
    boolean reached = false;
    // The goal is missed as soon as a ranked session cell (1..21) is not in the active status.
    for (int row = 0; row < 9; row++) {
      for (int col = 0; col < 18; col++) {
        // The board needs at least 9 rows of 18 non-null cells each, or this read throws.
        SessionCell sessionCell = goalGrid.getBoard()[row][col];
        if (sessionCell.getProperty() == CellProperty.SESSION.code()) {
          int rank = sessionCell.getSessionRank();
          // Ranks 1 through 21 count, while 0 and 22 or more are skipped. Example: a SESSION cell
          // at [2][5] with rank 4 and a status other than ACTIVE ends the scan there with
          // GoalSessionStartedWithDate.
          if (1 <= rank && rank < 22 && sessionCell.getStatus() != CellStatus.ACTIVE.code()) {
            if (reached) {
              goalState.setValue(GoalScreenState.GoalSessionCompleted.INSTANCE);
            } else {
              goalState.setValue(GoalScreenState.GoalSessionStartedWithDate.INSTANCE);
            }
            this.onComplete.invoke();
            return Unit.INSTANCE;
          }
        }
      }
    }
    // Reached only when no ranked session cell is inactive, including a board with no SESSION
    // cells at all, which therefore counts as completed.
    reached = true;
    if (reached) {
      goalState.setValue(GoalScreenState.GoalSessionCompleted.INSTANCE);
    } else {
      goalState.setValue(GoalScreenState.GoalSessionStartedWithDate.INSTANCE);
    }
    this.onComplete.invoke();
    return Unit.INSTANCE;
  }
}
