/*
 * Derives one UUID for the device and keeps it in a static field, so only the first construction
 * does the work and later instances reuse it. The constructor tries sources in turn: a name-based
 * UUID from the secure Android ID, then one from the telephony device ID, then a random UUID saved
 * to a text file on the SD card or, with no card mounted, to shared preferences. The two file
 * helpers read and write that text file. getDeviceUuid shows the value in a toast and returns it,
 * so a constructor call must come first.
 */
package com.ixnenor.boags.utils.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixnenor.boags.utils.SDCardHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 
 * 唯一标示设备的类
 * 
 *
 */
public class DeviceUuidFactory {
	    protected static final String PREFS_FILE = "xifu_device_id.xml";
	    protected static final String PREFS_DEVICE_ID = "device_id";
	    /**
	     * Shared by all instances; null until the first constructor finishes.
	     */
	    protected static UUID uuid;
	    private static final String XIFU_SDCARD_DIR = "xifu";
	    /**
	     * Replaced on every construction, so the toast uses the context passed most recently.
	     */
	    private static Context sContext;

	    public DeviceUuidFactory(Context context) {
	    	sContext = context;
	        // Checked again inside the lock so that threads racing past the first check build the
	        // UUID only once.
	        if (uuid == null) {
	            synchronized (DeviceUuidFactory.class) {
	                if (uuid == null) {
	                	String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	                	try {
	                		// Null, empty and one fixed value are rejected and fall through to the
	                		// device ID.
	                		if(android_id != null && !"9774d56d682e549c".equals(android_id) && !"".equals(android_id)) {
	                			System.out.println("android id ===>" + android_id);
	                			// nameUUIDFromBytes hashes the bytes, so the same ID always gives
	                			// the same UUID.
	                			uuid = UUID.nameUUIDFromBytes(android_id.getBytes("utf8"));
	                		} else {
	                			final String deviceId = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		                        if ( deviceId!=null && !"000000000000000".equals(deviceId)&& !TextUtils.isEmpty(deviceId)) {
		                        	uuid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"));
		                        }else {
		                        	//先查询SD卡，再查询本地存储。
		                        	if(SDCardHelper.isSDCardMounted()) {
		                        		File instDir = new File(SDCardHelper.getSDCardBaseDir() + File.separator + XIFU_SDCARD_DIR +File.separator);
		                        		// The directory is created first so that createNewFile
		                        		// below has a parent.
		                        		if(!instDir.exists()) {
		                        			instDir.mkdirs();
		                        		}
		                        		File xifuFile = new File(instDir.getAbsolutePath(), "device_id.txt");
		                        		if(xifuFile.exists()) {
		                        			String fileValue = readInstallationFile( xifuFile);
		                        			if(!TextUtils.isEmpty(fileValue)) {
		                        				uuid = UUID.fromString(fileValue);
		                        			}else {
		                        				// An empty file gets a new random UUID written over
		                        				// it.
		                        				uuid = UUID.randomUUID();
		                        				writeInstallationFile(xifuFile, uuid.toString());
		                        			}
		                        		}else {
		                        			xifuFile.createNewFile();
		                        			uuid = UUID.randomUUID();
		                        			writeInstallationFile(xifuFile, uuid.toString());
		                        		}
		                        	}else {
		                        		final SharedPreferences prefs = context.getSharedPreferences( PREFS_FILE, 0);
		    	                        final String id = prefs.getString(PREFS_DEVICE_ID, null );
		    	                        if (!TextUtils.isEmpty(id)) {
		    	                            uuid = UUID.fromString(id);
		    	                        } else {
		    	                            uuid = UUID.randomUUID();
		    	                            // commit writes synchronously, so the ID is stored
		    	                            // before the constructor returns.
		    	                            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
		    	                        }
		                        	}
		                        } 
	                		}

	                    } catch (IOException e ) {
	                        // A failure to read or write the file surfaces from the constructor as
	                        // an unchecked exception.
	                        throw new RuntimeException(e);
	                    }
	                }
	            }
	        }
	    }

	    	private static String readInstallationFile(File installation)throws IOException {
	    		RandomAccessFile r = new RandomAccessFile(installation, "r");
	    		byte[] bytes = new byte[(int) r.length()];
	    		r.readFully(bytes);
	    		r.close();
	    		// The whole file becomes one string, decoded with the platform default charset.
	    		return new String(bytes);
	    	}
	    
	   

	    private static void writeInstallationFile(File installation, String value) throws IOException {
	    	FileOutputStream out = new FileOutputStream(installation);
	    	// Encoded with the default charset, matching how readInstallationFile decodes it.
	    	out.write(value.getBytes());
	    	out.close();
	    }
		public UUID getDeviceUuid( ) {
			// Needs an earlier construction, because uuid and sContext are otherwise unset.
			Toast.makeText(sContext, uuid.toString(), Toast.LENGTH_LONG).show();
			return uuid;
		}

}
