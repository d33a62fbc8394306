/*
 * Picks a cache directory, measures a directory tree's size for display, and empties a directory
 * recursively.
 */
package com.melsaren.core.common.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class FileUtils {

    /**
     * external 为 true 时取外部缓存目录(没有时退回内部缓存目录)
     */
    public static File getCacheFile(Context context, boolean external) {
        // getExternalCacheDir returns null when shared storage is unavailable; the internal cache
        // is used then.
        if (external && context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir();
        }
        return context.getCacheDir();
    }

    private static long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null on an I/O error, and such a directory adds 0.
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * 目录大小带单位，例如 "0.0B"、"12.3KB"、"1.5MB"
     */
    public static String getDirSizeUnit(File dir) {
        double size = getDirSize(dir);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the size is below 1024 or the unit is GB. 1536 bytes gives
        // "1.5KB", and sizes past GB stay in GB, e.g. "2048.0GB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    /**
     * 删除目录里的全部内容(目录本身保留)，全部删掉时返回 true
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean success = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A child directory is emptied before it is deleted, since File.delete fails
                    // on a non-empty directory. If emptying fails, && skips the delete.
                    success &= deleteDir(child) && child.delete();
                } else {
                    success &= child.delete();
                }
            }
        }
        return success;
    }
}
