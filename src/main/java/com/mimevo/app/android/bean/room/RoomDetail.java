/*
 * Aggregate of everything held for one room: the room record, scenes, sensor messages, and one
 * list per device kind. Each list element pairs a device record with a bag of that device's
 * properties. The nested static classes define those pairs and bags, and each bag exposes one
 * DevProperty per uppercase-named property. Getters return the stored references without copying,
 * so changing a list read from here changes this object. Any field never set stays null.
 */
package com.mimevo.app.android.bean.room;

import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.base.DevRoomDO;
import com.mimevo.app.android.bean.device.motor.SmartMotor;
import com.mimevo.app.android.bean.device.socket.SocketSlotDO;
import com.mimevo.app.android.bean.device.switches.SmartSwitchButton;
import com.mimevo.app.android.bean.device.switches.SwitchButtonProperties;
import com.mimevo.app.android.bean.scene.SceneBean;

import java.util.List;

/**
 * 房间详情
 */
public class RoomDetail {

    private DevRoomDO room;
    private List<AirMonitorDetailBean> airMonitorDetails;
    /**
     * These are room-level air monitor readings, kept apart from the per-device readings in each
     * AirMonitorDetailBean; both use AirMonitorPropertiesBean.
     */
    private AirMonitorPropertiesBean airMonitorProperties;
    private List<SceneBean> sceneDetails;
    /**
     * Each device list may be null if it was never set, or empty if it was set to an empty list,
     * so callers must handle both before iterating.
     */
    private List<SmartSwitchButtonDetailsBean> smartSwitchButtonDetails;
    private List<SmartMotorDetailsBean> smartMotorDetails;
    private List<SmartSocketDetailsBean> smartSocketDetails;
    private List<LightDetailsBean> lightDetails;
    /**
     * Message entries are SensorMsg values, whose only constructor is private and takes a Builder.
     */
    private List<SensorMsg> messageDetails;

    public List<AirMonitorDetailBean> getAirMonitorDetails() {
        return airMonitorDetails;
    }

    public AirMonitorPropertiesBean getAirMonitorProperties() {
        return airMonitorProperties;
    }

    public List<LightDetailsBean> getLightDetails() {
        return lightDetails;
    }

    public List<SensorMsg> getMessageDetails() {
        return messageDetails;
    }

    /**
     * Returns the room record, which is null until setRoom is called.
     */
    public DevRoomDO getRoom() {
        return room;
    }

    public List<SceneBean> getSceneDetails() {
        return sceneDetails;
    }

    public List<SmartMotorDetailsBean> getSmartMotorDetails() {
        return smartMotorDetails;
    }

    public List<SmartSocketDetailsBean> getSmartSocketDetails() {
        return smartSocketDetails;
    }

    public List<SmartSwitchButtonDetailsBean> getSmartSwitchButtonDetails() {
        return smartSwitchButtonDetails;
    }

    /**
     * Stores the given list reference, so later changes to that list show through
     * getAirMonitorDetails.
     */
    public void setAirMonitorDetails(List<AirMonitorDetailBean> airMonitorDetails) {
        this.airMonitorDetails = airMonitorDetails;
    }

    public void setAirMonitorProperties(AirMonitorPropertiesBean airMonitorProperties) {
        this.airMonitorProperties = airMonitorProperties;
    }

    public void setLightDetails(List<LightDetailsBean> lightDetails) {
        this.lightDetails = lightDetails;
    }

    public void setMessageDetails(List<SensorMsg> messageDetails) {
        this.messageDetails = messageDetails;
    }

    public void setRoom(DevRoomDO room) {
        this.room = room;
    }

    public void setSceneDetails(List<SceneBean> sceneDetails) {
        this.sceneDetails = sceneDetails;
    }

    public void setSmartMotorDetails(List<SmartMotorDetailsBean> smartMotorDetails) {
        this.smartMotorDetails = smartMotorDetails;
    }

    public void setSmartSocketDetails(List<SmartSocketDetailsBean> smartSocketDetails) {
        this.smartSocketDetails = smartSocketDetails;
    }

    public void setSmartSwitchButtonDetails(List<SmartSwitchButtonDetailsBean> smartSwitchButtonDetails) {
        this.smartSwitchButtonDetails = smartSwitchButtonDetails;
    }

