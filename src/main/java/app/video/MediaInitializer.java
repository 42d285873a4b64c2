package app.video;

import android.media.MediaMetadataRetriever;

/** Points a MediaMetadataRetriever at one kind of video source (an asset or a file descriptor). */
public interface MediaInitializer {
    void initialize(MediaMetadataRetriever retriever, Object data);
}
