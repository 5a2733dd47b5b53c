package com.google.appinventor.components.runtime;

import android.media.MediaPlayer;

/** Holds a media player for the tasks that control it. */
class MediaPlayerHolder {
    final MediaPlayer player;

    MediaPlayerHolder(MediaPlayer player) {
        this.player = player;
    }
}
