/*
 * Column names in table order that AccessInfoDao queries read by index.
 */
package unnamed;

import android.provider.BaseColumns;

public class AccessColumns implements BaseColumns
{
  public static final String[] columns = {"_id", "USERID", "ACCESS_TOKEN", "ACCESS_SECRET"};
}
