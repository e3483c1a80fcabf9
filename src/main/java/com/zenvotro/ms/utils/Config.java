/*
 * Process-wide mutable static fields that other code reads and writes to share state, such as the
 * current VIN, EPC ids and brand, the video cache path, and the selected home and order tab
 * positions.
 */
package com.zenvotro.ms.utils;

public class Config {

    public static String vin = "";
    public static String epcId = "";
    public static String epcId2 = "";
    public static String carDescripe;

    public static String brandId = "";

    public static final String GD_MAP_ID = "YOUR_AMAP_KEY";

    public static int type;

    public static int homeTip;

    public static String chejiaNumber;

    //视频缓存路径
    public static String videoCachePath;

    //主页tab选中position
    public static int homeIndex;

    //订单tab选中position
    public static int orderIndex;

}
