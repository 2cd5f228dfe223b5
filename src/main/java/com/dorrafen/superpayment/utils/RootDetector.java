/*
 * Reports root by checking for an su binary in two system directories and reading its permission
 * string from ls -l. The second path is tried only when the first is absent or not executable.
 */
package com.dorrafen.superpayment.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class RootDetector {
  
  /**
   * check <code>/system/bin/su</code> and <code>/system/xbin/su</code> file exist and is executable
   * @return true if device is rooted
   */
  public static boolean isDeviceRooted() {
    
    boolean result = false;
    
    File su = new File("/system/bin/su");
    if(su.exists()) {
      result = isSuBinaryExecutable("/system/bin/su");
    }
    
    if(!result) {
      File su2 = new File("/system/xbin/su");
      if(su2.exists()) {
        result = isSuBinaryExecutable("/system/xbin/su");
      }
    }
    
    return result;
  }
  
  /**
   * Reads the first line of ls -l output and checks the character at index 3, the owner execute
   * slot in a string such as -rwsr-xr-x. Either s or x counts as executable. A read failure counts
   * as not executable, and the process is always destroyed.
   */
  private static boolean isSuBinaryExecutable(String path) {
    
    boolean result = false;
    Process process = null;
    
    try {
      process = Runtime.getRuntime().exec("ls -l " + path);
      BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
      
      final String str = in.readLine();
      if(str != null && str.length() >= 4) {
        final char flag = str.charAt(3);
        if(flag == 's' || flag == 'x') {
          result = true;
        }
      }
      
    }catch(IOException e) {
      e.printStackTrace();
    }finally {
      if(process != null) {
        process.destroy();
      }
    }
    
    return result;
  }
}
