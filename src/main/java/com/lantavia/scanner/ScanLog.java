/*
 * Keeps a rotating set of scan log text files, written by one background thread. Callers pass
 * messages to the static write method, which only queues them, and the writer thread takes them
 * one at a time, appends each as a UTF-8 line to events.0.txt and flushes it. init must run first,
 * because write throws until an instance exists. When the current file passes 1 MB it is closed,
 * the older files shift up one index, and a fresh events.0.txt is opened, so at most ten files are
 * kept. Files untouched for 30 days are deleted, and messages are dropped while free space is
 * under 256 MB.
 */
package com.lantavia.scanner;

import android.content.Context;
import android.os.StatFs;

import androidx.annotation.NonNull;

import com.bd.android.shared.BDUtils;

import app.media2.ScanLogRunnable;
import clock.WallClock;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Keeps the last logs of the Scan process in a .txt file
 **/

public class ScanLog {

    private static final String TAG = "ScanLog";
    private static final boolean DEBUG = BDUtils.DEBUG;

    /**
     * A queued message equal to this string ends the writer loop once it has been handled, and the
     * loop then closes the current file.
     */
    public static final String STOP_THREAD = "STOP";

    /**
     * Single shared instance set by init; getInstance throws instead of returning null while it is
     * missing.
     */
    private static ScanLog ourInstance;
    /**
     * Directory under the app's private files directory that holds events.0.txt through
     * events.9.txt.
     */
    private File baseLoggingDir;

    /**
     * Kept so that a start request is skipped while this thread is still alive.
     */
    private Thread logWriterThread;

    private static ScanLog getInstance() {
        if (ourInstance == null) {
            throw new RuntimeException("This class needs a context. Did you call init() in Application.onCreate()?");
        }
        return ourInstance;
    }

    /**
     * Stream to the current events.0.txt; if the first open fails it stays null and the loop
     * discards messages.
     */
    private CountingOutputStream outs;

    private final int fileCount;
    private final long maxSize;
    private final long minFreeSpace;
    private final long maxFileAge;

    /*
     * Constructor
     */
    private ScanLog(Context context) {
        fileCount = MAX_FILE_COUNT;
        maxSize = MAX_FILE_SIZE;
        minFreeSpace = MIN_BYTES_AVAILABLE;
        maxFileAge = MAX_FILE_AGE;
        BDUtils.logDebugDebug(TAG, "constructor");

        //create the queue for receiving of messages
        logItems = new LinkedBlockingQueue<>();

        //assign the base logging directory
        baseLoggingDir = new File(context.getFilesDir().getPath() + File.separator + SCANLOG_FOLDER);
        if (DEBUG) {
            BDUtils.logDebugDebug(TAG, "logs will be created in " + baseLoggingDir.getPath());
        }

        //start the consumer thread
        BDUtils.logDebugDebug(TAG, "start the writer thread");
        // Started last, since the writer thread reads logItems and baseLoggingDir, which must
        // already be assigned.
        tryCreateConsumerThread();
    }

    /**
     * A null context is ignored. Otherwise each call builds a new instance, and each new instance
     * starts its own writer thread.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        ourInstance = new ScanLog(context.getApplicationContext());
    }

    // entry point of the writer thread
    public static void runWriteLoop(ScanLog logger) {
        // Runs on the calling thread and returns only when writeToFileLoop ends.
        logger.writeToFileLoop();
    }

    /**
     * Producer side, callable from any thread: it returns as soon as the message is queued, and
     * throws a RuntimeException if init has not created the instance.
     */
    public static void write(String message) {
        ScanLog instance = getInstance();
        instance.writeToQueue(message);
    }

    /**
     * Counts every byte written through the wrapped stream, starting from a given offset, so the
     * size check needs no file system call. Seeded with an existing file's length, it tracks the
     * whole size of an appended file.
     */
    public static class CountingOutputStream extends OutputStream {
        public boolean closed = false;

