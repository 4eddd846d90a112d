/*
 * Empty view contract that links TrendTagGridView to the type its presenter is built for.
 */
package com.garradex.miya.community.view;

public interface ITrendTagGridView {
}
