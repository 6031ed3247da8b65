/*
 * Builds the application-wide objects for SingletonComponentImpl, one kind per providerIndex. get
 * keeps nothing and creates a new object on every call. Cases fetch their inputs from other
 * providers on the component, and the types they cast to link them into three chains. The first
 * runs from 15 DefaultSharedPref through 14 DefaultAppStorage and 13 DefaultPrefsRepository to 12
 * DefaultSharedPrefUseCases. The second runs from 3 AppSharedPref, plus the Moshi of 5 and its
 * adapters in 4, 6, 7 and 8, through 2 AppStorage and 1 PrefsStore to 0 AppSharedPrefUseCases. The
 * third runs from the 11 Room database through 10 SuspendStepSource to 9 StatsRepository.
 */
package app.pelrevel;

import android.content.Context;

import androidx.appcompat.widget.GdprAppliesReader;
import app.game.AchievementRepository;
import app.game.AppSharedPrefUseCases;
import app.game.BoardRepository;
import app.game.RepositoryCallAdapter;
import app.coroutine.DefaultPrefsRepository;
import app.coroutine.PrefsStore;
import app.coroutine.SuspendStepSource;
import app.database.stats.StatsStore;
import app.main.AdLog;
import app.main.Checks;
import com.valdaza.features.data.source.dao.StatsDatabase;
import com.valdaza.features.domain.model.intermediate.Achievement;
import com.valdaza.features.domain.model.intermediate.GameData;
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData;
import com.valdaza.features.domain.utils.PaymentInfo;
import n6.AppSharedPref;
import n6.DefaultSharedPref;
import app.storage.AppStorage;
import o6.DefaultAppStorage;
import androidx.room.RoomDatabase;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import javax.inject.Provider;
import t4.DelayHelper;
import app.prefs.DefaultSharedPrefUseCases;
import y6.StatsCalculator;
import y6.StatsSetter;
import y6.StatsGetter;
import a5.ProductDetailsRequestBuilder;
import app.stats.StatsRepository;

/**
 * Uses the raw Provider type, so callers cast the result of get to the type their index builds.
 */
public final class SingletonProvider implements Provider {

    public final SingletonComponentImpl singletonComponent;

    /**
     * Fixed at construction. Values 0 through 15 have a case, and anything else makes get throw
     * AssertionError.
     */
    public final int providerIndex;

    public SingletonProvider(SingletonComponentImpl singletonComponent, int providerIndex) {
        this.providerIndex = providerIndex;
        this.singletonComponent = singletonComponent;
    }

