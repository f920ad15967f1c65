package com.tallevio.prismandroid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  // Fields from build type: release
  public static final String APPLICATION_ID = "com.normetec.prismandroid.actiroutes34";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int COMPILE_SDK_VERSION = 36;
  // Field from the product flavor: cd34play
  public static final String FLAVOR = "cd34play";
  public static final int VERSION_CODE = 58005;
  public static final String VERSION_NAME = "5.8.005";
}
