package com.drarivo.ui.lockpattern;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class LockNumberView extends View {
    int selectedColor;
    boolean patternInProgress;
    boolean[][] selectedCells = new boolean[4][3];
    boolean[][] pressedCells = new boolean[4][3];

    public LockNumberView(Context context) {
        super(context);
    }

    static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new NumberSavedStateCreator();

        SavedState(Parcel in) {
            super(in);
        }
    }
}
