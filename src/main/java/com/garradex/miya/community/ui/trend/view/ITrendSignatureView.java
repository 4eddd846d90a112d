/*
 * Marker type with no members, used to pair the signature view with its presenter.
 */
package com.garradex.miya.community.ui.trend.view;

public interface ITrendSignatureView {
}
