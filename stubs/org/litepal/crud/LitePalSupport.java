package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Stand-in for LitePal's model base class: save() inserts the object, or updates its row when the
 * object came from the table.
 */
public class LitePalSupport {
    private transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void setBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }

    public boolean save() {
        return LitePal.save(this);
    }
}
