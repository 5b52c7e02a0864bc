package app.files2

import java.io.File
import java.io.FileFilter

/**
 * 이름이 temp_로 시작하는 파일만 통과시키는 필터
 */
class TempFileFilter: FileFilter {
    override fun accept(pathname: File): Boolean {
        // Case-sensitive and checks only the name, so directories named temp_ also pass.
        return pathname.name.startsWith("temp_")
    }
}
