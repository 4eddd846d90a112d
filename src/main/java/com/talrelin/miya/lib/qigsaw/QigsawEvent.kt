package com.talrelin.miya.lib.qigsaw

import com.talrelin.miya.lib.qigsaw.bean.SplitBean

/**
 * Events MyQigSaw posts on the core event bus.
 */
class QigsawEvent {
    /** The splits of [splitBean] were downloaded and handed to Qigsaw for update. */
    class UpdateEvent(val splitBean: SplitBean)
}
