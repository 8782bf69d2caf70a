/*
 * Builds and holds the app's object graph by hand, in the style of Dagger: the constructor wires
 * one provider per dependency, and most are wrapped in DoubleCheck.provider, so the first get()
 * creates the object and later calls return that same object. The constructor itself calls get()
 * only once, for the dev-options use case. Every other object is built on demand, when a
 * provider's get() runs and pulls in its own inputs through the providers it captured. The
 * AppXPlayerManager from playerProvider sits at the centre: the navigation helper, deep links, the
 * analytics manager, audio, notifications, OverviewRepository and most player use cases take it.
 * The inject methods and the create methods read these providers to fill fragments and to build
 * analytics objects per call.
 */
package com.drarerex.android.radio10gold.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import android.preference.PreferenceManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.drarerex.android.appx_connect.AppXConnectManager;
import com.drarerex.android.radio10gold.AppXApp;
import com.drarerex.android.radio10gold.businesslogic.model.AppXRemoteConfig;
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
import com.drarerex.android.radio10gold.businesslogic.repository.RecentPlayedRepository;
import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerRepository;
import com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase.OverviewAnalyticsProvider;
import com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase.OverviewBySlugUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase.OverviewBySlugUseCaseTwo;
import com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase.OverviewNavigator;
import com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase.OverviewSettingsProvider;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeToActiveCollectionStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.ChangeActiveIndexUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.TimerUseCases;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.GetActiveItemUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeActiveIndexStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeActiveAppXConnectDurationStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeActiveAppXConnectProgressStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.NavigateToLiveVideoWebviewUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerInteractionUseCases;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeActiveScheduleStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeActiveCapabilitiesStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeActivePlayoutStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.EmptyMiniPlayerUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerSleepUseCaseFactory;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeActiveItemStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeActiveAppXConnectDeviceConnectionStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.NavigateToVodcastWebviewUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerMovementUseCases;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.PlayerUseCaseProvider;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeActiveAppXConnectStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.TrackPlayerStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.CollectionBySlugUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.EpisodePlaybackUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.EpisodePlayer;
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.EpisodePlayerLauncher;
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.PlayStateObservableUseCase;
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManagerImpl;
import com.drarerex.android.radio10gold.tracking.group.PodcastAnalytics;
import com.drarerex.android.radio10gold.view.player.PlayerFragment;
import com.drarerex.android.radio10gold.view.player.PlayerViewModel;
import com.drarerex.android.radio10gold.view.podcast.episode.EpisodeViewModel;
import com.drarerex.android.radio10gold.view.podcast.episode.PodcastEpisodePageFragment;
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.PodcastCache;
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.PodcastEpisodeProvider;
import com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.usecase.DevOptionsPreferencesUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.usecase.DevOptionsUseCase;
import com.drarerex.android.radio10gold.businesslogic.v2.analitycs.AppXPlayerAnalyticsManager;
import com.drarerex.android.radio10gold.businesslogic.v2.deeplink.DeeplinkManager;
import com.drarerex.android.radio10gold.businesslogic.v2.notification.AppXNotificationManager;
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager;
import com.drarerex.android.radio10gold.businesslogic.v2.progress.AppXProgressManager;
import com.drarerex.android.radio10gold.businesslogic.v2.service.AppXAudioManager;
import com.drarerex.android.radio10gold.businesslogic.v2.shortcuts.AppXShortcutHandler;
import com.drarerex.android.radio10gold.businesslogic.v2.volume.VolumeLevelChangedBroadcastReceiver;
import com.drarerex.android.radio10gold.businesslogic.persistance.AppXDatabase;
import com.drarerex.android.radio10gold.businesslogic.persistance.RecentlyPlayedDao;
import com.drarerex.android.radio10gold.helper.PreferencesHolder;
import com.drarerex.android.radio10gold.tracking.AppAnalytics;
import com.drarerex.android.radio10gold.tracking.comscore.ComScoreConfig;
import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics;
import com.drarerex.android.radio10gold.tracking.group.LifecycleAnalytics;
import com.drarerex.android.radio10gold.tracking.group.NavigationAnalytics;
import com.drarerex.android.radio10gold.tracking.group.PlayerTracking;
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker;
import com.drarerex.android.radio10gold.tracking.group.SleepTimerAnalytics;
import com.drarerex.android.radio10gold.utils.NavigationHelper;
import com.drarerex.android.radio10gold.view.NavigationManager;
import com.drarerex.android.radio10gold.view.settings.devoptions.DevOptionsViewModel;
import com.drarerex.android.repositories.AwsSubscriptionFactory;
import com.drarerex.android.repositories.ObservableFactory;
import com.drarerex.android.repositories.ScheduleObservables;
import com.drarerex.android.repositories.SecondaryOverviewRepository;

