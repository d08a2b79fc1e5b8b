package com.galtatra.doctor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galtatra.doctor";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "1.1.6";
  public static final String BASE_FILE_URL = "https://prodapiv1.service.example";
  public static final String BASE_URL = "https://prodapi.service.example";
  public static final String BASE_WEB_URL = "https://service.example";
}
