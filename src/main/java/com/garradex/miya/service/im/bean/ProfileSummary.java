/*
 * Contract for a profile entry: display name, description, an identify string, and a click action
 * that receives a Context.
 */
package com.garradex.miya.service.im.bean;

import android.content.Context;

public interface ProfileSummary {
    String getName();

    String getDescription();

    String getIdentify();

    void onClick(Context context);
}
