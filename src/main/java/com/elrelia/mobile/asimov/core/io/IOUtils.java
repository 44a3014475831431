/*
 * File and zip helpers built on commons-io IOUtils. copyFromZip extracts entries into a target
 * directory, optionally limited to one folder prefix or one exact entry, and skips any entry that
 * would resolve outside that directory. copyToZip walks a file or directory tree through
 * processFile, naming each entry by its parent path. The other helpers make a temp directory, copy
 * a file while keeping its timestamp, delete a tree recursively, and read a whole file into memory
 * or Base64.
 */
package com.elrelia.mobile.asimov.core.io;

import android.util.Base64;

import com.elrelia.mobile.asimov.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.lang.StringUtils;

public class IOUtils extends org.apache.commons.io.IOUtils {
	
	public static void copyFromZip(File source, File targetDir) throws IOException {
		copyFromZip(source, targetDir, null);
	}
	
	public static void copyToZip(File fileOrDirectoryToZip, ZipOutputStream zipOutputStream, String parentName) throws IOException {
		processFile(zipOutputStream, parentName, fileOrDirectoryToZip);
	}
	
	public static File createTempDirectory(String aPrefix, String aSuffix) throws IOException {
		return createTempDirectory(aPrefix, aSuffix, null);
	}

	public static void copyFromZip(File source, File targetDir, String entryPath) throws IOException {
		ZipFile zipFile = new ZipFile(source);
		try {
		// Canonical form, so the containment test below compares resolved paths.
		String targetPath = targetDir.getCanonicalPath();

		Enumeration<? extends ZipEntry> entries = zipFile.entries();
		while (entries.hasMoreElements()) {
			ZipEntry entry = entries.nextElement();
			String entryName = entry.getName();
			// Strips only one leading "/" or "./", so "/a.txt" becomes "a.txt".
			if (entryName.startsWith("/")) {
				entryName = entryName.substring(1);
			} else if (entryName.startsWith("./")) {
				entryName = entryName.substring(2);
			}
			if (entryPath != null && !entryPath.isEmpty()) {
				// A trailing slash selects a folder. With entryPath "docs/", entry "docs/a/b.txt"
				// becomes "a/b.txt" and other entries are skipped.
				if (entryPath.endsWith("/")) {
					if (entryName.startsWith(entryPath)) {
						entryName = entryName.substring(entryPath.length());
					} else {
						continue;// Skip entries outside the requested path
					}
				} else {
					if (entryName.equals(entryPath)) {
						// An exact entry is written under its last path segment, so
						// "docs/readme.txt" lands as targetDir/readme.txt.
						entryName = StringUtils.substringAfterLast(entryName, "/");
					} else {
						continue;// Skip entries other than the requested one
					}
				}
			}

			File entryFile = new File(targetDir, entryName);
			// Skip entries that would be written outside the target directory
			String entryFilePath = entryFile.getCanonicalPath();
			// Comparing with separator appended rejects a sibling such as "/out2" when the target
			// is "/out", and "../x" entries resolve outside and are skipped.
			if (!entryFilePath.equals(targetPath) && !entryFilePath.startsWith(targetPath + File.separator)) {
				continue;
			}
			if (entry.isDirectory()) {
				entryFile.mkdirs();
			} else {
				File parent = entryFile.getParentFile();
				if (!parent.exists()) {
					parent.mkdirs();
				}
				InputStream is = zipFile.getInputStream(entry);

				FileOutputStream fileOutputStream = null;
				try {
					fileOutputStream = new FileOutputStream(entryFile);
					IOUtils.copy(is, fileOutputStream);

					// Gives the extracted file the entry's stored modification time.
					entryFile.setLastModified(entry.getTime());

					fileOutputStream.flush();
					fileOutputStream.close();
				} finally {
					IOUtils.closeQuietly(is);
					IOUtils.closeQuietly(fileOutputStream);
				}
			}
		}
		} finally {
			zipFile.close();
		}
	}

	/**
	 * Entries are named relative to the given file or directory, so a directory's own name is not
	 * included.
	 */
	public static void copyToZip(File fileOrDirectoryToZip, File zipFile) throws IOException {
		FileOutputStream fileOutputStream = new FileOutputStream(zipFile);
		ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);
		copyToZip(fileOrDirectoryToZip, zipOutputStream, null);

