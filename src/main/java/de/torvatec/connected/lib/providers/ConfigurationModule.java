/*
 * Holds the construction logic called by this package's configuration factories. It turns Android
 * resources into the platform and brand strings, and builds the configuration repository and the
 * terms provider from the gateway API, scheduler and those strings. It combines the repository,
 * terms provider and other stores into the configuration manager, which in turn feeds the EULA
 * controller. Two methods are static so their callers need no module instance, and every
 * object-building method returns a new instance per call.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManagerImpl;
import de.torvatec.connected.lib.configuration_manager.model.factory.AppConfigurationsFactory;
import de.torvatec.connected.lib.configuration_manager.model.factory.AppConfigurationsFactoryImpl;
import de.torvatec.connected.lib.configuration_manager.model.factory.ConfigurationMapper;
import de.torvatec.connected.lib.configuration_manager.model.factory.PolicyItemFactoryImpl;
import de.torvatec.connected.lib.configuration_manager.eula.EulaPresenter;
import de.torvatec.connected.lib.configuration_manager.eula.EulaController;
import de.torvatec.connected.lib.configuration_manager.repository.ConfigurationProvider;
import de.torvatec.connected.lib.configuration_manager.repository.ServiceManagerConfigRepository;
import de.torvatec.connected.lib.configuration_manager.settings.AlexaSettings;
import de.torvatec.connected.lib.eula.acceptance.ContentServerTermsProvider;
import de.torvatec.connected.lib.eula.acceptance.TermsProvider;
import de.torvatec.connected.lib.eula.storage.EulaStore;
import de.torvatec.connected.lib.locale.LocaleSource;

/**
 * Has no fields, so one instance can serve any number of factories and calls.
 */
public class ConfigurationModule {

  /**
   * Static and argument-free, so ConfigStoreFactory can be an enum without a module; each call
   * returns a new AppConfigurationsFactoryImpl.
   */
  public static AppConfigurationsFactory provideConfigStore() {
    return new AppConfigurationsFactoryImpl();
  }

  /**
   * Returns a new PolicyItemFactoryImpl per call; it is static for the same reason as
   * provideConfigStore.
   */
  public static ConfigurationMapper provideConfigDefaults() {
    return new PolicyItemFactoryImpl();
  }

  /**
   * Platform name string.
   *
   * @param resources the resources
   *
   * @return the string
   */
  public String platformName(Resources resources) {
    // Resources.getString throws Resources.NotFoundException if the id is not present, so a
    // missing resource fails here rather than yielding a name.
    return resources.getString(AppResources.StringResources.ANDROID);
  }

  /**
   * Brand name string.
   *
   * @param resources the resources
   *
   * @return the string
   */
  public String brandName(Resources resources) {
    // Same lookup as platformName but with the brand resource id. Both results are plain Strings,
    // so callers distinguish them only by which method produced them.
    return resources.getString(AppResources.StringResources.APPLICATION_BRAND);
  }

  /**
   * Configuration provider.
   *
   * @param connectedApplication connected application
   * @param appConfigurationsFactory app configurations factory
   * @param configurationMapper configuration mapper
   * @param publicGatewayApi public gateway API
   * @param schedulerProvider the scheduler provider
   * @param platformName platform name
   * @param brandName brand name
   * @return the config provider
   */
  public static ConfigurationProvider provideConfigRepository(ConnectedApplication connectedApplication,
                                                  AppConfigurationsFactory appConfigurationsFactory,
                                                  ConfigurationMapper configurationMapper,
                                                  IPublicGatewayApi publicGatewayApi,
                                                  SchedulerProvider schedulerProvider,
                                                  String platformName,
                                                  String brandName) {
    // Passes all seven arguments through unchanged and in order. The repository receives both name
    // strings, so swapping platformName and brandName at the call site would not be caught by the
    // type checker.
    return new ServiceManagerConfigRepository(connectedApplication, appConfigurationsFactory, configurationMapper, publicGatewayApi, schedulerProvider, platformName, brandName);
  }


  /**
   * Eula terms provider.
   *
   * @param publicGatewayApi the public gateway api
   * @param schedulerProvider the scheduler provider
   * @param platformName platform name
   * @param brandName brand name
   * @return the terms provider
   */
  public TermsProvider provideEulaRepository(IPublicGatewayApi publicGatewayApi, 
                                        SchedulerProvider schedulerProvider,
                                        String platformName,
                                        String brandName) {
    // Takes the same gateway, scheduler and name strings as provideConfigRepository but returns a
    // ContentServerTermsProvider. Because it is an instance method, EulaServiceFactory must hold a
    // module object.
    return new ContentServerTermsProvider(publicGatewayApi,
        schedulerProvider,
                      platformName,
                      brandName);
  }

  public ConfigurationManager provideConfigurationManager(ConfigurationProvider configurationProvider,
                                                          AlexaSettings alexaSettings,
                                                          EulaStore eulaStore,
                                                          TermsProvider termsProvider,
                                                          ConfigurationMapper configurationMapper,
                                                          LocaleSource localeSource,
                                                          Resources resources) {
    // The flag is read from resources on every call and passed on as a plain boolean, so the
    // manager sees the value current at construction. Resources.getBoolean throws
    // NotFoundException if the id is absent.
    boolean shouldHideConnectedDriveTerms = resources
        .getBoolean(AppResources.BooleanResources.SHOULD_HIDE_CONNECTED_DRIVE_TERMS);
    // The manager does not keep Resources itself, only the derived flag.
    return new ConfigurationManagerImpl(configurationProvider,
                                                           alexaSettings,
                                                           eulaStore, termsProvider,
                                                           configurationMapper,
                                                           localeSource,
                                                           shouldHideConnectedDriveTerms);
  }

  /**
   * Eula controller.
   *
   * @param configurationManager the configuration manager
   * @param analyticsTracker        analytics tracker
   *
   * @return the eula controller
   */
  public EulaController provideConfigSettings(ConfigurationManager configurationManager,
                                                                     AnalyticsTracker analyticsTracker) {
    // Wraps the manager and tracker in a new EulaPresenter, exposed only through the
    // EulaController type.
    return new EulaPresenter(configurationManager, analyticsTracker);
  }
}
