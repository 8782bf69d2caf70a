package com.drarerex.android.radio10gold.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.e0;
import androidx.work.impl.p0;
import androidx.work.impl.y;

import com.bumptech.glide.load.model.x;
import com.google.android.datatransport.runtime.scheduling.persistence.v;
import com.drarerex.android.appx_connect.AppXConnectManager;
import com.drarerex.android.radio10gold.businesslogic.interactor.overview.OverviewRepository;
import com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase.NavigationUseCase;
import com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase.OverviewInteractorProvider;
import com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase.OverviewPlayoutSubscriptionUseCase;
import com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase.OverviewScheduleSubscriptionUseCase;
import com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase.OverviewScreenUseCase;
import com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase.OverviewTrackingProvider;
import com.drarerex.android.radio10gold.businesslogic.manager.AdjustManager;
import com.drarerex.android.radio10gold.businesslogic.manager.ProfileIdStore;
import com.drarerex.android.radio10gold.businesslogic.manager.ThemeManager;
import com.drarerex.android.radio10gold.businesslogic.repository.ConnectivityMonitor;
import com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase.OverviewAnalyticsProvider;
import com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase.OverviewBySlugUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase.OverviewBySlugUseCaseTwo;
import com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase.OverviewNavigator;
import com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase.OverviewSettingsProvider;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlaybackControlUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerAutoPlayUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerCollectionUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerItemUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerLoadUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerMuteUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerPauseUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerProgressUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerResumeUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerRetryUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerSeekUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerSkipUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerSleepUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerSleepUseCaseFactory;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerStartUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerStopUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerTimestampUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerTrackingUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerUseCaseProvider;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerVolumeUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.PodcastCache;
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.PodcastEpisodeProvider;
import com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.usecase.DevOptionsUseCase;
import com.drarerex.android.radio10gold.businesslogic.v2.analitycs.AppXAnalyticsTracker;
import com.drarerex.android.radio10gold.businesslogic.v2.deeplink.DeeplinkManager;
import com.drarerex.android.radio10gold.businesslogic.v2.notification.AppXNotificationManager;
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager;
import com.drarerex.android.radio10gold.businesslogic.v2.progress.AppXProgressManager;
import com.drarerex.android.radio10gold.businesslogic.v2.service.AppXAudioManager;
import com.drarerex.android.radio10gold.businesslogic.v2.shortcuts.AppXShortcutHandler;
import com.drarerex.android.radio10gold.helper.PreferencesHolder;
import com.drarerex.android.radio10gold.tracking.AppAnalytics;
import com.drarerex.android.radio10gold.tracking.comscore.ComScoreConfig;
import com.drarerex.android.radio10gold.tracking.group.LifecycleAnalytics;
import com.drarerex.android.radio10gold.tracking.group.NavigationAnalytics;
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker;
import com.drarerex.android.radio10gold.tracking.group.SleepTimerAnalytics;
import com.drarerex.android.radio10gold.utils.NavigationHelper;
import com.drarerex.android.radio10gold.view.NavigationManager;
import com.drarerex.android.radio10gold.view.settings.devoptions.DevOptionsViewModel;
import com.drarerex.android.repositories.AwsSubscriptionFactory;
import com.drarerex.android.repositories.ObservableFactory;
import com.drarerex.android.repositories.ScheduleObservables;

/**
 * The constructor wires every provider once. Each one is created after all the providers it is
 * handed, so the statement order follows the dependency graph and cannot be shuffled freely.
 */
public final class AppComponent2 implements AppComponent {
  public final Application application;

  public final UtahGppStringComputer utahGppStringComputer;

  public final dagger.internal.c applicationFactory;

  /**
   * Holds AdjustManager despite the field name.
   */
  public final dagger.internal.d<AdjustManager> playerManagerProvider;

  public final androidx.constraintlayout.core.motion.utils.d contextModule;

  public final dagger.internal.d<AppXConnectManager> appxConnectProvider;

  public final dagger.internal.d<SharedPreferences> sharedPreferencesProvider;

  public final dagger.internal.d<ProfileIdStore> profileIdStoreProvider;

  public final dagger.internal.d<ComScoreConfig> comscoreProvider;

  /**
   * Holds NavigationManager, built by SwitchingProvider id 0.
   */
  public final dagger.internal.d<NavigationManager> playerViewProvider;

