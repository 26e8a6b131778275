/*
 * Builds ViewPager.SavedState objects and arrays for ParcelableCompat, passing the class loader
 * through so the saved state can be read back from the parcel.
 */
package com.letv.tvos.gamecenter.widget;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreatorCallbacks implements ParcelableCompatCreatorCallbacks {
    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        return new ViewPager.SavedState(source, loader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ViewPager.SavedState[size];
    }
}
