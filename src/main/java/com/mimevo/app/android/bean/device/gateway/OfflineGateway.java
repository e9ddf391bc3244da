/*
 * Models a list of gateway details, each built from nested static classes: the gateway record, an
 * online flag in its properties, and a single LORAWAN channel. The classes are plain holders with
 * getters and setters and no logic, apart from toString at the detail and gateway levels. These
 * nested shapes look like those in SmartGatewayDetail but are separate types, so a value from one
 * cannot be assigned to the other without copying it field by field.
 */
package com.mimevo.app.android.bean.device.gateway;

import java.util.List;

public class OfflineGateway {


    private List<SmartGatewayDetailsBean> smartGatewayDetails;

    public List<SmartGatewayDetailsBean> getSmartGatewayDetails() {
        return smartGatewayDetails;
    }

    public void setSmartGatewayDetails(List<SmartGatewayDetailsBean> smartGatewayDetails) {
        this.smartGatewayDetails = smartGatewayDetails;
    }

    /**
     * One entry of the list, whose gateway, properties and channels are set independently, so any
     * of them may be null.
     */
    public static class SmartGatewayDetailsBean {
        private ChannelsBean channels;
        private GatewayBean gateway;
        private PropertiesBean properties;

        public ChannelsBean getChannels() {
            return channels;
        }

        public GatewayBean getGateway() {
            return gateway;
        }

        public PropertiesBean getProperties() {
            return properties;
        }

        public void setChannels(ChannelsBean channels) {
            this.channels = channels;
        }

        public void setGateway(GatewayBean gateway) {
            this.gateway = gateway;
        }

        public void setProperties(PropertiesBean properties) {
            this.properties = properties;
        }

        @Override
        public String toString() {
            // Prints gateway before properties and channels, which is not the field order. Parts
            // without their own toString, such as channels and properties, print as the default
            // class name and hash.
            return "SmartGatewayDetailsBean{" +
                    "gateway=" + gateway +
                    ", properties=" + properties +
                    ", channels=" + channels +
                    '}';
        }

        public static class ChannelsBean {

            /**
             * Holds only one channel kind, under the upper-case name LORAWAN.
             */
            private LORAWANBean LORAWAN;

            public LORAWANBean getLORAWAN() {
                return LORAWAN;
            }

            public void setLORAWAN(LORAWANBean LORAWAN) {
                this.LORAWAN = LORAWAN;
            }

            public static class LORAWANBean {
                private ChannelBean channel;
                /**
                 * Typed as Object, so it keeps whatever form it was given, and callers must check
                 * its runtime type before casting.
                 */
                private Object properties;

                public ChannelBean getChannel() {
                    return channel;
                }

                public Object getProperties() {
                    return properties;
                }

                public void setChannel(ChannelBean channel) {
                    this.channel = channel;
                }

                public void setProperties(Object properties) {
                    this.properties = properties;
                }

                /**
                 * Has the same three fields as GatewayChannel but is declared as a separate nested
                 * type.
                 */
                public static class ChannelBean {


                    private String endpoint;

                    private long   gateway_id;

                    private long   id;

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
            }
        }


        public static class PropertiesBean {

            /**
             * The online state is a String rather than a boolean, so tests on it have to be string
             * comparisons.
             */
            private String ONLINE;

            public String getONLINE() {

                return ONLINE;

            }


            public void setONLINE(String ONLINE) {

                this.ONLINE = ONLINE;

            }

        }

        /**
         * Has the same fields as SmartGateway except online, which sits in PropertiesBean instead,
         * and it has no Parcelable support.
         */
        public static class GatewayBean {


            private long   id;

            private String name;

            private String serial;

            private long   house_id;

            private boolean   enable;

            private String product_id;


            public long getHouse_id() {

                return house_id;

            }


            public long getId() {

                return id;

            }


            public String getName() {

                return name;

            }


            public String getProduct_id() {

                return product_id;

            }


            public String getSerial() {

                return serial;

            }


            public boolean isEnable() {

                return enable;

            }


            public void setEnable(boolean enable) {

                this.enable = enable;

            }


            public void setHouse_id(long house_id) {

                this.house_id = house_id;

            }


            public void setId(long id) {

                this.id = id;

            }


            public void setName(String name) {

                this.name = name;

            }


            public void setProduct_id(String product_id) {

                this.product_id = product_id;

            }


            public void setSerial(String serial) {

                this.serial = serial;

            }

            @Override
            public String toString() {
                // Prints product_id before house_id, which differs from the declaration order.
                return "GatewayBean{" +
                        "id=" + id +
                        ", name='" + name + '\'' +
                        ", serial='" + serial + '\'' +
                        ", product_id='" + product_id + '\'' +
                        ", house_id=" + house_id +
                        ", enable=" + enable +
                        '}';
            }
        }
    }

}
