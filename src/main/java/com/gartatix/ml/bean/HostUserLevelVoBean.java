/*
 * Has the same level shape as EnergyLevelBean; ChatActivity maps its level to a star icon, using 0
 * when it is absent.
 */
package com.gartatix.ml.bean;

import org.litepal.crud.LitePalSupport;

public class HostUserLevelVoBean extends LitePalSupport {
    private int level;
    private String levelName;

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }
}
