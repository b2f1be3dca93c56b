/*
 * Tag keyed by a MAC string that holds a position and an index, both package-visible.
 */
package de.torvatec.connected.lib.find_mate.model.tag;

public class PositionedTag extends BaseTag {
    int position;
    int index;


    public PositionedTag(String mac, int position, int index) {
        super(mac);
        this.position = position;
        this.index = index;
    }
}
