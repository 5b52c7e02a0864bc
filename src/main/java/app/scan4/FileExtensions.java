/*
 * Holds lowercase extension lists for five media and file categories, along with a helper that
 * takes the extension from a path.
 */
package app.scan4;

public class FileExtensions {


    public static final String[] VIDEO = new String[]{"mp4","mkv","avi","mpg",
            "mpeg","wmv","asf","rm","ram","asx","qt","divx","mov","vob"};

    public static final String[] IMAGE = new String[] {"jpg","jpeg","gif","png",
            "bmp","ico","svg","psd","tga","tif","tiff","yuv"};

    public static final String[] AUDIO = new String[] {"mp3","ogg","flac","wav","mpa",
            "aa3","aif","m3u","m4a","mid","ra","ps"};


    public static final String[] DOCUMENT = new String[] {"txt", "pdf","html","htm","mht",
            "doc","docx","xls","xlsx","odt","rtf","tex","wpd","xlr",
            "ppt","pptx","mobi","epub","pdb","azw","lit","odf","chm",
            "ibooks","azw3","kf8"};

    public static final String[] ARCHIVE = new String[] {"zip","rar","7z","gz",
            "pkg","gz","zipx","iso","img","vcd","apk"};

    /**
     * Returns the text after the last dot with its case kept, so callers comparing against these
     * lowercase lists must lowercase it first. "a.tar.gz" gives "gz", a path with no dot gives the
     * whole path back because lastIndexOf returns -1, and "dir.x/file" gives "x/file".
     */
    public static String getFileType(String path){
        return path.substring(path.lastIndexOf(".")+1);
    }
}
