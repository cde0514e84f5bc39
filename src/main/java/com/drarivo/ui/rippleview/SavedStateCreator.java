package com.drarivo.ui.rippleview;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates saved states from a Parcel.
 */
final class SavedStateCreator implements Parcelable.Creator<ZMRippleView.SavedState> {

	/* (non-Javadoc)
	 * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
	 */
	@Override
	public ZMRippleView.SavedState createFromParcel(Parcel source) {
		// The fields are read back in the order SavedState.writeToParcel wrote them.
		return new ZMRippleView.SavedState(source);
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable.Creator#newArray(int)
	 */
	@Override
	public ZMRippleView.SavedState[] newArray(int size) {
		// Every slot of the new array is null.
		return new ZMRippleView.SavedState[size];
	}
}
