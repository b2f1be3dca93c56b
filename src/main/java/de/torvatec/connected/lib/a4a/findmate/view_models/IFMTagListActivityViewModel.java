/*
 * Declares what the tag list screen reads from its view model: full row lists, single rows keyed
 * by index, out-of-range tags and navigation targets. It also takes row presses by position and
 * inherits its lifecycle calls from Initializable.
 */
package de.torvatec.connected.lib.a4a.findmate.view_models;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.findmate.models.FMImageIdTextStringImageIdContainer;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.find_mate.model.Tag;

import java.util.List;

import rx.Observable;

public interface IFMTagListActivityViewModel extends Initializable {
    @NonNull
    Observable<List<FMImageIdTextStringImageIdContainer>> findMateTagListUpdate();

    @NonNull
    Observable<Pair<Integer, FMImageIdTextStringImageIdContainer>> findMateTagItemUpdate();

    @NonNull
    Observable<Tag> tagIsOutOfRangeUpdate();

    @NonNull
    Observable<Pair<LatLng, String>> onStartNavigationToIntent();

    void onListEntryPressed(int position);
}
