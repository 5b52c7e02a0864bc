/*
 * Appends log lines to a text file from a background thread. log() formats each line on the
 * caller's thread, appends it to a shared StringBuffer under lock, and starts a daemon writer
 * thread on the first message. run() waits on the same lock, takes the buffered text, and appends
 * it to fileName.log, rotating that file once it reaches 3 MB. close() sets a flag and wakes the
 * writer, which writes what is still buffered and then exits; later log calls are ignored.
 */
package app.log;

import android.text.format.DateFormat;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import text.StringFormatter;
import app.util4.StringUtils;

public class FileLogger implements LogSink, Closeable, Runnable {
    /**
     * Indexed by level minus 2: VERBOSE (2) gives V, ASSERT (7) gives A.
     */
    public static final String[] LEVEL_NAMES = new String[]{"V", "D", "I", "W", "E", "A"};
    public final String fileName;
    public final String folderPath;
    /**
     * Besides filtering in isLoggable, this sets how many backups rotation keeps: minLevel minus
     * 1. With 4, that is fileName1.log through fileName3.log.
     */
    public final int minLevel;
    /**
     * Null until the first accepted message; being null is also the sign that the writer thread
     * has not been started yet.
     */
    public StringBuffer buffer;
    /**
     * Guards creation of the buffer, taking and clearing its contents, and the wait/notify
     * handshake between callers and the writer thread.
     */
    public final Object lock;
    /**
     * Volatile so the writer thread and the early check in log() see close() without holding the
     * lock.
     */
    public volatile boolean closed;

    public FileLogger(String folderPath, String fileName, int minLevel) {
        this.lock = new Object();
        this.closed = false;
        this.folderPath = folderPath;
        this.fileName = fileName;
        // Values below VERBOSE are raised to 2, which also keeps the rotation loop and backup
        // names non-negative.
        if (minLevel <= 2) {
            minLevel = 2;
        }
        this.minLevel = minLevel;
    }

    @Override
    public void close() {
        synchronized (lock) {
            closed = true;
            // Wakes a waiting writer so it can write the remaining text and leave its loop.
            lock.notifyAll();
        }
    }

