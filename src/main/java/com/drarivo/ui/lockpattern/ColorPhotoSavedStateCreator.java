/*
 * Parcelable creator that rebuilds LockSecurityNumberColorPhotoView.SavedState through its Parcel
 * constructor and allocates arrays of that type on request.
 */
package com.drarivo.ui.lockpattern;

import android.os.Parcel;
import android.os.Parcelable;

final class ColorPhotoSavedStateCreator implements Parcelable.Creator<LockSecurityNumberColorPhotoView.SavedState> {
	public LockSecurityNumberColorPhotoView.SavedState createFromParcel(final Parcel parcel){return new LockSecurityNumberColorPhotoView.SavedState(parcel);}
	/**
	 * Returns an array of i null slots.
	 */
	public LockSecurityNumberColorPhotoView.SavedState[] newArray(int i){return new LockSecurityNumberColorPhotoView.SavedState[i];}
}
