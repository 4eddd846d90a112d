/*
 * Adds no members; through HallStyle it inherits only getOtherStyles.
 */
package com.vellara.serviceapi.hall;

public interface StyleRegister extends HallStyle {
}
