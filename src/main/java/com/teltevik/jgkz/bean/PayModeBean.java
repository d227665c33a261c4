/*
 * Two package-private fields, a type code and a name, with no accessors.
 */
package com.teltevik.jgkz.bean;

public class PayModeBean {

    int type;


    String name;
}
