/*
 * Marker interface with no methods, so implementers share only the type.
 */
package com.garradex.miya.community.ui.group.create;

public interface IGroupCreateSuccessView {
}
