/*
 * Serializable data holder for one album: its id, shown name and icon URL.
 */
package com.letv.tvos.gamecenter.appmodule.albumlist.model;

import java.io.Serializable;

/**
 * One album of the album list; it travels to the video list as the intent's "album" extra.
 */
public class AlbumModel implements Serializable {
    public int id;
    public String name;
    public String icon;
}
