package de.torvatec.connected.lib.common.lifecycle;

/**
 * This interface represents a model execution flow based on a linear progression to init and deinit.
 */
public interface Initializable {

    /**
     * Initializes the controller.
     */
    void init();

    /**
     * De-initializes the controller.
     */
    void deinit();
}
