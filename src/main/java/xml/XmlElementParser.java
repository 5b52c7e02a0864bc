package xml;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// XmlPullParser 객체를 사용하여 XML을 파싱하고, 결과를 객체로 반환한다.
public interface XmlElementParser extends XmlParserExtensions {

    /**
     * Builds and returns an object from the XML read through the given parser.
     */
    Object createFromXmlPullParser(@NotNull XmlPullParser xmlPullParser) throws XmlPullParserException, IOException;

}