  public final dagger.internal.d<AppAnalytics> trackingProvider;

  public final dagger.internal.d<ThemeManager> themeManagerProvider;

  public final dagger.internal.d<ObservableFactory> observableFactoryProvider;

  public final dagger.internal.d<AwsSubscriptionFactory> awsSubscriptionFactoryProvider;

  /**
   * Stored without the dagger.internal.a.a wrapping that most fields get. It is passed into
   * sessionFactory and analyticsProvider.
   */
  public final OverviewAnalyticsProvider overviewUseCase;

  public final v sessionFactory;

  public final dagger.internal.d<AppXProgressManager> progressProvider;

  public final dagger.internal.d<AppXPlayerManager> playerProvider;

  public final dagger.internal.d<NavigationHelper> utilsProvider;

  public final dagger.internal.d<AppXAnalyticsTracker> analyticsProvider;

  public final dagger.internal.d<LifecycleAnalytics> lifecycleAnalyticsProvider;

  public final dagger.internal.d<ScheduleObservables> scheduleObservablesProvider;

  public final dagger.internal.d<PodcastCache> episodeProvider;

  public final dagger.internal.d<DeeplinkManager> deeplinkProvider;

  public final dagger.internal.d<PreferencesHolder> helperProvider;

  public final OverviewSettingsProvider overviewSettingsProvider;

  public final OverviewInteractorProvider overviewInteractorUseCase;

  public final dagger.internal.d<DevOptionsViewModel> devOptionsProvider;

  public final dagger.internal.d<OverviewBySlugUseCase> overviewBySlugUseCase;

  public final dagger.internal.d<OverviewBySlugUseCaseTwo> overviewBySlugUseCaseTwo;

  public final dagger.internal.d<OverviewNavigator> overviewNavigatorProvider;

  public final dagger.internal.d<AppXShortcutHandler> shortcutsProvider;

  public final dagger.internal.d<OverviewRepository> navigationUseCaseRepositoryProvider;

  /**
   * Holds OverviewScreenUseCase despite the name.
   */
  public final dagger.internal.d<OverviewScreenUseCase> castProvider;

  public final dagger.internal.d<NavigationUseCase> navigationUseCaseProvider;

  /**
   * Holds OverviewPlayoutSubscriptionUseCase despite the name.
   */
  public final dagger.internal.d<OverviewPlayoutSubscriptionUseCase> backendProvider;

  public final dagger.internal.d<OverviewScheduleSubscriptionUseCase> scheduleSubscriptionUseCaseProvider;

  public final dagger.internal.d<PlaybackControlUseCase> playbackControlUseCaseProvider;

  public final dagger.internal.d<PlayerLoadUseCase> playerLoadUseCaseProvider;

  public final dagger.internal.d<PlayerStartUseCase> playerStartUseCaseProvider;

  public final dagger.internal.d<PlayerSeekUseCase> playerSeekUseCaseProvider;

  public final dagger.internal.d<PlayerVolumeUseCase> playerVolumeUseCaseProvider;

  public final dagger.internal.d<PlayerStopUseCase> playerStopUseCaseProvider;

  public final dagger.internal.d<PlayerPauseUseCase> playerPauseProvider;

  public final dagger.internal.d<PlayerMuteUseCase> playerMuteUseCaseProvider;

  public final dagger.internal.d<PlayerSkipUseCase> playerSkipUseCaseProvider;

  public final dagger.internal.d<PlayerAutoPlayUseCase> playerAutoPlayUseCaseProvider;

  public final dagger.internal.d<PlayerRetryUseCase> playerRetryUseCaseProvider;

  public final dagger.internal.d<PlayerItemUseCase> playerItemUseCaseProvider;

  /**
   * Holds PlayerResumeUseCase despite the name.
   */
  public final dagger.internal.d<PlayerResumeUseCase> schedulingProvider;

  public final OverviewTrackingProvider overviewTrackingProvider;

  public final dagger.internal.d<PlayerTrackingUseCase> playerTrackingUseCaseProvider;

  public final dagger.internal.d<PlayerSleepUseCase> playerSleepUseCaseProvider;

  public final dagger.internal.d<PlayerTimestampUseCase> playerTimestampUseCaseProvider;

  /**
   * Holds PlayerProgressUseCase despite the name.
   */
  public final dagger.internal.d<PlayerProgressUseCase> batchProvider;

