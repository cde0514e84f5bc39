/*
 * Parcelable creator that rebuilds LockPatternView.SavedState through its Parcel constructor and
 * allocates null-filled arrays of that type.
 */
package com.drarivo.ui.lockpattern;

import android.os.Parcel;
import android.os.Parcelable;

final class PatternSavedStateCreator implements
		Parcelable.Creator<LockPatternView.SavedState> {
	public LockPatternView.SavedState createFromParcel(
			final Parcel parcel) {
		return new LockPatternView.SavedState(parcel);
	}

	public LockPatternView.SavedState[] newArray(final int i) {
		return new LockPatternView.SavedState[i];
	}
}