        public CountingOutputStream(OutputStream target, long length) {
          this.target = target;
          this.length = length;
        }

        public CountingOutputStream(OutputStream target) {
          this(target, 0);
        }

        @Override
        public void write(@NonNull byte[] b, int off, int len) throws IOException {
          target.write(b, off, len);
         // Example: starting at 1,000 and writing 50 bytes leaves length at 1,050.
         this.length += len;
        }

        @Override
        public void write(int b) throws IOException {
          target.write(b);
        this.length++;
        }

        @Override
        public void flush() throws IOException {
          target.flush();
        }

        @Override
        public void close() throws IOException {
            target.close();
            // Set only after target.close returns without throwing; flush checks it to skip a
            // closed stream.
            closed = true;
        }

        public long getLength() {
       return length;
        }

        public long length;
        public final OutputStream target;
    }

    /**
     * Unbounded queue shared between producer threads and the single writer thread.
     */
    private BlockingQueue<String> logItems;

    /**
     * Slot i holds events.i.txt; slot 0 is the file being written, and higher slots hold older
     * content.
     */
    private File[] files;

    private static final long MAX_FILE_SIZE = 1048576;  //1MB
    private static final int MAX_FILE_COUNT = 10;
    /**
     * 1024 * 1024 * 256 = 268,435,456 bytes, computed in int and still within its range.
     */
    private static final long MIN_BYTES_AVAILABLE = 1024 * 1024 * 256;  //256MB
    /**
     * 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms; the 30L makes the product long, because it
     * exceeds the int range.
     */
    private static final long MAX_FILE_AGE = 30L * 1000 * 60 * 60 * 24; // 30 days
    private static final String SCANLOG_FOLDER = "scanlog";

    /*
     * Prepares the logging directory and the log file names, deleting files that are too old
     */

    private boolean initFilenames() {
        // Fails only if a non-directory sits at the path or the directory can't be created. The
        // permission calls below are best effort, and their results are only logged.
        if (baseLoggingDir.exists() && !baseLoggingDir.isDirectory()) {
            BDUtils.logDebugDebug(TAG, "logging dir is not a dir");
            return false;
        }
        if (!baseLoggingDir.exists() && !baseLoggingDir.mkdirs()) {
            BDUtils.logDebugDebug(TAG, "couldn't create logging directory");
            return false;
        }
        // With ownerOnly set to false, these grant read and list access to all users where the
        // file system allows it.
        if (baseLoggingDir.setReadable(true, false)) {
            BDUtils.logDebugDebug(TAG, "made logging dir readable");
        }
        if (baseLoggingDir.setExecutable(true, false)) {
            BDUtils.logDebugDebug(TAG, "made logging dir listable");
        }

        String baseFileName = baseLoggingDir.getPath() + File.separator + "events";
        files = new File[MAX_FILE_COUNT];
        long now = WallClock.currentTimeMillis();
        // All ten names are assigned even for files that don't exist yet, so that rotation and
        // opening can use every slot later.
        for (int i = 0; i < MAX_FILE_COUNT; i++) {
            files[i] = new File(baseFileName + "." + i + ".txt");
            if (!files[i].exists()) {
                if (DEBUG) {
                    BDUtils.logDebugDebug(TAG, "new file for logging: " + files[i].getPath() + " added for possible future use");
                }
                continue;
            }
            if (files[i].setReadable(true, false)) {
                BDUtils.logDebugDebug(TAG, "made current file readable on init");
            }
            if (DEBUG) {
                BDUtils.logDebugDebug(TAG, "checking " + files[i].getPath() + " for logging");
            }

            // Example: a file last modified 31 days ago gives diff 2,678,400,000 > 2,592,000,000
            // and is deleted, while its slot keeps the File object.
            long diff = now - files[i].lastModified();
            if (diff > MAX_FILE_AGE) {
                boolean success = files[i].delete();
                if (DEBUG) {
                    BDUtils.logDebugDebug(TAG, "deleting " + files[i].getPath() + ". Last modified " + diff + "ms ago (too old): " + (success ? "success" : "failure"));
                }
            }
        }

        return true;
    }