    @Override
    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    @Override
    public void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    public String getFileName() {
        return fileName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public final OutputStreamWriter openLogWriter() throws FileNotFoundException, UnsupportedEncodingException {
        final String folderPath = this.folderPath;
        final File folderFile = new File(folderPath);
        // If the folder cannot be created, the FileOutputStream below throws
        // FileNotFoundException, which run() treats as a failed write.
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        final String fileName = this.fileName;
        String copy = StringFormatter.appendToString(new StringBuilder(), fileName, ".log");
        File logFile = new File(folderPath, copy);

        // Rotate once the current log reaches 3 MB
        if (logFile.exists() && logFile.length() >= 1024 * 1024 * 3L) {
            // With fileName "app" and minLevel 4: app3.log is deleted, app2 becomes app3, app1
            // becomes app2, then app.log becomes app1.log. Renaming from the highest index down
            // keeps each rename from overwriting a file that has not yet moved.
            String name = fileName + (minLevel - 1) + ".log";
            File lastLogFile = new File(folderPath, name);
            if (lastLogFile.exists()) {
                lastLogFile.delete();
            }
                for (int i = minLevel - 2; i > 0; --i) {
                    name = fileName + i + ".log";
                    lastLogFile = new File(folderPath, name);
                    if (lastLogFile.exists()) {
                        String name2 = StringFormatter.newBuilder(fileName).append(i + 1).append(".log").toString();
                        File lastLogFile2 = new File(folderPath, name2);
                        lastLogFile.renameTo(lastLogFile2);
                    }
                }
            File lastLogFile3 = new File(folderPath, StringUtils.concat(fileName, "1.log"));
            logFile.renameTo(lastLogFile3);
        }
        // logFile still names the base path after the rename, so append mode here starts a fresh
        // empty file when rotation happened.
        FileOutputStream fileOutputStream = new FileOutputStream(logFile, true);
        return new OutputStreamWriter(fileOutputStream, "UTF-8");
    }

    @Override
    public void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    @Override
    public boolean isLoggable(String tag, int level) {
        return this.minLevel <= level;
    }

    public void log(int level, String tag, String msg, Throwable tr) {
        if (closed) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(DateFormat.format("MM/dd/yyyy kk:mm:ss", System.currentTimeMillis()));
        sb.append('\t');
        // Levels outside 2..7 print the shifted number instead of a letter; level 9, for example,
        // prints 7.
        int i = level - 2;
        String levelName;
        if ((i < 0) || (i >= 6)) {
            levelName = String.valueOf(i);
        } else {
            levelName = LEVEL_NAMES[i];
        }
        sb.append(levelName);
        sb.append('\t');
        sb.append(tag);
        sb.append("\tThread: ");
        sb.append(Thread.currentThread().getId());
        sb.append('\t');
        sb.append(msg);
        if (tr != null) {
            sb.append('\n');
            sb.append(Log.getStackTraceString(tr));
        }
        sb.append('\n');
        // The finished line has the form date, level, tag, "Thread: " with the thread id, then
        // msg, separated by tabs, with any stack trace on following lines, and ends in a newline.
        msg = sb.toString();
        synchronized (lock) {
            // Checked again under the lock because close() may have run after the first check;
            // without this, text could be added after the writer decided to exit.
            if (closed) {
                return;
            }
            if (this.buffer == null) {
                this.buffer = new StringBuffer(1024 * 5);
                // The thread is a daemon at slightly lowered priority, so it does not keep the
                // process alive and yields to normal work.
                Thread thread = new Thread(this, "DebugFileLogger");
                thread.setDaemon(true);
                thread.setPriority(Thread.NORM_PRIORITY - 1);
                thread.start();
            }
            this.buffer.append(msg);
            this.lock.notifyAll();
        }
    }

    @Override
    public void v(String tag, String msg) {
        this.log(Log.VERBOSE, tag, msg, null);
    }

    @Override
    public void w(String tag, String msg) {
        this.log(Log.WARN, tag, msg, null);
    }

    @Override
    public void d(String tag, String msg, Throwable throwable) {
        log(Log.DEBUG, tag, msg, throwable);
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        log(Log.ERROR, tag, msg, throwable);
    }

    @Override
    public void i(String tag, String msg, Throwable throwable) {
        this.log(Log.INFO, tag, msg, throwable);
    }

    @Override
    public void run() {
        boolean failed = false;
        // buffer is non-null here because the thread is started only after it is created. After
        // close, the loop runs while text remains and the last write did not fail; a failure after
        // close ends it and leaves the rest unwritten.
        while (!closed || (!failed && this.buffer.length() > 0)) {
            synchronized (lock) {
                try {
                    // After a failed write the thread waits for the next message or close()
                    // instead of retrying at once.
                    if (!closed && (failed || this.buffer.length() <= 0)) {
                        lock.wait();
                    }
                } catch (InterruptedException ex) {
                }
            }
            failed = false;
            // A wake-up with nothing buffered, for example from close(), only re-tests the loop
            // condition.
            if (this.buffer.length() <= 0) {
                continue;
            }
            try {
                // The file is opened before the text is taken, so a failed open leaves everything
                // in the buffer for the next attempt. Opening per batch also rechecks the rotation
                // size each time.
                Writer openLogWriter = this.openLogWriter();
                String string = null;
                synchronized (lock) {
                    // Taking and clearing under the lock means lines added by log() during the
                    // write wait for the next batch instead of being lost or written twice.
                    string = this.buffer.toString();
                    this.buffer.setLength(0);
                }
                try {
                    openLogWriter.write(string);
                    openLogWriter.flush();
                } finally {
                    openLogWriter.close();
                }
            } catch (Exception ex) {
                // Logger2.exception does not report the error, so failed is the only trace. Text
                // already taken from the buffer is not put back when the write itself fails.
                Logger2.exception(ex);
                failed = true;
            }
        }
    }

    @Override
    public void v(String tag, String msg, Throwable throwable) {
        this.log(Log.VERBOSE, tag, msg, throwable);
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        this.log(Log.WARN, tag, msg, throwable);
    }
}
