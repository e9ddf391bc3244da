/*
 * Shows and edits the signed-in user's profile: name, sex, phone, birthday and avatar. On start it
 * fetches the account from the account API, caches it in App and fills the views. Name, sex and
 * birthday edits change only the views and the sex field until the finish menu item sends them as
 * JSON, after which the account is fetched again. An avatar is picked or shot through
 * ImageGridActivity, cropped by the shared ImagePicker and uploaded at once as multipart, and a
 * successful upload also triggers a refetch. Before either picker opens without the needed
 * permission, a one-button notice dialog is shown.
 */
package com.mimevo.app.android.feature.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.squareup.picasso.Picasso;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.login.AccountDTO;
import com.mimevo.app.android.bean.login.AccountInfo;
import com.mimevo.app.android.bean.login.UpdateHead;
import com.mimevo.app.android.feature.login.ProtocolActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.DialogUtils;
import com.mimevo.app.android.utils.TimeUtils;
import com.mimevo.app.android.utils.photoupload.ImageGridActivity;
import com.mimevo.app.android.utils.photoupload.PicassoImageLoader;
import com.mimevo.app.android.view.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileActivity extends BaseActivity {
    public static final String TAG = "ProfileActivity";
    //表示调用图片选择界面的requestCode
    public static final int IMAGE_PICKER = 1;
    //表示拍照的requestCode
    public static final int REQUEST_TAKE_PHOTO = 2;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView toolbarTitle;
    @BindView(R.id.ll_head)
    public RelativeLayout llAvatar;
    @BindView(R.id.ll_name)
    public LinearLayout llName;
    @BindView(R.id.ll_sex)
    public LinearLayout llSex;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.ll_birthday)
    public LinearLayout llBirthday;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.iv_avatar)
    public CircleImageView ivAvatar;

    /**
     * Kept as fields so the dialog's own button handler and onStop can dismiss the same instance;
     * each stays null until its dialog is first shown.
     */
    private Dialog storageAgreeDialog;
    private Dialog cameraAgreeDialog;

    /**
     * Sex code as used throughout: 1 shows 男 and the male default avatar, 2 shows 女. It is loaded
     * from the server, changed by the picker, and sent as-is by updateAccountInfo.
     */
    private int sex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public void initData() {
        // The fetch is asynchronous, so the picker setup below finishes before any account data
        // arrives.
        getMyAccountInfoAndSave();
        initImageGridActivityImagePicker();
    }

    private void initImageGridActivityImagePicker() {
        // ImagePicker is a shared singleton, so these settings must be in place before
        // ImageGridActivity is started; both the album and camera paths rely on them.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(false); //裁剪后的图片是否是矩形，否者跟随裁剪框的形状
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setStyle(CropImageView.Style.CIRCLE);   //圆形裁剪框
        imagePicker.setFocusWidth(700);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(700);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(200);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(200);//保存文件的高度。单位像素
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code is handled; a cancelled or other result is ignored
        // without any message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                // Multi-select is off, so only the first item is used; an empty list leaves the
                // avatar unchanged.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images.size() > 0) {
                    ImageItem imageItem = images.get(0);
                    File file = new File(imageItem.path);
                    updateHeadImage(file);
                }
            } else if (data != null && requestCode == REQUEST_TAKE_PHOTO) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images.size() > 0) {
                    ImageItem imageItem = images.get(0);
                    File file = new File(imageItem.path);
                    updateHeadImage(file);
                }
            } else {
                // Reached when data is null or the request code is neither IMAGE_PICKER nor
                // REQUEST_TAKE_PHOTO.
                Toast.makeText(this, "没有图片数据,请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void initView() {
        // loadingDialog is an inherited field; it must exist before updateAccountInfo shows it.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Saving name, sex and birthday happens only here; leaving the screen any other way drops
        // those local edits.
        if (id == R.id.action_finish) {
            updateAccountInfo();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both dialogs are created lazily, so either may still be null; dismissing them here keeps
        // them from staying attached to a stopped activity's window.
        if (storageAgreeDialog != null) {
            storageAgreeDialog.dismiss();
        }
        if (cameraAgreeDialog != null) {
            cameraAgreeDialog.dismiss();
        }
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        context.startActivity(intent);
    }

    private SpannableString getCameraClickableSpan() {
        String hlTitle = "为了确保您在使用时能够拍照，“示例应用”需要申请相机权限。\n\n你可以查看《用户协议》和《隐私政策》";
        SpannableString spanText = new SpannableString(hlTitle);

        // Offsets 36–42 cover 《用户协议》 and 43–49 cover 《隐私政策》 in hlTitle, with the closing bracket
        // exclusive. Any edit to the message text must shift these ranges, or the underline,
        // colour and click will land on the wrong characters.
        spanText.setSpan(new UnderlineSpan(), 36, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                ProtocolActivity.start(ProfileActivity.this);
            }
        }, 36, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(Color.BLUE), 36, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spanText.setSpan(new UnderlineSpan(), 43, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                PrivacyActivity.start(ProfileActivity.this);
            }
        }, 43, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(Color.BLUE), 43, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    private SpannableString getStorageClickableSpan() {
        String hlTitle = "为了确保您在使用时能够选择本地照片，“示例应用”需要申请文件读取权限。\n\n你可以查看《用户协议》和《隐私政策》";
        SpannableString spanText = new SpannableString(hlTitle);

        // Same layout as the camera text, but the longer prefix moves 《用户协议》 to 42–48 and 《隐私政策》
        // to 49–55.
        spanText.setSpan(new UnderlineSpan(), 42, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                ProtocolActivity.start(ProfileActivity.this);
            }
        }, 42, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(Color.BLUE), 42, 48, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        spanText.setSpan(new UnderlineSpan(), 49, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                PrivacyActivity.start(ProfileActivity.this);
            }
        }, 49, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(Color.BLUE), 49, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    @SuppressLint("CheckResult")
    private void getMyAccountInfoAndSave() {
        // Added to the activity's disposables and delivered on the main thread because the success
        // path writes to views. It is called on start, after a profile save and after an avatar
        // upload, so the cache and the screen always reflect the latest server copy.
        disposables.add(NetworkUtil.getAccountApi().getMyAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AccountInfo>>() {
                    @Override
                    public void accept(BaseResponse<AccountInfo> baseResponse) {
                        // A response without data leaves both the cache and the views untouched.
                        if (NetUtils.isDataNotNull(baseResponse)) {

                            // 缓存个人账号信息
                            App.getInstance().setAccountInfo(baseResponse.getData());

                            // 展示个人信息
                            initUserInfo(baseResponse.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                }));
    }

    private void initUserInfo(AccountInfo info) {
        // initHead runs after initSexualSelected and resets the avatar itself, so its choice of
        // image is the one that remains.
        initNameView(info);
        initSexualSelected(info);
        initBirthday(info);
        initHead(info);

        String phone = info.getMobile();
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
        }
    }

    private void initNameView(AccountInfo info) {
        String name = info.getName();
        if (!TextUtils.isEmpty(name))
            tvName.setText(name);
    }

    private void initSexualSelected(AccountInfo info) {
        //初始化性别信息
        sex = info.getSex();
        // Any other code leaves tvSex at its layout text; only code 1 also switches the avatar to
        // the male default.
        if (sex == 2) {
            tvSex.setText("女");
        } else if (sex == 1) {
            tvSex.setText("男");
            ivAvatar.setImageResource(R.drawable.ic_account_head_man);
        }
    }

    private void initBirthday(AccountInfo info) {
        String birthday = info.getBirthday();
        if (!TextUtils.isEmpty(birthday))
            tvBirthday.setText(birthday);
    }


    private void initHead(AccountInfo info) {
        String head = info.getHead();
        // The default image is set first so something shows while Picasso loads, and stays if head
        // is empty.
        if (info.getSex() == 1) {
            ivAvatar.setImageResource(R.drawable.ic_account_head_man);
        } else {
            ivAvatar.setImageResource(R.drawable.ic_account_head);
        }

        if (!TextUtils.isEmpty(head)) {
            // The stored head value is a path appended to the base URL; a failed load falls back
            // to the generic default, not the sex-specific one.
            Picasso.get()
                    .load(UrlConfig.PIC_USER_HEAD + head)
                    .error(R.drawable.ic_account_head)
                    .into(ivAvatar);
            // The background is cleared only when a remote image is requested.
            ivAvatar.setBackground(null);
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.title_profile;
    }

    @OnClick({R.id.ll_head, R.id.ll_name, R.id.ll_sex, R.id.ll_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                showProfileSelectView();
                break;
            case R.id.ll_name:
                // The confirmed name only updates tvName; updateAccountInfo later reads it back
                // from that view.
                DialogUtils.showEditNameDialog(this, tvName.getText().toString(),
                        "输入姓名", new DialogUtils.OnPositiveClickListener() {
                            @Override
                            public void onPositiveClick(String name) {
                                tvName.setText(name);
                            }
                        });
                break;
            case R.id.ll_sex:
                showSexPickerView();
                break;
            case R.id.ll_birthday:
                // The current view text seeds the picker, so it must be in year-month-day form
                // split by '-' for the picker to open.
                String birthday = tvBirthday.getText().toString().trim();
                showBirthdayPickerView(birthday);
                break;
            default:
                break;
        }
    }

    private void showProfileSelectView() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_profile_head, null);
        Button takePhoto = view.findViewById(R.id.btn_take_photo);
        Button fromAlbum = view.findViewById(R.id.btn_from_album);
        Button cancel = view.findViewById(R.id.btn_cancel);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The dialog is dismissed before branching so it never stays open behind the
                // notice dialog or picker.
                if(PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    startImageGridActivityAndTakePhoto();
                } else {
                    showCameraAgreeDialog();
                }
            }
        });
        fromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The album path checks write-storage permission, while the notice text speaks of
                // reading files.
                if(PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startPickPhotoFromLocal();
                } else {
                    showStorageAgreeDialog();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    private void showCameraAgreeDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View loginFail = LayoutInflater.from(this).inflate(R.layout.dialog_two_button, null);
        // Not cancelable and the second button is hidden, so the only way out is the confirm
        // button, which always continues to the camera.
        dialogBuilder.setView(loginFail).setCancelable(false);

        TextView tvTitle = loginFail.findViewById(R.id.tvTitle);
        tvTitle.setText("权限获取");

        TextView tvMessage = loginFail.findViewById(R.id.tvMessage);
        SpannableString ssp = getCameraClickableSpan();
        tvMessage.setText(ssp);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        Button btnYes = loginFail.findViewById(R.id.btnYes);
        btnYes.setText("我知道了");
        // The field is set by create() before show(), so it is non-null by the time this click can
        // fire.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraAgreeDialog.dismiss();
                startImageGridActivityAndTakePhoto();
            }
        });

        View btnNo = loginFail.findViewById(R.id.btnNo);
        // Hiding btnNo leaves a single-action notice built from the shared two-button layout.
        btnNo.setVisibility(View.GONE);

        cameraAgreeDialog = dialogBuilder.create();
        cameraAgreeDialog.show();
    }

    private void showStorageAgreeDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View loginFail = LayoutInflater.from(this).inflate(R.layout.dialog_two_button, null);
        dialogBuilder.setView(loginFail).setCancelable(false);

        TextView tvTitle = loginFail.findViewById(R.id.tvTitle);
        tvTitle.setText("权限获取");

        TextView tvMessage = loginFail.findViewById(R.id.tvMessage);
        SpannableString ssp = getStorageClickableSpan();
        tvMessage.setText(ssp);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        Button btnYes = loginFail.findViewById(R.id.btnYes);
        btnYes.setText("我知道了");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storageAgreeDialog.dismiss();
                startPickPhotoFromLocal();
            }
        });

        View btnNo = loginFail.findViewById(R.id.btnNo);
        btnNo.setVisibility(View.GONE);

        storageAgreeDialog = dialogBuilder.create();
        storageAgreeDialog.show();
    }

    private void startImageGridActivityAndTakePhoto() {
        // Same activity as the album path; the "TAKE" extra and REQUEST_TAKE_PHOTO set this path
        // apart, and onActivityResult treats both results the same way.
        Intent intent = new Intent(this, ImageGridActivity.class);
        // 直接打开相机
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    private void startPickPhotoFromLocal() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, IMAGE_PICKER);
    }

    @SuppressLint("CheckResult")
    private void updateAccountInfo() {
        // Depends on the account cached by getMyAccountInfoAndSave, so saving before the first
        // fetch has succeeded has no id to use.
        long musId = App.getInstance().getAccountInfo().getId();

        String name = tvName.getText().toString().trim();
        String birthday = tvBirthday.getText().toString().trim();

        AccountDTO accountDTO = new AccountDTO.Builder()
                .name(name)
                .birthday(birthday)
                .sex(sex)
                .build();
        // Name and birthday come from the views and sex from the field, so unchanged values are
        // sent back as they are shown.
        String accountDTOStr = new Gson().toJson(accountDTO);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), accountDTOStr);

        // The request is held back by 500 ms after it is issued. The loading dialog shows at
        // subscription and is dismissed in both callbacks, so it stays up for at least that delay.
        NetworkUtil.getAccountApi().updateAccount(musId, body)
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Declared after subscribeOn, so this runs on the thread that calls
                        // subscribe, the main thread from the menu click, which keeps the dialog
                        // call on the UI thread.
                        loadingDialog.show();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse updateResponse) {
                        loadingDialog.dismiss();
                        // A failed save keeps the local edits on screen and skips the refetch, so
                        // the user can retry with the same values.
                        if (!NetUtils.isHttpSuccess(updateResponse)) {
                            Toast.makeText(App.getInstance(), "修改失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(App.getInstance(), "修改成功", Toast.LENGTH_SHORT).show();

                        // 每次更新后重新获取账号信息
                        getMyAccountInfoAndSave();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loadingDialog.dismiss();
                        showNetworkError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void updateHeadImage(File file) {
        //在app端，使用File第三个参数来告诉我们服务器的需要的filename
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form part name "file" and the local file name are what the upload endpoint receives;
        // the body is the cropped file written by the picker.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        NetworkUtil.getAccountApi().uploadHead(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<UpdateHead>>() {
                    @Override
                    public void accept(BaseResponse<UpdateHead> baseResponse) {
                        // The new avatar is not shown from the response; it appears only after the
                        // refetch reloads the head path through initHead, and a failed response
                        // changes nothing on screen.
                        if (NetUtils.isHttpSuccess(baseResponse)) {
                            getMyAccountInfoAndSave();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    //设置成男还是女
    private void showSexPickerView() {
        final List<String> sexOptions = new ArrayList<>(2);
        sexOptions.add("男");
        sexOptions.add("女");
        // List index maps to sex code as index + 1, so 男 at 0 is code 1 and 女 at 1 is code 2. The
        // same rule in reverse, sex - 1, preselects the current option.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = sexOptions.get(options1);
                tvSex.setText(tx);
                sex = options1 + 1;
                //如果没有头像，则根据用户的性别设置默认头像
                if (TextUtils.isEmpty(App.getInstance().getAccountInfo().getHead())) {
                    // Only applies while the cached account has no head image, so an uploaded
                    // avatar is not replaced by a default.
                    if (sex == 1) {
                        ivAvatar.setImageResource(R.drawable.ic_account_head_man);
                    } else {
                        ivAvatar.setImageResource(R.drawable.ic_account_head);
                    }
                }
            }
        })
                .setTitleText("性别")
                .setSelectOptions(sex - 1)//默认选中项
                .setContentTextSize(20)
                .build();
        optionsPickerView.setPicker(sexOptions);
        optionsPickerView.show();
    }

    /**
     * 生日选择器
     *
     * @param birthdayStr 当前的生日日期
     */
    private void showBirthdayPickerView(String birthdayStr) {
        Calendar startCalendar = Calendar.getInstance();
        // The range runs from 1 January 1900 to today, because endCalendar is left at the current
        // date.
        startCalendar.set(1900, Calendar.JANUARY, 1);
        Calendar endCalendar = Calendar.getInstance();
        Calendar selectCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(birthdayStr)) {//生日存在则设为选中日期
            // For example "1990-05-12" splits into three parts, giving year 1990, month 4 (May,
            // since Calendar months start at 0) and day 12. Any other part count returns without
            // showing the picker.
            String[] birthdays = birthdayStr.split("-");
            if (birthdays.length != 3) {
                return;
            }

            int year = Integer.parseInt(birthdays[0]);
            int month = Integer.parseInt(birthdays[1]) - 1;
            int day = Integer.parseInt(birthdays[2]);
            selectCalendar.set(year, month, day);// month 为0-11(month+1)
        }

        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 传出到界面控件
                // The chosen date only updates the view; it is sent with the next save from the
                // finish menu item.
                tvBirthday.setText(TimeUtils.getDateOnly(date));
            }
        })
                .setRangDate(startCalendar, endCalendar)//设置起始与终止日历
                .setDate(selectCalendar)//设置当前日历,默认当前日期
                .build();

        //设置日历文本
        timePickerView.setTitleText("请选择生日");
        timePickerView.show();
    }
}
