package de.torvatec.connected.lib.pin.model;

/**
 * Defines the keys of the PIN keyboard. Digit keys carry the digit they append to the entered
 * PIN; the clear key carries an empty value.
 */
public enum PinButton {
    BUTTON_0("0"),
    BUTTON_1("1"),
    BUTTON_2("2"),
    BUTTON_3("3"),
    BUTTON_4("4"),
    BUTTON_5("5"),
    BUTTON_6("6"),
    BUTTON_7("7"),
    BUTTON_8("8"),
    BUTTON_9("9"),
    BUTTON_CLEAR("");

    private final String buttonValue;

    PinButton(String buttonValue) {
        this.buttonValue = buttonValue;
    }

    public String getButtonValue() {
        return buttonValue;
    }
}
