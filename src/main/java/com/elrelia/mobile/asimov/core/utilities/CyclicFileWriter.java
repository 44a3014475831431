package com.elrelia.mobile.asimov.core.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.elrelia.mobile.asimov.Application;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import org.apache.commons.lang.StringUtils;

/**
 * This class is responsible for writing CSV lines to files.
 * It can be instantiated with a size argument, the size determines the file cyclic size and any data written on it.
 * Once file max size is reached the first line, or CSV header, is maintained while information is erased, line by line.
 */
public class CyclicFileWriter {

    /**
     * Preference keys are the file name plus these suffixes. Files with the same name in different
     * directories share their stored positions.
     */
    public static final String HEADER_POSITION_SUFFIX = "-header-position";
    public static final String POSITION_SUFFIX = "-position";
    public static final String SHARED_PREFS_FILE_NAME = "CyclicFileWriterData";

    private File mFile;
    private long mMaxFileSize = 10 * 1024 * 1024; // default size is 10MB
    private SharedPreferences mPrefs;
    private int rowSize = 0;
    private int[] columnSizes;

    /**
     * Writer constructor
     * @param filePath - specify the exact path the file needs to be saved in
     * @param size - maximum size of the cyclic file written, should be > 0
     */
    public CyclicFileWriter(String filePath, long size) {
        mFile = new File(filePath);
        mMaxFileSize = size;
        mPrefs = Application.getContextFromApplicationClass().getSharedPreferences(SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writer constructor, using the default file size
     * @param filePath - specify the exact path the file needs to be saved in
     */
    public CyclicFileWriter(String filePath) {
        mFile = new File(filePath);
        mPrefs = Application.getContextFromApplicationClass().getSharedPreferences(SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Commas become apostrophes and newlines become spaces, so a value cannot split a column or a
     * row. When column sizes are set, the value is then cut or space-padded to exactly its column
     * width. A null value is treated as an empty string.
     */
    private String normalize(String str, int columnIndex) {
        if (str == null) {
            str = "";
        }
        str = str.replace(",", "\'");
        str = str.replace("\n", " ");

        if (columnSizes != null) {
            if (str.length() > columnSizes[columnIndex]) {
                // truncate total line
                return str.substring(0, columnSizes[columnIndex]);
            } else if (str.length() < columnSizes[columnIndex]) {
                return str + StringUtils.repeat(" ", columnSizes[columnIndex] - str.length());
            }
        }

        return str;
    }

    /**
     * Example: sizes {3,5} give rowSize 10. {"ab","xyz"} becomes "ab ,xyz  " (9 chars), then one
     * pad space and "\n". Every row is rowSize+1 bytes, so each overwrite replaces exactly one old
     * row. Without sizes, rowSize is 0 and no padding is added.
     */
    public String getCsvLine(String[] csvStringsArray) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < csvStringsArray.length - 1; ++i) {
            stringBuilder.append((normalize(csvStringsArray[i], i) + ","));
        }
        stringBuilder.append(normalize(csvStringsArray[csvStringsArray.length - 1], csvStringsArray.length - 1));
        String line = stringBuilder.toString();
        //add additional spaces to complete rest of line
        line = line + StringUtils.repeat(" ", rowSize - line.length());
        return line + "\n";
    }

    /**
     * Call once per writer: rowSize is added to and never reset.
     */
    public void setCsvColumnSizes(int[] columnSizes) {
        this.columnSizes = columnSizes;
        for (int columnSize : columnSizes) {
            rowSize += columnSize;
        }
        //1 char per column for the separators
        rowSize = rowSize + this.columnSizes.length;
    }

    /**
     * Write row in CSV format. Does not add CSV header, e.g. field names
     *
     * @param csvStringsArray array of CSV format strings. Example: {"one", "two", "three"} will result in one,two,three\n
     */
    public void writeCSV(String[] csvStringsArray) {
        String[] strings = null;

        // The input is cut or null-padded to the column count, so every index has a columnSizes
        // entry.
        if (columnSizes != null) {
            strings = Arrays.copyOf(csvStringsArray, columnSizes.length);
        } else {
            strings = csvStringsArray;
        }

        String line = getCsvLine(strings);
        try {
            writeToFile(line);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Write CSV header. This header will be maintain through cyclic cycles
     *
     * @param csvStringsArray array of CSV format strings. Example: {"one", "two", "three"} will result in one,two,three\n
     */
    public void writeCSVHeader(String[] csvStringsArray) {
        String line = getCsvLine(csvStringsArray);
        try {
            writeHeaderToFile(line);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The header always starts at byte 0. Its end offset is stored so that data rows wrap back to
     * just after it.
     */
    public void writeHeaderToFile(String line) throws IOException {
        RandomAccessFile file = new RandomAccessFile(mFile.getAbsoluteFile(), "rw");
        try {
            file.seek(0);
            file.writeBytes(line);
            mPrefs.edit().putLong(mFile.getName() + HEADER_POSITION_SUFFIX, file.getFilePointer()).apply();
        } finally {
            file.close();
        }
    }

    public void writeToFile(String line) throws IOException {
        // The data position defaults to the header end. Once it reaches mMaxFileSize, the next row
        // overwrites from just after the header. A row started below the limit may run past it, so
        // the file can exceed mMaxFileSize by up to one row.
        long startPos = mPrefs.getLong(mFile.getName() + HEADER_POSITION_SUFFIX, 0L);
        long position = mPrefs.getLong(mFile.getName() + POSITION_SUFFIX, startPos);
        if (position >= mMaxFileSize) {
            position = startPos;
        }

        RandomAccessFile file = new RandomAccessFile(mFile.getAbsoluteFile(), "rw");
        try {
            file.seek(position);
            file.writeBytes(line);
            Log.i(getClass().getSimpleName(), "write pos = " + position + " length = " + line.length());
            // update file position
            mPrefs.edit().putLong(mFile.getName() + POSITION_SUFFIX, file.getFilePointer()).apply();
        } finally {
            file.close();
        }
    }
}
