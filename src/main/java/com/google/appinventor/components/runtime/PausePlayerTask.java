/*
 * Runnable that pauses the player of the given MediaPlayerHolder, read when it runs rather than
 * when it is built.
 */
package com.google.appinventor.components.runtime;

class PausePlayerTask implements Runnable {
    final MediaPlayerHolder holder;

    PausePlayerTask(MediaPlayerHolder mediaPlayerHolder) {
        this.holder = mediaPlayerHolder;
    }

    @Override
    public void run() {
        this.holder.player.pause();
    }
}
