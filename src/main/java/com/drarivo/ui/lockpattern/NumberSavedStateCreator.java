/*
 * Parcelable creator that rebuilds LockNumberView.SavedState through its Parcel constructor and
 * allocates null-filled arrays of that type.
 */
package com.drarivo.ui.lockpattern;

import android.os.Parcel;
import android.os.Parcelable;

final class NumberSavedStateCreator implements
		Parcelable.Creator<LockNumberView.SavedState> {

	public LockNumberView.SavedState createFromParcel(
			final Parcel parcel) {
		return new LockNumberView.SavedState(parcel);
	}

	public LockNumberView.SavedState[] newArray(
			final int i) {
		return new LockNumberView.SavedState[i];
	}
}
