/*
 * Lists the scenes of one house or room and lets the user activate, open, delete or add them. The
 * area type and id arrive as intent extras, which are read in initData and passed on to
 * SceneAddActivity. onResume reloads the list from the scene API every time the screen returns.
 * Each request runs on an io thread and delivers its result on the main thread, where a successful
 * load stores the list in scenes and hands the same list to the SceneAdapter. Row click and
 * long-click handlers index scenes by adapter position, so scenes must match what the adapter
 * shows.
 */
package com.mimevo.app.android.feature.scenes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimevo.app.android.App;
import com.mimevo.app.android.R;
import com.mimevo.app.android.base.BaseActivity;
import com.mimevo.app.android.base.BaseResponse;
import com.mimevo.app.android.base.BaseYwAdapter;
import com.mimevo.app.android.bean.scene.SceneBean;
import com.mimevo.app.android.constant.SceneConstant;
import com.mimevo.app.android.network.NetUtils;
import com.mimevo.app.android.network.NetworkUtil;
import com.mimevo.app.android.utils.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 1. 删除日程 2. 新建日程 3. 跳转详情日程详情
 */
public class SceneActivity extends BaseActivity {

  /** 作为extra传入参数的key，区域类型 */
  public static final String EXTRA_AREA_TYPE = "extra_area_type";

  /** 作为extra传入的key区域id */
  public static final String EXTRA_AREA_ID = "extra_area_id";

  private App application;
  @BindView(R.id.tv_title)
  public TextView tvTitle;

  @BindView(R.id.toolbar)
  public Toolbar toolbar;

  @BindView(R.id.rv_scene)
  public RecyclerView rvScene;

  @BindView(R.id.tv_add_scene)
  public Button tvAddScene;

  /** 区域id */
  private long areaId;

  /** 区域类型，0 家庭，1 房间 */
  private int areaType;

  /** 情景列表 */
  private List<SceneBean> scenes;

  @Override
  public int getLayoutId() {
    return R.layout.activity_scene;
  }

  @Override
  public int getTitleResId() {
    return R.string.title_scene;
  }

  @Override
  public void initData() {
    application = App.getInstance();
    Intent intent = getIntent();
    // Missing extras fall back to type 0 and id 0.
    areaType = intent.getIntExtra(EXTRA_AREA_TYPE, 0);
    areaId = intent.getLongExtra(EXTRA_AREA_ID, 0L);
  }

  @Override
  public void initView() {
    this.setupSceneRecycler();
  }

  /**
   * 绑定数据到适配器
   *
   * @param scenes scenes
   */
  private void setupScenesData(List<SceneBean> scenes) {
    // Storing the list that the adapter receives keeps positions in click callbacks pointing at
    // the scene that was drawn.
    this.scenes = scenes;
    ((SceneAdapter) rvScene.getAdapter()).replaceData(this.scenes);
  }

