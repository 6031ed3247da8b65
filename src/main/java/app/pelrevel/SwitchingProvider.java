/*
 * Builds one of ten view models on demand, choosing the class from the id given at construction.
 * Each get() constructs a new view model and fills its constructor from the singleton component's
 * memoized providers. So the shared preference use cases, stats repository and JSON adapters are
 * reused, while the view model itself is new each time. Ids 5 and 9 need no dependencies, and any
 * id outside 0 to 9 throws an AssertionError that carries that id.
 */
package app.pelrevel;

import com.squareup.moshi.JsonAdapter;
import javax.inject.Provider;
import app.prefs.DefaultSharedPrefUseCases;
import app.stats.StatsRepository;
import app.game.AppSharedPrefUseCases;
import com.valdaza.ui.feature.viewmodels.AchievementsFragmentViewModel;
import com.valdaza.ui.feature.viewmodels.BoardActivityViewModel;
import com.valdaza.ui.feature.viewmodels.GoalScreenViewModel;
import com.valdaza.ui.feature.viewmodels.HomeFragmentViewModel;
import com.valdaza.ui.feature.viewmodels.InitScreenViewModel;
import com.valdaza.ui.feature.viewmodels.MainActivityViewModel;
import com.valdaza.ui.feature.viewmodels.PremiumPlansViewModel;
import com.valdaza.ui.feature.viewmodels.SettingsScreenViewModel;
import com.valdaza.ui.feature.viewmodels.StatsFragmentViewModel;
import com.valdaza.ui.feature.viewmodels.TutorialActivityViewModel;

public final class SwitchingProvider implements Provider {
    /**
     * Source of the shared dependencies; its providerN fields must already be assigned, which the
     * SingletonComponentImpl constructor does.
     */
    public final SingletonComponentImpl component;
    /**
     * Runs 0 to 9 in the order of the ViewModelComponentImpl fields; for example, 6 yields
     * PremiumPlansViewModel.
     */
    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int i) {
        this.component = singletonComponentImpl;
        this.id = i;
    }

    @Override // Provider
    public final Object get() {
        SingletonComponentImpl singletonComponentImpl = this.component;
        switch (this.id) {
            case 0:
                // provider8 supplies the AppSharedPrefUseCases that most of these view models
                // take, and because of DoubleCheck it returns the same instance on every call.
                return new AchievementsFragmentViewModel((AppSharedPrefUseCases) singletonComponentImpl.provider8.get());
            case 1:
                // The casts depend on the singleton component's field layout: provider11 must
                // yield a StatsRepository and provider12 a DefaultSharedPrefUseCases, or this line
                // throws ClassCastException.
                return new BoardActivityViewModel((AppSharedPrefUseCases) singletonComponentImpl.provider8.get(), (StatsRepository) singletonComponentImpl.provider11.get(), (DefaultSharedPrefUseCases) singletonComponentImpl.provider12.get());
            case 2:
                // Both sources are JsonAdapters, so swapping provider3 and provider2 would still
                // compile but would pass them in the other order.
                return new GoalScreenViewModel((AppSharedPrefUseCases) singletonComponentImpl.provider8.get(), (JsonAdapter) singletonComponentImpl.provider3.get(), (JsonAdapter) singletonComponentImpl.provider2.get());
            case 3:
                return new HomeFragmentViewModel((AppSharedPrefUseCases) singletonComponentImpl.provider8.get());
            case 4:
                return new InitScreenViewModel((AppSharedPrefUseCases) singletonComponentImpl.provider8.get(), (DefaultSharedPrefUseCases) singletonComponentImpl.provider12.get());
            case 5:
                return new MainActivityViewModel();
            case 6:
                return new PremiumPlansViewModel((AppSharedPrefUseCases) singletonComponentImpl.provider8.get());
            case 7:
                return new SettingsScreenViewModel((AppSharedPrefUseCases) singletonComponentImpl.provider8.get(), (DefaultSharedPrefUseCases) singletonComponentImpl.provider12.get());
            case 8:
                // StatsFragmentViewModel takes the repository first and the preferences second,
                // the reverse of BoardActivityViewModel's order.
                return new StatsFragmentViewModel((StatsRepository) singletonComponentImpl.provider11.get(), (AppSharedPrefUseCases) singletonComponentImpl.provider8.get());
            case 9:
                return new TutorialActivityViewModel();
            default:
                // Reached only for an id outside 0 to 9; ViewModelComponentImpl uses only ids 0 to
                // 9.
                throw new AssertionError(this.id);
        }
    }
}
