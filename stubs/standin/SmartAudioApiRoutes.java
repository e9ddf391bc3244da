/*
 * Cloud stand-in (see CloudStandIn): the SmartAudioApi endpoints (network/api/smart/SmartAudioApi) of the
 * room's audio screens. Data: table "audio" (the Devices shape) with the properties PLAY ("0" playing,
 * "1" paused), POWER ("1" on, "0" off), VOLUME (0..100; the app sends a step, "1" up or "-1" down, which
 * moves the stored volume), SOURSE (the source: "0" AUX1, "1" FM, "2" MP3, "3" AUX2, "5" cloud music,
 * "6" web radio), CHANGE (the last track change: "0" previous, "1" next). A control sets the property;
 * the detail read answers with the stored state.
 */
package standin;

import java.util.Arrays;

final class SmartAudioApiRoutes {
    private SmartAudioApiRoutes() {
    }

    static void register(CloudStandIn c) {
        // ---- settings screen, device list and add-device (see ConfigRoutes) ----
        ConfigRoutes.settings(c, "/audio", "audio", "audioDO", "POWER=0");
        // ---- the room's audio devices (SmartAudioListActivity) ----
        ConfigRoutes.byRoomRoute(c, "/audio", "audio");
        // ---- one audio device (SmartAudioDetailActivity): AudioDetail ----
        ConfigRoutes.stateRoute(c, "/audio", "audio_id", "audio", "audioDO");
        // ---- play/pause, previous/next, volume, power, source ----
        ConfigRoutes.propertyRoute(c, "/audio", "audio_id", "audio", (audio, name, r) -> {
            switch (name) {
                case "PLAY":
                case "POWER":
                case "CHANGE":
                    return RoomApiRoutes.value(r, 0, 1);
                case "VOLUME":
                    int step = Integer.parseInt(RoomApiRoutes.value(r, -100, 100));
                    String now = Devices.value(audio, "VOLUME");
                    int volume = (now.isEmpty() ? 0 : Integer.parseInt(now)) + step;
                    return String.valueOf(Math.max(0, Math.min(100, volume)));
                case "SOURSE":
                    String value = RoomApiRoutes.value(r, 0, 6);
                    if (!Arrays.asList("0", "1", "2", "3", "5", "6").contains(value)) {
                        throw new CloudStandIn.Fail(1, "参数错误: value " + value);
                    }
                    return value;
                default:
                    return null;
            }
        }, null);
    }
}
