/*
 * Declares a single method that injects dependencies into an AmazonAlexaActivity.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.amazon_alexa_hub_service.views.AmazonAlexaActivity;

public interface AmazonAlexaActivityInjector {
    void inject(AmazonAlexaActivity injectTarget);
}