    /**
     * Prints each list through its elements' toString, and an unset list prints as null.
     * AirMonitorDetailBean, SmartMotorDetailsBean and SmartSocketDetailsBean do not override
     * toString, so their entries appear as class name and hash code.
     */
    @Override
    public String toString() {
        return "RoomDetail{" +
                "room=" + room +
                ", airMonitorDetails=" + airMonitorDetails +
                ", sceneDetails=" + sceneDetails +
                ", smartSwitchButtonDetails=" + smartSwitchButtonDetails +
                ", smartMotorDetails=" + smartMotorDetails +
                ", smartSocketDetails=" + smartSocketDetails +
                ", lightDetails=" + lightDetails +
                ", messageDetails=" + messageDetails +
                '}';
    }

    /**
     * Pairs one air monitor's DevInfo record with its own readings, reusing the property bag type
     * of the room-level field.
     */
    public static class AirMonitorDetailBean {

        private DevInfo airMonitor;
        /**
         * These are the readings of this one monitor, and the field is null when not set.
         */
        private AirMonitorPropertiesBean airMonitorProperties;

        public DevInfo getAirMonitor() {
            return airMonitor;
        }

        public AirMonitorPropertiesBean getAirMonitorProperties() {
            return airMonitorProperties;
        }

        public void setAirMonitor(DevInfo airMonitor) {
            this.airMonitor = airMonitor;
        }

        public void setAirMonitorProperties(AirMonitorPropertiesBean airMonitorProperties) {
            this.airMonitorProperties = airMonitorProperties;
        }
    }

    /**
     * Property bag for air monitor readings, with one DevProperty per reading name. Any reading
     * not set stays null, so check each getter's result.
     */
    public static class AirMonitorPropertiesBean {

        /**
         * The fields use uppercase names with no naming annotations, so a reflection-based mapper
         * keyed on field names would see exactly these names.
         */
        private DevProperty PM100;
        private DevProperty HUMIDITY;
        private DevProperty PM10;
        private DevProperty PM25;
        private DevProperty TEMPERATURE;

        public DevProperty getHUMIDITY() {
            return HUMIDITY;
        }

        public DevProperty getPM10() {
            return PM10;
        }

        public DevProperty getPM100() {
            return PM100;
        }

        public DevProperty getPM25() {
            return PM25;
        }

        public DevProperty getTEMPERATURE() {
            return TEMPERATURE;
        }

        public void setHUMIDITY(DevProperty HUMIDITY) {
            this.HUMIDITY = HUMIDITY;
        }

        public void setPM10(DevProperty PM10) {
            this.PM10 = PM10;
        }

        public void setPM100(DevProperty PM100) {
            this.PM100 = PM100;
        }

        public void setPM25(DevProperty PM25) {
            this.PM25 = PM25;
        }

        public void setTEMPERATURE(DevProperty TEMPERATURE) {
            this.TEMPERATURE = TEMPERATURE;
        }
    }

    /**
     * Pairs a SmartSwitchButton with its SwitchButtonProperties. Unlike the other detail beans,
     * its property type comes from the device package rather than from a class nested here.
     */
    public static class SmartSwitchButtonDetailsBean {

        private SmartSwitchButton smartSwitchButton;
        private SwitchButtonProperties properties;

        public SwitchButtonProperties getProperties() {
            return properties;
        }

        public SmartSwitchButton getSmartSwitchButton() {
            return smartSwitchButton;
        }

        public void setProperties(SwitchButtonProperties properties) {
            this.properties = properties;
        }

        public void setSmartSwitchButton(SmartSwitchButton smartSwitchButton) {
            this.smartSwitchButton = smartSwitchButton;
        }

        @Override
        public String toString() {
            return "SmartSwitchButtonDetailsBean{" +
                    "smartSwitchButton=" + smartSwitchButton +
                    ", properties=" + properties +
                    '}';
        }
    }

    /**
     * Pairs a SmartMotor with its POSITION and ACTION properties, which the nested
     * SmartMotorPropertiesBean holds.
     */
    public static class SmartMotorDetailsBean {

        private SmartMotor smartMotor;
        private SmartMotorPropertiesBean smartMotorProperties;

        public SmartMotor getSmartMotor() {
            return smartMotor;
        }

