package com.drarivo.ui.lockpattern;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class LockSecurityNumberEntirePhotoView extends View {
    int selectedColor;

    public LockSecurityNumberEntirePhotoView(Context context) {
        super(context);
    }

    static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new EntirePhotoSavedStateCreator();

        SavedState(Parcel in) {
            super(in);
        }
    }
}
