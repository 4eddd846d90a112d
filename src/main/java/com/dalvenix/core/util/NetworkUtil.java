package com.dalvenix.core.util;


/** Another name of NetworkUtils. */
public class NetworkUtil extends NetworkUtils {
}
