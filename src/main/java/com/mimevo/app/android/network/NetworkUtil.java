/*
 * Builds the Retrofit service proxies the app uses to reach UrlConfig.HOST_URL. Two OkHttp clients
 * back two Retrofit instances: the authenticated one adds a Bearer token and passes each request
 * through TokenInterceptor, the other sends requests unchanged. Each getter creates its proxy on
 * first use and caches it in a static field. refreshAccessToken rereads the stored token, rebuilds
 * the authenticated client and Retrofit, and clears every cache so that later getters build new
 * proxies.
 */
package com.mimevo.app.android.network;

import androidx.annotation.NonNull;

import com.mimevo.app.android.App;
import com.mimevo.app.android.network.api.AcHandlerApi;
import com.mimevo.app.android.network.api.AccountApi;
import com.mimevo.app.android.network.api.AccountNoAuthApi;
import com.mimevo.app.android.network.api.AccountRefreshTokenApi;
import com.mimevo.app.android.network.api.AirSwitchApi;
import com.mimevo.app.android.network.api.FloorApi;
import com.mimevo.app.android.network.api.HouseApi;
import com.mimevo.app.android.network.api.HouseMemberApi;
import com.mimevo.app.android.network.api.InvitationApi;
import com.mimevo.app.android.network.api.LinkageApi;
import com.mimevo.app.android.network.api.MessageApi;
import com.mimevo.app.android.network.api.MessageCenterApi;
import com.mimevo.app.android.network.api.ProjectApi;
import com.mimevo.app.android.network.api.RoomApi;
import com.mimevo.app.android.network.api.SceneApi;
import com.mimevo.app.android.network.api.TimerApi;
import com.mimevo.app.android.network.api.sensor.AirMonitorApi;
import com.mimevo.app.android.network.api.sensor.DoorSensorApi;
import com.mimevo.app.android.network.api.sensor.GasSensorApi;
import com.mimevo.app.android.network.api.sensor.HumitureSensorApi;
import com.mimevo.app.android.network.api.sensor.InfraredSensorApi;
import com.mimevo.app.android.network.api.sensor.SmokeSensorApi;
import com.mimevo.app.android.network.api.sensor.WaterSensorApi;
import com.mimevo.app.android.network.api.smart.AirCleanerApi;
import com.mimevo.app.android.network.api.smart.CleanRobotApi;
import com.mimevo.app.android.network.api.smart.ConditionerModuleApi;
import com.mimevo.app.android.network.api.smart.InfraredGatewayApi;
import com.mimevo.app.android.network.api.smart.SmartAudioApi;
import com.mimevo.app.android.network.api.smart.SmartGatewayApi;
import com.mimevo.app.android.network.api.smart.SmartLightApi;
import com.mimevo.app.android.network.api.smart.SmartMotorApi;
import com.mimevo.app.android.network.api.smart.SmartSocketApi;
import com.mimevo.app.android.network.api.smart.SmartSwitchApi;
import com.mimevo.app.android.network.api.smart.WaterConditionerApi;
import com.mimevo.app.android.network.api.smart.WaterHeatingApi;
import com.mimevo.app.android.network.api.smart.YkDeviceApi;
import com.mimevo.app.android.utils.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkUtil {
    private static final String TAG = "NetworkUtil";
    public static final boolean DEBUG = false;
    // 禁止实例化
    private NetworkUtil() {
        // All members are static, and throwing here also blocks instances created through
        // reflection.
        throw new UnsupportedOperationException("you cannot instantiate me");
    }

    /**
     * Static fields initialize in textual order, so both clients exist before the Retrofit
     * instances below are built. The API fields further down have no initializers and start as
     * null. Loading this class calls App.getInstance(), so the application instance must already
     * be set.
     */
    private static OkHttpClient okHttpClient = getOkHttpClient();
    /**
     * Built once when the class loads, using the token stored at that moment; a later token change
     * reaches requests only after refreshAccessToken rebuilds this client.
     */
    private static OkHttpClient authOkHttpClient = getAuthOkHttpClient();

    /**
     * Both factories are shared by the two Retrofit instances and reused when refreshAccessToken
     * rebuilds the authenticated one.
     */
    private static Converter.Factory gsonConverterFactory = GsonConverterFactory.create();
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();

    /**
     * The authenticated instance. Every getter except the two account ones that use noAuthRetrofit
     * builds its proxy from it, and refreshAccessToken replaces it.
     */
    private static Retrofit retrofit = new Retrofit.Builder().client(authOkHttpClient)
            .baseUrl(UrlConfig.HOST_URL)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .build();
    /**
     * Wraps the plain client, so its requests carry no Authorization header and skip
     * TokenInterceptor; nothing here ever rebuilds it.
     */
    private static Retrofit noAuthRetrofit = new Retrofit.Builder().client(okHttpClient)
            .baseUrl(UrlConfig.HOST_URL)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .build();

    /**
     * 清除所有的Api,使得他们重新创建
     */
    private static void clearAllApi() {
        // Nulling a cache makes its getter call create again on next use, so new proxies come from
        // whatever retrofit holds then. The two no-auth APIs are cleared as well and rebuilt from
        // the unchanged noAuthRetrofit. A new API needs a field, a getter and a line here, or it
        // will keep an old token after a refresh.
        accountApi = null;
        accountNoAuthApi = null;
        accountRefreshTokenApi = null;
        houseMemberApi = null;
        invitationApi = null;
        projectApi = null;
        houseApi = null;
        floorApi = null;
        roomApi = null;
        acHandlerApi = null;
        smartGatewayApi = null;
        airMonitorApi = null;
        smartMotorApi = null;
        smartSwitchApi = null;
        smartSocketApi = null;
        smartLightApi = null;
        doorSensorApi = null;
        infraredSensorApi = null;
        smokeSensorApi = null;
        waterSensorApi = null;
        gasSensorApi = null;
        humitureSensorApi = null;
        infraredGatewayApi = null;
        sceneApi = null;
        linkageApi = null;
        airSwitchApi = null;
        messageApi = null;
        messageCenterApi = null;
        airCleanerApi = null;
        cleanRobotApi = null;
        timerApi = null;
        waterConditionerApi = null;
        conditionerModuleApi = null;
        waterHeatingApi = null;
        smartAudioApi = null;
        ykDeviceApi = null;
    }

    /**
     * Client for noAuthRetrofit: it has only the silent logging interceptor, with no header and no
     * TokenInterceptor.
     */
    private static OkHttpClient getOkHttpClient() {
        // log has an empty body, so the BASIC-level lines that the interceptor produces are
        // discarded.
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NonNull String message) {
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor);
        return builder.build();
    }

    /**
     * Called at class load and again by refreshAccessToken. Each call captures the token stored at
     * that time in a final local that the header interceptor closes over, so a client never picks
     * up a newer token by itself.
     */
    private static OkHttpClient getAuthOkHttpClient() {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // With no saved token, the empty default still gives the header value "Bearer " with
        // nothing after it.
        final String accessToken = SharedPreferencesUtils.getString(App.getInstance(), "access_token", "");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        // header() replaces any Authorization value already on the request; with a
                        // stored token abc the request goes out with "Bearer abc".
                        builder.header("Authorization", "Bearer " + accessToken);
                        Request build = builder.build();
                        return chain.proceed(build);
                    }
                })
                .addInterceptor(new TokenInterceptor());
        return builder.build();
    }

    /**
     * Cached proxies, one per service interface; each getter fills its field on first use and
     * clearAllApi resets it.
     */
    private static AccountApi accountApi;
    private static AccountNoAuthApi accountNoAuthApi;
    private static AccountRefreshTokenApi accountRefreshTokenApi;
    private static HouseMemberApi houseMemberApi;
    private static InvitationApi invitationApi;
    private static ProjectApi projectApi;
    private static HouseApi houseApi;
    private static FloorApi floorApi;
    private static RoomApi roomApi;
    private static AcHandlerApi acHandlerApi;
    private static SmartGatewayApi smartGatewayApi;
    private static AirMonitorApi airMonitorApi;
    private static SmartMotorApi smartMotorApi;
    private static SmartSwitchApi smartSwitchApi;
    private static SmartSocketApi smartSocketApi;
    private static SmartLightApi smartLightApi;
    private static DoorSensorApi doorSensorApi;
    private static InfraredSensorApi infraredSensorApi;
    private static SmokeSensorApi smokeSensorApi;
    private static WaterSensorApi waterSensorApi;
    private static GasSensorApi gasSensorApi;
    private static HumitureSensorApi humitureSensorApi;
    private static InfraredGatewayApi infraredGatewayApi;
    private static SceneApi sceneApi;
    private static LinkageApi linkageApi;
    private static AirSwitchApi airSwitchApi;
    private static WaterHeatingApi waterHeatingApi;
    private static MessageApi messageApi;
    private static MessageCenterApi messageCenterApi;
    private static AirCleanerApi airCleanerApi;
    private static CleanRobotApi cleanRobotApi;
    private static TimerApi timerApi;
    private static WaterConditionerApi waterConditionerApi;
    private static ConditionerModuleApi conditionerModuleApi;
    private static SmartAudioApi smartAudioApi;
    private static YkDeviceApi ykDeviceApi;

    /**
     * Every getter below follows this shape: create from a Retrofit instance when the cache is
     * null, else return the cached proxy. A reference that a caller keeps across
     * refreshAccessToken stays tied to the old client and keeps sending the old token, so callers
     * should fetch again through the getter.
     */
    public static AccountApi getAccountApi() {
        if (accountApi == null) {
            accountApi = retrofit.create(AccountApi.class);
        }
        return accountApi;
    }

    /**
     * Built from noAuthRetrofit, so its calls send no Authorization header and do not pass through
     * TokenInterceptor.
     */
    public static AccountNoAuthApi getAccountNoAuthApi() {
        if (accountNoAuthApi == null) {
            accountNoAuthApi = noAuthRetrofit.create(AccountNoAuthApi.class);
        }
        return accountNoAuthApi;
    }

    /**
     * Also built from noAuthRetrofit; clearAllApi empties it too, and it is rebuilt from that same
     * unchanged instance.
     */
    public static AccountRefreshTokenApi getAccountRefreshTokenApi() {
        if (accountRefreshTokenApi == null) {
            accountRefreshTokenApi = noAuthRetrofit.create(AccountRefreshTokenApi.class);
        }
        return accountRefreshTokenApi;
    }

    /**
     * From here to the end of the getters, each proxy comes from the authenticated retrofit and
     * carries the token captured at the last client build.
     */
    public static HouseMemberApi getHouseMemberApi() {
        if (houseMemberApi == null) {
            houseMemberApi = retrofit.create(HouseMemberApi.class);
        }
        return houseMemberApi;
    }

    public static InvitationApi getInvitationApi() {
        if (invitationApi == null) {
            invitationApi = retrofit.create(InvitationApi.class);
        }
        return invitationApi;
    }

    public static ProjectApi getProjectApi() {
        if (projectApi == null) {
            projectApi = retrofit.create(ProjectApi.class);
        }
        return projectApi;
    }

    public static HouseApi getHouseApi() {
        if (houseApi == null) {
            houseApi = retrofit.create(HouseApi.class);
        }
        return houseApi;
    }

    public static FloorApi getFloorApi() {
        if (floorApi == null) {
            floorApi = retrofit.create(FloorApi.class);
        }
        return floorApi;
    }

    public static RoomApi getRoomApi() {
        if (roomApi == null) {
            roomApi = retrofit.create(RoomApi.class);
        }
        return roomApi;
    }

    public static AcHandlerApi getAcHandlerApi() {
        if (acHandlerApi == null) {
            acHandlerApi = retrofit.create(AcHandlerApi.class);
        }
        return acHandlerApi;
    }

    public static SmartGatewayApi getSmartGatewayApi() {
        if (smartGatewayApi == null) {
            smartGatewayApi = retrofit.create(SmartGatewayApi.class);
        }
        return smartGatewayApi;
    }

    public static AirMonitorApi getAirMonitorApi() {
        if (airMonitorApi == null) {
            airMonitorApi = retrofit.create(AirMonitorApi.class);
        }
        return airMonitorApi;
    }

    public static SmartMotorApi getSmartMotorApi() {
        if (smartMotorApi == null) {
            smartMotorApi = retrofit.create(SmartMotorApi.class);
        }
        return smartMotorApi;
    }

    public static SmartSwitchApi getSmartSwitchApi() {
        if (smartSwitchApi == null) {
            smartSwitchApi = retrofit.create(SmartSwitchApi.class);
        }
        return smartSwitchApi;
    }

    public static SmartSocketApi getSmartSocketApi() {
        if (smartSocketApi == null) {
            smartSocketApi = retrofit.create(SmartSocketApi.class);
        }
        return smartSocketApi;
    }

    public static SmartLightApi getSmartLightApi() {
        if (smartLightApi == null) {
            smartLightApi = retrofit.create(SmartLightApi.class);
        }
        return smartLightApi;
    }

    public static DoorSensorApi getDoorSensorApi() {
        if (doorSensorApi == null) {
            doorSensorApi = retrofit.create(DoorSensorApi.class);
        }
        return doorSensorApi;
    }

    public static InfraredSensorApi getInfraredSensorApi() {
        if (infraredSensorApi == null) {
            infraredSensorApi = retrofit.create(InfraredSensorApi.class);
        }
        return infraredSensorApi;
    }

    public static SmokeSensorApi getSmokeSensorApi() {
        if (smokeSensorApi == null) {
            smokeSensorApi = retrofit.create(SmokeSensorApi.class);
        }
        return smokeSensorApi;
    }

    public static WaterSensorApi getWaterSensorApi() {
        if (waterSensorApi == null) {
            waterSensorApi = retrofit.create(WaterSensorApi.class);
        }
        return waterSensorApi;
    }

    public static GasSensorApi getGasSensorApi() {
        if (gasSensorApi == null) {
            gasSensorApi = retrofit.create(GasSensorApi.class);
        }
        return gasSensorApi;
    }

    public static HumitureSensorApi getHumitureSensorApi() {
        if (humitureSensorApi == null) {
            humitureSensorApi = retrofit.create(HumitureSensorApi.class);
        }
        return humitureSensorApi;
    }

    public static InfraredGatewayApi getInfraredGatewayApi() {
        if (infraredGatewayApi == null) {
            infraredGatewayApi = retrofit.create(InfraredGatewayApi.class);
        }
        return infraredGatewayApi;
    }

    public static SceneApi getSceneApi() {
        if (sceneApi == null) {
            sceneApi = retrofit.create(SceneApi.class);
        }
        return sceneApi;
    }

    public static LinkageApi getLinkageApi() {
        if (linkageApi == null) {
            linkageApi = retrofit.create(LinkageApi.class);
        }
        return linkageApi;
    }

    public static AirSwitchApi getAirSwitchApi() {
        if (airSwitchApi == null) {
            airSwitchApi = retrofit.create(AirSwitchApi.class);
        }
        return airSwitchApi;
    }

    /**
     * Fields and getters appear in a different order from clearAllApi, but that method nulls all
     * 36 cache fields, this one included.
     */
    public static WaterHeatingApi getWaterHeatingApi() {
        if (waterHeatingApi == null) {
            waterHeatingApi = retrofit.create(WaterHeatingApi.class);
        }
        return waterHeatingApi;
    }

    public static MessageApi getMessageApi() {
        if (messageApi == null) {
            messageApi = retrofit.create(MessageApi.class);
        }
        return messageApi;
    }

    public static MessageCenterApi getMessageCenterApi() {
        if (messageCenterApi == null) {
            messageCenterApi = retrofit.create(MessageCenterApi.class);
        }
        return messageCenterApi;
    }

    public static AirCleanerApi getAirCleanerApi() {
        if (airCleanerApi == null) {
            airCleanerApi = retrofit.create(AirCleanerApi.class);
        }
        return airCleanerApi;
    }

    public static CleanRobotApi getCleanRobotApi() {
        if (cleanRobotApi == null) {
            cleanRobotApi = retrofit.create(CleanRobotApi.class);
        }
        return cleanRobotApi;
    }

    public static TimerApi getTimerApi() {
        if (timerApi == null) {
            timerApi = retrofit.create(TimerApi.class);
        }
        return timerApi;
    }

    public static WaterConditionerApi getWaterConditionerApi() {
        if (waterConditionerApi == null) {
            waterConditionerApi = retrofit.create(WaterConditionerApi.class);
        }
        return waterConditionerApi;
    }

    public static ConditionerModuleApi getConditionerModuleApi() {
        if (conditionerModuleApi == null) {
            conditionerModuleApi = retrofit.create(ConditionerModuleApi.class);
        }
        return conditionerModuleApi;
    }

    public static SmartAudioApi getSmartAudioApi() {
        if (smartAudioApi == null) {
            smartAudioApi = retrofit.create(SmartAudioApi.class);
        }
        return smartAudioApi;
    }

    public static YkDeviceApi getYkDeviceApi() {
        if (ykDeviceApi == null) {
            ykDeviceApi = retrofit.create(YkDeviceApi.class);
        }
        return ykDeviceApi;
    }

    /**
     * Rereads access_token from SharedPreferences, so the new token must be saved there before
     * this is called. The no-auth client and noAuthRetrofit are left as they are.
     */
    public static void refreshAccessToken() {
        authOkHttpClient = getAuthOkHttpClient();
        // Rebuilt with the same base URL and factories as the static initializer, differing only
        // in the new client.
        retrofit = new Retrofit.Builder().client(authOkHttpClient)
                .baseUrl(UrlConfig.HOST_URL)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
        // Runs after retrofit is replaced, so any getter called afterwards builds its proxy from
        // the new instance.
        clearAllApi();
    }
}
