// Stand-in for the audio recorder SDK's service: no recording engine runs here, so it never records.
package com.didi.sdk.foundation.core.audiorecorder.api;

public final class AudioRecordService {

    private static final AudioRecordService INSTANCE = new AudioRecordService();

    public static AudioRecordService getInstance() {
        return INSTANCE;
    }

    public boolean isRecording() {
        return false;
    }
}
