/*
 * Event carrying the picked label text, set in the constructor.
 */
package com.zenvotro.ms.event;

/**
 * Label picked in the order source picker.
 */
public class OptionsSelectEvent {
    String value;

    public OptionsSelectEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
