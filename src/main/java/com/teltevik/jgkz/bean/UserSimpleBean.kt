/*
 * Empty class that declares no fields or methods.
 */
package com.teltevik.jgkz.bean

class UserSimpleBean {
}