/**
 * DoubleCheck singletons live per AppComponent2 instance, so two components built from the same
 * Application would each hold their own copies.
 */
public final class AppComponent2 implements AppComponent {
  /**
   * The same object is returned by applicationFactory.
   */
  public final Application application;

  /**
   * Source of the Context that contextModule and createRepository read, and the first argument to
   * most of the factory objects built in the constructor.
   */
  public final UtahGppStringComputer utahGppStringComputer;

  public final Provider<Application> applicationFactory;

  /**
   * Holds the AdjustManager, built once by ManagerProvider with argument 0 over the Application.
   */
  public final Provider<AdjustManager> playerManagerProvider;

  /**
   * Not memoized: every get() reads utahGppStringComputer.context again rather than a copy taken
   * at construction.
   */
  public final Provider<Context> contextModule;

  /**
   * One AppXConnectManager, shared by PlayerRepository, the player manager, the analytics manager,
   * sleep-timer analytics and both injected fragments.
   */
  public final Provider<AppXConnectManager> appxConnectProvider;

  /**
   * The Context's default SharedPreferences; profile ids, theme, PreferencesHolder, settings, dev
   * options, the player manager and the player fragment all read it through this one provider.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<ProfileIdStore> profileIdStoreProvider;

  public final Provider<ComScoreConfig> comscoreProvider;

  /**
   * Holds the NavigationManager that SwitchingProvider case 0 creates; it is memoized, so every
   * screen and use case navigates through the same instance.
   */
  public final Provider<NavigationManager> playerViewProvider;

  /**
   * Holds the single AppAnalytics; the analytics group objects built per call further down all
   * wrap this same instance.
   */
  public final Provider<AppAnalytics> trackingProvider;

  public final Provider<ThemeManager> themeManagerProvider;

  public final Provider<ObservableFactory> observableFactoryProvider;

  public final Provider<AwsSubscriptionFactory> awsSubscriptionFactoryProvider;

  /**
   * Stored without the DoubleCheck.provider wrapping that most fields get. It is passed into
   * sessionFactory and analyticsProvider.
   */
  public final OverviewAnalyticsProvider overviewUseCase;

  /**
   * Not memoized: each get() builds a new PlayerRepository with a new RecentPlayedRepository, and
   * only the DAO and the other inputs behind them are shared.
   */
  public final Provider<PlayerRepository> sessionFactory;

  public final Provider<AppXProgressManager> progressProvider;

  public final Provider<AppXPlayerManager> playerProvider;

  /**
   * Holds the NavigationHelper.
   */
  public final Provider<NavigationHelper> utilsProvider;

  public final Provider<AppXPlayerAnalyticsManager> analyticsProvider;

  public final Provider<LifecycleAnalytics> lifecycleAnalyticsProvider;

  public final Provider<ScheduleObservables> scheduleObservablesProvider;

  public final Provider<PodcastCache> episodeProvider;

  public final Provider<DeeplinkManager> deeplinkProvider;

  public final Provider<PreferencesHolder> helperProvider;

  /**
   * Plain provider object without DoubleCheck, like the next field, so repeated get() calls go
   * straight to it.
   */
  public final OverviewSettingsProvider overviewSettingsProvider;

