/*
 * Marker type with no state; its only meaning is its class.
 */
package com.teltevik.jgkz.bean;

public class LoginOutEvent {
}
