/*
 * Holds an EffectConfig together with an index and a type, all set by the single constructor and
 * exposed only through getters.
 */
package com.vellara.app.widgets;

import proto.model.HallModels;

public final class PositionedItem {
    private app.proto.CommonProtos.EffectConfig data;
    private int index;
    /**
     * The initial value 1 is always replaced by the constructor argument.
     */
    private int type = 1;

    public final app.proto.CommonProtos.EffectConfig getData() {
        return this.data;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getType() {
        return this.type;
    }

    public PositionedItem(app.proto.CommonProtos.EffectConfig effectConfig, int index, int type) {
        this.data = effectConfig;
        this.index = index;
        this.type = type;
    }
}