  public final dagger.internal.d<PlayerCollectionUseCase> playerCollectionUseCaseProvider;

  public final dagger.internal.d<SleepTimerAnalytics> sleepTimerAnalyticsProvider;

  public final dagger.internal.d<AppXAudioManager> audioManagerProvider;

  public final dagger.internal.d<AppXNotificationManager> notificationProvider;

  /**
   * repositoryModule feeds only the repository-side factories: observable, AWS subscription,
   * schedule, and the two by-slug repositories.
   */
  public AppComponent2(UtahGppStringComputer utahGppStringComputer, p0 repositoryModule, Application application) {
    this.application = application;
    this.utahGppStringComputer = utahGppStringComputer;
    p0.t(application, "instance cannot be null");
    // This wrapper, not the field, is what the player-manager and the two subscription use cases
    // receive.
    applicationFactory = new dagger.internal.c<>(application);
    // As in SwitchingProvider, many factory classes here take a trailing int, and the same class
    // with another number is assigned to a different type. For example, OverviewInteractorProvider
    // with 1 gives ProfileIdStore and with 0 gives NavigationUseCase. Keep each number with the
    // field it builds.
    playerManagerProvider = dagger.internal.a.a(new ManagerProvider(utahGppStringComputer, applicationFactory, 0));
    // Built from utahGppStringComputer, this is the shared context input for most providers below.
    contextModule = new androidx.constraintlayout.core.motion.utils.d(12, utahGppStringComputer);
    appxConnectProvider = dagger.internal.a.a(new ManagerProvider(utahGppStringComputer, contextModule, 1));
    sharedPreferencesProvider = dagger.internal.a.a(new y(7, utahGppStringComputer, contextModule));
    profileIdStoreProvider = dagger.internal.a.a(new OverviewInteractorProvider(sharedPreferencesProvider, 1));
    comscoreProvider = dagger.internal.a.a(new TrackingProvider(utahGppStringComputer, contextModule, 0));
    playerViewProvider = dagger.internal.a.a(new SwitchingProvider(utahGppStringComputer, 0));
    trackingProvider = dagger.internal.a.a(new com.google.firebase.crashlytics.internal.settings.b(utahGppStringComputer, contextModule, profileIdStoreProvider));
    themeManagerProvider = dagger.internal.a.a(new com.google.android.datatransport.runtime.scheduling.d(utahGppStringComputer, contextModule, sharedPreferencesProvider, profileIdStoreProvider, trackingProvider));
    observableFactoryProvider = dagger.internal.a.a(new x(9, repositoryModule));
    awsSubscriptionFactoryProvider = dagger.internal.a.a(new e0(repositoryModule));
    overviewUseCase = new OverviewAnalyticsProvider(trackingProvider, 3);
    // Kept local because these two providers exist only to build sessionBackend.
    dagger.internal.d analyticsDatabaseProvider = dagger.internal.a.a(new AnalyticsDatabaseProvider(utahGppStringComputer, contextModule, 1));
    dagger.internal.d persistenceProvider = dagger.internal.a.a(new PersistenceProvider(utahGppStringComputer, analyticsDatabaseProvider, 1));
    // This is an alias of contextModule, so sessionBackend and sessionFactory get the same object.
    androidx.constraintlayout.core.motion.utils.d sessionContextModule = contextModule;
    com.google.android.datatransport.runtime.backends.k sessionBackend = new com.google.android.datatransport.runtime.backends.k(sessionContextModule,
        persistenceProvider, 2);
    this.sessionFactory = new v(profileIdStoreProvider, overviewUseCase, sessionBackend, sessionContextModule, appxConnectProvider, 1);
    // Id 1 reaches SwitchingProvider's default branch, so this yields ProgressRepository. It is
    // only wrapped by progressProvider on the next line and is not stored.
    dagger.internal.d progressRepositoryProvider = dagger.internal.a.a(new SwitchingProvider(utahGppStringComputer, 1));
    progressProvider = dagger.internal.a.a(new TrackingProvider(utahGppStringComputer, progressRepositoryProvider, 1));
    // playerProvider must come after sessionFactory and progressProvider, which it takes. Most
    // use-case providers below depend on it.
    this.playerProvider = dagger.internal.a.a(new PlayerProvider(utahGppStringComputer, contextModule, appxConnectProvider, observableFactoryProvider, awsSubscriptionFactoryProvider, sharedPreferencesProvider, this.sessionFactory, progressProvider));
    utilsProvider = dagger.internal.a.a(new NavigationUtilsFactory(utahGppStringComputer, playerViewProvider, this.playerProvider, profileIdStoreProvider));
    // This local has the same name as the field and shadows it, but holds the same object. Later
    // lines that use this.playerProvider see the same provider.
    dagger.internal.d<AppXPlayerManager> playerProvider = this.playerProvider;
    com.google.android.datatransport.runtime.backends.k playerBackend = new com.google.android.datatransport.runtime.backends.k(contextModule,
        playerProvider, 3);
    analyticsProvider = dagger.internal.a.a(new com.apollographql.apollo.internal.a(utahGppStringComputer, playerProvider, appxConnectProvider, trackingProvider, overviewUseCase, playerBackend));
    lifecycleAnalyticsProvider = dagger.internal.a.a(new AnalyticsDatabaseProvider(utahGppStringComputer, trackingProvider, 0));
    scheduleObservablesProvider = dagger.internal.a.a(new androidx.transition.x(10, repositoryModule));
    // This line, devOptionsUseCase and playerSleepUseCaseProvider take a static INSTANCE, so every
    // component shares the same underlying object.
    episodeProvider = dagger.internal.a.a(PodcastEpisodeProvider.InstanceHolder.INSTANCE);
    deeplinkProvider = dagger.internal.a.a(new DeepLinkFactory(utahGppStringComputer, contextModule, playerViewProvider, utilsProvider, scheduleObservablesProvider, observableFactoryProvider, episodeProvider, this.playerProvider));
    helperProvider = dagger.internal.a.a(new TrackingProvider(utahGppStringComputer, sharedPreferencesProvider, 2));
    // overviewSettingsProvider and overviewInteractorUseCase are also stored unwrapped and both
    // read sharedPreferencesProvider. Together with devOptionsUseCase they feed
    // devOptionsProvider.
    overviewSettingsProvider = new OverviewSettingsProvider(sharedPreferencesProvider, 3);
    overviewInteractorUseCase = new OverviewInteractorProvider(sharedPreferencesProvider, 5);
    DevOptionsUseCase devOptionsUseCase = DevOptionsUseCase.InstanceHolder.INSTANCE;
    devOptionsProvider = dagger.internal.a.a(new androidx.viewpager2.widget.d(3, overviewSettingsProvider, devOptionsUseCase, overviewInteractorUseCase));
    // Kept local, like bySlugRepositoryTwoProvider below. Each exists only to feed the use case on
    // the following line.
    dagger.internal.d bySlugRepositoryProvider = dagger.internal.a.a(new androidx.constraintlayout.core.motion.utils.d(13, repositoryModule));
    overviewBySlugUseCase = dagger.internal.a.a(new OverviewAnalyticsProvider(bySlugRepositoryProvider, 0));
    dagger.internal.d bySlugRepositoryTwoProvider = dagger.internal.a.a(new androidx.transition.v(5, repositoryModule));
    overviewBySlugUseCaseTwo = dagger.internal.a.a(new OverviewSettingsProvider(bySlugRepositoryTwoProvider, 0));
    overviewNavigatorProvider = dagger.internal.a.a(new com.google.android.datatransport.runtime.scheduling.f(utilsProvider, 2));
    shortcutsProvider = dagger.internal.a.a(new PersistenceProvider(utahGppStringComputer, contextModule, 0));
    // Needs shortcutsProvider, created just above, as well as the player, navigation and progress
    // providers.
    navigationUseCaseRepositoryProvider = dagger.internal.a.a(new com.google.android.datatransport.runtime.scheduling.g(this.playerProvider, playerViewProvider, shortcutsProvider, progressProvider, 1));
    castProvider = dagger.internal.a.a(new com.google.android.gms.cast.framework.media.internal.c(playerViewProvider, navigationUseCaseRepositoryProvider));
    navigationUseCaseProvider = dagger.internal.a.a(new OverviewInteractorProvider(playerViewProvider, 0));
    backendProvider = dagger.internal.a.a(new com.google.android.datatransport.runtime.backends.k(awsSubscriptionFactoryProvider, applicationFactory, 1));
    scheduleSubscriptionUseCaseProvider = dagger.internal.a.a(new OverviewTrackingProvider(awsSubscriptionFactoryProvider, applicationFactory, 0));
    // From here to schedulingProvider, every player use case takes only playerProvider. The
    // resulting type is fixed by the class and its trailing number together.
    playbackControlUseCaseProvider = dagger.internal.a.a(new OverviewInteractorProvider(this.playerProvider, 4));
    playerLoadUseCaseProvider = dagger.internal.a.a(new PlayerUseCaseProvider(this.playerProvider, 2));
    playerStartUseCaseProvider = dagger.internal.a.a(new com.google.android.datatransport.runtime.scheduling.f(this.playerProvider, 5));
    playerSeekUseCaseProvider = dagger.internal.a.a(new OverviewInteractorProvider(this.playerProvider, 3));
    playerVolumeUseCaseProvider = dagger.internal.a.a(new OverviewSettingsProvider(this.playerProvider, 1));
    playerStopUseCaseProvider = dagger.internal.a.a(new PlayerUseCaseProvider(this.playerProvider, 1));
    playerPauseProvider = dagger.internal.a.a(new OverviewAnalyticsProvider(this.playerProvider, 1));
    playerMuteUseCaseProvider = dagger.internal.a.a(new com.google.android.datatransport.runtime.scheduling.f(this.playerProvider, 4));
    playerSkipUseCaseProvider = dagger.internal.a.a(new OverviewAnalyticsProvider(this.playerProvider, 2));
    playerAutoPlayUseCaseProvider = dagger.internal.a.a(new OverviewInteractorProvider(this.playerProvider, 2));
    playerRetryUseCaseProvider = dagger.internal.a.a(new OverviewSettingsProvider(this.playerProvider, 2));
    playerItemUseCaseProvider = dagger.internal.a.a(new PlayerUseCaseProvider(this.playerProvider, 0));
    schedulingProvider = dagger.internal.a.a(new com.google.android.datatransport.runtime.scheduling.f(this.playerProvider, 3));
    // Stored unwrapped like overviewUseCase. It combines the tracking and comScore providers for
    // playerTrackingUseCaseProvider.
    overviewTrackingProvider = new OverviewTrackingProvider(trackingProvider, comscoreProvider, 1);
    playerTrackingUseCaseProvider = dagger.internal.a.a(new y(6, overviewTrackingProvider, playerViewProvider));
    playerSleepUseCaseProvider = dagger.internal.a.a(PlayerSleepUseCaseFactory.InstanceHolder.INSTANCE);
    // The timestamp and progress use cases also need utilsProvider and contextModule, besides the
    // player.
    playerTimestampUseCaseProvider = dagger.internal.a.a(new com.google.android.datatransport.runtime.backends.i(this.playerProvider, utilsProvider, contextModule, 1));
    batchProvider = dagger.internal.a.a(new com.apollographql.apollo.internal.batch.b(this.playerProvider, utilsProvider, contextModule));
    playerCollectionUseCaseProvider = dagger.internal.a.a(new PlayerUseCaseProvider(this.playerProvider, 3));
    sleepTimerAnalyticsProvider = dagger.internal.a.a(new ServiceAnalyticsProvider(utahGppStringComputer, trackingProvider, appxConnectProvider, 1));
    audioManagerProvider = dagger.internal.a.a(new ServiceAnalyticsProvider(utahGppStringComputer, contextModule, this.playerProvider, 0));
    notificationProvider = dagger.internal.a.a(new androidx.viewpager2.widget.d(2, utahGppStringComputer, contextModule, this.playerProvider));
  }

  /**
   * Returns a new ScreenTracker on each call, built from whatever the two providers return at that
   * moment.
   */
  @Override
  public final ScreenTracker createGroupAnalytics() {
    return new ScreenTracker(trackingProvider.get(), comscoreProvider.get());
  }

  @Override
  public final NavigationAnalytics createNavigationAnalytics() {
    return new NavigationAnalytics(trackingProvider.get());
  }

  /**
   * Reads the context straight from utahGppStringComputer rather than through contextModule, and
   * returns a new ConnectivityMonitor on each call.
   */
  @Override
  public final ConnectivityMonitor createRepository() {
    Context context = utahGppStringComputer.context;
    p0.u(context);
    return new ConnectivityMonitor(context);
  }
}
