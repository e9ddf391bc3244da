/*
 * Builds AlertDialogs for entering a name or phone number, editing a name, confirming a delete,
 * and showing an image. Each short overload fills in default title, hint and error texts and
 * passes them on to the full version. The input dialogs attach the real confirm handler in an
 * OnShowListener, so failed validation leaves the dialog open, and only valid text reaches
 * OnPositiveClickListener. The keyboard is requested 200 ms after setup and is hidden on confirm,
 * on cancel and on any dismissal.
 */
package com.mimevo.app.android.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mimevo.app.android.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/*
 * dialog工具类
 */
public class DialogUtils {
    /**
     * Callback for the delete button of showDeleteDialog; it runs before the dialog is dismissed.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick();
    }

    /**
     * Receives the EditText's text once it has passed the dialog's empty and format checks.
     */
    public interface OnPositiveClickListener {
        void onPositiveClick(String inputText);
    }

    /**
     * Receives the entered name from the showAddNameDialog(Context, LinkageAddNameCallBack) form.
     */
    public interface LinkageAddNameCallBack {
        void getStr(String editString);
    }

    public DialogUtils() {
    }

    /**
     * Emits once after 200 ms on the main thread and then shows the keyboard. Callers run it
     * before dialog.show(), so the delay lets the dialog and its EditText appear before the
     * keyboard is requested. The returned Disposable is not kept, which is why the CheckResult
     * lint is suppressed.
     */
    @SuppressLint("CheckResult")
    private static void showSoftInputNow(final EditText et) {
        Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> KeyboardUtils.showSoftInput(et));
    }

    /**
     * Each shorter overload supplies a default title, hint and error texts, and the chain ends in
     * the six-argument version.
     */
    public static void showAddNameDialog(Context context, DialogUtils.OnPositiveClickListener listener) {
        showAddNameDialog(context, "输入名称", listener);
    }

    /**
     * Same dialog and checks as showAddNameDialog(Context, OnPositiveClickListener); the valid
     * name is handed to the callback.
     */
    public static void showAddNameDialog(Context context, final LinkageAddNameCallBack callBack) {
        showAddNameDialog(context, new OnPositiveClickListener() {
            @Override
            public void onPositiveClick(String inputText) {
                callBack.getStr(inputText);
            }
        });
    }

    public static void showAddNameDialog(Context context, String titleStr, DialogUtils.OnPositiveClickListener listener) {
        showAddNameDialog(context, titleStr, "请输入", listener);
    }

    public static void showAddNameDialog(Context context, String titleStr, String hintStr, DialogUtils.OnPositiveClickListener listener) {
        showAddNameDialog(context, titleStr, hintStr, "名字不能为空", "请输入合法的名字", listener);
    }

    /**
     * The dialog stays open until the text is non-empty and passes CommonUtils.isProfileName; only
     * then is the listener called and the dialog dismissed.
     */
    @SuppressLint("CheckResult")
    public static void showAddNameDialog(Context context, String titleStr, String hintStr, String emptyErrorStr, String errorStr, OnPositiveClickListener listener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_name_input, null);
        View cl_input = view.findViewById(R.id.cl_input);
        final EditText et_input = view.findViewById(R.id.et_input);
        et_input.setHint(hintStr);
        ImageView iv_empty = view.findViewById(R.id.iv_empty);

        // The clear icon empties the field and leaves the dialog open.
        iv_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_input.setText("");
            }
        });
        showSoftInputNow(et_input);

        // The positive button gets a null listener here only so that AlertDialog creates the
        // button; its real handler is attached once the dialog is shown. Cancel hides the keyboard
        // before cancelling.
        dialogBuilder.setTitle(titleStr).setPositiveButton("确认", null).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                KeyboardUtils.hideSoftInput(et_input);
                dialog.cancel();
            }
        }).setView(cl_input);

        final Dialog dialog = dialogBuilder.create();
        // 接管确认按钮点击，校验失败时不关闭对话框
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // getButton returns the button only after the dialog has been shown, which is why
                // this lookup sits in the show listener. Setting a View click listener replaces
                // AlertDialog's default handler, which would dismiss the dialog on every click.
                Button button = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String inputText = et_input.getText().toString();
                        // Empty text shows emptyErrorStr and stops here; non-empty text that fails
                        // isProfileName shows errorStr, and in both cases the dialog stays open.
                        if (TextUtils.isEmpty(inputText)) {
                            et_input.setError(emptyErrorStr);
                            return;
                        }
                        if (!CommonUtils.isProfileName(et_input.getText().toString())) {
                            et_input.setError(errorStr);
                        } else {
                            // On success the order is: hide the keyboard, pass the text to the
                            // listener, then dismiss.
                            KeyboardUtils.hideSoftInput(et_input);
                            listener.onPositiveClick(inputText);
                            DialogInterface dialogTemp = dialogInterface;
                            dialogTemp.dismiss();
                        }
                    }
                });
            }
        });

        // Runs on every way the dialog can close, including back press and touching outside, so
        // the keyboard is hidden even when neither button was used.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideSoftInput(et_input);
            }
        });
        dialog.show();
    }

    public static void showAddPhoneDialog(Context context, OnPositiveClickListener listener) {
        showAddPhoneDialog(context, "输入手机号", listener);
    }

    public static void showAddPhoneDialog(Context context, String titleStr, OnPositiveClickListener listener) {
        showAddPhoneDialog(context, titleStr, "请输入", listener);
    }

    public static void showAddPhoneDialog(Context context, String titleStr, String hintStr, OnPositiveClickListener listener) {
        showAddPhoneDialog(context, titleStr, hintStr, "手机号不能为空", "请输入正确的手机号", listener);
    }

    /**
     * Same flow as showAddNameDialog, but with the phone layout and a digits-only check. The text
     * is trimmed for isAllNumber, while the listener receives it untrimmed, e.g. " 138 " passes
     * and arrives with its spaces.
     */
    @SuppressLint("CheckResult")
    public static void showAddPhoneDialog(Context context, String titleStr, String hintStr, String emptyErrorStr, String errorStr, OnPositiveClickListener listener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone_input, null);
        View cl_input = view.findViewById(R.id.cl_input);
        final EditText et_input = view.findViewById(R.id.et_input);
        et_input.setHint(hintStr);
        ImageView iv_empty = view.findViewById(R.id.iv_empty);

        iv_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_input.setText("");
            }
        });
        showSoftInputNow(et_input);

        dialogBuilder.setTitle(titleStr).setPositiveButton("确认", null).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                KeyboardUtils.hideSoftInput(et_input);
                dialog.cancel();
            }
        }).setView(cl_input);

        final Dialog dialog = dialogBuilder.create();
        // 接管确认按钮点击，校验失败时不关闭对话框
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String inputText = et_input.getText().toString();
                        if (TextUtils.isEmpty(inputText)) {
                            et_input.setError(emptyErrorStr);
                            return;
                        }
                        if (!CommonUtils.isAllNumber(et_input.getText().toString().trim())) {
                            et_input.setError(errorStr);
                        } else {
                            KeyboardUtils.hideSoftInput(et_input);
                            listener.onPositiveClick(inputText);
                            DialogInterface dialogTemp = dialogInterface;
                            dialogTemp.dismiss();
                        }
                    }
                });
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideSoftInput(et_input);
            }
        });
        dialog.show();
    }

    public static void showDeleteDialog(Context context, OnDeleteClickListener listener) {
        showDeleteDialog(context, "确定删除吗?", listener);
    }

    public static void showDeleteDialog(Context context, @StringRes int msgInt, OnDeleteClickListener listener) {
        showDeleteDialog(context, "", CommonUtils.getString(msgInt), listener);
    }

    public static void showDeleteDialog(Context context, String msg, OnDeleteClickListener listener) {
        showDeleteDialog(context, "", msg, listener);
    }

    /**
     * The delete button calls onDeleteClick and then dismisses; the cancel button only dismisses.
     */
    public static void showDeleteDialog(Context context, String title, String msg, OnDeleteClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title).setMessage(msg)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDeleteClick();
                        DialogInterface dialogTemp = dialog;
                        dialogTemp.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DialogInterface dialogTemp = dialog;
                        dialogTemp.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Prefills the dialog with the TextView's current text, trimmed.
     */
    public static void showEditNameDialog(Context context, TextView textView, DialogUtils.OnPositiveClickListener listener) {
        showEditNameDialog(context, textView.getText().toString().trim(), listener);
    }

    public static void showEditNameDialog(Context context, String name, DialogUtils.OnPositiveClickListener listener) {
        showEditNameDialog(context, name, "编辑名称", listener);
    }

    public static void showEditNameDialog(Context context, String name, String titleStr, OnPositiveClickListener listener) {
        showEditNameDialog(context, name, titleStr, "名字不能为空", "请输入合法的名字", listener);
    }

    /**
     * Edit variant of showAddNameDialog that uses the same layout and the same checks but starts
     * from the given name.
     */
    @SuppressLint("CheckResult")
    public static void showEditNameDialog(Context context, String name, String titleStr, String emptyErrorStr, String errorStr, OnPositiveClickListener listener) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_name_input, null);
        View cl_input = view.findViewById(R.id.cl_input);
        final EditText et_input = view.findViewById(R.id.et_input);
        // A null or empty name leaves the field blank; otherwise the cursor is placed after the
        // last character, so typing appends to the name.
        if (!TextUtils.isEmpty(name)) {
            et_input.setText(name);
            et_input.setSelection(name.length());
        }

        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        iv_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_input.setText("");
            }
        });
        showSoftInputNow(et_input);

        dialogBuilder.setTitle(titleStr).setPositiveButton("确认", null).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                KeyboardUtils.hideSoftInput(et_input);
                dialog.cancel();
            }
        }).setView(cl_input);

        final Dialog dialog = dialogBuilder.create();

        // Same button takeover as in showAddNameDialog; the if/else-if chain gives the same
        // outcomes as the early return used there.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String inputText = et_input.getText().toString();
                        if (TextUtils.isEmpty(inputText)) {
                            et_input.setError(emptyErrorStr);
                        } else if (!CommonUtils.isProfileName(et_input.getText().toString())) {
                            et_input.setError(errorStr);
                        } else {
                            KeyboardUtils.hideSoftInput(et_input);
                            listener.onPositiveClick(inputText);
                            DialogInterface dialogTemp = dialogInterface;
                            dialogTemp.dismiss();
                        }
                    }
                });
            }
        });

        // Hides the keyboard however the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideSoftInput(et_input);
            }
        });
        dialog.show();
    }

    /**
     * Shows a drawable inside dialog_image with its own close button, and has no callback and no
     * keyboard handling.
     */
    public static void showImageDialog(Context context, @DrawableRes int drawableId) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_image, null);
        ImageView iv_dialog = view.findViewById(R.id.iv_dialog);
        iv_dialog.setImageResource(drawableId);
        Button btn_close = view.findViewById(R.id.btn_close);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        Dialog dialog = dialogBuilder.create();
        dialog.show();
        // A transparent window background leaves only the layout's own views visible.
        dialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
        // The close button dismisses the dialog; dialog is effectively final, which lets the
        // anonymous listener capture it.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
