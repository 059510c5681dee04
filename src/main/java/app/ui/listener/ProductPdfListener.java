/*
 * Opens one of three fixed manual PDFs through the activity's openPdf, chosen by kind; nothing
 * else is done on the tap.
 */
package app.ui.listener;

import android.view.View;

import com.torvotor.activity.OfficialSMSActivity;

public final class ProductPdfListener implements View.OnClickListener {
    public final int kind;
    public final OfficialSMSActivity activity;

    public ProductPdfListener(OfficialSMSActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final OfficialSMSActivity activity = this.activity;
                activity.openPdf("http://manuals.example/PDF/ORANGE.pdf");
                return;
            }
            case 1: {
                final OfficialSMSActivity activity = this.activity;
                // The two literals join into one path that contains a space, and openPdf receives
                // it as is.
                activity.openPdf("http://manuals.example/PDF/S102A " +
                        "_GEEN.pdf");
                return;
            }
            // Any kind other than 0 and 1 opens this manual.
            default: {
                final OfficialSMSActivity activity = this.activity;
                activity.openPdf("http://manuals.example/PDF/RED.pdf");
            }

        }
    }
}
