/*
 * Builds an AlertDialog with one or two buttons, shows it at once and returns it so the caller can
 * dismiss it later. The positive button label comes from R.string.app_confirm.
 */
package com.dorlavex.yaokansdk.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dorlavex.yaokansdk.R;

public class DlgUtils {

    /**
     * Passes an empty title and no listener; with a null listener the button only dismisses the
     * dialog.
     */
    public static Dialog createDefDlg(Context context, String msg) {
        return createDefDlg(context, "", msg, null);
    }

    public static Dialog createDefDlg(Context context, String title, String msg) {
        return createDefDlg(context, title, msg, null);
    }

    public static Dialog createDefDlg(Context context, String title, String msg, DialogInterface.OnClickListener clickListener) {
        AlertDialog dlg = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(context.getResources().getString(R.string.app_confirm), clickListener)
                .create();
        dlg.show();
        return dlg;
    }

    /**
     * With cancelEnable false, the back key cannot dismiss the dialog, so the user has to press
     * the button.
     */
    public static Dialog createDefDlg(Context context, String title, String msg, DialogInterface.OnClickListener clickListener, boolean cancelEnable) {
        AlertDialog dlg = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelEnable)
                .setPositiveButton(context.getResources().getString(R.string.app_confirm), clickListener)
                .create();
        dlg.show();
        return dlg;
    }

    /**
     * The negative button label is a fixed string, not a resource, so it does not follow the app's
     * locale. Either listener may be null.
     */
    public static Dialog createDefDlg(Context context, String title, String msg, DialogInterface.OnClickListener pClickListener, DialogInterface.OnClickListener nClickListener) {
        AlertDialog dlg = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(context.getResources().getString(R.string.app_confirm), pClickListener)
                .setNegativeButton("否", nClickListener)
                .create();
        dlg.show();
        return dlg;
    }
}
