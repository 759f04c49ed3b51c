package com.zalvelio.forbittrex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.profittrading.forbybit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bybitProduction";
  public static final int VERSION_CODE = 93;
  public static final String VERSION_NAME = "5.6.6";
  public static final String APP_ENVIRONMENT = "pro";
  public static final String FLAVOR_env = "production";
  public static final String FLAVOR_exchange = "bybit";
  public static final String PEPE = "xZMpk/HmGQ6HQDIBatikbEb/pzvJvTJlv/qWfuQu2H5cXf4gJwpH8GlZHxMI/gipaIm4N3UZFtjJu8K1zsPpP28/3glqvtckkGjEvLLYO+cZhm8k0nJ0rdNybU0Bj6xsUxp2VF8IwYB8XAW8WUtCinRX89KtrLagDai1RhtbtWVJChurll7GGmlyFBkb/4oWSFI7gNH2bEfCDITUXXTrgPbnwF5fZUK5bN1jGWfwKGudorTO7C8dAmW6/t8A2Dcdww42Hk9hpOtLZeGzmi0AeQ==";
}
