package de.torvatec.connected.lib.service_appointment.model;

/**
 * Default implementation of the factory for creating {@link CostEstimate} instances.
 */
public class DefaultCostEstimateFactory implements CostEstimateFactory {

  @Override
  public CostEstimate create() {
    // Each call returns a new estimate with all totals at zero, so estimates never share sums.
    return new CostEstimate();
  }

}
