/*
 * Two constants, LEFT and RIGHT, with no fields or behaviour attached.
 */
package com.xu.xutvgame.fragment;

/** The side from which a page slides in. */
public enum DisplayDirection {
	LEFT, RIGHT
}
