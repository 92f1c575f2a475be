/*
 * Reads an XML resource and shows the title attribute and the trimmed body text of each license
 * element in this TextView, with blank lines between entries.
 */
package com.torvidex.achupy.License;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/*
 * Shows each entry of an xml resource:
 * <licenses><license title="...">text</license>...</licenses>
 */
public class LicenseView extends TextView {

    public LicenseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLicenses(int xmlResource) throws Resources.NotFoundException, XmlPullParserException, IOException {
        XmlResourceParser parser = getResources().getXml(xmlResource);
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG && "license".equals(parser.getName())) {
                // nextText() consumes everything up to the license end tag, so for <license
                // title="A"> x </license> the text gains "A\n\nx\n\n\n".
                text.append(parser.getAttributeValue(null, "title")).append("\n\n")
                        .append(parser.nextText().trim()).append("\n\n\n");
            }
        }
        parser.close();
        // The final trim drops the blank lines left after the last entry.
        setText(text.toString().trim());
    }
}