    // Builds the dependency selected by the provider index.
    @Override
    public Object get() {
        SingletonComponentImpl component = singletonComponent;
        int index = providerIndex;

      switch(index) {
          default:
              // An index with no case fails at once, with the index as the message, instead of
              // returning null.
              throw new AssertionError(index);
          case 0:
              // The component field names do not follow the ids: provider7 yields the PrefsStore
              // built by case 1.
              PrefsStore repository = (PrefsStore) component.provider7.get();
              Checks.checkParameter(repository, "repository");
              // Builds 52 wrappers over the one PrefsStore: BoardRepository with tags 0 to 17, and
              // RepositoryCallAdapter and AchievementRepository each with tags 0 to 16. Arguments
              // match the AppSharedPrefUseCases constructor by position, so this order, not the
              // tag order, decides which slot each wrapper fills. Swapping two lines of the same
              // type still compiles.
              return new AppSharedPrefUseCases(
                      new BoardRepository(repository, 0),
                      new RepositoryCallAdapter(repository, 8),
                      new RepositoryCallAdapter(repository, 0),
                      new AchievementRepository(repository, 9),
                      new BoardRepository(repository, 1),
                      new RepositoryCallAdapter(repository, 9),
                      new AchievementRepository(repository,1),
                      new BoardRepository(repository, 10),
                      new RepositoryCallAdapter(repository, 1),
                      new AchievementRepository(repository, 10),
                      new BoardRepository(repository, 2),
                      new RepositoryCallAdapter(repository, 10),
                      new AchievementRepository(repository, 2),
                      new BoardRepository(repository, 11),
                      new RepositoryCallAdapter(repository, 2),
                      new AchievementRepository(repository, 11),
                      new BoardRepository(repository, 3),
                      new RepositoryCallAdapter(repository, 11),
                      new AchievementRepository(repository, 3),
                      new BoardRepository(repository,12),
                      new RepositoryCallAdapter(repository,3),
                      new AchievementRepository(repository,12),
                      new BoardRepository(repository, 4),
                      new RepositoryCallAdapter(repository, 12),
                      new AchievementRepository(repository, 4),
                      new BoardRepository(repository, 13),
                      new BoardRepository(repository, 5),
                      new RepositoryCallAdapter(repository, 13),
                      new AchievementRepository(repository, 5),
                      new BoardRepository(repository, 14),
                      new RepositoryCallAdapter(repository, 6),
                      new AchievementRepository(repository, 15),
                      new BoardRepository(repository, 7),
                      new RepositoryCallAdapter(repository, 15),
                      new AchievementRepository(repository, 7),
                      new BoardRepository(repository, 16),
                      new RepositoryCallAdapter(repository, 7),
                      new AchievementRepository(repository, 16),
                      new AchievementRepository(repository, 8),
                      new BoardRepository(repository, 17),
                      new RepositoryCallAdapter(repository, 5),
                      new AchievementRepository(repository,14),
                      new RepositoryCallAdapter(repository,4),
                      new AchievementRepository(repository,13),
                      new BoardRepository(repository, 6),
                      new RepositoryCallAdapter(repository, 14),
                      new BoardRepository(repository,8),
                      new RepositoryCallAdapter(repository,16),
                      new AchievementRepository(repository, 6),
                      new BoardRepository(repository, 15),
                      new AchievementRepository(repository,0),
                      new BoardRepository(repository,9));
          case 1:
              // Reads the AppStorage that case 2 builds and wraps it in the PrefsStore that case 0
              // shares among all its wrappers.
              AppStorage appStorage = (AppStorage) component.provider6.get();
              Checks.checkParameter(appStorage, "sao");
              return new PrefsStore(appStorage);
          case 2:
              // Gathers the AppSharedPref of case 3 and four raw JsonAdapter objects. Because the
              // adapters are raw, the compiler cannot catch two of them passed to AppStorage in
              // the wrong order.
              AppSharedPref appSharedPref = (AppSharedPref) component.provider.get();
              JsonAdapter gameDataJsonAdapter = (JsonAdapter) component.provider2.get();
              JsonAdapter goalSessionPathDataJsonAdapter = (JsonAdapter) component.provider3.get();
              JsonAdapter achievementDataJsonAdapter = (JsonAdapter) component.provider4.get();
              JsonAdapter paymentInfoJsonAdapter = (JsonAdapter) component.provider5.get();
              // All five inputs are checked before the constructor runs, so a missing one fails
              // here under its own label.
              Checks.checkParameter(appSharedPref, "appSharedPref");
              Checks.checkParameter(gameDataJsonAdapter, "gameDataJsonAdapter");
              Checks.checkParameter(goalSessionPathDataJsonAdapter, "goalSessionPathDataJsonAdapter");
              Checks.checkParameter(achievementDataJsonAdapter, "achievementDataJsonAdapter");
              Checks.checkParameter(paymentInfoJsonAdapter, "paymentInfoJsonAdapter");
              return new AppStorage(appSharedPref, gameDataJsonAdapter, goalSessionPathDataJsonAdapter, achievementDataJsonAdapter, paymentInfoJsonAdapter);
          case 3:
              // A null context becomes a NullPointerException right here instead of reaching
              // AppSharedPref. getApplicationContext ties the preferences to the application
              // rather than to any activity.
              Context context = AdLog.provideContext(component.applicationContextModule.application);
              if (context == null) {
                  throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
              }
              Context applicationContext = context.getApplicationContext();
              Checks.checkExpressionValue(applicationContext, "app.applicationContext");
              return new AppSharedPref(applicationContext);
          case 4:
              Moshi moshi = (Moshi) component.provider1.get();
              Checks.checkParameter(moshi, "moshi");
              // Adapter for GameData from the Moshi of case 5. Cases 6, 7 and 8 repeat this for
              // GoalSessionPathData, Achievement and PaymentInfo.
              return moshi.adapter(GameData.class);
          case 5:
              // A Moshi with only its built-in adapters, which the four adapter cases read back
              // through provider1.
              Moshi.Builder moshiBuilder = new Moshi.Builder();
              return moshiBuilder.build();
          case 6:
              moshi = (Moshi) component.provider1.get();
              Checks.checkParameter(moshi, "moshi");
              return moshi.adapter(GoalSessionPathData.class);
          case 7:
              moshi = (Moshi) component.provider1.get();
              Checks.checkParameter(moshi, "moshi");
              return moshi.adapter(Achievement.class);
          case 8:
              moshi = (Moshi) component.provider1.get();
              Checks.checkParameter(moshi, "moshi");
              return moshi.adapter(PaymentInfo.class);
          case 9:
              // Reads the SuspendStepSource that case 10 builds around the stats DAO.
              SuspendStepSource repository1 = (SuspendStepSource) component.provider10.get();
              Checks.checkParameter(repository1, "repository");
              // All six wrappers share one source. Tags 0 and 1 separate wrappers of the same
              // type, and the argument order must match the StatsRepository constructor.
              return new StatsRepository(new StatsCalculator(repository1, 0), new StatsSetter(repository1, 0), new StatsCalculator(repository1, 1), new StatsSetter(repository1, 1), new StatsGetter(repository1, 1), new StatsGetter(repository1, 0));
          case 10:
              // Takes the DAO from the Room database of case 11 and wraps it. Through case 9, all
              // six stats wrappers end up on this one DAO.
              StatsDatabase database = (StatsDatabase) component.provider9.get();
              Checks.checkParameter(database, "database");
              StatsStore statsStore = database.statsDao();
              return new SuspendStepSource(statsStore);
          case 11:
              context = AdLog.provideContext(component.applicationContextModule.application);
              if (context == null) {
                  throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
              }
              applicationContext = context.getApplicationContext();
              Checks.checkExpressionValue(applicationContext, "app.applicationContext");
              // Room keeps this database under the file name "gamedata.db". Changing the name
              // would open a new empty database and leave the existing data unread.
              RoomDatabase.Builder<StatsDatabase> builder = Checks.databaseBuilder(applicationContext, StatsDatabase.class, "gamedata.db");
              // The migration must be added before build so Room can upgrade an older on-disk
              // schema. Without a matching migration, Room throws when the version changes.
              builder.addMigrations(DelayHelper.migration);
              return builder.build();
          case 12:
              DefaultPrefsRepository defaultPrefsRepository = (DefaultPrefsRepository) component.provider16.get();
              Checks.checkParameter(defaultPrefsRepository, "defaultSharedPrefRepository");
              // Both use-case objects wrap the same DefaultPrefsRepository from case 13.
              return new DefaultSharedPrefUseCases(new ProductDetailsRequestBuilder(defaultPrefsRepository), new GdprAppliesReader(defaultPrefsRepository));
          case 13:
              // Reads the DefaultAppStorage that case 14 builds over the DefaultSharedPref of case
              // 15.
              DefaultAppStorage defaultAppStorage = (DefaultAppStorage) component.provider15.get();
              Checks.checkParameter(defaultAppStorage, "defaultSharedPrefSao");
              return new DefaultPrefsRepository(defaultAppStorage);
          case 14:
              DefaultSharedPref defaultSharedPref = (DefaultSharedPref) component.provider14.get();
              Checks.checkParameter(defaultSharedPref, "defaultSharedPref");
              return new DefaultAppStorage(defaultSharedPref);
          case 15:
              // Uses the same null-context guard as cases 3 and 11. The DefaultSharedPref built
              // here is a separate object from the AppSharedPref of case 3.
              context = AdLog.provideContext(component.applicationContextModule.application);
              if (context == null) {
                  throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
              }
              applicationContext = context.getApplicationContext();
              Checks.checkExpressionValue(applicationContext, "app.applicationContext");
              return new DefaultSharedPref(applicationContext);

      }
    }
}
