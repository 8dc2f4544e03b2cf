package pl.velrabex.gomessenger.data;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "pl.velrabex.gomessenger.data";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "";
  public static final String API_PATH = "/api/v1";
  public static final String API_URL = "https://{{region}}.messenger.example";
}
