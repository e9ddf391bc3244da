/*
 * Defines the screen callbacks HomePresenterImpl drives: list setup and data, house and floor
 * names, the floor picker, error and toast messages, room-cover refreshes and navigation to login.
 */
package com.mimevo.app.android.feature.home;

import com.mimevo.app.android.base.BaseMvpView;
import com.mimevo.app.android.bean.home.RoomCover;
import com.mimevo.app.android.bean.login.AccountInfo;
import com.mimevo.app.android.bean.scene.SceneBean;

import java.util.List;

public interface HomeView extends BaseMvpView {
    void setupPullSceneRecycler();

    void setupRoomCoverRecycler();

    /**
     * HomePresenterImpl always passes a non-null list here.
     */
    void setupPullSceneData(List<SceneBean> scenes);

    void setupRoomCoverData(List<RoomCover> rooms);

    void showNetError();

    void showAccountInfo(AccountInfo info);

    void showLogoutDialog();

    void navigateLoginActivity();

    void setHouseName(String name);

    void setFloorName(String name);

    void showFailed(String msg);

    void showToast(String msg);

    void updateRoomCoverView();

    void refreshOfflineGateway();

    /**
     * Items are floor names; the chosen index must be handed back to the presenter's chooseFloor.
     */
    void showFloorSelectDialog(String[] floorItems);

    void hideFloorView();
}
