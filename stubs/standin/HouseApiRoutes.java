/*
 * Cloud stand-in (see CloudStandIn): HouseApi's device lists of a house, each grouped as the app's
 * beans group them (SecurityDevices, EnvironmentDevices, OtherDevices, AllConditionerDev,
 * YkRemoteCtrlAll), made from the stored device tables.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.List;

import static standin.AccountRoutes.str;

final class HouseApiRoutes {
    private HouseApiRoutes() {
    }

    static void register(CloudStandIn c) {
        c.route("GET", "/houses/{house_id}/security", r -> lists(c, r,
                "doorSensorList", "doorsensors", "infraredSensorList", "infraredsensors",
                "gasSensorList", "gassensors", "smokeSensorList", "smokesensors", "waterSensorList", "watersensors"));
        c.route("GET", "/houses/{house_id}/environment", r -> lists(c, r,
                "airMonitorList", "airmonitors", "humiditySensorList", "humiditysensors"));
        c.route("GET", "/houses/{house_id}/other", r -> lists(c, r,
                "airPurifierList", "airpurifiers", "infraredGatewayList", "infraredgateways",
                "sweepingRobotList", "sweepingrobots"));
        c.route("GET", "/houses/{house_id}/conditioners", r -> lists(c, r,
                "conditionerModules", "conditionermodules", "waterAirConditioners", "waterairconditioner"));
        c.route("GET", "/houses/{house_id}/remote_ctrl", r -> {
            long houseId = HomeRoutes.house(c, r).get("id").getAsLong();
            JsonObject out = new JsonObject();
            // The IR remotes (YkDeviceApi's handsets) of the house's IR hubs, by the IR device type that
            // the app's IR screens save (air conditioner 7, TV box 10, TV 2).
            out.add("airConditioningRemoteCtrlDTO", CloudStandIn.array(remotes(c, houseId, Devices.IR_AIR_CONDITIONER)));
            out.add("tvboxRemoteCtrlDTO", CloudStandIn.array(remotes(c, houseId, Devices.IR_TV_BOX)));
            out.add("tvremoteCtrlDTO", CloudStandIn.array(remotes(c, houseId, Devices.IR_TV)));
            return out;
        });
    }

    /** The house's remotes of an IR device type: their own house_id, or their hub's (by did). */
    private static List<JsonObject> remotes(CloudStandIn c, long houseId, int type) {
        return c.list("handset", o -> o.has("type") && o.get("type").getAsInt() == type
                && (Devices.house(c, o) == houseId || !c.list("YkDevice", h -> str(h, "did").equals(str(o, "did"))
                && h.has("house_id") && h.get("house_id").getAsLong() == houseId).isEmpty()));
    }

    /** {key: the house's devices of table, ...} for (key, table) pairs. */
    private static JsonObject lists(CloudStandIn c, CloudStandIn.Request r, String... keyTable) {
        long houseId = HomeRoutes.house(c, r).get("id").getAsLong();
        JsonObject out = new JsonObject();
        for (int i = 0; i < keyTable.length; i += 2) {
            out.add(keyTable[i], CloudStandIn.array(c.list(keyTable[i + 1], o -> ConfigRoutes.house(c, o) == houseId)));
        }
        return out;
    }
}
