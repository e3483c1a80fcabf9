/*
 * Event carrying the picked projects for the map store search, together with the three level names
 * shown for that pick. All values are set in the constructor and exposed through getters and
 * setters.
 */
package com.zenvotro.ms.event;

import com.zenvotro.ms.bean.AddProjectBean;

import java.util.List;

/**
 * Projects picked for the store search on the map, with the names of the three levels (class,
 * sub-class, first project).
 */
public class FindMapProjectEvent {
    List<AddProjectBean> list;
    String nameOne;
    String nameTwo;
    String nameThree;

    /**
     * Keeps the list reference it is given, not a copy, so later changes to that list show through
     * the event.
     */
    public FindMapProjectEvent(List<AddProjectBean> list, String nameOne, String nameTwo, String nameThree) {
        this.list = list;
        this.nameOne = nameOne;
        this.nameTwo = nameTwo;
        this.nameThree = nameThree;
    }

    public List<AddProjectBean> getList() {
        return list;
    }

    public void setList(List<AddProjectBean> list) {
        this.list = list;
    }

    public String getNameOne() {
        return nameOne;
    }

    public void setNameOne(String nameOne) {
        this.nameOne = nameOne;
    }

    public String getNameTwo() {
        return nameTwo;
    }

    public void setNameTwo(String nameTwo) {
        this.nameTwo = nameTwo;
    }

    public String getNameThree() {
        return nameThree;
    }

    public void setNameThree(String nameThree) {
        this.nameThree = nameThree;
    }
}
