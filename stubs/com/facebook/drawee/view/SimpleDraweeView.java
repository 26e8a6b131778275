/*
 * Stand-in for Fresco (com.facebook.fresco), whose image pipeline needs native code that does not
 * load under Robolectric: only the members the app calls; it fetches and decodes images itself.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

public class SimpleDraweeView extends ImageView {
    private GenericDraweeHierarchy hierarchy;
    private AbstractDraweeController controller;

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(GenericDraweeHierarchy newHierarchy) {
        hierarchy = newHierarchy;
        setImageDrawable(hierarchy.getTopLevelDrawable());
    }

    public AbstractDraweeController getController() {
        return controller;
    }

    public void setController(AbstractDraweeController newController) {
        controller = newController;
        setImageDrawable(hierarchy.getTopLevelDrawable());
        if (controller != null) {
            controller.attach(hierarchy, this);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // Unlike Fresco, which builds a controller to load the URI, the URI is ignored here: the
        // image is cleared and the placeholder shown.
        controller = null;
        hierarchy.setImage(null);
        setImageDrawable(hierarchy.getTopLevelDrawable());
    }
}