  /**
   * Its get() runs once, inside the constructor, and the result is cast to DevOptionsUseCase.
   */
  public final OverviewInteractorProvider overviewInteractorUseCase;

  public final Provider<DevOptionsViewModel> devOptionsProvider;

  public final Provider<OverviewBySlugUseCase> overviewBySlugUseCase;

  public final Provider<OverviewBySlugUseCaseTwo> overviewBySlugUseCaseTwo;

  public final Provider<OverviewNavigator> overviewNavigatorProvider;

  public final Provider<AppXShortcutHandler> shortcutsProvider;

  public final Provider<OverviewRepository> navigationUseCaseRepositoryProvider;

  /**
   * Holds the OverviewScreenUseCase.
   */
  public final Provider<OverviewScreenUseCase> castProvider;

  public final Provider<NavigationUseCase> navigationUseCaseProvider;

  /**
   * Holds the OverviewPlayoutSubscriptionUseCase.
   */
  public final Provider<OverviewPlayoutSubscriptionUseCase> backendProvider;

  public final Provider<OverviewScheduleSubscriptionUseCase> scheduleSubscriptionUseCaseProvider;

  /**
   * From here to playerItemUseCaseProvider the field names do not match the types they hold, so go
   * by the generic type; for example, playerLoadUseCaseProvider holds
   * SubscribeActiveIndexStateUseCase.
   */
  public final Provider<SubscribeToActiveCollectionStateUseCase> playbackControlUseCaseProvider;

  public final Provider<SubscribeActiveIndexStateUseCase> playerLoadUseCaseProvider;

  public final Provider<SubscribeActiveItemStateUseCase> playerStartUseCaseProvider;

  public final Provider<SubscribeActiveCapabilitiesStateUseCase> playerSeekUseCaseProvider;

  public final Provider<SubscribeActiveAppXConnectStateUseCase> playerVolumeUseCaseProvider;

  public final Provider<SubscribeActiveAppXConnectDeviceConnectionStateUseCase> playerStopUseCaseProvider;

  public final Provider<SubscribeActiveAppXConnectProgressStateUseCase> playerPauseProvider;

  public final Provider<SubscribeActiveAppXConnectDurationStateUseCase> playerMuteUseCaseProvider;

  public final Provider<SubscribeActivePlayoutStateUseCase> playerSkipUseCaseProvider;

  public final Provider<ChangeActiveIndexUseCase> playerAutoPlayUseCaseProvider;

  public final Provider<SubscribeActiveScheduleStateUseCase> playerRetryUseCaseProvider;

  public final Provider<GetActiveItemUseCase> playerItemUseCaseProvider;

  /**
   * Holds PlayerInteractionUseCases despite the name.
   */
  public final Provider<PlayerInteractionUseCases> schedulingProvider;

  /**
   * Plain provider without DoubleCheck, built over AppAnalytics and ComScoreConfig; its result is
   * used as a ScreenTracker.
   */
  public final OverviewTrackingProvider overviewTrackingProvider;

  public final Provider<PlayerMovementUseCases> playerTrackingUseCaseProvider;

  /**
   * Holds the EmptyMiniPlayerUseCase that comes from the shared PlayerSleepUseCaseFactory
   * instance.
   */
  public final Provider<EmptyMiniPlayerUseCase> playerSleepUseCaseProvider;

  /**
   * Holds NavigateToVodcastWebviewUseCase.
   */
  public final Provider<NavigateToVodcastWebviewUseCase> playerTimestampUseCaseProvider;

  /**
   * Holds NavigateToLiveVideoWebviewUseCase despite the name.
   */
  public final Provider<NavigateToLiveVideoWebviewUseCase> batchProvider;

  /**
   * Holds TimerUseCases.
   */
  public final Provider<TimerUseCases> playerCollectionUseCaseProvider;

  public final Provider<SleepTimerAnalytics> sleepTimerAnalyticsProvider;

  public final Provider<AppXAudioManager> audioManagerProvider;

  public final Provider<AppXNotificationManager> notificationProvider;

