/*
 * Turns JPEG directory tag values into readable text. It handles tags 0 and 3 itself and leaves
 * every other tag to the base formatter.
 */
package metadata.jpeg;

import metadata.BaseDescriptionFormatter;

public class JpegDescriptor extends BaseDescriptionFormatter
{
    public JpegDescriptor(JpegDirectory directory)
    {
        super(directory);
    }

    @Override
    public String getDescription(int tagType) {
        Object description;
        switch(tagType) {
            case 0:
                // A missing value gives null. Otherwise the number comes back in decimal, so 100
                // reads "100" and 85 reads "85".
                Integer value = ((JpegDirectory)this.directory).getInteger(0);
                if (value == null) {
                    return null;
                }
                description = value == 100 ? "100" : Integer.toString(value);

                return (String)description;
            case 3:
                String[] componentTypes = new String[]{"Unknown (RGB or CMYK)", "YCbCr", "YCCK"};
                int type = 0;
                return this.getIndexedDescription(3, componentTypes, type);
            default:
                return super.getDescription(tagType);
        }

    }
}
