/*
 * Stand-in for Fresco (com.facebook.fresco), whose image pipeline needs native code that does not
 * load under Robolectric: only the members the app calls; it fetches and decodes images itself.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

/** A hierarchy and controller for a custom view; the image loads while attached. */
public class DraweeHolder {
    private final GenericDraweeHierarchy hierarchy;
    private final View owner;
    private AbstractDraweeController controller;
    private boolean attached;

    private DraweeHolder(GenericDraweeHierarchy hierarchy, Context context) {
        this.hierarchy = hierarchy;
        // The owner is a new unattached View, so a finished load repaints nothing on screen;
        // unlike Fresco, callers must fetch getTopLevelDrawable again.
        this.owner = new View(context);
    }

    public static DraweeHolder create(GenericDraweeHierarchy hierarchy, Context context) {
        return new DraweeHolder(hierarchy, context);
    }

    public Drawable getTopLevelDrawable() {
        return hierarchy.getTopLevelDrawable();
    }

    public AbstractDraweeController getController() {
        return controller;
    }

    public void setController(AbstractDraweeController newController) {
        controller = newController;
        if (attached && controller != null) {
            controller.attach(hierarchy, owner);
        }
    }

    public void onAttach() {
        attached = true;
        if (controller != null) {
            controller.attach(hierarchy, owner);
        }
    }

    public void onDetach() {
        attached = false;
    }
}
