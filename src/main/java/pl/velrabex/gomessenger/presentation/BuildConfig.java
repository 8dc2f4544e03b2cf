package pl.velrabex.gomessenger.presentation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.velrabex.gomessenger";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.0.6";
  // Fields from product flavor: prod
    public static final boolean CRASHLYTICS_ENABLED = true;
  public static final String API_URL = "https://{{region}}.chat-server.example";
}