  /**
   * The remote config that the app runs on, as last fetched.
   */
  public final Provider<AppXRemoteConfig> remoteConfigManagerProvider = AppXApp.AppXLocator::getAppXRemoteConfig;

  /**
   * Wires every provider in dependency order. Factory objects receive the other provider fields by
   * value when they are constructed, so a provider must be assigned before any line that passes it
   * along; passing it earlier would hand over null. Lambdas read fields only when get() runs, so
   * their order matters only if get() were called during construction.
   */
  public AppComponent2(UtahGppStringComputer utahGppStringComputer, RepositoryModule repositoryModule, Application application) {
    this.application = application;
    this.utahGppStringComputer = utahGppStringComputer;
    // Throws NullPointerException with this message when application is null, before any provider
    // exists.
    Preconditions.checkNotNull(application, "instance cannot be null");
    // Provider that always returns this exact Application instance.
    applicationFactory = InstanceFactory.create(application);
    // The raw (Provider) cast means the compiler does not check that get() returns the field's
    // type; a mismatch shows up only as a ClassCastException where the value is used.
    playerManagerProvider = DoubleCheck.provider((Provider) new ManagerProvider(utahGppStringComputer, applicationFactory, 0));
    contextModule = () -> utahGppStringComputer.context;
    // The same ManagerProvider class, with argument 1 and over the Context this time, yields the
    // AppXConnectManager.
    appxConnectProvider = DoubleCheck.provider((Provider) new ManagerProvider(utahGppStringComputer, contextModule, 1));
    // PreferenceManager.getDefaultSharedPreferences runs on the first get() only.
    sharedPreferencesProvider = DoubleCheck.provider(() -> PreferenceManager.getDefaultSharedPreferences(contextModule.get()));
    // OverviewInteractorProvider recurs below with arguments 5, 0, 4, 3 and 2 to back fields of
    // different types; here, argument 1 over SharedPreferences yields the ProfileIdStore.
    profileIdStoreProvider = DoubleCheck.provider((Provider) new OverviewInteractorProvider(sharedPreferencesProvider, 1));
    // TrackingProvider with argument 0 over the Context yields ComScoreConfig; with arguments 1
    // and 2 below it yields the progress manager and PreferencesHolder.
    comscoreProvider = DoubleCheck.provider((Provider) new TrackingProvider(utahGppStringComputer, contextModule, 0));
    // SwitchingProvider id 0 takes its case 0 branch and returns a new NavigationManager, and
    // DoubleCheck keeps the first one.
    playerViewProvider = DoubleCheck.provider((Provider) new SwitchingProvider(utahGppStringComputer, 0));
    trackingProvider = DoubleCheck.provider(() -> new AppAnalytics(contextModule.get(), profileIdStoreProvider.get()));
    // The first get() can set off the chain SharedPreferences, ProfileIdStore, AppAnalytics, with
    // each created at most once even when other providers ask for it later.
    themeManagerProvider = DoubleCheck.provider(() -> new ThemeManager(contextModule.get(), sharedPreferencesProvider.get(), profileIdStoreProvider.get(), trackingProvider.get()));
    // Method references defer to repositoryModule; with DoubleCheck, each module method runs at
    // most once, on first use, and the same holds for the later repositoryModule lines.
    observableFactoryProvider = DoubleCheck.provider(repositoryModule::observableFactory);
    awsSubscriptionFactoryProvider = DoubleCheck.provider(repositoryModule::awsSubscriptionFactory);
    // PlayerRepository, the analytics manager and the player fragment each cast its result to
    // AppXPlayerAnalytics; the class is reused below with arguments 0, 1 and 2 over other
    // providers.
    overviewUseCase = new OverviewAnalyticsProvider(trackingProvider, 3);
    // Local provider, not a field; its only use is as the input to persistenceProvider.
    Provider analyticsDatabaseProvider = DoubleCheck.provider((Provider) new AnalyticsDatabaseProvider(utahGppStringComputer, contextModule, 1));
    // Its result is cast to RecentlyPlayedDao when sessionBackend builds a repository; it is
    // memoized, so every RecentPlayedRepository shares one DAO.
    Provider persistenceProvider = DoubleCheck.provider((Provider) new PersistenceProvider(utahGppStringComputer, analyticsDatabaseProvider, 1));
    Provider<Context> sessionContextModule = contextModule;
    // Not memoized: each get() creates a RecentPlayedRepository, and sessionFactory is its only
    // caller.
    Provider<RecentPlayedRepository> sessionBackend = () -> new RecentPlayedRepository(sessionContextModule.get(),
        (RecentlyPlayedDao) persistenceProvider.get());
    this.sessionFactory = () -> new PlayerRepository(profileIdStoreProvider.get(), (AppXPlayerAnalytics) overviewUseCase.get(), sessionBackend.get(), sessionContextModule.get(), appxConnectProvider.get());
    // SwitchingProvider id 1 falls to the default branch and yields a ProgressRepository; this
    // local feeds only progressProvider.
    Provider progressRepositoryProvider = DoubleCheck.provider((Provider) new SwitchingProvider(utahGppStringComputer, 1));
    // TrackingProvider with argument 1 over the ProgressRepository yields the AppXProgressManager,
    // which PlayerProvider and OverviewRepository share.
    progressProvider = DoubleCheck.provider((Provider) new TrackingProvider(utahGppStringComputer, progressRepositoryProvider, 1));
    // Must come after sessionFactory and progressProvider, because PlayerProvider receives the
    // provider objects themselves. The first get() builds the one AppXPlayerManager that many
    // later providers depend on.
    this.playerProvider = DoubleCheck.provider((Provider) new PlayerProvider(utahGppStringComputer, contextModule, appxConnectProvider, observableFactoryProvider, awsSubscriptionFactoryProvider, sharedPreferencesProvider, this.sessionFactory, progressProvider));
    // Needs playerViewProvider, playerProvider and profileIdStoreProvider already assigned, for
    // the same reason.
    utilsProvider = DoubleCheck.provider((Provider) new NavigationUtilsFactory(utahGppStringComputer, playerViewProvider, this.playerProvider, profileIdStoreProvider));
    // Local copy of the field. From here on the bare name playerProvider means this local, which
    // is why later lines write this.playerProvider; both refer to the same provider.
    Provider<AppXPlayerManager> playerProvider = this.playerProvider;
    // Not memoized, but its only caller is the memoized analytics manager below, so one receiver
    // is built per component.
    Provider<VolumeLevelChangedBroadcastReceiver> playerBackend = () -> new VolumeLevelChangedBroadcastReceiver(contextModule.get(),
        playerProvider.get());
    // Arguments are evaluated left to right, so the player manager exists before the volume
    // receiver that takes it is built.
    analyticsProvider = DoubleCheck.provider(() -> new AppXPlayerAnalyticsManager(playerProvider.get(), appxConnectProvider.get(), trackingProvider.get(), (AppXPlayerAnalytics) overviewUseCase.get(), playerBackend.get()));
    // AnalyticsDatabaseProvider again, now with argument 0 over AppAnalytics, yields
    // LifecycleAnalytics.
    lifecycleAnalyticsProvider = DoubleCheck.provider((Provider) new AnalyticsDatabaseProvider(utahGppStringComputer, trackingProvider, 0));
    scheduleObservablesProvider = DoubleCheck.provider(repositoryModule::scheduleObservables);
    // Wraps the shared PodcastEpisodeProvider instance, which is used as the PodcastCache field
    // type.
    episodeProvider = DoubleCheck.provider((Provider) PodcastEpisodeProvider.InstanceHolder.INSTANCE);
    // Takes eight providers, and all of them must already be assigned above this line.
    deeplinkProvider = DoubleCheck.provider((Provider) new DeepLinkFactory(utahGppStringComputer, contextModule, playerViewProvider, utilsProvider, scheduleObservablesProvider, observableFactoryProvider, episodeProvider, this.playerProvider));
    helperProvider = DoubleCheck.provider((Provider) new TrackingProvider(utahGppStringComputer, sharedPreferencesProvider, 2));
    // Plain provider; its result is cast to DevOptionsPreferencesUseCase when the dev-options view
    // model is built.
    overviewSettingsProvider = new OverviewSettingsProvider(sharedPreferencesProvider, 3);
    overviewInteractorUseCase = new OverviewInteractorProvider(sharedPreferencesProvider, 5);
    // The constructor's only direct get(): the use case is created now, once, and captured by the
    // lambda below, so any exception it throws aborts construction of the component.
    DevOptionsUseCase devOptionsUseCase = (DevOptionsUseCase) overviewInteractorUseCase.get();
    // Memoized, so there is one DevOptionsViewModel per component, built on the first request.
    devOptionsProvider = DoubleCheck.provider(() -> new DevOptionsViewModel((DevOptionsPreferencesUseCase) overviewSettingsProvider.get(), devOptionsUseCase));
    Provider bySlugRepositoryProvider = DoubleCheck.provider(repositoryModule::overviewRepository);
    // OverviewAnalyticsProvider with argument 0 over the first overview repository yields
    // OverviewBySlugUseCase.
    overviewBySlugUseCase = DoubleCheck.provider((Provider) new OverviewAnalyticsProvider(bySlugRepositoryProvider, 0));
    Provider bySlugRepositoryTwoProvider = DoubleCheck.provider(repositoryModule::secondaryOverviewRepository);
    // OverviewSettingsProvider with argument 0 over the secondary repository yields
    // OverviewBySlugUseCaseTwo.
    overviewBySlugUseCaseTwo = DoubleCheck.provider((Provider) new OverviewSettingsProvider(bySlugRepositoryTwoProvider, 0));
    overviewNavigatorProvider = DoubleCheck.provider(() -> new OverviewNavigator(utilsProvider.get()));
    // PersistenceProvider with argument 0 over the Context yields AppXShortcutHandler; with
    // argument 1 above, it gave the DAO.
    shortcutsProvider = DoubleCheck.provider((Provider) new PersistenceProvider(utahGppStringComputer, contextModule, 0));
    // Needs the player manager, NavigationManager, shortcut handler and progress manager;
    // castProvider on the next line builds on this repository.
    navigationUseCaseRepositoryProvider = DoubleCheck.provider(() -> new OverviewRepository(this.playerProvider.get(), playerViewProvider.get(), shortcutsProvider.get(), progressProvider.get()));
    castProvider = DoubleCheck.provider(() -> new OverviewScreenUseCase(playerViewProvider.get(), navigationUseCaseRepositoryProvider.get()));
    navigationUseCaseProvider = DoubleCheck.provider((Provider) new OverviewInteractorProvider(playerViewProvider, 0));
    // Reads the Application through applicationFactory; the next line builds the schedule
    // counterpart from the same two providers through OverviewTrackingProvider with argument 0.
    backendProvider = DoubleCheck.provider(() -> new OverviewPlayoutSubscriptionUseCase(awsSubscriptionFactoryProvider.get(), applicationFactory.get()));
    scheduleSubscriptionUseCaseProvider = DoubleCheck.provider((Provider) new OverviewTrackingProvider(awsSubscriptionFactoryProvider, applicationFactory, 0));
    // Most lines from here to playerCollectionUseCaseProvider build one memoized use case over the
    // shared player manager, and inject(PlayerFragment) passes all of them to PlayerViewModel, so
    // every PlayerViewModel shares these instances.
    playbackControlUseCaseProvider = DoubleCheck.provider((Provider) new OverviewInteractorProvider(this.playerProvider, 4));
    playerLoadUseCaseProvider = DoubleCheck.provider((Provider) new PlayerUseCaseProvider(this.playerProvider, 2));
    playerStartUseCaseProvider = DoubleCheck.provider(() -> new SubscribeActiveItemStateUseCase(this.playerProvider.get()));
    playerSeekUseCaseProvider = DoubleCheck.provider((Provider) new OverviewInteractorProvider(this.playerProvider, 3));
    playerVolumeUseCaseProvider = DoubleCheck.provider((Provider) new OverviewSettingsProvider(this.playerProvider, 1));
    playerStopUseCaseProvider = DoubleCheck.provider((Provider) new PlayerUseCaseProvider(this.playerProvider, 1));
    playerPauseProvider = DoubleCheck.provider((Provider) new OverviewAnalyticsProvider(this.playerProvider, 1));
    playerMuteUseCaseProvider = DoubleCheck.provider(() -> new SubscribeActiveAppXConnectDurationStateUseCase(this.playerProvider.get()));
    playerSkipUseCaseProvider = DoubleCheck.provider((Provider) new OverviewAnalyticsProvider(this.playerProvider, 2));
    playerAutoPlayUseCaseProvider = DoubleCheck.provider((Provider) new OverviewInteractorProvider(this.playerProvider, 2));
    playerRetryUseCaseProvider = DoubleCheck.provider((Provider) new OverviewSettingsProvider(this.playerProvider, 2));
    playerItemUseCaseProvider = DoubleCheck.provider((Provider) new PlayerUseCaseProvider(this.playerProvider, 0));
    schedulingProvider = DoubleCheck.provider(() -> new PlayerInteractionUseCases(this.playerProvider.get()));
    overviewTrackingProvider = new OverviewTrackingProvider(trackingProvider, comscoreProvider, 1);
    // Takes its ScreenTracker from overviewTrackingProvider, not from createGroupAnalytics.
    playerTrackingUseCaseProvider = DoubleCheck.provider(() -> new PlayerMovementUseCases((ScreenTracker) overviewTrackingProvider.get(), playerViewProvider.get()));
    playerSleepUseCaseProvider = DoubleCheck.provider((Provider) PlayerSleepUseCaseFactory.InstanceHolder.INSTANCE);
    playerTimestampUseCaseProvider = DoubleCheck.provider(() -> new NavigateToVodcastWebviewUseCase(this.playerProvider.get(), utilsProvider.get(), contextModule.get()));
    batchProvider = DoubleCheck.provider(() -> new NavigateToLiveVideoWebviewUseCase(this.playerProvider.get(), utilsProvider.get(), contextModule.get()));
    playerCollectionUseCaseProvider = DoubleCheck.provider((Provider) new PlayerUseCaseProvider(this.playerProvider, 3));
    // ServiceAnalyticsProvider with argument 1 over AppAnalytics and AppXConnectManager yields
    // SleepTimerAnalytics; with argument 0 on the next line, over the Context and the player
    // manager, it yields AppXAudioManager.
    sleepTimerAnalyticsProvider = DoubleCheck.provider((Provider) new ServiceAnalyticsProvider(utahGppStringComputer, trackingProvider, appxConnectProvider, 1));
    audioManagerProvider = DoubleCheck.provider((Provider) new ServiceAnalyticsProvider(utahGppStringComputer, contextModule, this.playerProvider, 0));
    // The audio and notification managers both take the same AppXPlayerManager instance.
    notificationProvider = DoubleCheck.provider(() -> new AppXNotificationManager(contextModule.get(), this.playerProvider.get()));
  }

