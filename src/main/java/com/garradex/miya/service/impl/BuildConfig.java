package com.garradex.miya.service.impl;

/**
 * 勿修改<br>
 * PS:Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garradex.miya.service.impl";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "miluProduct";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
