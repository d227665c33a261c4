/*
 * A final class with no members, so it offers nothing to call.
 */
package com.teltevik.jgkz.utils;

public final class PlaceholderUtils {
}
