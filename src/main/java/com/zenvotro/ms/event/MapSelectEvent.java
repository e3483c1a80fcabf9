/*
 * Event object that pairs an ability id string with an int radius; both are set in the constructor
 * and can be replaced later through the setters.
 */
package com.zenvotro.ms.event;

public class MapSelectEvent {
    String abilityId;
    int numRadius;

    public MapSelectEvent(String abilityId, int numRadius) {
        this.abilityId = abilityId;
        this.numRadius = numRadius;
    }

    public String getAbilityId() {
        return abilityId;
    }

    public void setAbilityId(String abilityId) {
        this.abilityId = abilityId;
    }

    public int getNumRadius() {
        return numRadius;
    }

    public void setNumRadius(int numRadius) {
        this.numRadius = numRadius;
    }
}
