package app.core.main.system.storage.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A file that the app keeps in its own storage: getPath() names it and write() stores bytes there.
 */
public abstract class FileStore {
    public abstract String getPath();

    /**
     * Writes the bytes at path as given, replacing what was there and making the folder when it is
     * missing. source and cipher tell where the bytes come from and which FileCipher sealed them;
     * neither is written.
     */
    public void write(String source, String path, FileCipher cipher, byte[] bytes) throws IOException {
        File file = new File(path);
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }

        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
