/*
 * Declares AboutView as a class with no members.
 */
package com.teltevik.jgkz.mvp.view

class AboutView
