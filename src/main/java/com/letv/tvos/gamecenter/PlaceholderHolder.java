/*
 * Declares an empty public class with no fields or methods.
 */
package com.letv.tvos.gamecenter;

public final class PlaceholderHolder {
}
