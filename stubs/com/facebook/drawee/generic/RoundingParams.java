/*
 * Stand-in for Fresco (com.facebook.fresco), whose image pipeline needs native code that does not
 * load under Robolectric: only the members the app calls; it fetches and decodes images itself.
 */
package com.facebook.drawee.generic;

public class RoundingParams {
}
