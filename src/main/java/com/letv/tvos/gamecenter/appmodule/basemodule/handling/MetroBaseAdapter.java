/*
 * Declares no members; it only passes GridAdapter's abstract methods on to subclasses.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

public abstract class MetroBaseAdapter extends GridAdapter {
}
