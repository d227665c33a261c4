/*
 * Declares an empty class with no fields or members.
 */
package com.teltevik.jgkz.bean

class StartLocationBean
