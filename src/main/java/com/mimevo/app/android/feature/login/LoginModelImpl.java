/*
 * Runs the login screen's network requests. Each method builds a call through NetworkUtil, runs it
 * on an RxJava IO thread, and delivers the result on the Android main thread to a BaseMvpCallback.
 * A response that passes NetUtils.isHttpSuccess hands its data to onSuccess, and any other
 * response passes its status to onFailure. A thrown error calls onFailure with an empty string.
 * Every subscription goes into one CompositeDisposable, so clear() cancels all pending requests at
 * once and the model can still start new ones afterwards.
 */
package com.mimevo.app.android.feature.login;

import android.annotation.SuppressLint;

import com.mimevo.app.android.base.BaseMvpCallback;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.device.gateway.SmartGateway;
import com.mimevo.app.android.bean.home.House;
import com.mimevo.app.android.bean.login.AccountInfo;
import com.mimevo.app.android.bean.login.AccountLogin;
import com.mimevo.app.android.bean.login.CreateAccountLoginDTO;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

public class LoginModelImpl implements LoginModel {

    /**
     * Holds the Disposable of every request this model starts. The presenter's detachView calls
     * clear(), which disposes them so that callbacks stop running.
     */
    private CompositeDisposable compositeDisposable;

    public LoginModelImpl() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void accountLogin(String phone, String checkCode, String appId, String appKey, final BaseMvpCallback<AccountLogin> callback) {
        // The phone number, check code and app credentials are packed into a DTO, which NetUtils
        // turns into the request body. The call goes through getAccountNoAuthApi, the same API
        // that sendCode uses.
        CreateAccountLoginDTO dto = new CreateAccountLoginDTO.Builder()
                .mobile(phone).code(checkCode).appid(appId).appkey(appKey).build();
        RequestBody body = NetUtils.getRequestBodyByDTO(dto);
        // subscribeOn moves the HTTP work off the main thread and observeOn brings the result back
        // to it, so callbacks can update views directly.
        Disposable disposable = NetworkUtil.getAccountNoAuthApi()
                .accountLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AccountLogin>>() {
                    @Override
                    public void accept(BaseResponse<AccountLogin> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any thrown error becomes an empty message. The Throwable itself is not
                        // passed on, so callers cannot tell one kind of error from another.
                        callback.onFailure("");
                    }
                });
        // Adding the subscription lets clear() cancel it. Without this, the callback could still
        // fire after the presenter has dropped its view.
        compositeDisposable.add(disposable);
    }

    @Override
    public void clear() {
        // clear() disposes the pending requests but leaves the container usable, unlike dispose().
        // Later requests can still be added and tracked.
        compositeDisposable.clear();
    }

    @Override
    public void getFloorByHouse(long houseId, final BaseMvpCallback<List<DevFloorDO>> callback) {
        Disposable disposable = NetworkUtil.getFloorApi()
                .getFloorByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<DevFloorDO>>>() {
                    @Override
                    public void accept(BaseResponse<List<DevFloorDO>> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            // The data reaches onSuccess only when NetUtils.isListNotEmpty accepts
                            // the response. Otherwise, on an HTTP success, neither callback runs.
                            if (NetUtils.isListNotEmpty(response)) {
                                callback.onSuccess(response.getData());
                            }
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure("");
                    }
                });
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getGatewayByHouse(long houseId, final BaseMvpCallback<List<SmartGateway>> callback) {
        Disposable disposable = NetworkUtil.getSmartGatewayApi()
                .getGatewaysByHouse(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<SmartGateway>>>() {
                    @Override
                    public void accept(BaseResponse<List<SmartGateway>> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            // Unlike getFloorByHouse, the list is passed on without a
                            // NetUtils.isListNotEmpty check.
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure("");
                    }
                });

        compositeDisposable.add(disposable);
    }

    @Override
    public void getMyAccountInfo(final BaseMvpCallback<AccountInfo> callback) {
        // In the login flow this runs only after the tokens are saved and
        // NetworkUtil.refreshAccessToken has been called. It uses getAccountApi rather than the
        // no-auth API that login uses.
        Disposable disposable = NetworkUtil.getAccountApi()
                .getMyAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<AccountInfo>>() {
                    @Override
                    public void accept(BaseResponse<AccountInfo> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure("");
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void getMyHouse(final BaseMvpCallback<List<House>> callback) {
        Disposable disposable = NetworkUtil.getHouseApi()
                .getMyHouse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<List<House>>>() {
                    @Override
                    public void accept(BaseResponse<List<House>> response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            callback.onSuccess(response.getData());
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure("");
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void sendCode(String phone, String type, final BaseMvpCallback callback) {
        Disposable disposable = NetworkUtil.getAccountNoAuthApi()
                .sendCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        if (NetUtils.isHttpSuccess(response)) {
                            callback.onSuccess(null);
                        } else {
                            callback.onFailure(response.getStatus());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure("");
                    }
                });
        compositeDisposable.add(disposable);
    }

}
