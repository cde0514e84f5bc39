package com.drarivo.suite.lockscreen.i18n.theme;

import android.app.Activity;
import android.view.View;

import com.drarivo.suite.lockscreen.i18n.theme.ui.TransferDialog;

public class MainActivity extends Activity {
    static float minScale;
    View containerView;
    TransferDialog progressDialog;
    ApplyResultHandler applyHandler;
}
