package com.evbetia.estatepro.tile;

import java.io.Serializable;

/**
 * One image of a board tile (an ImageUrl entry), keeping only its Url.
 */
public class TileImage implements Serializable {
    public String url;

}
