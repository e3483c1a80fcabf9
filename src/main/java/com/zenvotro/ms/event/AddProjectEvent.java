/*
 * Event object that carries a list of AddProjectBean items, held by reference exactly as it was
 * passed in, not copied.
 */
package com.zenvotro.ms.event;

import com.zenvotro.ms.bean.AddProjectBean;

import java.util.List;

public class AddProjectEvent {
    List<AddProjectBean> list;

    public AddProjectEvent(List<AddProjectBean> list) {
        this.list = list;
    }

    public List<AddProjectBean> getList() {
        return list;
    }

    public void setList(List<AddProjectBean> list) {
        this.list = list;
    }
}
