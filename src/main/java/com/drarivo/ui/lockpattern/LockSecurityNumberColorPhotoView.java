package com.drarivo.ui.lockpattern;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class LockSecurityNumberColorPhotoView extends View {
    static final int DEFAULT_STATE = 0;
    int selectedColor;

    public LockSecurityNumberColorPhotoView(Context context) {
        super(context);
    }

    static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new ColorPhotoSavedStateCreator();

        SavedState(Parcel in) {
            super(in);
        }
    }
}
