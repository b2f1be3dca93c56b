package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.cararea.custom_views.view.CarAreaWidgetBase;

/**
 * CarArea view component, that injects objects into the corresponding view.
 *
 */
public interface CarAreaViewComponent {
    /**
     * The single overload accepts any subclass through its base type CarAreaWidgetBase.
     */
    void inject(CarAreaWidgetBase carAreaWidgetBase);
}
