package app.core;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import app.util.DemoExchangeUrls;
import app.util.ExchangeUrls;

/**
 * This singleton class keeps request data in files inside a directory in the app's
 * cache directory and looks up exchange info urls.
 */
public class CacheRequestStore {
  private static CacheRequestStore instance;
  private static String cacheDirName = "CacheRequests";
  private Context context = null;

  private CacheRequestStore() {
  }

  public static CacheRequestStore getInstance() {
    return getOrCreateInstance(null);
  }

  /**
   * A context passed later fills in a null one, but init has already run by then, so the cache
   * directory is not created for an instance first made without a context.
   */
  public static CacheRequestStore getOrCreateInstance(Context context) {
    if (instance == null) {
      instance = new CacheRequestStore();
      instance.context = context;
      instance.init();
    }
    if (instance.context == null) {
      instance.context = context;
    }
    return instance;
  }

  private void init() {
    ensureCacheDir();
  }

  /**
   * Create a directory named "CacheRequests" if it does not exist. This method is called
   * when the singleton is created.
   */
  private void ensureCacheDir() {
    // With a null context getCacheDir throws and the exception is logged, leaving no
    // directory.
    try {
      File rootDir = this.context.getCacheDir();
      File f = new File(rootDir, "/" + cacheDirName + "/");
      if (!f.exists()) {
        // mkdirs also creates missing parents; when it fails the error is logged, and the
        // second mkdirs call finds the directory already made.
        if (!f.mkdirs()) {
          Log.e("ERROR", "Cannot create a directory!");
        } else {
          f.mkdirs();
        }
      }
    } catch (Exception e) {
      Log.e("ERROR", "Cannot create the cache directory!", e);
    }
  }

  private String getCacheDirPath() {
    if (this.context != null) {
      return context.getCacheDir() + "/" + cacheDirName;
    } else {
      // Callers check the context first, so the empty path is not used by readFirstLine or
      // writeFile.
      return "";
    }
  }

  /**
   * Get value based on key.
   * @param key Url key
   * @return Value of either the demo or main net endpoint url.
   */
  public String getConfigValue(String key, boolean demo) {
    if (demo) {
      return (String) DemoExchangeUrls.DEMO_EXCHANGE_INFO_URLS.get(key);
    } else {
      return (String) ExchangeUrls.EXCHANGE_INFO_URLS.get(key);
    }
  }

  /**
   * Returns the empty string when there is no context or the file cannot be read, and null when
   * the file is empty.
   */
  public String readFirstLine(String fileName) {
    String aBuffer = "";
    if (this.context != null) {
      try {
        File myFile = new File(getCacheDirPath(), fileName);
        FileInputStream fIn = new FileInputStream(myFile);
        InputStreamReader isr = new InputStreamReader(fIn);
        BufferedReader myReader = new BufferedReader(isr);
        String aDataRow = "";
        // Only the first line is read; the streams stay open if readLine throws.
        aDataRow = myReader.readLine();
        aBuffer = aDataRow;
        fIn.close();
        isr.close();
        myReader.close();
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return aBuffer;
  }

  /**
   * Overwrites any existing file; does nothing without a context, and leaves the writer open if
   * write throws.
   */
  public void writeFile(String content, String fileName) throws IOException {
    if (this.context != null) {
      File root = new File(getCacheDirPath());
      File gpxfile = new File(root, fileName);
      FileWriter writer = new FileWriter(gpxfile.getAbsoluteFile());
      BufferedWriter out = new BufferedWriter(writer);
      out.write(content);
      out.close();
    }
  }
}
