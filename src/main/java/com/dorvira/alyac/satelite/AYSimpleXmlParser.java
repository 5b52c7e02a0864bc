/*
 * Turns an XML response string into one of three typed result objects. The constructor builds an
 * AYSimpleXmlTree and keeps its synthetic root, whose children are the document's top-level
 * elements. parse looks on that root for a packageSafeScore, updateInfo or settings element, in
 * that order, and hands the first one found to the matching parse method. Those methods read leaf
 * text through findNodeSingle and getValue, convert numbers with the lenient getIntValueOf and
 * getLongValueOf, and fill the result object through its setters and add or push methods.
 */
package com.dorvira.alyac.satelite;

import android.util.Pair;

import com.dorvira.alyac.database.types.AYPackBlackList;
import com.dorvira.alyac.database.types.AYPackBlackListDetail;
import com.dorvira.alyac.database.types.AYPackWhiteList;
import com.dorvira.encryptor.AYBase64;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class AYSimpleXmlParser {

    /**
     * Synthetic node named "rootNode"; the document's top element is its child, not the node
     * itself.
     */
    AYSimpleXmlTree.SimpleXmlNode rootNode = null;

    public AYSimpleXmlParser(String rawData) {
        AYSimpleXmlTree tree = new AYSimpleXmlTree(rawData);
        rootNode = tree.getRootNode();
    }

    /**
     * Returns null when none of the three tags occurs exactly once among the top-level elements,
     * because findNodeSingle gives null both for a missing tag and for a repeated one.
     */
    public AYXmlParser.xmlParsedData parse() {
        AYXmlParser.xmlParsedData data = null;
        AYSimpleXmlTree.SimpleXmlNode node;

        node = rootNode.findNodeSingle("packageSafeScore");
        if (node != null) {
            data = parsePackageSafeScore(node);
        }
        else {
            node = rootNode.findNodeSingle("updateInfo");
            if (node != null) {
                data = parseUpdate(node);
            }
            else {
                node = rootNode.findNodeSingle("settings");
                if (node != null) {
                    data = parseSettings(node);
                }
                else {
                    data = null;
                }
            }
        }

        return data;
    }

    /**
     * Returns the key of the first entry the root's HashMap iteration yields, or an empty string
     * when the tree has no top-level element; with a single top-level element that key is its tag.
     */
    public String getStartTag() {
        String result = "";

        if (rootNode.childNodeMap == null) {
            result = "";
        }
        else if (rootNode.childNodeMap.size() == 0) {
            result = "";
        }
        else {
            Iterator<Map.Entry<String, ArrayList<AYSimpleXmlTree.SimpleXmlNode>>> iterator
                    = rootNode.childNodeMap.entrySet().iterator();

            if (iterator.hasNext()) {
                Map.Entry<String, ArrayList<AYSimpleXmlTree.SimpleXmlNode>> now = iterator.next();
                result = now.getKey();
            }
            else {
                result = "";
            }
        }

        return result;
    }

    /**
     * Each item must hold exactly one packageName, score, creator, email and downloadCount child,
     * since findNodeSingle results are dereferenced unchecked. Items are added in document order,
     * keyed by package name; with no item child the empty result is returned.
     */
    AYXmlParser.xmlDataPackageSafeScore parsePackageSafeScore(AYSimpleXmlTree.SimpleXmlNode packNode) {
        AYXmlParser.xmlDataPackageSafeScore ret = new AYXmlParser.xmlDataPackageSafeScore();
        ArrayList<AYSimpleXmlTree.SimpleXmlNode> iterItem = packNode.findNode("item");
        if (iterItem != null) {
            for (AYSimpleXmlTree.SimpleXmlNode childNode : iterItem) {
                // ---------------
                // item 시작
                // ---------------
                AYXmlParser.xmlDataPackageSafeScoreItem subData = new AYXmlParser.xmlDataPackageSafeScoreItem();
                String packName = childNode.findNodeSingle("packageName").getValue();
                String score = childNode.findNodeSingle("score").getValue();
                String creator = childNode.findNodeSingle("creator").getValue();
                String email = childNode.findNodeSingle("email").getValue();
                String downCount = childNode.findNodeSingle("downloadCount").getValue();

                subData.setPackName(packName);
                // "unknown" becomes -2, a parsed 0 becomes 1, anything else keeps its parsed
                // value: "0" and "abc" both give 1, "7" gives 7, "-3" gives -3.
                subData.setScore(score.equals("unknown") ? -2 : (getIntValueOf(score) == 0 ? 1 : getIntValueOf(score)));
                // Only the creator text is decoded (AYBase64 bytes read as UTF-8); email and
                // download count are stored as raw text.
                subData.setCreator(getURLDecodedString(creator));
                subData.setEmail(email);
                subData.setDownloadCount(downCount);

                // Input data into list!
                ret.addData(packName, subData);
                // ---------------
                // item 끝
                // ---------------
            }
        }
        else {
            return ret;
        }


        return ret;
    }

    /**
     * Needs each of permissionGroupScore, scanPattern, whiteList and blackList exactly once, each
     * with a versionCode leaf, because all are dereferenced unchecked; sections are read in that
     * order.
     */
    AYXmlParser.xmlDataUpdate parseUpdate(AYSimpleXmlTree.SimpleXmlNode updateNode) {
        AYXmlParser.xmlDataUpdate ret = new AYXmlParser.xmlDataUpdate();
        AYSimpleXmlTree.SimpleXmlNode permissionGroupScore = updateNode.findNodeSingle("permissionGroupScore");
        AYSimpleXmlTree.SimpleXmlNode scanPattern = updateNode.findNodeSingle("scanPattern");
        AYSimpleXmlTree.SimpleXmlNode whiteList = updateNode.findNodeSingle("whiteList");
        AYSimpleXmlTree.SimpleXmlNode blackList = updateNode.findNodeSingle("blackList");

        // permissionGroupScore
        // ----------------------------
        ret.setPermVersionCode(getIntValueOf(permissionGroupScore.findNodeSingle("versionCode").getValue()));

        ArrayList<AYSimpleXmlTree.SimpleXmlNode> iterItem = permissionGroupScore.findNode("item");
        if (iterItem != null) {
            for (AYSimpleXmlTree.SimpleXmlNode permItem : iterItem) {
                AYSimpleXmlTree.SimpleXmlNode scoreNode = permItem.findNodeSingle("score");
                ArrayList<AYSimpleXmlTree.SimpleXmlNode> permSubNode = permItem.findNode("subItem");

                // An item lacking its score or any subItem child is skipped rather than added.
                if ((scoreNode != null) &&
                        (permSubNode) != null) {
                    // Permission 데이터를 담음!
                    // subItem 의 Permission 목록 및 score 값을 담음!
                    ArrayList<ArrayList<String>> perms = new ArrayList<>();
                    // Unlike the lenient integer helpers, Double.valueOf throws
                    // NumberFormatException on non-numeric text, and it escapes parseUpdate.
                    double score = Double.valueOf(scoreNode.getValue());
                    for(AYSimpleXmlTree.SimpleXmlNode permSubItem : permSubNode) {
                        ArrayList<String> subPerms = new ArrayList<>();
                        // 이 아래는 subItem Node 가 아니라 subItem 안에 들어있는 Permission Tag 접근!
                        for(AYSimpleXmlTree.SimpleXmlNode permSubItemBase : permSubItem.findNode("permission")) {
                            subPerms.add(permSubItemBase.getValue());
                        }
                        perms.add(subPerms);
                    }
                    // 최종적으로 ret data 에 담음!
                    ret.addPermData(Pair.create(perms, score));
                }
            }
        }
        // ----------------------------

        // scanPattern
        // ----------------------------
        ret.setScanVersionCode(getIntValueOf(scanPattern.findNodeSingle("versionCode").getValue()));

        iterItem = scanPattern.findNode("item");
        if (iterItem != null) {
            for (AYSimpleXmlTree.SimpleXmlNode scanItem : iterItem) {
                // ----------------
                AYXmlParser.scanPatternItem subScanItem = new AYXmlParser.scanPatternItem();
                String name = scanItem.findNodeSingle("name").getValue();
                String data = scanItem.findNodeSingle("data").getValue();
                String score = scanItem.findNodeSingle("score").getValue();

                subScanItem.setName(name);
                // Data is decoded by AYBase64 before storing; name stays text and score is parsed
                // as an int.
                subScanItem.setData(AYBase64.decode(data));
                subScanItem.setScore(getIntValueOf(score));
                ret.addScanData(subScanItem);
                // ----------------
            }
        }
        // ----------------------------

        // whiteList
        // ----------------------------
        ret.setWhiteVersionCode(getIntValueOf(whiteList.findNodeSingle("versionCode").getValue()));

        iterItem = whiteList.findNode("package");
        if (iterItem != null) {
            for (AYSimpleXmlTree.SimpleXmlNode whiteItem : iterItem) {
                AYPackWhiteList packWhiteItem = new AYPackWhiteList();
                // Whitelist entries are typed by tag: 0 for package, whose body is its name child,
                // and 1 for creator, whose body is the creator element's own text. The
                // AYPackWhiteList object only carries the pair to pushWhiteListItem.
                packWhiteItem.setType((byte)0);
                packWhiteItem.setBody(whiteItem.findNodeSingle("name").getValue());

                ret.pushWhiteListItem(packWhiteItem.getType(), packWhiteItem.getBody());
            }
        }
        iterItem = whiteList.findNode("creator");
        if (iterItem != null) {
            for (AYSimpleXmlTree.SimpleXmlNode whiteItem : iterItem) {
                AYPackWhiteList packWhiteItem = new AYPackWhiteList();
                packWhiteItem.setType((byte)1);
                packWhiteItem.setBody(whiteItem.getValue());

                ret.pushWhiteListItem(packWhiteItem.getType(), packWhiteItem.getBody());
            }
        }
        // ----------------------------

        // blackList
        // ----------------------------
        ret.setBlackVersionCode(getIntValueOf(blackList.findNodeSingle("versionCode").getValue()));

        iterItem = blackList.findNode("package");
        if (iterItem != null) {
            for (AYSimpleXmlTree.SimpleXmlNode blackItem : iterItem) {
                AYPackBlackList packBlackItem = new AYPackBlackList();

                // Blacklist packages get type 0 and need name, size, malName and malLevel leaves;
                // size goes through getLongValueOf and malLevel through getIntValueOf, and both
                // objects just carry the five values to pushBlackListItem.
                packBlackItem.setType((byte)0);
                packBlackItem.setBody(blackItem.findNodeSingle("name").getValue());
                packBlackItem.setPackSize(getLongValueOf(blackItem.findNodeSingle("size").getValue()));

                AYPackBlackListDetail packBlackDetailItem = new AYPackBlackListDetail();
                packBlackDetailItem.setPackMalName(blackItem.findNodeSingle("malName").getValue());
                packBlackDetailItem.setPackPoint(getIntValueOf(blackItem.findNodeSingle("malLevel").getValue()));


                ret.pushBlackListItem(
                        packBlackItem.getType(),
                        packBlackItem.getBody(),
                        packBlackItem.getPackSize(),
                        packBlackDetailItem.getPackPoint(),
                        packBlackDetailItem.getPackMalName()
                        );
            }
        }
        // ----------------------------

        return ret;
    }

    /**
     * dataUpdateInfo and packageUpdateInfo must each exist with a result child; broadCastMessage
     * and updateURL are optional and set only when present.
     */
    AYXmlParser.xmlDataSettings parseSettings(AYSimpleXmlTree.SimpleXmlNode settingsNode) {
        AYXmlParser.xmlDataSettings ret = new AYXmlParser.xmlDataSettings();
        AYSimpleXmlTree.SimpleXmlNode node = settingsNode;

        String dataUpdateInfo = node.findNodeSingle("dataUpdateInfo").findNodeSingle("result").getValue();

        // Only the exact text "1" sets the flag; "0", "true" or a null value, as from an empty
        // <result/>, leave it untouched.
        if (dataUpdateInfo != null &&
            dataUpdateInfo.equals("1")) {
            ret.setUpdateInfo(true);
        }

        String packageUpdateInfo = node.findNodeSingle("packageUpdateInfo").findNodeSingle("result").getValue();

        if (packageUpdateInfo != null &&
            packageUpdateInfo.equals("1")) {
            ret.setPackageUpdateInfo(true);
        }

        AYSimpleXmlTree.SimpleXmlNode broadValue = node.findNodeSingle("broadCastMessage");

        if (broadValue != null) {
            // getValue can still be null here for an empty or non-leaf element, and that null is
            // passed on.
            String braodCastMessage = broadValue.getValue();
            ret.setBroadCastMessage(braodCastMessage);
        }

        AYSimpleXmlTree.SimpleXmlNode updateURLValue = node.findNodeSingle("updateURL");

        if (updateURLValue != null) {
            String updateURL = updateURLValue.getValue();
            ret.setUpdateURL(updateURL);
        }

        return ret;
    }

    /**
     * Reads an optional leading '-' then digits up to the first non-digit: "123kb" gives 123,
     * "-45" gives -45, "+5", " 5" and null give 0. An empty string throws
     * StringIndexOutOfBoundsException from charAt(0), and values beyond the long range wrap around
     * unchecked.
     */
    long getLongValueOf(String data) {
        long ret = 0;

        if (data != null) {
            int index = 0;
            boolean isMinus = false;

            if (data.charAt(0) == '-') {
                isMinus = true;
            }

            index = isMinus ? 1 : 0;

            for (int i = index; i < data.length(); i++) {
                char digit = data.charAt(i);
                // If not a digit character, break now!
                if (!(digit >= '0' && digit <= '9')) {
                    break;
                }

                ret = ret * 10 + (digit - '0');
            }

            // A lone "-" leaves ret at 0, so the result is 0.
            ret *= isMinus ? -1 : 1;
        }

        return ret;
    }

    /**
     * Same rules as getLongValueOf in int arithmetic, so "3000000000" wraps around silently.
     */
    int getIntValueOf(String data) {
        int ret = 0;

        if (data != null) {
            int index = 0;
            boolean isMinus = false;

            if (data.charAt(0) == '-') {
                isMinus = true;
            }

            index = isMinus ? 1 : 0;

            for (int i = index; i < data.length(); i++) {
                char digit = data.charAt(i);
                // If not a digit character, break now!
                if (!(digit >= '0' && digit <= '9')) {
                    break;
                }

                ret = ret * 10 + (digit - '0');
            }

            ret *= isMinus ? -1 : 1;
        }

        return ret;
    }

    /**
     * Returns the decoded bytes read as UTF-8, or the input unchanged if that charset is reported
     * unsupported; exceptions from decode itself are not caught.
     */
    String getURLDecodedString(String encoded) {
        String decoded = encoded;
        try {
            decoded = new String(AYBase64.decode(encoded), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return decoded;
    }
}
