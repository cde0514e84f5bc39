/*
 * Parcelable creator for LockSecurityNumberEntirePhotoView.SavedState: createFromParcel hands the
 * Parcel to the SavedState constructor, which must read fields in the order they were written;
 * newArray returns null-filled arrays.
 */
package com.drarivo.ui.lockpattern;

import android.os.Parcel;
import android.os.Parcelable;

final class EntirePhotoSavedStateCreator implements
        Parcelable.Creator<LockSecurityNumberEntirePhotoView.SavedState> {

    public LockSecurityNumberEntirePhotoView.SavedState createFromParcel(
            final Parcel parcel) {
        return new LockSecurityNumberEntirePhotoView.SavedState(parcel);
    }

    public LockSecurityNumberEntirePhotoView.SavedState[] newArray(final int i) {
        return new LockSecurityNumberEntirePhotoView.SavedState[i];
    }
}
