/*
 * Cloud stand-in (see CloudStandIn): the CleanRobotApi endpoints (network/api/smart/CleanRobotApi) of the
 * room's robot screen. Data: table "sweepingrobots" (the Devices shape) with the lower-case properties of
 * CleanRobotProperties: electricity_left (battery, percent), power ("0" / "1": start and pause, as the
 * app sends them), mode (smart, spiral, wall_follow, chargego, partial_bow, left_bow, right_bow,
 * left_spiral, right_spiral), direction_control (forward, backward, turn_left, turn_right). A control
 * sets the property; the detail read answers with the stored state.
 */
package standin;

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
        ConfigRoutes.settings(c, "/sweepingrobots", "sweepingrobots", "sweepingRobotDO", "power=0");
        // ---- the room's robots (CleanRobotActivity takes the first) ----
        ConfigRoutes.byRoomRoute(c, "/sweepingrobots", "sweepingrobots");
        // ---- one robot: CleanRobotDO ----
        ConfigRoutes.stateRoute(c, "/sweepingrobots", "robot_id", "sweepingrobots", "sweepingRobotDO");
        // ---- modes, direction, start/pause ----
        ConfigRoutes.propertyRoute(c, "/sweepingrobots", "robot_id", "sweepingrobots", (robot, name, r) -> {
            String value = String.valueOf(r.q("value"));
            switch (name) {
                case "power":
                    return RoomApiRoutes.value(r, 0, 1);
                case "mode":
                case "direction_control":
                    if (!("mode".equals(name) ? MODES : DIRECTIONS).contains(value)) {
                        throw new CloudStandIn.Fail(1, "参数错误: value " + value);
                    }
                    return value;
                default:
                    return null;
            }
        }, null);
    }
}
