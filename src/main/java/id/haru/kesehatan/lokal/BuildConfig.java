package id.haru.kesehatan.lokal;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "id.haru.kesehatan.lokal";
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_NAME = "1.5.2";
  public static final int VERSION_CODE = 8;
}
