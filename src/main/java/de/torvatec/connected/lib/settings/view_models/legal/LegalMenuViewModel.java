package de.torvatec.connected.lib.settings.view_models.legal;

import de.torvatec.connected.lib.routing.LegalDestination;
import de.torvatec.connected.lib.settings.destinations.LegalDocument;

import java.util.List;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public interface LegalMenuViewModel {

    List<LegalDocument> getDocuments();

    /**
     * Emits the destination to navigate to when a document is clicked.
     *
     * @return a {@link PublishSubject} emitting {@link LegalDestination}
     */
    PublishSubject<LegalDestination> getNavigation();

    /**
     * Notifies that a document is clicked and should be navigated to.
     * The navigate destination can be subscribed through {@link #getNavigation()}
     *
     * @param legalDocument the document pressed
     */
    void onDocumentClicked(LegalDocument legalDocument);

    /**
     * Input side: the view pushes switch changes here, and each value is tracked and then saved.
     */
    PublishSubject<Boolean> getAnalyticsToggleChanges();

    /**
     * Current tracking state, replayed to new subscribers.
     */
    BehaviorSubject<Boolean> getAnalyticsEnabled();

}
