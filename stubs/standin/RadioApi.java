/*
 * Stand-in for the radio stations' stream servers (not reachable here): GET radio/stream?mhz=<frequency>
 * answers with audio for that station, a WAV tone whose pitch follows the frequency (two seconds of 8 kHz,
 * 8-bit mono). The station list (assets/radio_stations.json) points its stream URLs here.
 */
package standin;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class RadioApi {

    private static final int RATE = 8000;

    private RadioApi() {
    }

    static void register() {
        StandInServer.route("/radio/stream", RadioApi::stream);
    }

    private static Object stream(StandInServer.Request request) {
        String mhz = request.param("mhz", null);
        if (mhz == null) {
            return null;
        }
        double tone = Double.parseDouble(mhz) * 4; // 88..108 MHz -> 352..432 Hz
        int samples = RATE * 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE)
                .putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 100 * Math.sin(2 * Math.PI * tone * i / RATE)));
        }
        return wav.array();
    }
}
