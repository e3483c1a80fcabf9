/*
 * Event carrying a start and end of the date range and the current search text, all as strings set
 * in the constructor.
 */
package com.zenvotro.ms.event;

/**
 * Date range picked in order management (unix seconds as text, "0" for none), with the search
 * text of that moment.
 */
public class SearchDateEvent {
    /**
     * Both ends are text, so comparing or ordering them needs parsing first. Nothing checks that
     * the start is not after the end.
     */
    String startDate;
    String endDate;
    /**
     * Sent along with the dates so a receiver can apply both filters in one request.
     */
    String number;

    public SearchDateEvent(String startDate, String endDate, String number) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.number = number;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
