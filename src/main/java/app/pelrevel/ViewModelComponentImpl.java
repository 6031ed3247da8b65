/*
 * Gives each of ten view model classes its own SwitchingProvider, all backed by the same singleton
 * component. The id passed to each provider selects the case in SwitchingProvider.get, so field
 * names and ids must stay paired with that switch. None of these providers is wrapped in
 * DoubleCheck, so every get() on one of these fields builds a new view model instance.
 */
package app.pelrevel;

import app.componenttypes.ViewModelComponentType;
import app.generated.InjectedComponent;

public final class ViewModelComponentImpl implements ViewModelComponentType, InjectedComponent {
    /**
     * Each field is assigned once in the constructor; pointing one at a provider with a different
     * id would make that field build another view model class without any error.
     */
    public SwitchingProvider achievementsFragmentViewModelProvider;
    public SwitchingProvider boardActivityViewModelProvider;
    public SwitchingProvider goalScreenViewModelProvider;
    public SwitchingProvider homeFragmentViewModelProvider;
    public SwitchingProvider initScreenViewModelProvider;
    public SwitchingProvider mainActivityViewModelProvider;
    public SwitchingProvider premiumPlansViewModelProvider;
    public SwitchingProvider settingsScreenViewModelProvider;
    public SwitchingProvider statsFragmentViewModelProvider;
    public SwitchingProvider tutorialActivityViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        // Ids run 0 to 9 in field order, matching the cases in SwitchingProvider.get; for example,
        // premiumPlansViewModelProvider gets 6 and so builds PremiumPlansViewModel.
        this.achievementsFragmentViewModelProvider = new SwitchingProvider(singletonComponentImpl, 0);
        this.boardActivityViewModelProvider = new SwitchingProvider(singletonComponentImpl, 1);
        this.goalScreenViewModelProvider = new SwitchingProvider(singletonComponentImpl, 2);
        this.homeFragmentViewModelProvider = new SwitchingProvider(singletonComponentImpl, 3);
        this.initScreenViewModelProvider = new SwitchingProvider(singletonComponentImpl, 4);
        this.mainActivityViewModelProvider = new SwitchingProvider(singletonComponentImpl, 5);
        this.premiumPlansViewModelProvider = new SwitchingProvider(singletonComponentImpl, 6);
        this.settingsScreenViewModelProvider = new SwitchingProvider(singletonComponentImpl, 7);
        this.statsFragmentViewModelProvider = new SwitchingProvider(singletonComponentImpl, 8);
        // The last id, 9, maps to TutorialActivityViewModel, which needs no dependencies; an id of
        // 10 would reach SwitchingProvider's AssertionError.
        this.tutorialActivityViewModelProvider = new SwitchingProvider(singletonComponentImpl, 9);
    }
}
