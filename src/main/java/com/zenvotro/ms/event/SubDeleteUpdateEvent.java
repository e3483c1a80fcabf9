/*
 * Has no fields, so an instance conveys nothing beyond its type.
 */
package com.zenvotro.ms.event;

public class SubDeleteUpdateEvent {
}
