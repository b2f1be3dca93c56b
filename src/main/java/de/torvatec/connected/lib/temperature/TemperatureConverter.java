package de.torvatec.connected.lib.temperature;

/**
 * Defines a type encapsulating the functionality to convert from °C to °F.
 */
public interface TemperatureConverter {
    /**
     * @param value The °C value to be converted to °F.
     * @return The converted °F value.
     */
    double toFahrenheit(double value);
}
