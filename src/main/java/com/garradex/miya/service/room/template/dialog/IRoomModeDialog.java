/*
 * Empty view contract for the room mode dialog, declaring no methods.
 */
package com.garradex.miya.service.room.template.dialog;

public interface IRoomModeDialog {
}
