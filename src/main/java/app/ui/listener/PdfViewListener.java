/*
 * Handles taps on the manual screen: kind 0 acts as a back press, while kinds 1, 2 and any other
 * value each hand a fixed manual PDF address to the activity's openPdf.
 */
package app.ui.listener;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.torvotor.activity.OfficialSMSActivity;

public final class PdfViewListener implements View.OnClickListener {
    public final int kind;
    public final OfficialSMSActivity activity;

    public PdfViewListener(OfficialSMSActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final ComponentActivity activity = this.activity;
                // Goes through the dispatcher, so any registered back callbacks run before the
                // default finish.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                final OfficialSMSActivity activity = this.activity;
                activity.openPdf("http://manuals.example/PDF/S06A_GREEN" +
                        ".pdf");
                return;
            }
            case 2: {
                final OfficialSMSActivity activity = this.activity;
                activity.openPdf("http://manuals.example/PDF/S116MINI_GREEN.pdf");
                return;
            }
            // Every kind other than 0, 1 and 2 opens this manual.
            default: {
                final OfficialSMSActivity activity = this.activity;
                activity.openPdf("http://manuals.example/PDF/BLUE.pdf");
            }
        }
    }
}
