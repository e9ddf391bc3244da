/*
 * Holds a gateway's full detail: the SmartGateway record, an online flag under properties, and its
 * channels grouped by kind. ChannelsBean holds one bean per kind, where LORA and LORAWAN share the
 * LORABean type and ZIGBEE has its own. Each kind bean pairs a ChannelBean, made of id, endpoint
 * and gateway id, with a PropertiesBean of four string settings. All classes are plain holders
 * with no checks, so any level may be null.
 */
package com.mimevo.app.android.bean.device.gateway;

public class SmartGatewayDetail {

    private ChannelsBean channels;
    private SmartGateway gateway;
    /**
     * This is the outer PropertiesBean holding ONLINE, not ChannelsBean.PropertiesBean with the
     * four settings. The two classes share a simple name.
     */
    private PropertiesBean properties;

    public ChannelsBean getChannels() {
        return channels;
    }

    public SmartGateway getGateway() {
        return gateway;
    }

    public PropertiesBean getProperties() {
        return properties;
    }

    public void setChannels(ChannelsBean channels) {
        this.channels = channels;
    }

    public void setGateway(SmartGateway gateway) {
        this.gateway = gateway;
    }

    public void setProperties(PropertiesBean properties) {
        this.properties = properties;
    }

    public static class ChannelsBean {

        private LORABean LORA;
        private LORABean LORAWAN;
        /**
         * ZIGBEEBean has the same two fields as LORABean but is a distinct type, so a value of one
         * cannot stand in for the other.
         */
        private ZIGBEEBean ZIGBEE;

        public LORABean getLORA() {
            return LORA;
        }



        public ZIGBEEBean getZIGBEE() {
            return ZIGBEE;
        }



        public void setLORA(LORABean LORA) {
            this.LORA = LORA;
        }



        public void setZIGBEE(ZIGBEEBean ZIGBEE) {
            this.ZIGBEE = ZIGBEE;
        }

        /**
         * Inside ChannelsBean this simple name resolves to this nested class, so LORABean and
         * ZIGBEEBean get the four settings rather than the outer ONLINE holder.
         */
        public static class PropertiesBean {

            /**
             * All four values are kept as strings with no parsing or range check here, so callers
             * must convert them as needed.
             */
            private String BANDWIDTH;

            private String FREQUENCY;

            private String SPREADINGFACTOR;

            private String TIMEFACTOR;


            public String getBANDWIDTH() {

                return BANDWIDTH;

            }


            public String getFREQUENCY() {

                return FREQUENCY;

            }


            public String getSPREADINGFACTOR() {

                return SPREADINGFACTOR;

            }


            public String getTIMEFACTOR() {

                return TIMEFACTOR;

            }


            public void setBANDWIDTH(String BANDWIDTH) {

                this.BANDWIDTH = BANDWIDTH;

            }


            public void setFREQUENCY(String FREQUENCY) {

                this.FREQUENCY = FREQUENCY;

            }


            public void setSPREADINGFACTOR(String SPREADINGFACTOR) {

                this.SPREADINGFACTOR = SPREADINGFACTOR;

            }


            public void setTIMEFACTOR(String TIMEFACTOR) {

                this.TIMEFACTOR = TIMEFACTOR;

            }

        }

        /**
         * Has the same fields as GatewayChannel but is declared separately for this nesting.
         */
        public static class ChannelBean {
            private String endpoint;
            private long gateway_id;
            private long id;

            public String getEndpoint() {
                return endpoint;
            }

            public long getGateway_id() {
                return gateway_id;
            }

            public long getId() {
                return id;
            }

            public void setEndpoint(String endpoint) {
                this.endpoint = endpoint;
            }

            public void setGateway_id(long gateway_id) {
                this.gateway_id = gateway_id;
            }

            public void setId(long id) {
                this.id = id;
            }
        }

        public static class ZIGBEEBean {

            private ChannelBean channel;

            private PropertiesBean properties;


            public ChannelBean getChannel() {

                return channel;

            }


            public PropertiesBean getProperties() {

                return properties;

            }


            public void setChannel(ChannelBean channel) {

                this.channel = channel;

            }


            public void setProperties(PropertiesBean properties) {

                this.properties = properties;

            }

        }

        public static class LORABean {

            private ChannelBean channel;

            private PropertiesBean properties;


            public ChannelBean getChannel() {

                return channel;

            }


            public PropertiesBean getProperties() {

                return properties;

            }


            public void setChannel(ChannelBean channel) {

                this.channel = channel;

            }


            public void setProperties(PropertiesBean properties) {

                this.properties = properties;

            }

        }
    }

    public static class PropertiesBean {

        /**
         * Holds the online state as a String rather than a boolean.
         */
        private String ONLINE;

        public String getONLINE() {
            return ONLINE;
        }
        public void setONLINE(String ONLINE) {
            this.ONLINE = ONLINE;
        }
    }
}
