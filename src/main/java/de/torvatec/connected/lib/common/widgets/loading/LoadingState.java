/*
 * Stages of a loading flow, from its start to its possible finishing outcomes.
 */
package de.torvatec.connected.lib.common.widgets.loading;

public enum LoadingState {

  INIT_LOADING, LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE, LOADING_COMPLETED_WITH_ERROR,
  LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE, LOADING_COMPLETED
}
