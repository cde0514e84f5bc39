/*
 * A dialog showing a progress bar with current and maximum values as text, over a background
 * dimmed to half. setMaximum and setProgress each update both the label and the bar.
 */
package com.drarivo.suite.lockscreen.i18n.theme.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.i18n.theme.warmlight.R;

public class TransferDialog extends Dialog {

    private TextView curText;
    private TextView maxText;
    private ProgressBar progressBar;

    public TransferDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.transfer_dialog);
        // Edits the window's attribute object in place; dimAmount 0.5 darkens the content behind
        // to half.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.5f;
        curText = (TextView) findViewById(R.id.txt_cur);
        maxText = (TextView) findViewById(R.id.txt_max);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    public void setProgress(int progress) {
        // Appending "" turns the int into its decimal text; passing the int alone would be read as
        // a string resource ID.
        curText.setText(progress + "");
        progressBar.setProgress(progress);
    }

    public void setMaximum(int max) {
        maxText.setText(max + "");
        progressBar.setMax(max);
    }
}
