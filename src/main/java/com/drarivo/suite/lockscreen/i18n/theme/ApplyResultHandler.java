/*
 * Shows the wallpaper import's progress and result on the main activity. Message what 1 opens the
 * dialog with arg2 as maximum, what 3 moves the bar to arg1, and what 0 closes it and shows a
 * toast; other codes are ignored.
 */
package com.drarivo.suite.lockscreen.i18n.theme;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.drarivo.suite.lockscreen.i18n.theme.util.Analytics;
import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;

class ApplyResultHandler extends Handler {

    final MainActivity activity ;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * object, so handleMessage runs there whichever thread sends.
     */
    public ApplyResultHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    activity.progressDialog.dismiss();
                    // arg1 0 means failure; the import task sends 1 on success.
                    if (msg.arg1 == 0) {
                        Toast.makeText(activity, activity.getString(R.string.apply_failed), Toast.LENGTH_SHORT).show();
                        Analytics.trackEvent("ApplyFailed");
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.apply_success), Toast.LENGTH_SHORT).show();
                        Analytics.trackEvent("ApplySuccess");
                    }
                    break;
                }
                case 1: {
                    // Reset before show so a new run does not start where the previous one
                    // stopped.
                    activity.progressDialog.setProgress(0);
                    activity.progressDialog.setMaximum(msg.arg2);
                    activity.progressDialog.show();
                    break;
                }
                case 3: {
                    activity.progressDialog.setProgress(msg.arg1);
                    break;
                }
            }
        }

}
