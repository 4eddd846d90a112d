package com.dalsarel.util;

import com.dalvenix.core.util.StringUtils;

/**
 * Text helpers of the dating and bounty notices.
 */
public final class BountyProtocol {

    private BountyProtocol() {
    }

    /** A name as a notice shows it: cut to 7 characters, an absent name empty. */
    public static String formatName(String name) {
        return name == null ? "" : StringUtils.ellipsize(name, 7);
    }
}
