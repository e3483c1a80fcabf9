/*
 * Preference key strings read and written by CommonConstant; the quoted values, not the field
 * names, are what reach storage.
 */
package com.zenvotro.ms.common;

/**
 * SP标签常量
 */

public class SPConstant {
    public static String UserName="userame";
    public static String UserPass="userpass";
    public static String phone="phone";
    public static String x_token="x_token";
    public static String ni_ckname="ni_ckname";
    public static String UserId="UserId";//商家id

}