  /** 布局RecycleView */
  private void setupSceneRecycler() {
  // The adapter starts with an empty list until the first load triggered from onResume replaces
  // it.
  BaseYwAdapter dataAdapter = new SceneAdapter(new ArrayList<SceneBean>(0));
    rvScene.setLayoutManager(new LinearLayoutManager(this));
    rvScene.setAdapter(dataAdapter);

    dataAdapter.setOnItemClickListener(
        new BaseYwAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {
            // The clicked view's id picks the action. The activate control enables the scene
            // without reloading, the row body opens its detail screen, and any other view is
            // ignored.
            switch (view.getId()) {
              case R.id.tv_active:
                activeScene(scenes.get(position).getId());
                break;
              case R.id.cl_item:
                SceneDetailActivity.actionStart(SceneActivity.this, scenes.get(position).getId());
                break;
              default:
                break;
            }
          }
        });
    dataAdapter.setOnItemLongClickListener(
        new BaseYwAdapter.OnItemLongClickListener() {
          @Override
          public void onItemLongClick(View view, final int position) {
            // Deletion waits for confirmation in a dialog. The position is captured when the long
            // press happens and resolved against scenes only when the user confirms.
            DialogUtils.showDeleteDialog(
                SceneActivity.this,
                new DialogUtils.OnDeleteClickListener() {
                  @Override
                  public void onDeleteClick() {
                    deleteScene(scenes.get(position).getId());
                  }
                });
          }
        });
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloading here, not only at creation, brings in scenes added or changed in screens opened
    // from this one once the user comes back.
    refreshSceneData();
  }
    /** 刷新情景列表 */
    private void refreshSceneData() {
        // Only the house and room types are handled; any other area type leaves the list unchanged.
        if (areaType == SceneConstant.AREA_TYPE_HOUSE) {
            // 家庭类型请求
            getMyScenesByHouse(areaId);
        } else if (areaType == SceneConstant.AREA_TYPE_ROOM) {
            // 请求房间下情景列表并更新UI
            getMyScenesByRoom(areaId);
        }
    }

  /**
   * 添加情景
   */
  @OnClick(R.id.tv_add_scene)
  public void onViewClicked() {
    // The add screen gets the same area type and id this screen was opened with.
    SceneAddActivity.actionStart(SceneActivity.this, areaType, areaId);
  }

  /**
   * 启用情景
   *
   * @param sceneId sceneId
   */
  @SuppressLint("CheckResult")
  private void activeScene(long sceneId) {
    // A response that is not an HTTP success shows its status text, and a transport error shows
    // the generic network message.
    NetworkUtil.getSceneApi()
        .activeScene(sceneId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer<BaseResponse>() {
              @Override
              public void accept(BaseResponse baseResponse) throws Exception {
                if (NetUtils.isHttpSuccess(baseResponse)) {
                  showSuccessToast();
                } else {
                  showShortToast(baseResponse.getStatus());
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                showNetworkError();
              }
            });
  }

  /**
   * 删除情景
   *
   * @param sceneId sceneId
   */
  @SuppressLint("CheckResult")
  private void deleteScene(long sceneId) {
    NetworkUtil.getSceneApi()
        .deleteScene(sceneId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer<BaseResponse>() {
              @Override
              public void accept(BaseResponse baseResponse) throws Exception {
                if (NetUtils.isHttpSuccess(baseResponse)) {
                  showSuccessToast();
                  // A successful delete reloads the whole list from the server rather than
                  // removing the row locally, which also keeps scenes and adapter positions in
                  // step.
                  refreshSceneData();
                } else {
                  showShortToast(baseResponse.getStatus());
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                showNetworkError();
              }
            });
  }

  /**
   * 获取某一个房间下面的情景列表
   *
   * @param roomId roomId
   */
  @SuppressLint("CheckResult")
  private void getMyScenesByRoom(long roomId) {
    NetworkUtil.getSceneApi()
        .getSceneListByRoom(roomId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer<BaseResponse<List<SceneBean>>>() {
              @Override
              public void accept(BaseResponse<List<SceneBean>> response) throws Exception {
                // Only a response that carries data updates the list; otherwise the status is
                // shown and the previous list stays on screen.
                if (NetUtils.isDataNotNull(response)) {
                  setupScenesData(response.getData());
                } else {
                  showShortToast(response.getStatus());
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                showNetworkError();
              }
            });
  }

  /**
   * 获取一个家庭下的日程
   *
   * @param houseId houseId
   */
  @SuppressLint("CheckResult")
  private void getMyScenesByHouse(long houseId) {
    // Same flow as the room request, keyed by house id.
    NetworkUtil.getSceneApi()
        .getSceneListByHouse(houseId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Consumer<BaseResponse<List<SceneBean>>>() {
              @Override
              public void accept(BaseResponse<List<SceneBean>> response) throws Exception {
                if (NetUtils.isDataNotNull(response)) {
                  setupScenesData(response.getData());
                } else {
                  showShortToast(response.getStatus());
                }
              }
            },
            new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                showNetworkError();
              }
            });
  }

  /**
   * Puts both extras under the keys initData reads, so callers that open the screen through here
   * supply the area it needs.
   */
  public static void actionStart(Context context, int areaType, long areaId) {
    Intent intent = new Intent(context, SceneActivity.class);
    intent.putExtra(EXTRA_AREA_TYPE, areaType);
    intent.putExtra(EXTRA_AREA_ID, areaId);
    context.startActivity(intent);
  }
}
