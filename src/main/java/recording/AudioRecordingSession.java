/*
 * Holds the state of one audio recording run: encoder options, a callback for state, errors and
 * completion, the capture, the worker thread, and the recording and paused flags. start() sets the
 * flags, frees one permit on a fair semaphore that begins with none, and reports RECORD.
 * createEncoder chooses a track type from the configured format. release() tears down the capture
 * and encoder, then clears the thread and reports completion whether or not a step failed.
 */
package recording;

import errors.InvalidStateException;

import aac.AacTrack;
import aac.CompressedTrack;
import aac.PcmTrack;
import aac.SourceFormat;
import aac.WavTrack;

import app.media.encoder.EncodeSink;

import android.media.AudioRecord;
import android.media.MediaCodecInfo;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioRecordingSession {
    public final ActivityTaskRunnable callback;
    public final app.recorder.config.EncoderOptions config;
    /**
     * Volatile, so a write made on one thread is seen by other threads without locking.
     */
    public volatile audio.AudioCapture activeRecord = null;
    public Thread recordingThread = null;
    public final AtomicBoolean recording = new AtomicBoolean(false);
    public final AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * Starts with zero permits, so any acquire blocks until start() releases one. Fairness hands
     * permits to waiters in arrival order.
     */
    public final Semaphore gate = new Semaphore(0, true);
    public boolean shouldDeleteFile;

    public AudioRecordingSession(app.recorder.config.EncoderOptions config, ActivityTaskRunnable callback) {
        this.config = config;
        this.callback = callback;
    }

    /**
     * Needs both a live thread reference and the recording flag. release() nulls the thread, so
     * the session reads as inactive afterwards.
     */
    public final boolean isActive() {
        return this.recordingThread != null && this.recording.get();
    }

    public final void start() {
        this.recording.set(true);
        this.paused.set(false);
        this.gate.release();
        this.callback.eventCallback.setState(recorder.RecordState.RECORD);
    }

    // Picks the encoder implementation for the configured audio format.
    public final SourceFormat createEncoder() {
        switch (this.config.profile) {
            case AacLc:
            case AacEld:
            // All three AAC variants get the same track: 44100 Hz and 2 channels, with the
            // aacProfile value matching the variant.
            case AacHe: {
                AacTrack track = new AacTrack();
                track.sampleRate = 44100;
                track.channelCount = 2;
                switch (this.config.profile) {
                    case AacHe:
                        track.aacProfile = MediaCodecInfo.CodecProfileLevel.AACObjectHE;
                        break;
                    case AacEld:
                        track.aacProfile = MediaCodecInfo.CodecProfileLevel.AACObjectELD;
                        break;
                    default:
                        track.aacProfile = MediaCodecInfo.CodecProfileLevel.AACObjectLC;
                }
                return track;
            }
            case AmrNb:
                return new CompressedTrack(0);
            case AmrWb:
                return new CompressedTrack(1);
            case Flac:
                return new CompressedTrack(2);
            case Pcm16bits:
                return new PcmTrack();
            case Opus:
                return new CompressedTrack(3);
            case Wav:
                return new WavTrack();
            // Reached for any AudioFormat constant not listed in the cases above.
            default:
                throw new InvalidStateException();
        }
    }

    public final void release(audio.AudioCapture audioCapture, EncodeSink encodeSink) {
        try {
            if (audioCapture != null) {
                AudioRecord audioRecord = audioCapture.audioRecord;
                int recordingState = audioRecord.getRecordingState();
                if (recordingState == 3) {
                    audioRecord.stop();
                }
            }
            if (audioCapture != null) {
                audioCapture.release();
            }
            if (encodeSink != null) {
                // Runs after the capture is released and before the optional delete, so the file
                // at config.filePath is removed only after the sink has been awaited.
                encodeSink.await();
            }
            if (this.shouldDeleteFile) {
                util.FileHelper.deleteFile(this.config.filePath);
            }
        } catch (Exception e) {
            this.callback.reportError(e);
        } finally {
            // Runs on success and on failure alike, so each release call ends with finishRecording
            // and leaves isActive() false.
            this.recordingThread = null;
            this.callback.finishRecording();
        }
    }
}
