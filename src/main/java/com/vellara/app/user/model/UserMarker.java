/*
 * Declares no methods, so implementing it adds only a type and no behavior.
 */
package com.vellara.app.user.model;

public interface UserMarker {
}
