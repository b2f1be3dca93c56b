/*
 * Wraps the "segments" array of an event line; getSegments returns null, not an empty list, when
 * that key is missing.
 */
package de.torvatec.connected.lib.apis.gateway.models.routeresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SegmentList {

    @Expose
    @SerializedName("segments")
    private List<Segment> segments;

    public SegmentList() {
    }

    public List<Segment> getSegments() {
        return segments;
    }
}
