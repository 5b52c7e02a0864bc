package app.util4;

import android.app.ActivityManager;
import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;

import app.log.Logger2;

public class MemoryUtils {

    /**
     * [ Java ]
     * <p>
     * index 위치부터 줄바꿈('\n') 전까지 처음 나오는 숫자를 파싱 (찾지 못한 경우 -1 반환)
     *
     * @param index 검색을 시작할 위치
     * @param bytes 검색 대상 데이터
     * @return 파싱된 값
     */
    public static int parseFirstNumber(int index, byte[] bytes) {
        /* bytes 데이터 index부터 끝 지점까지 반복문 진행.
         *
         * 10은 '\n'의 아스키코드 값을 의미함. '\n'만난 경우 종료.
         *
         * Character.isDigit - 전달된 char 값이 (0~9)인지 판별하는 함수
         * */

        while (index < bytes.length && bytes[index] != 10) {
            if (Character.isDigit(bytes[index])) {
                // The digit run is copied with String(bytes, hibyte 0, offset, count), which maps
                // each byte to one char. A run too long for int makes parseInt throw
                // NumberFormatException.
                int start = index;
                int length = 1;

                // bytes 데이터 길이를 벗어나지 않고,
                // 다음 index의 값이 (0~9). 즉 10,100,1000,10000... 뒷 자릿수의 경우, 길이를 증가해줌.
                while (index + length < bytes.length
                && Character.isDigit(bytes[index + length])) {
                    length++;
                }

                /*
                 * bytes 데이터에서 start 부터 length길이만큼 String으로 변환,
                 * 변환된 값을 Integer 값으로 변경
                 */
                return Integer.parseInt(new String(bytes, 0, start, length));
            }
            // Scanning stops at '\n' or at the end of the array, and then -1 is returned.
            index++;
        }

        // 숫자를 찾지 못한 경우 -1 반환
        return -1;
    }

    /**
     * 0 means not yet read. A parsed value is kept and reused on later calls.
     */
    public static long totalMemory = 0;

    /**
     * [ File ] [ Java ] [ Array ] <br>
     * <p>
     * 전체 메모리를 파일을 통하여 파악하는 함수 #전체 8G = 8388608kb <br>
     * <p>
     * (각종 로컬 데이터 분석) "MemTotal" = 총 메모리 <br>
     * (중략) <p>
     *
     * @return 총 메모리 (kb) <br>
     */

    public static long getTotalMemorySizeByParsing() {
        if (totalMemory == 0) {
            // A single read of at most 1024 bytes is made, so the MemTotal line must fall within
            // them.
            try (FileInputStream fileInputStream = new FileInputStream("/proc/meminfo")) {
                /* 1024바이트 용량 생성 */
                byte[] buffer = new byte[1024];
                int len;
                int index = 0;
                long result = -1;

                try {
                    if ((len = fileInputStream.read(buffer)) != -1) {
                        /* 위치 기반으로 구성된 buffer에 대한 반복문 시작  */
                        search:
                        while (index < len) {
                            byte b = buffer[index];
                            // A line starts at index 0 or after '\n'. "MemTotal" is compared only
                            // there, so the word in the middle of a line does not match.
                            if (b == '\n' || index == 0) {
                                index = (b == '\n') ? index + 1 : index;

                                int begin = index;

                                while (begin < len) {
                                    /* 0x4d는 M, 0x65는 e를 의미 */
                                    if (buffer[begin] == "MemTotal".charAt(begin - index)) {
                                        // All eight characters matched. parseFirstNumber starts at
                                        // the final 'l' and takes the first digit run on that
                                        // line, e.g. 8388608 from "MemTotal:  8388608 kB".
                                        if (begin < len && begin - index == "MemTotal".length() - 1) {
                                            result = parseFirstNumber(begin, buffer);
                                            break search;
                                        }
                                    } else {
                                        // On a mismatch, the comparison for this line ends and the
                                        // outer scan moves on byte by byte.
                                        break;
                                    }
                                    ++begin;
                                }
                            }
                            index++;
                        }
                    }
                } catch (IOException | NumberFormatException e) {
                    Logger2.exception(e);
                    result = -1;
                }
                // Still -1 when no MemTotal line was found or parsing failed.
                totalMemory = result;
            } catch (IOException e) {
                // If the file cannot be opened, totalMemory stays 0, so this call returns 0 and
                // the next call reads again.
                Logger2.exception(e);
            }

            /* 메모리 크기를 파악하지 못한 경우 1073741824로 가정  */
            if (totalMemory == -1) {
                totalMemory = 1 * 1024 * 1024 * 1024;
            }
        }

        return totalMemory;
    }

    public static int getUsedMemoryPercent(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        // The float cast avoids integer division: 8 GB total with 2 GB available gives 75. Without
        // an ActivityManager both fields stay 0, and the resulting NaN becomes 0 after the int
        // cast.
        return (int) ((float) (memoryInfo.totalMem - memoryInfo.availMem) / memoryInfo.totalMem * 100);
    }

    public static long getUsedMemorySize(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        // The result is in bytes, and it is 0 when no ActivityManager is available.
        return memoryInfo.totalMem - memoryInfo.availMem;
    }


}
