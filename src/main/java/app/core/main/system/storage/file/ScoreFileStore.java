package app.core.main.system.storage.file;

import android.content.Context;

import java.io.File;

/**
 * The score file's place: "score/file_score" under the app's files folder.
 */
public class ScoreFileStore extends FileStore {
    private static final String FOLDER_NAME = "score";
    private static final String FILE_NAME = "file_score";

    private final File file;

    public ScoreFileStore(Context context) {
        this.file = new File(new File(context.getFilesDir(), FOLDER_NAME), FILE_NAME);
    }

    @Override
    public String getPath() {
        return file.getAbsolutePath();
    }
}
