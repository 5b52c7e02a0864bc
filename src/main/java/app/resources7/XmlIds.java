/*
 * Holds integer identifiers for named XML entries, all with high bits 0x7f16 and rising strictly
 * from 0x7f160000 to 0x7f160010.
 */
package app.resources7;

public abstract class XmlIds {
    public final static int accessibility_service_config = 0x7f160000;
    public final static int defulat_power_profile = 0x7f160003;
    public final static int image_share_filepaths = 0x7f160005;
    public final static int memory_saver_accessibility_config = 0x7f160006;
    public final static int provider_paths = 0x7f160008;
    public final static int remote_config;
    public final static int screen_cover_accessibility_service_config = 0x7f16000a;
    public final static int standalone_badge = 0x7f16000c;
    public final static int standalone_badge_gravity_bottom_end = 0x7f16000d;
    public final static int standalone_badge_gravity_bottom_start = 0x7f16000e;
    public final static int standalone_badge_gravity_top_start = 0x7f16000f;
    public final static int standalone_badge_offset = 0x7f160010;

    static {
        // remote_config is a blank final, so callers read it at run time rather than inlining it.
        // Its value, 0x7f160009, keeps the order.
        remote_config = 0x7f160009;
    }
}
