/*
 * Event carrying the order search text; the single field is set in the constructor.
 */
package com.zenvotro.ms.event;

/**
 * Order search text typed in order management, sent to every order tab. "0" clears the search.
 */
public class ManagementSearchEvent {
    String number;

    public ManagementSearchEvent(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
