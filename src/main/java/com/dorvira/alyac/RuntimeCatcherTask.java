package com.dorvira.alyac;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;

/**
 * Catches the runtime error log: reads the error lines of the system log as they come and
 * appends them to runtime.log in the service's files folder, until the log stream ends or the
 * thread is interrupted.
 */
class RuntimeCatcherTask implements Runnable {
    private final AYRuntimeCatcher service;

    RuntimeCatcherTask(AYRuntimeCatcher service) {
        this.service = service;
    }

    @Override
    public void run() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time", "*:E"});
            File logFile = new File(service.getFilesDir(), "runtime.log");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                 Writer writer = new FileWriter(logFile, true)) {
                String line;
                while (!Thread.currentThread().isInterrupted() && (line = reader.readLine()) != null) {
                    writer.write(line);
                    writer.write('\n');
                    writer.flush();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
