/*
 * Lets the user view and change one smart light's colour (hue, saturation, lightness), colour
 * temperature, brightness and gradient setting. Each time the screen resumes, it reads the light
 * id from the launching intent and fetches the light's details over REST. It then caches the
 * returned properties, picks which tabs to show, attaches the control listeners, and pushes the
 * cached values into the controls. Releasing any control sends one command for that property and
 * updates the cached value. MQTT "update_light_status" messages for the same light rewrite the
 * cache and re-apply it to the controls. MQTT is started on resume and stopped on pause.
 */
package com.mimevo.app.android.feature.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.christophesmet.android.views.colorpicker.ColorPickerView;
import com.google.gson.Gson;
import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.device.light.LightDetailDO;
import com.mimevo.app.android.bean.device.light.LightProperties;
import com.mimevo.app.android.bean.mqtt.BaseMqttMsg;
import com.mimevo.app.android.bean.mqtt.MqttLightUpdate;
import com.mimevo.app.android.bean.mqtt.MqttLightUpdateMsg;
import com.mimevo.app.android.mqtt.MqttManager;
import com.mimevo.app.android.mqtt.MqttUtils;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.ColorFakeHsl;
import com.mimevo.app.android.utils.ColorUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ColorPickActivity extends BaseActivity {
    public final static boolean DEBUG = false;
    /**
     * Intent extra key shared by start(), which writes the light id, and onResume(), which reads
     * it back.
     */
    private final static String EXTRA_LIGHT_ID = "extra_light_id";
    @BindView(R.id.iv_preview)
    public ImageView ivPreview;
    @BindView(R.id.colorPickerView)
    public ColorPickerView colorPickerView;
    @BindView(R.id.sb_cct)
    public SeekBar sbCct;
    @BindView(R.id.sb_rgb_saturation)
    public SeekBar sbRgbSaturation;
    @BindView(R.id.sb_rgb_brightness)
    public SeekBar sbRgbBrightness;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_tab_color)
    public TextView tvTabColor;
    @BindView(R.id.tv_tab_cct)
    public TextView tvTabCct;
    @BindView(R.id.llRgb)
    public LinearLayout llRgb;
    @BindView(R.id.llCct)
    public LinearLayout llCct;
    @BindView(R.id.switch_recycle)
    public SwitchCompat switchRecycle;
    @BindView(R.id.sb_cct_brightness)
    public SeekBar sbCctBrightness;
    /**
     * Property cache for the current light, set only by a successful getLightDetail. Slider
     * releases and MQTT updates write into it, and the init*Data methods read from it.
     */
    private LightProperties properties;
    /**
     * Mirror of the colour-temperature slider's progress, kept current by its onProgressChanged
     * and sent as a decimal string when the slider is released.
     */
    private int cctProgress = 0;
    /**
     * Mirror of the brightness slider on the colour-temperature page, sent under the "BRIGHTNESS"
     * key when that slider is released.
     */
    private int cctBrightness = 0;
    /**
     * Saturation in the mapped range, not the raw slider progress; see the saturation listener for
     * the mapping.
     */
    private int rgbSaturation = 0;
    /**
     * Raw lightness progress, combined with the picker colour and rgbSaturation by
     * ColorUtil.getTransferHslFromLocal.
     */
    private int rgbBrightness = 0;
    /**
     * Values sent to controlLightGradient: "1" when the gradient switch is turned on and "0" when
     * it is turned off.
     */
    private String gradientOnOrder = "1";
    private String gradientOffOrder = "0";
    /**
     * Thumb image of the colour picker. It is tinted together with the preview, and it stays null
     * until the listeners are attached, which is why initColorData checks it for null.
     */
    private ImageView colorCircleDot;
    /**
     * Read from the intent on every resume. 0 means no id was passed, and then no detail request
     * is made.
     */
    private long lightId;

    @SuppressLint("CheckResult")
    private void getLightDetail(long lightId){
        NetworkUtil.getSmartLightApi()
                .getLightDetail(lightId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<LightDetailDO>>() {
                    @Override
                    public void accept(BaseResponse<LightDetailDO> baseResponse) throws Exception {
                        if(NetUtils.isHttpSuccess(baseResponse)){
                            // The cache must be filled before initColorPickerListenerAndData runs,
                            // because every step in it reads properties.
                            properties = baseResponse.getData().getProperties();
                            initColorPickerListenerAndData();
                            //AF18隐藏渐变开关
                            if("AF18".equalsIgnoreCase(baseResponse.getData().getSmartLightDO().getProduct_id())){
                                // INVISIBLE hides the switch but keeps its layout space, so the
                                // other views stay where they are.
                                switchRecycle.setVisibility(View.INVISIBLE);
                            }
                        }else{
                            ToastUtils.showShort(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    private void hideBottomTab(){
        tvTabColor.setVisibility(View.GONE);
        tvTabCct.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initColorPickerListenerAndData() {
        final DevProperty devPropertyCCT = properties.getCCT();
        final DevProperty devPropertyColor = properties.getCOLOR();
        if(devPropertyCCT==null && devPropertyColor==null){
            return;
        }
        //当彩灯也可以调暖白的时候，又不能只显示暖白视图
        if(devPropertyCCT == null){
            showOnlyRgbView();
        }else if(devPropertyColor == null){
            showOnlyCctView();
        }else{
            selectedRgbTab();
        }
        colorCircleDot = colorPickerView.getImgThumb();
        //设置监听
        colorPickerView.setColorListener(new ColorPickerView.ColorListener() {
            @Override
            public void onColorSelected(int color) {
                // Called while the user drags the picker, so only the local preview and thumb are
                // tinted and nothing is sent to the server.
                ivPreview.setColorFilter(color);
                colorCircleDot.setColorFilter(color);
            }

            @Override
            public void onColorLastSelected(int lastColor) {
                //摸完之后才去调颜色
                //手机选取到的值
                final String operateVale = ColorUtil.getTransferHslFromLocal(lastColor, rgbSaturation, rgbBrightness);
                //操作服务器
                operateLightColor(lightId,operateVale);
                //变更缓存的状态
                properties.getCOLOR().setValue(operateVale);
            }
        });

        //饱和度 拖动中 拖动完成
        sbRgbSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Maps slider progress onto a saturation floor of 20. For example, progress 0
                // gives 20, 50 gives ceil(60.0) = 60, 1 gives ceil(20.8) = 21, and 100 gives 100.
                rgbSaturation = (int) Math.ceil(progress * 0.8 + 20);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //获取当前选取的颜色
                final String operateVale = ColorUtil.getTransferHslFromLocal(colorPickerView.getColor(), rgbSaturation, rgbBrightness);
                //操作服务器
                operateLightColor(lightId,operateVale);
                //变更缓存的状态
                properties.getCOLOR().setValue(operateVale);
            }
        });

        //亮度
        sbRgbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Unlike saturation, lightness is stored as the raw progress with no mapping.
                rgbBrightness = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //获取当前选取的颜色
                final String operateVale = ColorUtil.getTransferHslFromLocal(colorPickerView.getColor(), rgbSaturation, rgbBrightness);
                //操作服务器
                operateLightColor(lightId,operateVale);
                //变更缓存的状态
                properties.getCOLOR().setValue(operateVale);
            }
        });

        //色温
        sbCct.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                cctProgress = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //操作服务器
                operateLightCCT(lightId,""+cctProgress);
                //变更缓存的状态
                properties.getCCT().setValue(""+cctProgress);
            }
        });

        sbCctBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                cctBrightness = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //操作服务器
                operateLightBrightness(lightId,""+cctBrightness);
                //变更缓存的状态
                properties.getBRIGHTNESS().setValue(""+cctBrightness);
            }
        });

        // On press, the temperature slider stops its parent from intercepting the gesture, so a
        // scrolling container cannot take over a drag. It releases that block on ACTION_UP. Each
        // event is then passed to the slider's own onTouchEvent and true is returned, so the
        // slider still moves and fires its change listener.
        sbCct.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                v.onTouchEvent(event);
                return true;
            }
        });

        //初始化所有的设定
        initColorPickerData();

        // Any gradient value other than "0" checks the switch. These programmatic setChecked calls
        // do not send commands, because the switch listener ignores changes that are not pressed.
        if(properties.getGRADUAL() != null){
            if("0".equals(properties.getGRADUAL().getValue())) {
                switchRecycle.setChecked(false);
            }else{
                switchRecycle.setChecked(true);
            }
        }
    }

    private void selectedCctTab(){
        // Tab selection shows the matching page, makes both tabs visible and marks only the chosen
        // one selected.
        showCctView();
        showBottomTab();
        tvTabColor.setSelected(false);
        tvTabCct.setSelected(true);
    }

    private void selectedRgbTab(){
        showRgbView();
        showBottomTab();
        tvTabColor.setSelected(true);
        tvTabCct.setSelected(false);
    }

    private void showBottomTab(){
        tvTabColor.setVisibility(View.VISIBLE);
        tvTabCct.setVisibility(View.VISIBLE);
    }

    private void showCctView(){
        llRgb.setVisibility(View.GONE);
        llCct.setVisibility(View.VISIBLE);
    }

    /**
     * Used when the light supports just one mode, so the tab bar is hidden and only that page is
     * shown.
     */
    private void showOnlyCctView(){
        hideBottomTab();
        showCctView();
    }

    private void showOnlyRgbView(){
        hideBottomTab();
        showRgbView();
    }

    private void showRgbView(){
        llRgb.setVisibility(View.VISIBLE);
        llCct.setVisibility(View.GONE);
    }

    /**
     * Launches this screen for one light. The id travels in EXTRA_LIGHT_ID and is read in
     * onResume.
     */
    public static void start(Context context, long lightId) {
        Intent starter = new Intent(context, ColorPickActivity.class);
        starter.putExtra(EXTRA_LIGHT_ID, lightId);
        context.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_color_pick;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Attached once in initData, not in getLightDetail, so the switch listener is not re-added
        // on every resume.
        switchRecycle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // isPressed is true only for a user touch. Programmatic setChecked calls, such as
                // the initial state, the error rollbacks below and the operate* success handlers,
                // therefore send no gradient command.
                if(!compoundButton.isPressed()){
                    return;
                }
                if (b) {
                    //开启渐变
                    NetworkUtil.getSmartLightApi()
                            .controlLightGradient(lightId, gradientOnOrder)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<BaseResponse>() {
                                @Override
                                public void accept(BaseResponse baseResponse) throws Exception {
                                    // A non-success response only shows the status text and leaves
                                    // the switch on.
                                    if(!NetUtils.isHttpSuccess(baseResponse)){
                                        showShortToast(baseResponse.getStatus());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // On a transport error the switch is set back to off. Because
                                    // this change is not pressed, it does not trigger another
                                    // request.
                                    switchRecycle.setChecked(false);
                                    showNetworkError();
                                }
                            });
                } else {
                    //关闭渐变
                    NetworkUtil.getSmartLightApi()
                            .controlLightGradient(lightId, gradientOffOrder)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<BaseResponse>() {
                                @Override
                                public void accept(BaseResponse baseResponse) throws Exception {
                                    if(!NetUtils.isHttpSuccess(baseResponse)){
                                        showShortToast(baseResponse.getStatus());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // The mirror of the branch above: when turning the gradient
                                    // off fails in transport, the switch goes back to on, again
                                    // without sending anything.
                                    switchRecycle.setChecked(true);
                                    showNetworkError();
                                }
                            });
                }
            }
        });
    }

    public void initCctBrightnessData(){
        // Sets the temperature page's brightness slider from the cache. The cached value must be a
        // decimal integer string for Integer.parseInt, and nothing is done when the light has no
        // BRIGHTNESS property.
        final DevProperty devProperty = properties.getBRIGHTNESS();
        if(devProperty != null){
            String brightnessValueStr = devProperty.getValue();
            int brightnessProgress = Integer.parseInt(brightnessValueStr);
            sbCctBrightness.setProgress(brightnessProgress);
        }
    }

    public void initCctData(){
        // The local cctProgress here shadows the field. The field is still updated, because
        // setProgress fires the temperature listener when the value changes.
        final DevProperty devPropertyCCT = properties.getCCT();
        if(devPropertyCCT != null){
            String cctValueStr = devPropertyCCT.getValue();
            int cctProgress = Integer.parseInt(cctValueStr);
            sbCct.setProgress(cctProgress);
        }
    }

    @SuppressLint("CheckResult")
    public void initColorData(){
        try {
            //颜色设定
            final DevProperty devPropertyColor = properties.getCOLOR();
            if(devPropertyColor != null){
                //初始化，颜色的值，饱和度，亮度
                String colorValue = devPropertyColor.getValue();
                if(colorValue.length() < 6) colorValue = "000000";
                final ColorFakeHsl colorFakeHsl = ColorUtil.getFakeHslFromServer(colorValue);

                // The just(1) stream goes through an IO thread and then the main thread, so the
                // view updates below run on the main thread whichever thread called this method,
                // including an MQTT callback.
                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                //差值超过1时才更新饱和度
                                if(Math.abs(sbRgbSaturation.getProgress() - colorFakeHsl.getS()) > 1){
                                    sbRgbSaturation.setProgress(colorFakeHsl.getS());
                                }
                                sbRgbBrightness.setProgress(colorFakeHsl.getL());
                                colorPickerView.setHue(colorFakeHsl.getH());
                                // The hue is set first and then init() is called, so getColor() on
                                // the next lines already returns the new colour used to tint the
                                // preview and thumb.
                                colorPickerView.init();
                                if(ivPreview != null)ivPreview.setColorFilter(colorPickerView.getColor());
                                if(colorCircleDot != null)colorCircleDot.setColorFilter(colorPickerView.getColor());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.showShort(throwable.toString());
                            }
                        });

            }
        }catch (NumberFormatException e){
            LogUtils.a(e.toString());
        }
    }

    @SuppressLint("CheckResult")
    public void initColorPickerData() {

        //色温初始化
        initCctData();

        //亮度初始化
        initCctBrightnessData();

        //颜色初始化，包含饱和度和亮度
        initColorData();
    }

    @OnClick({R.id.tv_tab_color, R.id.tv_tab_cct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_color:
                selectedRgbTab();
                break;
            case R.id.tv_tab_cct:
                selectedCctTab();
                break;
        }
    }

    //操作服务器
    @SuppressLint("CheckResult")
    public void operateLightBrightness(long brightLightId,String brightnessValueStr){
        NetworkUtil.getSmartLightApi()
                .controlLight(brightLightId, "BRIGHTNESS", brightnessValueStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if(NetUtils.isHttpSuccess(baseResponse)){
                            ToastUtils.showShort("操作成功");
                            // observeOn already delivers this callback on the main thread, so
                            // runOnUiThread runs the Runnable straight away rather than posting
                            // it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switchRecycle.setChecked(false);
                                }
                            });
                        }else{
                            ToastUtils.showShort(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    //操作服务器
    @SuppressLint("CheckResult")
    public void operateLightCCT(long cctLightId,String cctValueStr){
        NetworkUtil.getSmartLightApi()
                .controlLight(cctLightId, "CCT", cctValueStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if(NetUtils.isHttpSuccess(baseResponse)){
                            ToastUtils.showShort("操作成功");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switchRecycle.setChecked(false);
                                }
                            });
                        }else{
                            ToastUtils.showShort(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    //操作服务器
    @SuppressLint("CheckResult")
    public void operateLightColor(long colorLightId,String colorValueStr){

        NetworkUtil.getSmartLightApi()
                .controlLight(colorLightId, "COLOR", colorValueStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        if(NetUtils.isHttpSuccess(baseResponse)){
                            ToastUtils.showShort("操作成功");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switchRecycle.setChecked(false);
                                }
                            });
                        }else{
                            ToastUtils.showShort(baseResponse.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showNetworkError();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The id is re-read and the details re-fetched on every resume. As a result, returning to
        // the screen reloads server state and attaches the control listeners again.
        lightId = getIntent().getLongExtra(EXTRA_LIGHT_ID,0L);
        if(lightId != 0L){
            LogUtils.a("curLightId:" + lightId);
            getLightDetail(lightId);
        }
        // MQTT starts even when no id was passed. In that case incoming updates are compared
        // against lightId 0.
        startMqtt();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startMqtt in onResume, so the screen only listens for updates while it is in
        // the foreground.
        stopMqtt();
    }

    public void startMqtt(){
        // Subscribes for the current house. The listener set afterwards replaces whichever data
        // listener was registered before.
        MqttManager.getInstance()
                .setHouseId(App.getInstance().getCurHouseId())
                .startMqtt();
        MqttManager.getInstance().setOnDataArrivedListener(new MqttManager.OnDataArrivedListener() {
            @Override
            public void onDataArrived(String msg) {
                //此方法获得了mqtt的返回数据
                BaseMqttMsg baseMqttMsg = MqttUtils.parseBase(msg);
                if (baseMqttMsg == null)
                    return;
                // Only "update_light_status" messages are applied; every other function is just
                // logged at debug level.
                if("update_light_status".equalsIgnoreCase(baseMqttMsg.getFunction())){
                    try{
                        MqttLightUpdateMsg mqttLightUpdateMsg = new Gson().fromJson(msg,MqttLightUpdateMsg.class);
                        MqttLightUpdate mqttLightUpdate = mqttLightUpdateMsg.getData();
                        LogUtils.i(mqttLightUpdate.toString());
                        // Updates for other lights are dropped, so each message can only change
                        // this screen's light.
                        if(mqttLightUpdate.getDevice().getId() != lightId)return;
                        // Only the first non-null property is applied, checked in the order CCT,
                        // BRIGHTNESS, COLOR. A message carrying several properties therefore
                        // updates just one. The cache is written first, and the matching init
                        // method then reads it back into the controls.
                        if(mqttLightUpdate.getDeviceProperty().getCCT() != null){
                            String cctValueStr = mqttLightUpdate.getDeviceProperty().getCCT().getValue();
                            properties.getCCT().setValue(cctValueStr);
                            initCctData();
                        }else if(mqttLightUpdate.getDeviceProperty().getBRIGHTNESS() != null){
                            String brightnessValueStr = mqttLightUpdate.getDeviceProperty().getBRIGHTNESS().getValue();
                            properties.getBRIGHTNESS().setValue(brightnessValueStr);
                            initCctBrightnessData();
                        }else if(mqttLightUpdate.getDeviceProperty().getCOLOR() != null){
                            String colorValue = mqttLightUpdate.getDeviceProperty().getCOLOR().getValue();
                            properties.getCOLOR().setValue(colorValue);
                            initColorData();
                        }
                    }catch (Exception e){
                        LogUtils.e(e.getLocalizedMessage());
                    }
                }else{
                    LogUtils.d(baseMqttMsg.toString());
                }
            }
        });
    }

    public void stopMqtt(){
        // Called from onPause, which also ends delivery to the listener registered in startMqtt.
        MqttManager.getInstance().stopMqtt();
    }

    @Override
    public int getTitleResId() {
        return R.string.title_color;
    }
}