  /**
   * Returns a new ScreenTracker on each call, though the AppAnalytics and ComScoreConfig inside it
   * are the shared, memoized ones.
   */
  @Override
  public final ScreenTracker createGroupAnalytics() {
    return new ScreenTracker(trackingProvider.get(), comscoreProvider.get());
  }

  /**
   * A new PlayerTracking on each call, over the shared AppAnalytics; inject(PlayerFragment) uses
   * it for TrackPlayerStateUseCase.
   */
  public final PlayerTracking playerTracking() {
    return new PlayerTracking(trackingProvider.get());
  }

  /**
   * Sets the player screen's fields. Each call builds a new PlayerViewModel over the player use
   * cases, in the order of its constructor.
   */
  public final void inject(PlayerFragment fragment) {
    // The view model is new on each call, but its eighteen use cases are memoized, so two
    // fragments get separate view models over the same use case objects.
    PlayerViewModel viewModel = new PlayerViewModel(playbackControlUseCaseProvider.get(), playerLoadUseCaseProvider.get(), playerStartUseCaseProvider.get(), playerSeekUseCaseProvider.get(), playerVolumeUseCaseProvider.get(), playerStopUseCaseProvider.get(), playerPauseProvider.get(), playerMuteUseCaseProvider.get(), playerSkipUseCaseProvider.get(), playerAutoPlayUseCaseProvider.get(), playerRetryUseCaseProvider.get(), playerItemUseCaseProvider.get(), schedulingProvider.get(), playerTrackingUseCaseProvider.get(), playerSleepUseCaseProvider.get(), playerTimestampUseCaseProvider.get(), batchProvider.get(), playerCollectionUseCaseProvider.get());
    // Set after construction because it is not a constructor argument; each call also gets a new
    // TrackPlayerStateUseCase and PlayerTracking.
    viewModel.trackPlayerStateUseCase = new TrackPlayerStateUseCase(playerTracking(), playerViewProvider.get());
    fragment.viewModel = viewModel;
    fragment.navigationUtils = utilsProvider.get();
    fragment.navigationManager = playerViewProvider.get();
    fragment.navigationAnalytics = createNavigationAnalytics();
    // The cast is needed because overviewUseCase is declared as OverviewAnalyticsProvider; it
    // fails with ClassCastException if the result is not an AppXPlayerAnalytics.
    fragment.appXPlayerAnalytics = (AppXPlayerAnalytics) overviewUseCase.get();
    fragment.sleepTimerAnalytics = sleepTimerAnalyticsProvider.get();
    fragment.sharedPreferences = sharedPreferencesProvider.get();
    fragment.appXConnect = appxConnectProvider.get();
    // Requires the player manager to be an AppXPlayerManagerImpl; any other AppXPlayerManager
    // makes this cast throw ClassCastException.
    fragment.appXPlayerManagerImpl = (AppXPlayerManagerImpl) playerProvider.get();
  }

