/*
 * Rebuilds UserInfo objects from parcels through UserInfo's parcel constructor, and allocates
 * UserInfo arrays for unmarshalling.
 */
package com.letv.tvos.gamecenter.appmodule.login.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class UserInfoCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    return new UserInfo(parcel);
  }

  public final Object[] newArray(int size)
  {
    return new UserInfo[size];
  }
}