        public SmartMotorPropertiesBean getSmartMotorProperties() {
            return smartMotorProperties;
        }

        public void setSmartMotor(SmartMotor smartMotor) {
            this.smartMotor = smartMotor;
        }

        public void setSmartMotorProperties(SmartMotorPropertiesBean smartMotorProperties) {
            this.smartMotorProperties = smartMotorProperties;
        }

        /**
         * Property bag with two DevProperty entries; either is null when not set.
         */
        public static class SmartMotorPropertiesBean {

            private DevProperty POSITION;
            private DevProperty ACTION;

            public DevProperty getACTION() {
                return ACTION;
            }

            public DevProperty getPOSITION() {
                return POSITION;
            }

            public void setACTION(DevProperty ACTION) {
                this.ACTION = ACTION;
            }

            public void setPOSITION(DevProperty POSITION) {
                this.POSITION = POSITION;
            }
        }
    }

    /**
     * Pairs a SocketSlotDO record with a property bag that holds only POWER.
     */
    public static class SmartSocketDetailsBean {

        private SocketSlotDO smartSocketSlot;
        private PropertiesBeanX properties;

        public PropertiesBeanX getProperties() {
            return properties;
        }

        public SocketSlotDO getSmartSocketSlot() {
            return smartSocketSlot;
        }

        public void setProperties(PropertiesBeanX properties) {
            this.properties = properties;
        }

        public void setSmartSocketSlot(SocketSlotDO smartSocketSlot) {
            this.smartSocketSlot = smartSocketSlot;
        }

        /**
         * Holds only POWER. It is a separate class from SmartLightPropertiesBean, which also has a
         * POWER field, so the two are not interchangeable.
         */
        public static class PropertiesBeanX {

            private DevProperty POWER;

            public DevProperty getPOWER() {
                return POWER;
            }

            public void setPOWER(DevProperty POWER) {
                this.POWER = POWER;
            }
        }
    }

    /**
     * Pairs a light's DevInfo record with its SmartLightPropertiesBean. toString includes both and
     * nests the properties' own toString.
     */
    public static class LightDetailsBean {

        private DevInfo smartLight;
        private SmartLightPropertiesBean smartLightProperties;

        public DevInfo getSmartLight() {
            return smartLight;
        }

        public SmartLightPropertiesBean getSmartLightProperties() {
            return smartLightProperties;
        }

        public void setSmartLight(DevInfo smartLight) {
            this.smartLight = smartLight;
        }

        public void setSmartLightProperties(SmartLightPropertiesBean smartLightProperties) {
            this.smartLightProperties = smartLightProperties;
        }

        @Override
        public String toString() {
            return "LightDetailsBean{" +
                    "smartLight=" + smartLight +
                    ", smartLightProperties=" + smartLightProperties +
                    '}';
        }

        /**
         * Property bag for a light with POWER, CCT, BRIGHTNESS and COLOR, any of which may be null
         * when not set.
         */
        public static class SmartLightPropertiesBean {

            private DevProperty POWER;
            private DevProperty CCT;
            private DevProperty BRIGHTNESS;
            private DevProperty COLOR;

            public DevProperty getBRIGHTNESS() {
                return BRIGHTNESS;
            }

            public DevProperty getCCT() {
                return CCT;
            }

            public DevProperty getCOLOR() {
                return COLOR;
            }

            public DevProperty getPOWER() {
                return POWER;
            }

            public void setBRIGHTNESS(DevProperty BRIGHTNESS) {
                this.BRIGHTNESS = BRIGHTNESS;
            }

            public void setCCT(DevProperty CCT) {
                this.CCT = CCT;
            }

            public void setCOLOR(DevProperty COLOR) {
                this.COLOR = COLOR;
            }

            public void setPOWER(DevProperty POWER) {
                this.POWER = POWER;
            }

            /**
             * Prints COLOR before BRIGHTNESS, so the printed order does not follow the field
             * declarations.
             */
            @Override
            public String toString() {
                return "SmartLightPropertiesBean{" +
                        "POWER=" + POWER +
                        ", CCT=" + CCT +
                        ", COLOR=" + COLOR +
                        ", BRIGHTNESS=" + BRIGHTNESS +
                        '}';
            }
        }
    }
}
