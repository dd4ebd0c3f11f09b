/*
 * Holds a fixed properties-file path under external storage and a shared Properties slot that is
 * not set here.
 */
package ads.display;

import android.os.Environment;

import java.io.File;
import java.util.Properties;

public class ConfigFile {

    public static final  String     configPath = Environment.getExternalStorageDirectory().toString()
            + File.separator + "hs" + File.separator + "hs.properties";
    public static Properties properties;

}
