/*
 * Contract for fragments that the host can show or hide, optionally animated in a
 * DisplayDirection, and whose views it can collect as a Vector.
 */
package com.xu.xutvgame.base;

import android.support.v4.app.Fragment;
import android.view.View;

import com.xu.xutvgame.fragment.DisplayDirection;

import java.util.Vector;

public abstract class BaseFragment extends Fragment
{
	public abstract void onDisplay(boolean display, boolean anim, DisplayDirection displayDirection, boolean isShowLeft);
	public abstract Vector<View> getViews();
}
