package app.coroutines2;

import androidx.lifecycle.d0_2;
import app.main.AdLog;
import cells.CellProperty;
import cells.CellStatus;
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData;
import com.valdaza.ui.feature.navigation.goal.SessionCell;
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel;
import events.GoalNotReached;
import events.GoalReached;
import formatting.DelayHelper;
import grid.GoalGrid;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sets the goal title from the session date and scans the 9 by 18 goal grid.
 * It gives goalState GoalReached or GoalNotReached, then calls onComplete.
 */
public final class GoalSessionCheck extends SuspendLambda implements Function2 {

  public final GoalGrid grid;
  public final Function0 onComplete;
  public final GoalSessionPathData sessionPath;
  public final GoalScreenViewModel viewModel;

  public GoalSessionCheck(GoalScreenViewModel goalScreenViewModel, GoalSessionPathData goalSessionPathData, GoalGrid goalGrid, Function0 action, Continuation continuation) {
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
    // The title is set before the scan, so it is updated whatever result follows.
    goalScreenViewModel.goalTitleState.h(DelayHelper.goalTitle(this.sessionPath.date));
    d0_2 goalState = goalScreenViewModel.goalState;
    GoalGrid goalGrid = this.grid;
    boolean reached = false;
    // The goal is missed as soon as a ranked session cell (1..21) is not in the active status.
    for (int row = 0; row < 9; row++) {
      // The grid needs at least 9 rows of 18 non-null cells, or the scan throws before goalState
      // or onComplete are touched.
      for (int col = 0; col < 18; col++) {
        SessionCell sessionCell = goalGrid.cells[row][col];
        // Cells whose property is not SESSION, or whose rank is outside 1..21, never affect the
        // result.
        if (sessionCell.property == CellProperty.SESSION.code()) {
          int rank = sessionCell.sessionRank;
          if (1 <= rank && rank < 22 && sessionCell.status != CellStatus.ACTIVE.code()) {
            if (reached) {
              goalState.h(GoalReached.INSTANCE);
            } else {
              goalState.h(GoalNotReached.INSTANCE);
            }
            // onComplete runs only after goalState has been given a result, on both exits.
            this.onComplete.invoke();
            return Unit.INSTANCE;
          }
        }
      }
    }
    // A grid with no ranked session cells at all counts as reached.
    reached = true;
    if (reached) {
      goalState.h(GoalReached.INSTANCE);
    } else {
      goalState.h(GoalNotReached.INSTANCE);
    }
    this.onComplete.invoke();
    return Unit.INSTANCE;
  }
}
