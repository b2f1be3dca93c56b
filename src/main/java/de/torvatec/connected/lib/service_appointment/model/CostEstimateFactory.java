package de.torvatec.connected.lib.service_appointment.model;

/**
 * Factory for creating {@link CostEstimate} instances.
 */
public interface CostEstimateFactory {

  /**
   * Creates an instance of {@link CostEstimate}.
   *
   * @return an instance of {@link CostEstimate}
   */
  CostEstimate create();

}
