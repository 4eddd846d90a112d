/*
 * Adds no members; it is CommunityStyle under another name, inheriting getOtherStyles.
 */
package com.vellara.serviceapi.hall;

public interface HallStyle extends CommunityStyle {
}
