/*
 * Event object that carries a list of MapMasterAddressBean entries, stored by reference as passed
 * to the constructor or setter.
 */
package com.zenvotro.ms.event;

import com.zenvotro.ms.bean.MapMasterAddressBean;

import java.util.List;

public class MapSelectStoreEvent {
    List<MapMasterAddressBean> list;

    public MapSelectStoreEvent(List<MapMasterAddressBean> list) {
        this.list = list;
    }

    public List<MapMasterAddressBean> getList() {
        return list;
    }

    public void setList(List<MapMasterAddressBean> list) {
        this.list = list;
    }
}