    /**
     * Works from the top slot down so that each target slot is cleared before anything moves into
     * it: events.9 is deleted, events.8 becomes events.9, and so on until events.0 becomes
     * events.1, leaving slot 0 free. A file older than 30 days is deleted instead of moved.
     * Returns false if any delete or rename failed.
     */
    private boolean rotateFiles() {
        BDUtils.logDebugDebug(TAG, "rotating files");
        boolean retval = true;
        for (int i = MAX_FILE_COUNT - 1; i > 0; i--) {
            if (files[i].exists()) {
                if (DEBUG) {
                    BDUtils.logDebugDebug(TAG, "deleting " + files[i].getPath() + " because it just got rotated out of existence");
                }
                retval &= files[i].delete();
            }
            // lastModified returns 0 for a file that doesn't exist, so a missing file always takes
            // the delete branch.
            long diff = WallClock.currentTimeMillis() - files[i - 1].lastModified();
            if (diff < MAX_FILE_AGE) {
                retval &= files[i - 1].renameTo(files[i]);
                if (DEBUG) {
                    BDUtils.logDebugDebug(TAG, "file renamed to " + files[i].getPath() + ". Last modified " + diff + "ms ago");
                }
            } else {
                if (DEBUG) {
                    BDUtils.logDebugDebug(TAG, "deleting " + files[i - 1].getPath() + ". Last modified " + diff + "ms ago (too old)");
                }
                retval &= files[i - 1].delete();
            }
        }

        return retval;
    }

    /*
   * this throws a thread that writes to the file
   */
    private void tryCreateConsumerThread() {
        BDUtils.logDebugDebug(TAG, "tryCreateConsumerThread");

        // Starts the writer only if this instance has no live one, so repeated calls never create
        // a second consumer.
        if (logWriterThread != null && logWriterThread.isAlive()) {
            return;
        }

        BDUtils.logDebugDebug(TAG, "actually creating the runnable");
        Runnable logWriterRunnable = new ScanLogRunnable(this);
        logWriterThread = new Thread(logWriterRunnable, "scanLogWriter");
        logWriterThread.start();
    }

    /*
     * where the consumer receives the messages and writes them to file
     */
    private void writeToFileLoop() {
        //init files and stuff for writing
        BDUtils.logDebugDebug(TAG, "initializing files and stuff");
        // Runs on the writer thread until a STOP message arrives; it first prepares the ten names
        // and removes stale files.
        initFilenames();

        //decide on whether to append or create new file
        BDUtils.logDebugDebug(TAG, "append to older or init a new file?");
        // If events.0.txt was already over 1,048,576 bytes from an earlier run, it is rotated out
        // first; otherwise writing resumes at its end.
        if (files[0] != null && files[0].exists() && files[0].length() > MAX_FILE_SIZE) {
            BDUtils.logDebugDebug(TAG, "need a new file since the current one exceeds the maximum file length");
            findNextOutputFile();
        } else {
            BDUtils.logDebugDebug(TAG, "no need to rotate logs, first file in list will do");
            initOutputStream();
        }

        String message = null;
        BDUtils.logDebugDebug(TAG, "logging loop begins");
        do {
            //take a message and quit if stop flag is found
            try {
                // take blocks until a message is queued. If it is interrupted, message keeps its
                // previous value: an interrupt on the first take (message still null) ends the
                // loop, while a later one just waits again.
                message = logItems.take();
                BDUtils.logDebugDebug(TAG, "consuming: " + message);

                //get space on disk
                long availableSpace = getFreeSpace(baseLoggingDir);
                // continue jumps to the while test, so a skipped STOP message still ends the loop.
                // Example: 200 MB free is below 256 MB, so the message is not written.
                if (availableSpace < MIN_BYTES_AVAILABLE) {
                    BDUtils.logDebugDebug(TAG, "not enough space available (" + availableSpace / 1024 / 1024 + "MB). ignoring the logs");
                    continue;
                }

                if (outs == null) {
                    BDUtils.logDebugDebug(TAG, "not writing");
                } else {
                    //the output to file
                    outs.write(message.getBytes("UTF-8"));
                    outs.write("\n".getBytes());
                    // Flushing after every line puts each message in the file at once, at the cost
                    // of one write per message.
                    flush();

                    // The size is checked after writing, so a file can pass 1 MB by up to one
                    // message. Example: at 1,048,500 bytes, a 100-byte message plus its newline
                    // reaches 1,048,601 and triggers rotation.
                    if (outs.getLength() > MAX_FILE_SIZE) {
                        BDUtils.logDebugDebug(TAG, "over the top, search for a new one");
                        findNextOutputFile();
                    }
                }
            } catch (InterruptedException | IOException e) {
                BDUtils.logDebugError(TAG, "interrupted");
                e.printStackTrace();
            }
        } while(message != null && !message.equals(STOP_THREAD));

        closeFile();
    }

