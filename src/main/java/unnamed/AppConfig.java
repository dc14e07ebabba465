/*
 * Mutable static settings: an APK file name, a login-id key and a debug flag.
 */
package unnamed;

public class AppConfig {
  /* APK文件名 */
  public static String apkName = "示例应用.apk";

  public static String loginIdKey = "loginid";

  /* 调试模式 */
  public static boolean debugMode = false;
}
