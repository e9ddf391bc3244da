/*
 * Writes log text to numbered CSV files in one folder, one Handler message per entry.
 * DiskLogStrategy only keeps the Handler it is given. WriteHandler runs on its Looper: it takes
 * the String in each message's obj, picks a file with getLogFile, and appends the text. Because of
 * this, writes happen one at a time on that looper's thread.
 */
package com.tuya.smart.logger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class DiskLogStrategy implements LogStrategy {

    @NonNull
    public final Handler handler;

    public DiskLogStrategy(@NonNull Handler handler) {

        this.handler = Utils.checkNotNull(handler);
    }

    static class WriteHandler extends Handler {

        @NonNull
        public final String logDirectory;
        /**
         * Size in bytes, compared with File.length(), at which the newest log file counts as full.
         */
        public final int sizeLimit;

        public WriteHandler(@NonNull Looper looper, @NonNull String logDirectory, int sizeLimit) {
            super(Utils.checkNotNull(looper));
            this.logDirectory = Utils.checkNotNull(logDirectory);
            this.sizeLimit = sizeLimit;
        }

        @SuppressWarnings("checkstyle:EmptyBlock")
        @Override
        public void handleMessage(@NonNull Message msg) {
            // msg.obj must be a String; any other type throws ClassCastException before any file
            // is touched.
            String content = (String) msg.obj;
            FileWriter fileWriter = null;

            File logFile = getLogFile(logDirectory, "logs");
            try {
                // Append mode keeps the entries already in the chosen file.
                fileWriter = new FileWriter(logFile, true);
                appendLog(fileWriter, content);
                fileWriter.flush();
                fileWriter.close();
                // Nulling the writer after a successful close keeps the finally block from closing
                // it twice. After an IOException the writer is still set, so finally tries once
                // more to flush and close it, and the error is ignored.
                fileWriter = null;
            } catch (IOException e) {
            } finally {
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException e1) { /* fail silently */ }
                }
            }
        }

        /**
         * Writes the content to the log file.
         */
        public final void appendLog(@NonNull FileWriter writer, @NonNull String content) throws IOException {
            Utils.checkNotNull(writer);
            writer.append(Utils.checkNotNull(content));
        }

        /**
         * Returns the last existing log file, or the next free one once the last has reached the size limit.
         */
        public final File getLogFile(@NonNull String folderName, @NonNull String fileName) {
            Utils.checkNotNull(folderName);
            Utils.checkNotNull(fileName);

            File folder = new File(folderName);
            if (!folder.exists()) {

                //TODO: What if folder is not created, what happens then?
                folder.mkdirs();
            }

            // Scans logs_0.csv, logs_1.csv and so on until a name is missing. For example, with
            // logs_0 and logs_1 present, existingFile ends as logs_1 and newFile as logs_2.
            int newFileCount = 0;
            File newFile;
            File existingFile = null;

            newFile = new File(folder, String.format("%s_%s.csv", fileName, newFileCount));
            while (newFile.exists()) {
                existingFile = newFile;
                newFileCount++;
                newFile = new File(folder, String.format("%s_%s.csv", fileName, newFileCount));
            }

            // An empty folder yields logs_0.csv. Otherwise the last file is reused until its
            // length reaches sizeLimit. For example, with sizeLimit 500000 and logs_1 at 500000
            // bytes, the result is logs_2.
            if (existingFile != null) {
                if (existingFile.length() >= sizeLimit) {
                    return newFile;
                }
                return existingFile;
            }

            return newFile;
        }
    }
}
