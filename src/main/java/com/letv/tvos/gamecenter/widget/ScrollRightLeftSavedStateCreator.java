/*
 * Creator callbacks for ScrollRightLeftViewPager.SavedState: createFromParcel rebuilds an instance
 * from a Parcel using the supplied class loader, and newArray allocates arrays of the requested
 * size.
 */
package com.letv.tvos.gamecenter.widget;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class ScrollRightLeftSavedStateCreator implements ParcelableCompatCreatorCallbacks {
    ScrollRightLeftSavedStateCreator() {
    }

    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ScrollRightLeftViewPager.SavedState(parcel, classLoader);
    }

    public final Object[] newArray(int i) {
        return new ScrollRightLeftViewPager.SavedState[i];
    }
}
