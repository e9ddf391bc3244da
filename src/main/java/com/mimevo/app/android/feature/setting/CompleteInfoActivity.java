/*
 * Collects the profile details (name, sex, birthday and avatar) and submits them to the account
 * API. Confirm runs validation in updateAccountInfo, sends the JSON update, then
 * getMyAccountInfoAndSave refetches the account into App and opens HomeActivity. The avatar path
 * goes from a bottom sheet to ImageGridActivity for a result, then onActivityResult, a multipart
 * upload in updateHeadImage, and finally initHead. The shared hasUploadHead flag lets the sex
 * radio listener swap placeholder avatars only until a real head has been uploaded. Skip opens
 * Home with nothing sent.
 */
package com.mimevo.app.android.feature.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.mimevo.app.android.feature.home.HomeActivity;
import com.mimevo.app.android.feature.login.ModeSelectActivity;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.network.UrlConfig;
import com.mimevo.app.android.utils.CommonUtils;
import com.mimevo.app.android.utils.TimeUtils;
import com.mimevo.app.android.utils.photoupload.ImageGridActivity;
import com.mimevo.app.android.utils.photoupload.PicassoImageLoader;
import com.mimevo.app.android.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 提交用户注册信息页面
 */
public class CompleteInfoActivity extends BaseActivity {

