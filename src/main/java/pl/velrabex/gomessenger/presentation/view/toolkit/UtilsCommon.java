/*
 * Varargs checks for null and empty arguments. Each loop stops at the first argument that settles
 * the answer.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.text.TextUtils;

public class UtilsCommon {

  public static boolean isOneNull(Object... objects) {
    boolean isOneNull = false;
    for (Object object : objects) {
      if (object == null) {
        isOneNull = true;
        break;
      }
    }
    return isOneNull;
  }

  public static boolean isOneStringEmpty(String... strings) {
    boolean isOneEmpty = false;
    for(String string : strings) {
      // TextUtils.isEmpty counts both null and "" as empty, so ("a", null) returns true.
      if(TextUtils.isEmpty(string)) {
        isOneEmpty = true;
        break;
      }
    }

    return isOneEmpty;
  }

  public static boolean isAllStringEmpty(String... strings) {
    // With no arguments the loop never runs, so this returns true, while the two checks above
    // return false.
    boolean isAllEmpty = true;
    for(String string : strings) {
      if(!TextUtils.isEmpty(string)) {
        isAllEmpty = false;
        break;
      }
    }

    return isAllEmpty;
  }
}