  /**
   * Sets the episode page's fields, with a new EpisodeViewModel over the player and the content
   * backend.
   */
  public final void inject(PodcastEpisodePageFragment fragment) {
    // Fetched once into a local, so the four player use cases below take the same object without
    // repeated provider calls.
    AppXPlayerManager playerManager = playerProvider.get();
    // All five use cases are created fresh for each injection; only the observable factory,
    // navigation helper, Context and PodcastCache come from shared providers.
    fragment.viewModel = new EpisodeViewModel(new CollectionBySlugUseCase(observableFactoryProvider.get()), new EpisodePlayerLauncher(playerManager, utilsProvider.get(), contextModule.get()), new EpisodePlayer(playerManager), new EpisodePlaybackUseCase(playerManager), new PlayStateObservableUseCase(playerManager), episodeProvider.get());
    fragment.navigationUtils = utilsProvider.get();
    fragment.navigationAnalytics = createNavigationAnalytics();
    fragment.appxConnect = appxConnectProvider.get();
    // A new PodcastAnalytics per injection, wrapping the shared AppAnalytics.
    fragment.podcastAnalytics = new PodcastAnalytics(trackingProvider.get());
    // Gets a new ScreenTracker from createGroupAnalytics.
    fragment.appXAnalyticsManager = createGroupAnalytics();
  }

  /**
   * A new NavigationAnalytics on each call, over the shared AppAnalytics; both inject methods call
   * it.
   */
  @Override
  public final NavigationAnalytics createNavigationAnalytics() {
    return new NavigationAnalytics(trackingProvider.get());
  }

  @Override
  public final ConnectivityMonitor createRepository() {
    // Reads the context straight from utahGppStringComputer rather than through contextModule.
    Context context = utahGppStringComputer.context;
    // Throws NullPointerException when the context is null, before the monitor is built.
    Preconditions.checkNotNull(context);
    // Not memoized: each call creates a new ConnectivityMonitor.
    return new ConnectivityMonitor(context);
  }
}
