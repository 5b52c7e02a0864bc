/*
 * Streams JSON records into two temporary files under a "scan" directory beneath baseDir, writing
 * each file as a JSON array one element at a time. appendRecord opens both files on first use,
 * deleting any earlier pair. It writes "[" before a file's first record and "," before each later
 * one, and closeStream appends "]" and closes that file's writer. If either file is gone from
 * disk, both writers are dropped and the call returns false. baseDir must be set before the first
 * append.
 */
package app.manifest;

import com.bd.android.shared.BDUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONObject;

import app.util4.StringUtils;

public final class ScanCache
{
    /**
     * Derived from baseDir each time files are opened.
     */
    public static File scanDir;
    public static File baseDir;

    public static void ensureScanDir()
    {
        String str = null;
        try {
            // Uses the canonical path, falling back to the absolute path when resolving fails.
            str = baseDir.getCanonicalPath();
        } catch (IOException e) {
            str = baseDir.getAbsolutePath();
        }
        scanDir = new File(StringUtils.joinPath(str, "//scan"));
        // The mkdirs result is ignored: an existing directory is fine, and if creation fails,
        // createTempFile throws and openFiles returns false.
        scanDir.mkdirs();
    }

    public File fileRequest1 = null;
    public File fileRequest2 = null;


    public BufferedWriter writer1 = null;
    public BufferedWriter writer2 = null;

    /**
     * Each flag stays true until its file's first record is written, which decides between the "["
     * and "," prefixes.
     */
    public boolean atStart1 = false;
    public boolean atStart2 = false;

    public File getFileRequest1() {
        return fileRequest1;
    }

    public File getFileRequest2() {
        return fileRequest2;
    }

    /**
     * Deletes any previous pair first, so earlier results that were not collected are lost. If a
     * later step fails, the writers stay null and the next append retries from scratch, deleting
     * any file created so far.
     */
    public boolean openFiles()
    {
        try
        {
            ensureScanDir();

            deleteFiles();

            fileRequest1 = File.createTempFile("scan", null, scanDir);
            fileRequest2 = File.createTempFile("scan", null, scanDir);

            writer1 = new BufferedWriter(new FileWriter(fileRequest1, true));
            writer2 = new BufferedWriter(new FileWriter(fileRequest2, true));

            atStart1 = true;
            atStart2 = true;

            return true;
        } catch (IOException e){
            return false;
        }

    }

    /**
     * Writers are closed before their files are deleted. All four references are reset to null so
     * the next append reopens a fresh pair. The atStart flags are reset by openFiles, not here.
     */
    public void deleteFiles()
    {
        closeQuietly(writer1);
        closeQuietly(writer2);

        if (fileRequest1 != null)
        {
            BDUtils.logDebugDebug("CacheDir", "LOG_TOM: AM STERS: " + fileRequest1.getName());
            fileRequest1.delete();
        }

        if (fileRequest2 != null)
        {
            BDUtils.logDebugDebug("CacheDir", "LOG_TOM: AM STERS: " + fileRequest2.getName());
            fileRequest2.delete();
        }

        writer1 = null;
        writer2 = null;
        fileRequest1 = null;
        fileRequest2 = null;
    }

    private static void closeQuietly(BufferedWriter w)
    {
        if (w == null)
            return;
        try {
            w.close();
        } catch (IOException e) {
        }
    }

    /**
     * whichfile must be 1 or 2; any other value is logged and returns true without writing.
     * Appending records A then B to file 1 yields "[A,B", and closeStream(1) completes it as
     * "[A,B]".
     */
    public synchronized boolean appendRecord(int whichfile, JSONObject json_object)
    {

        //Open the files if the writers are not ready yet
        if(writer1 == null || writer2 == null)
            if(!openFiles())
                return false;

        // If either file vanished, both writers are dropped and the call fails. The next call then
        // opens a new pair.
        if(!fileRequest1.exists() || !fileRequest2.exists()) {
            closeQuietly(writer1);
            closeQuietly(writer2);
            writer1 = null;
            writer2 = null;
            fileRequest1 = null;
            fileRequest2 = null;
            return false;
        }

        String jsonStr = json_object.toString();

        try {
            switch (whichfile) {
                case 1:

                    if (atStart1 == false)
                        writer1.write("," + jsonStr);
                    else {
                            writer1.write("[" + jsonStr);
                            atStart1 = false;
                    }
                    break;

                case 2:

                    if (atStart2 == false)
                        writer2.write("," + jsonStr);
                    else {
                            writer2.write("[" + jsonStr);
                            atStart2 = false;
                    }
                    break;

                default:
                    BDUtils.logDebugDebug("a","unknown request type, check the code.");
                    break;
            }
            return true;
        } catch (IOException ioe) {
            return false;
        }
    }


    /**
     * Fails unless both writers are open. The closed writer's field stays non-null, so a later
     * append to that file throws and returns false until deleteFiles or a missing file resets the
     * pair.
     */
    public  synchronized boolean closeStream(int whichfile)
    {

        //If the writers are not open exit with false
        if(writer1 == null || writer2 == null)
            return false;

        if(!fileRequest1.exists() || !fileRequest2.exists()) {
            closeQuietly(writer1);
            closeQuietly(writer2);
            writer1 = null;
            writer2 = null;
            fileRequest1 = null;
            fileRequest2 = null;
            return false;
        }

        try
        {
            switch (whichfile) {
                case 1:

                    writer1.write("]");
                    writer1.close();
                    break;

                case 2:

                    writer2.write("]");
                    writer2.close();
                    break;

                default:
                    // An unknown file number is logged, and the method still returns true.
                    BDUtils.logDebugError("a","Oops... this option doesn't exist. Check the code.");
                    break;
            }
            return true;
        } catch (IOException ioe) {
            return false;
        }
    }
}
