/*
 * Pairs one SceneActionDeviceBase with the SceneActionDevicePropertys that go with it. SceneDetail
 * holds a list of these pairs. Both parts are plain references that stay null until set.
 */
package com.mimevo.app.android.bean.scene.action;

public class SceneActionDeviceDetail {
    private SceneActionDeviceBase sceneActionDevice;
    private SceneActionDevicePropertys sceneActionDevicePropertys;

    public SceneActionDeviceBase getSceneActionDevice() {
        return sceneActionDevice;
    }

    public SceneActionDevicePropertys getSceneActionDevicePropertys() {
        return sceneActionDevicePropertys;
    }

    public void setSceneActionDevice(SceneActionDeviceBase sceneActionDevice) {
        this.sceneActionDevice = sceneActionDevice;
    }

    public void setSceneActionDevicePropertys(SceneActionDevicePropertys sceneActionDevicePropertys) {
        this.sceneActionDevicePropertys = sceneActionDevicePropertys;
    }

    /**
     * Depends on the toString of each part. SceneActionDevicePropertys has no toString override,
     * so its part prints in the default Object form.
     */
    @Override
    public String toString() {
        return "SceneActionDeviceDetail{" +
                "sceneActionDevice=" + sceneActionDevice +
                ", sceneActionDevicePropertys=" + sceneActionDevicePropertys +
                '}';
    }
}
