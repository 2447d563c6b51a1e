/*
 * Reads and writes one cached bitmap stored as cache.jpg. The file sits in a subfolder of external
 * storage when that storage is mounted, and in the data directory otherwise. saveCache writes the
 * file and refreshCache reloads it into the static cachedBitmap field; both resolve the same file
 * through getCachePath.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class ImageFileUtil {

	public static Bitmap loadBitmap(String filepath) {
		try{
			File file = new File(filepath);
			if(!file.exists())
				return null;
			BitmapFactory.Options options = new BitmapFactory.Options();
			// ALPHA_8 is only a preferred config, so the decoder may return a bitmap in another
			// config.
			options.inPreferredConfig = Bitmap.Config.ALPHA_8;
			return BitmapFactory.decodeFile(filepath, options);
		} catch (Exception ex){
			// Any exception during decoding gives null, the same result as a missing file.
			return null;
		}
	}

	/**
	 * Shared by the whole process; it stays null until refreshCache runs, and goes back to null if
	 * the file is missing or unreadable at that point.
	 */
	public static Bitmap cachedBitmap;
	public static void refreshCache(){
		cachedBitmap = loadCache();
	}

	public static void saveCache(Bitmap bitmap) {
		saveBitmap(getCachePath(), bitmap);
	}

	public static void saveBitmap(String filepath, Bitmap bitmap){
		try(FileOutputStream fos = new FileOutputStream(filepath)){
			// Written as JPEG at quality 100; any write error is dropped silently, and the stream
			// is closed either way.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
		}catch(Exception ex){

		}
	}

	public static File getCacheDir(){
		File dir;
		if(isExternalStorageMounted()){
			dir = new File(getExternalStoragePath()+"/Tegaky/");
			// The result of mkdir is ignored, so an existing folder causes no trouble; parent
			// folders are not created.
			dir.mkdir();
		}
		else
			dir = Environment.getDataDirectory();

		return dir;
	}

	public static String getCachePath(){
		return getCacheDir().getAbsolutePath()+"/cache.jpg";
	}

	public static boolean isExternalStorageMounted(){
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static String getExternalStoragePath(){
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static Bitmap loadCache(){
		return loadBitmap(getCachePath());
	}
}
