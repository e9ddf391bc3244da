/*
 * Cloud stand-in (see CloudStandIn): the SmartAudioApi endpoints (network/api/smart/SmartAudioApi) of the
 * room's audio screens. Data: table "audio" (the Devices shape) with the properties PLAY ("0" playing,
 * "1" paused), POWER ("1" on, "0" off), VOLUME (0..100; the app sends a step, "1" up or "-1" down, which
 * moves the stored volume), SOURSE (the source: "0" AUX1, "1" FM, "2" MP3, "3" AUX2, "5" cloud music,
 * "6" web radio), CHANGE (the last track change: "0" previous, "1" next). A control sets the property;
 * the detail read answers with the stored state.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Arrays;

final class SmartAudioApiRoutes {
    private SmartAudioApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen, device list and add-device (see ConfigRoutes) ----
        ConfigRoutes.byHouseRoute(c, "/audio", "audio");
        ConfigRoutes.updateRoute(c, "/audio", "audio");
        ConfigRoutes.deleteRoute(c, "/audio", "audio");
        ConfigRoutes.addRoute(c, "/audio", "audio", "audioDO", "POWER=0");
        // ---- the room's audio devices (SmartAudioListActivity) ----
        c.route("GET", "/audio/by_room", r -> WaterConditionerApiRoutes.byRoom(c, r, "audio"));
        // ---- one audio device (SmartAudioDetailActivity): AudioDetail ----
        c.route("GET", "/audio/{audio_id}/detail", r -> {
            JsonObject audio = ConfigRoutes.mine(c, r, "audio", r.id("audio_id"));
            JsonObject out = new JsonObject();
            out.add("audioDO", RoomApiRoutes.info(audio));
            RoomApiRoutes.place(c, audio, out);
            out.add("properties", RoomApiRoutes.own(audio));
            return out;
        });
        // ---- play/pause, previous/next, volume, power, source ----
        c.route("POST", "/audio/{audio_id}/property", r -> {
            JsonObject audio = ConfigRoutes.mine(c, r, "audio", r.id("audio_id"));
            String name = String.valueOf(r.q("property_name"));
            String value;
            switch (name) {
                case "PLAY":
                case "POWER":
                case "CHANGE":
                    value = RoomApiRoutes.value(r, 0, 1);
                    break;
                case "VOLUME":
                    int step = Integer.parseInt(RoomApiRoutes.value(r, -100, 100));
                    String now = Devices.value(audio, "VOLUME");
                    int volume = (now.isEmpty() ? 0 : Integer.parseInt(now)) + step;
                    value = String.valueOf(Math.max(0, Math.min(100, volume)));
                    break;
                case "SOURSE":
                    value = RoomApiRoutes.value(r, 0, 6);
                    if (!Arrays.asList("0", "1", "2", "3", "5", "6").contains(value)) {
                        throw new CloudStandIn.Fail(1, "参数错误: value " + value);
                    }
                    break;
                default:
                    throw new CloudStandIn.Fail(1, "参数错误: property_name " + name);
            }
            RoomApiRoutes.online(audio);
            Devices.set(audio, name, value);
            return null;
        });
    }
}
