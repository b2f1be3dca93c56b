/*
 * Lifecycle-aware list contract for FindMateTag items that also reports ready-to-use state.
 * Observers get list, count, loading, empty, title and selection streams. Callers load, read size,
 * get or delete by position, and add, save, update or remove tags, removal taking an identifier
 * string.
 */
package de.torvatec.connected.lib.find_mate.presenter;

import java.util.List;

import de.torvatec.connected.lib.common.lifecycle.LifecycleAware;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.routing.TagActionRoute;

import rx.Observable;

public interface FindMateTagStore extends LifecycleAware, ReadyToUseSource {
    Observable<List<FindMateTag>> observeTagList();

    Observable<Integer> observeCount();

    Observable<Boolean> observeLoading();

    Observable<Boolean> observeEmpty();

    Observable<String> observeTitle();

    int size();

    void deleteTagAt(int position);

    void load();

    void addTag(FindMateTag tag);

    void saveTag(FindMateTag tag);

    void removeTag(String identifier);

    Observable<Singleton> observeSelection();

    Observable<Pair<TagActionRoute, String>> observeSelectedTag();

    FindMateTag getTagAt(int position);

    void updateTag(FindMateTag tag);
}
