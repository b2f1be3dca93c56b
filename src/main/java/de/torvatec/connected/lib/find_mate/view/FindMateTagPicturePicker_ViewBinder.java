/*
 * Connects FindMateTagPicturePicker to its view bindings by returning a
 * FindMateTagPicturePickerBinding built from the target, finder and source.
 */
package de.torvatec.connected.lib.find_mate.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FindMateTagPicturePicker_ViewBinder implements ViewBinder<FindMateTagPicturePicker> {
    @Override
    public Unbinder bind(Finder finder, FindMateTagPicturePicker target, Object source) {
        return new FindMateTagPicturePickerBinding<>(target, finder, source);
    }
}
