/*
 * Pairs one SceneBean with a list of SceneActionDeviceDetail entries. Both references stay null
 * until their setters run, and the list is stored as the reference given, not as a copy.
 */
package com.mimevo.app.android.bean.scene;

import com.mimevo.app.android.bean.scene.action.SceneActionDeviceDetail;

import java.util.List;

public class SceneDetail {
    private SceneBean sceneDO;
    private List<SceneActionDeviceDetail> sceneActionDevices;

    public List<SceneActionDeviceDetail> getSceneActionDevices() {
        return sceneActionDevices;
    }

    public SceneBean getSceneDO() {
        return sceneDO;
    }

    public void setSceneActionDevices(List<SceneActionDeviceDetail> sceneActionDevices) {
        this.sceneActionDevices = sceneActionDevices;
    }

    public void setSceneDO(SceneBean sceneDO) {
        this.sceneDO = sceneDO;
    }

    /**
     * The list part is printed through each element's own toString. A list that was never set
     * prints as null.
     */
    @Override
    public String toString() {
        return "SceneDetail{" +
                "sceneDO=" + sceneDO +
                ", sceneActionDevices=" + sceneActionDevices +
                '}';
    }
}
