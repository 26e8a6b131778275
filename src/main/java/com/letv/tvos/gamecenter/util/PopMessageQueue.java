package com.letv.tvos.gamecenter.util;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.model.PopMessageModel;

import java.util.LinkedList;

public final class PopMessageQueue {
  private static PopMessageQueue instance = null;
  LinkedList<PopMessageModel> queue = new LinkedList<PopMessageModel>();
  boolean popupShowing = false;
  private int popupLimit = 20;

  private PopMessageQueue() {
  }

  /**
   * Synchronized so concurrent first calls still create one instance.
   */
  public static synchronized PopMessageQueue getInstance() {
    if (instance == null) {
      instance = new PopMessageQueue();
    }
    return instance;
  }

  public final PopMessageQueue enqueue(PopMessageModel content) {
    // New messages go in at the head and are shown from the tail, oldest first.
    this.queue.push(content);
    return this;
  }

  public final void reset(PopupWindowManager manager) {
    manager.dismiss();
    this.popupShowing = false;
  }

  public final void show(PopupWindowManager manager, AndroidApplication application) {
    // While a popup is showing, this does nothing, and the listener is not replaced either.
    if (!popupShowing) {
      manager.setListener(new PopupQueueRunner(this, manager, application));
      // On an empty queue, the listener is still set but nothing is shown and popupShowing stays
      // false.
      if (this.queue.size() > 0) {
        manager.show(this.queue.pollLast());
        popupShowing = true;
      }
    }
  }
}
