/*
 * Abstract base that adds nothing to YuleCardAdapter; SpacedListPool extends it.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;

public abstract class ViewPoolBaseCard extends YuleCardAdapter {
}
