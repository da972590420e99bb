/*
 * Shows a non-cancelable Yes/No alert; each button runs its callback if one is given, so null
 * callbacks just close the dialog, and a null title leaves the title unset.
 */
package com.evsalia.galratec.shared.dialog;

import android.app.AlertDialog;
import android.content.Context;

public final class ConfirmDialog {

    static public void show(Context c, String title, String question, Runnable yesCb, Runnable noCb) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        if(title != null) builder.setTitle(title);
        builder.setMessage(question)
                .setCancelable(false)
                .setPositiveButton("Yes", new PositiveClickListener(yesCb))
                .setNegativeButton("No", new NegativeClickListener(noCb));
        AlertDialog alert = builder.create();
        alert.show();
    }

}