		zipOutputStream.flush();
		zipOutputStream.close();
	}
	
	public static File createTempDirectory(String aPrefix, String aSuffix, File aDirectory) throws IOException {
		// A null directory means the system default temp directory. The unique file name is
		// reserved, deleted, and reused as a directory.
		File tempFile = File.createTempFile(aPrefix, aSuffix, aDirectory);
		if (tempFile.delete()) {
			if (tempFile.mkdir()) {
				return tempFile;
			} else {
				throw new IOException("Could not create temp directory: " + tempFile.getAbsolutePath());
			}
		} else {
			throw new IOException("Could not delete temp file: " + tempFile.getAbsolutePath());
		}
	}
	
	public static void copyFile(File src, File dst) throws IOException {
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(dst);
			IOUtils.copy(in, out);
			dst.setLastModified(src.lastModified());
		} finally {
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(out);
		}
	}
	
	/**
	 * Deletes children depth-first and stops at the first child that fails.
	 */
	public static boolean delete(File file) {
		boolean sucess = true;
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			for (File child : children) {
				sucess &= delete(child);
				if (!sucess) {
					break;
				}
			}
		}
		// The file itself is deleted only if every child was. Otherwise false is returned without
		// trying it.
		return sucess ? file.delete() & sucess : sucess;
	}

	public static String encodeFileToBase64Binary(File aFile) throws IOException {
		byte[] bytes = loadFile(aFile);
		String encoded = "";
		try {
			// On encoding failure the error is logged and an empty string is returned instead of
			// throwing.
			encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
		} catch (Exception e) {
			Logger.log("IOUtils", "Failed to encode bytes to String with exception: " + e.getMessage() + " probably due to size. Sending nothing.", Logger.ERROR);
		}
		return encoded;
	}

	public static byte[] loadFile(File file) throws IOException {
		InputStream is = new FileInputStream(file);
		try {

		long length = file.length();

		// The buffer is sized from the file length taken before reading starts.
		byte[] bytes = new byte[(int) length];

		int offset = 0;
		int numRead = 0;
		// Reads until the buffer is full or the stream ends. read can return fewer bytes than
		// asked, hence the loop.
		while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
			offset += numRead;
		}

		// A stream that ends early means the file was shorter than its reported length.
		if (offset < bytes.length) {
			throw new IOException("Could not completely read file " + file.getName());
		}
		return bytes;
		} finally {
			is.close();
		}
	}

	private static void processFile(ZipOutputStream zipOutputStream, String parentName, File fileOrDirectoryToZip) throws IOException {
		if (!fileOrDirectoryToZip.exists()) {
			return;
		}
		if (!fileOrDirectoryToZip.isDirectory()) {
			// A null or empty parent puts the file at the zip root, e.g. "a.txt". Otherwise it
			// becomes "parent/a.txt".
			ZipEntry entry = new ZipEntry((parentName != null && !parentName.isEmpty() ? parentName + "/" : "") + fileOrDirectoryToZip.getName());
			entry.setSize(fileOrDirectoryToZip.length());
			entry.setTime(fileOrDirectoryToZip.lastModified());
			zipOutputStream.putNextEntry(entry);
			InputStream is = new FileInputStream(fileOrDirectoryToZip);
			try {
				IOUtils.copy(is, zipOutputStream);
			} finally {
				is.close();
			}
		} else {
			// Directories get no zip entry of their own. A null parent gives "" here, so a
			// directory passed in at the top level leaves its children at the root. A parent of ""
			// gives the directory's name, so "a" yields "a/x.txt".
			ZipEntry entry = new ZipEntry((parentName != null ? parentName.isEmpty() ? fileOrDirectoryToZip.getName() : parentName + "/" + fileOrDirectoryToZip.getName() : ""));
			for (File file : fileOrDirectoryToZip.listFiles()) {
				// Only the computed name is used, as the parent for each child.
				processFile(zipOutputStream, entry.getName(), file);
			}
		}
	}
}
