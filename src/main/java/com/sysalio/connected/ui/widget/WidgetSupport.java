/*
 * Shared helpers the widgets use to reach the car. Each write looks up the application's RHMI
 * adapter by the widget's app name, then sets a data model or property keyed by the widget's id.
 * It also packs formatted-text requests and reads the first integer argument of car actions.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;

/**
 * Pushes the data models and extra properties of widgets to the car.
 */
final class WidgetSupport {

    private WidgetSupport() {
    }

    static RhmiAdapterWrapper rhmi(CarWidget widget) {
        // The adapter is looked up on every call, so the result follows the app's current
        // registration. A null result becomes a ConnectionException naming the app.
        RhmiAdapterWrapper rhmi = (RhmiAdapterWrapper) Services.getInstance(widget.getAppName(),
                "RhmiAdapterWrapper");
        if (rhmi == null) {
            throw new ConnectionException("Application " + widget.getAppName() + " is not connected");
        }
        return rhmi;
    }

    static void setData(CarWidget widget, String model, Object value) {
        rhmi(widget).setData(widget.getId(), model, value);
    }

    static void setProperty(CarWidget widget, RhmiPropertyType type, boolean value) {
        rhmi(widget).setProperty(widget.getId(), type, value);
    }

    static Object formatted(int textId, Object[] args) {
        // For example, formatted(7, {"a"}) gives [7, ["a"]], and the id and arguments are not
        // combined here.
        return new Object[] { textId, args };
    }

    static int intArg(java.util.Map<Integer, Object> args) {
        Object value = args == null ? null : args.get(0);
        // For example, {0: 3L} gives 3, {0: "3"} gives -1 because strings are not parsed, and a
        // null map gives -1.
        return value instanceof Number ? ((Number) value).intValue() : -1;
    }
}
