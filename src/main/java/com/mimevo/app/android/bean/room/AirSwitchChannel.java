package com.mimevo.app.android.bean.room;

/**
 * One channel of an air switch as listed in AirSwitchDetail. The channel itself sits in the nested
 * AirSwitchChannelBean; its switch_id and num select the channel when its power is changed.
 */
public class AirSwitchChannel {

    private AirSwitchChannelBean airSwitchChannel;

    public AirSwitchChannelBean getAirSwitchChannel() {
        return airSwitchChannel;
    }

    public void setAirSwitchChannel(AirSwitchChannelBean airSwitchChannel) {
        this.airSwitchChannel = airSwitchChannel;
    }

    @Override
    public String toString() {
        return "AirSwitchChannel{" +
                "airSwitchChannel=" + airSwitchChannel +
                '}';
    }

    /**
     * A channel: its id, display name, position number on the switch and the owning switch's id.
     */
    public static class AirSwitchChannelBean {
        private long id;
        private String name;
        private int num;
        private long switch_id;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public long getSwitch_id() {
            return switch_id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSwitch_id(long switch_id) {
            this.switch_id = switch_id;
        }

        @Override
        public String toString() {
            return "AirSwitchChannelBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", num=" + num +
                    ", switch_id=" + switch_id +
                    '}';
        }
    }
}
