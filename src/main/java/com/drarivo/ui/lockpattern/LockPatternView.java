package com.drarivo.ui.lockpattern;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class LockPatternView extends View {

    public LockPatternView(Context context) {
        super(context);
    }

    static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new PatternSavedStateCreator();

        SavedState(Parcel in) {
            super(in);
        }
    }
}
