/*
 * Parses a plain-text notice into a version, an announcement title and body, and an improvement
 * title and body. Both constructors store the text and run parseData, which fills every field in
 * one pass. The getters then read those fields and join the body lines with newlines. isCompleted
 * turns true only when the text reaches the improvement title.
 */
package com.dorvira.alyac.ui.helper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 패킹 메시지를 만들어주는 클래스
 */
public class AYNewPackMsgMgr {
    String version;
    String announceTitle;
    ArrayList<String> announceBody;
    String betterTitle;
    ArrayList<String> betterBody;
    String rawData = null;

    boolean isUpdateMsg;
    boolean isCompleted;

    /**
     * The lists are created and parsing runs only for non-null data. The bytes are decoded as
     * UTF-8, and if that decoding throws, parseData is skipped.
     */
    public AYNewPackMsgMgr(byte[] data)
    {
        if (data != null)
        {
            isCompleted = false;
            announceBody = new ArrayList<String>();
            betterBody = new ArrayList<String>();
            isUpdateMsg = false;

            try
            {
                rawData = new String(data, "utf-8");
                parseData();
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    public AYNewPackMsgMgr(String data)
    {
        if (data != null)
        {
            isCompleted = false;
            announceBody = new ArrayList<String>();
            betterBody = new ArrayList<String>();
            isUpdateMsg = false;

            rawData = data;
            parseData();
        }
    }

    public boolean isUpdateMsg()
    {
        return isUpdateMsg;
    }

    public boolean isCompleted()
    {
        return isCompleted;
    }

    public void setUpdateMsg(boolean isUpdateMsg)
    {
        this.isUpdateMsg = isUpdateMsg;
    }

    public String getVersion()
    {
        return version;
    }

    public String getAnnounceTitle()
    {
        return announceTitle;
    }

    /**
     * Appends a newline after every entry, the last one included, so [a, b] gives a, newline, b,
     * newline.
     */
    public String getAnnounceBody()
    {
        StringBuilder str = new StringBuilder();

        for (int i = 0; i < this.announceBody.size(); i++)
        {
            str.append(announceBody.get(i));
            str.append("\n");
        }

        return str.toString();
    }

    public String getBetterTitle()
    {
        return betterTitle;
    }

    public String getBetterBody()
    {
        StringBuilder str = new StringBuilder();

        for (int i = 0; i < this.betterBody.size(); i++)
        {
            str.append(betterBody.get(i));
            str.append("\n");
        }

        return str.toString();
    }

    /**
     * 데이터를 나눈다.
     */
    public void parseData()
    {
        rawData = rawData.replace("\r", "");
        String[] spt = rawData.split("\n");
        int len = spt.length;
        int pos = 0;
        if (spt != null && checkPosition(len, pos))
        {
            version = spt[pos];
            pos += 2;
            if (checkPosition(len, pos))
            {
                announceTitle = spt[pos];
                // 엔터 포인팅
                pos += 2;
                for (; pos < len; pos++)
                {
                    // pos++ -> 다음 타이틀로 넘긴다.
                    if (spt[pos].length() == 0){
                        // Stepping past the empty line here, and breaking before the loop's own
                        // increment, leaves pos on the next title.
                        pos++;
                        break;
                    }
                    releaxString(announceBody, spt[pos]);
                }

                if (checkPosition(len, pos))
                {
                    betterTitle = spt[pos];
                    // 엔터 포인팅
                    pos += 2;
                    for (; pos < len; pos++)
                    {
                        // pos++ -> 다음 타이틀로 넘긴다.
                        if (spt[pos].length() == 0){pos++; break;}
                        releaxString(betterBody, spt[pos]);
                    }

                    // This runs only when the second title line exists; its body may be empty.
                    isCompleted = true;
                }
            }
        }
    }

    /**
     * 포지션 범위가 넘는지 체크
     * @param len 길이
     * @param pos 파싱 포지션
     * @return 인덱스 범위를 넘으면 false
     */
    public boolean checkPosition(int len, int pos)
    {
        return (pos < len) ? true : false;
    }

    /**
     * 문자열이 치환 되어있으면 작업 한다.
     * @param list 넣을 리스트
     * @param line 작업할 라인
     */
    public void releaxString(List<String> list, String line)
    {
        int prePos = 0;

        // Splits on the two-character sequence backslash then n. Example: a, backslash-n, b yields
        // [a, b], while a trailing backslash-n yields an extra "" through the else branch.
        for (int i =0; i < line.length()-1;i++)
        {
            if (line.charAt(i) == '\\' && line.charAt(i+1) == 'n'){
                list.add(line.substring(prePos,i));
                prePos=(i+2);
            }
        }
        if (prePos < line.length())
        {
            list.add(line.substring(prePos));
        }
        else
        {
            list.add("");
        }
    }
}
