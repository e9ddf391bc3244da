/*
 * Cloud stand-in (see CloudStandIn): the CleanRobotApi endpoints (network/api/smart/CleanRobotApi) of the
 * room's robot screen. Data: table "sweepingrobots" (the Devices shape) with the lower-case properties of
 * CleanRobotProperties: electricity_left (battery, percent), power ("0" / "1": start and pause, as the
 * app sends them), mode (smart, spiral, wall_follow, chargego, partial_bow, left_bow, right_bow,
 * left_spiral, right_spiral), direction_control (forward, backward, turn_left, turn_right). A control
 * sets the property; the detail read answers with the stored state.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class CleanRobotApiRoutes {
    private static final List<String> MODES = Arrays.asList("smart", "spiral", "wall_follow", "chargego",
            "partial_bow", "left_bow", "right_bow", "left_spiral", "right_spiral");
    private static final List<String> DIRECTIONS = Arrays.asList("forward", "backward", "turn_left", "turn_right");

    private CleanRobotApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen, device list and add-device (see ConfigRoutes) ----
        ConfigRoutes.byHouseRoute(c, "/sweepingrobots", "sweepingrobots");
        ConfigRoutes.updateRoute(c, "/sweepingrobots", "sweepingrobots");
        ConfigRoutes.deleteRoute(c, "/sweepingrobots", "sweepingrobots");
        ConfigRoutes.addRoute(c, "/sweepingrobots", "sweepingrobots", "sweepingRobotDO", "power=0");
        // ---- the room's robots (CleanRobotActivity takes the first) ----
        c.route("GET", "/sweepingrobots/by_room", r -> WaterConditionerApiRoutes.byRoom(c, r, "sweepingrobots"));
        // ---- one robot: CleanRobotDO ----
        c.route("GET", "/sweepingrobots/{robot_id}/detail", r -> {
            JsonObject robot = ConfigRoutes.mine(c, r, "sweepingrobots", r.id("robot_id"));
            JsonObject out = new JsonObject();
            out.add("sweepingRobotDO", RoomApiRoutes.info(robot));
            RoomApiRoutes.place(c, robot, out);
            out.add("properties", RoomApiRoutes.own(robot));
            return out;
        });
        // ---- modes, direction, start/pause ----
        c.route("POST", "/sweepingrobots/{robot_id}/property", r -> {
            JsonObject robot = ConfigRoutes.mine(c, r, "sweepingrobots", r.id("robot_id"));
            String name = String.valueOf(r.q("property_name"));
            String value = String.valueOf(r.q("value"));
            switch (name) {
                case "power":
                    value = RoomApiRoutes.value(r, 0, 1);
                    break;
                case "mode":
                case "direction_control":
                    if (!("mode".equals(name) ? MODES : DIRECTIONS).contains(value)) {
                        throw new CloudStandIn.Fail(1, "参数错误: value " + value);
                    }
                    break;
                default:
                    throw new CloudStandIn.Fail(1, "参数错误: property_name " + name);
            }
            RoomApiRoutes.online(robot);
            Devices.set(robot, name, value);
            return null;
        });
    }
}
