/*
 * Holds one download's figures for a row of the game-manage list; progress, max and id are fixed
 * when built, and only state is set later.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

/**
 * Download progress of one app row on the game-manage screen: bytes so far, total bytes, the
 * download id, and the state DownloadDataLoader gives it (1 waiting, 2 done, 3 downloading).
 */
public final class AppDownloadState {
    public final int progress;
    public final int max;
    public final int id;
    /**
     * Stays 0 until the loader assigns one of its states.
     */
    public int state;

    public AppDownloadState(int progress, int max, int id) {
        this.progress = progress;
        this.max = max;
        this.id = id;
    }
}
