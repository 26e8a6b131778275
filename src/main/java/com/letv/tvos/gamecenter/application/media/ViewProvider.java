/*
 * Supplies a View through getView to whoever holds the provider.
 */
package com.letv.tvos.gamecenter.application.media;

import android.view.View;

public abstract interface ViewProvider
{
  public abstract View getView();
}