    private void flush() {
        if (outs == null) {
            return;
        }
        try {
            if (!outs.closed) {
                outs.flush();
            }
        } catch (IOException e) {
            BDUtils.logDebugError(TAG, "IOException : " + android.util.Log.getStackTraceString(e));
        }
    }

    /**
     * Closes the stream but leaves outs assigned, so later calls see its closed flag.
     */
    private void closeFile() {
        if (outs == null) {
            return;
        }
        try {
            BDUtils.logDebugDebug(TAG, "closing");
            outs.close();
            BDUtils.logDebugDebug(TAG, "closed");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void findNextOutputFile() {
        BDUtils.logDebugDebug(TAG, "finding next output");
        // The order matters: the stream is closed before events.0.txt is renamed, and the new
        // stream is opened only once slot 0 is free.
        closeFile();
        rotateFiles();
        initOutputStream();
    }


    private void initOutputStream()
    {
        File outFile = files[0];

        // init output:
        if (DEBUG) {
            BDUtils.logDebugDebug(TAG, "initializing output stream to " + outFile.getPath());
        }

        // redirect the output to the proper stream; it stays open until closeFile()
        long fileSize = 0;
        try {
            // Append mode keeps earlier content, and FileOutputStream creates a missing file, so
            // the length read below is the existing size or 0.
            OutputStream out = new BufferedOutputStream(new FileOutputStream(outFile, true));
            if (files[0].exists()) {
                fileSize = files[0].length();
            }
            BDUtils.logDebugDebug(TAG, "file length is " + fileSize);

            if (outFile.setReadable(true, false)) {
                BDUtils.logDebugDebug(TAG, "made current file readable on open");
            }

            // Seeding the counter with fileSize makes the 1 MB check include what the file already
            // held; if opening fails, outs is not reassigned.
            outs = new CountingOutputStream(out, fileSize);
        } catch (FileNotFoundException e) {
            BDUtils.logDebugDebug(TAG, "can't init output, no file found");
        } catch (Exception e) {
            BDUtils.logDebugError(TAG, "Exception: " + android.util.Log.getStackTraceString(e));
        }
    }

    /*
     * This is the producer method, which receives messages on the queue
     */
    private void writeToQueue(String message) {
        // The queue has no capacity limit, so offer accepts the message without blocking the
        // caller.
        logItems.offer(message);
    }

    /**
     * Free space is the number of available blocks times the block size; for example, 65,536
     * blocks of 4,096 bytes gives 268,435,456, exactly the minimum, so logging continues. Any
     * exception yields 0, which makes the loop drop messages.
     */
    private static long getFreeSpace(File path) {
        try {
            StatFs stat = new StatFs(path.getPath());
            long blockSize, availableBlocks;
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
            return availableBlocks * blockSize;
        } catch (Exception ignored) {}
        return 0;
    }
}