    /**
     * Request code for the camera path; onActivityResult uses it to tell that path from
     * IMAGE_PICKER (1), since both come back with the same picker result code.
     */
    public static final int REQUEST_TAKE_PHOTO = 2;
    public static final String TAG = "CompleteInfoActivity";
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.rb_women)
    public RadioButton rbWomen;
    @BindView(R.id.rb_men)
    public RadioButton rbMen;
    @BindView(R.id.rg_sexual)
    public RadioGroup rgSexual;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_complete)
    public TextView tvComplete;
    /**
     * Holds 1 for men and 2 for women, set by the radio listener; it stays 0 if neither button is
     * ever checked, and that 0 is what updateAccountInfo sends.
     */
    private int sex;
    public static final int IMAGE_PICKER = 1;
    /**
     * Set only by initHead after an upload returns a non-empty file name; once true, changing sex
     * no longer replaces the avatar.
     */
    private boolean hasUploadHead;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_info;
    }

    @Override
    public boolean useToolbar() {
        return false;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void initView() {
        // loadingDialog is inherited from BaseActivity and must exist before updateAccountInfo
        // shows and dismisses it.
        loadingDialog = new LoadingDialog(this);

        rgSexual.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_men) {
                sex = 1;
            } else if (checkedId == R.id.rb_women) {
                sex = 2;
            }
            // An uploaded head wins over placeholders; otherwise sex 1 shows the men's drawable
            // and anything else the default one.
            if (hasUploadHead) return;
            if (sex == 1) {
                ivAvatar.setImageResource(R.drawable.ic_account_head_man);
            } else {
                ivAvatar.setImageResource(R.drawable.ic_account_head);
            }
        });
    }

    @Override
    public void initData() {
        initImageGridActivityImagePicker();
    }

    /**
     * Configures the shared ImagePicker singleton that ImageGridActivity reads: one image at a
     * time, a circular crop with a 700x700 focus box saved as 200x200 output, and no camera tile
     * in the grid. Because it is a singleton, these settings stay in force for any later picker
     * use.
     */
    private void initImageGridActivityImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(false);
        imagePicker.setShowCamera(false);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);
        imagePicker.setFocusWidth(700);
        imagePicker.setFocusHeight(700);
        imagePicker.setOutPutX(200);
        imagePicker.setOutPutY(200);
    }

    public void navigateToHomeActivity() {
        HomeActivity.actionStart(this);
        // Finishing here keeps Back on Home from returning to this form.
        finish();
    }

    @OnClick({R.id.iv_avatar, R.id.tv_birthday, R.id.tv_confirm, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                showProfileSelectView();
                break;
            case R.id.tv_birthday:
                // Passes the current label so the picker opens on that date; an empty label opens
                // on today.
                showDatePickerView(tvBirthday.getText().toString().trim());
                break;
            case R.id.tv_confirm:
                // Confirm also needs CommonUtils.isNormalClick to pass and returns silently
                // otherwise, on top of the binding's own debouncing.
                if (!CommonUtils.isNormalClick()) return;
                // Requires App to already hold an AccountInfo, since its id addresses the update
                // request.
                AccountInfo accountInfo = App.getInstance().getAccountInfo();
                long id = accountInfo.getId();
                String name = etName.getText().toString();
                String birthday = tvBirthday.getText().toString();
                updateAccountInfo(id, name, sex, birthday);
                break;
            case R.id.tv_skip:
                navigateToHomeActivity();
                break;
        }
    }

    /**
     * Limits the choice to 1 January 1900 through now and preselects the given "year-month-day"
     * text. For example "1990-05-17" splits into three parts and becomes set(1990, 4, 17), because
     * Calendar months start at 0. Text that does not split into exactly three parts returns
     * without showing a picker.
     */
    private void showDatePickerView(String birthday) {
        //选择时间的范围
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        //选中时间
        Calendar selectedDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(birthday)) {
            String[] split = birthday.split("-");
            if (split.length != 3) return;
            selectedDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        }
        //时间选择器
        TimePickerView timePickerView = new TimePickerBuilder(this, (date, v) -> tvBirthday.setText(TimeUtils.getDateOnly(date)))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
        timePickerView.setTitleText("请选择生日");
        timePickerView.show();

    }

    @SuppressLint("CheckResult")
    private void updateAccountInfo(long id, String accountName, int sex, String birthday) {
        // A validation failure puts the error on the name field and sends nothing; birthday and
        // sex are not checked, so an empty birthday or sex 0 can still be submitted.
        if (TextUtils.isEmpty(accountName)) {
            etName.setError("姓名不能为空");
            return;
        } else if (!CommonUtils.isProfileName(accountName)) {
            etName.setError("请输入合法的用户名");
            return;
        }

        AccountDTO accountDTO = new AccountDTO.Builder()
                .name(accountName)
                .birthday(birthday)
                .sex(sex)
                .build();

        // The account id goes in the call itself, while name, birthday and sex travel as a
        // Gson-built JSON body.
        String json = new Gson().toJson(accountDTO);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The request runs on the io scheduler and both consumers run on the main thread; the
        // loading dialog appears on subscribe and each consumer dismisses it.
        NetworkUtil.getAccountApi().updateAccount(id, requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(d -> loadingDialog.show())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse baseResponse) {
                                   // Any emitted response counts as submitted. The account is then
                                   // reloaded so App holds the server's copy before Home opens.
                                   Toast.makeText(App.getInstance(), "提交成功", Toast.LENGTH_SHORT).show();
                                   loadingDialog.dismiss();
                                   getMyAccountInfoAndSave();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                loadingDialog.dismiss();
                                showNetworkError();
                            }
                        });
    }

    @SuppressLint("CheckResult")
    private void getMyAccountInfoAndSave() {
        NetworkUtil.getAccountApi().getMyAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AccountInfo>>() {
                               @Override
                               public void accept(BaseResponse<AccountInfo> accountInfoBaseResponse) {
                                   // Only a response whose data passes NetUtils.isDataNotNull
                                   // stores the account and navigates; otherwise the user stays on
                                   // this screen with no message.
                                   if (NetUtils.isDataNotNull(accountInfoBaseResponse)) {
                                       AccountInfo data = accountInfoBaseResponse.getData();
                                       App.getInstance().setAccountInfo(data);
                                       navigateToHomeActivity();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    public void navigateToModeSelect() {
        // Finishing after the start drops this form from the back stack.
        Intent intent = new Intent(this, ModeSelectActivity.class);
        startActivity(intent);
        finish();
    }

    private void showProfileSelectView() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // Inflated with a null parent because setContentView on the BottomSheetDialog supplies the
        // container.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_profile_head, null);
        Button takePhoto = view.findViewById(R.id.btn_take_photo);
        Button fromAlbum = view.findViewById(R.id.btn_from_album);
        Button cancel = view.findViewById(R.id.btn_cancel);
        takePhoto.setOnClickListener(v -> {
            startImageGridActivityAndTakePhoto();
            dialog.dismiss();
        });
        // The album path opens the grid under IMAGE_PICKER, and each button dismisses the sheet
        // after starting its activity.
        fromAlbum.setOnClickListener(v -> {
            Intent intent = new Intent(CompleteInfoActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, IMAGE_PICKER);
            dialog.dismiss();
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }

    private void startImageGridActivityAndTakePhoto() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Opens the same grid activity as the album path, but with the "TAKE" extra set to true
        // and the REQUEST_TAKE_PHOTO code.
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images.size() > 0) {
                    // Only the first item is used, which matches the single-image mode set in
                    // initImageGridActivityImagePicker.
                    ImageItem imageItem = images.get(0);
                    String imagePath = imageItem.path;
                    updateHeadImage(new File(imagePath));
                }
            } else if (data != null && requestCode == REQUEST_TAKE_PHOTO) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images.size() > 0) {
                    ImageItem imageItem = images.get(0);
                    String imagePath = imageItem.path;
                    updateHeadImage(new File(imagePath));
                }
            } else {
                Toast.makeText(this, "没有图片数据,请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @SuppressLint("CheckResult")
    private void updateHeadImage(File file) {
        // Sent as one multipart part named "file" that keeps the local file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        NetworkUtil.getAccountApi().uploadHead(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<UpdateHead>>() {
                               @Override
                               public void accept(BaseResponse<UpdateHead> response) {
                                   // Only an isHttpSuccess response updates the avatar; the
                                   // returned file name is appended to UrlConfig.PIC_USER_HEAD to
                                   // form the image URL.
                                   if (NetUtils.isHttpSuccess(response)) {
                                       UpdateHead data = response.getData();
                                       initHead(data.getFileName());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                showNetworkError();
                            }
                        });
    }

    private void initHead(String headName) {
        if (!TextUtils.isEmpty(headName)) {
            // Picasso loads asynchronously and falls back to the men's drawable on failure, so
            // hasUploadHead becomes true even before the image appears.
            Picasso.get().load(UrlConfig.PIC_USER_HEAD + headName).error(R.drawable.ic_account_head_man).into(ivAvatar);
            hasUploadHead = true;
            ivAvatar.setBackground(null);
        }
    }
}
