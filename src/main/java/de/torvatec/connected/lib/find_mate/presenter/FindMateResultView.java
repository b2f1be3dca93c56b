/*
 * Lifecycle-aware view contract that emits results pairing a TagRegistrationDestination with a
 * string and can be dismissed.
 */
package de.torvatec.connected.lib.find_mate.presenter;

import de.torvatec.connected.lib.common.lifecycle.LifecycleAware;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.routing.TagRegistrationDestination;

import rx.Observable;

public interface FindMateResultView extends LifecycleAware {
    Observable<Pair<TagRegistrationDestination, String>> observeResult();

    void dismiss();
}
