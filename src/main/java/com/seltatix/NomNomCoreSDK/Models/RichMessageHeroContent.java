package com.seltatix.NomNomCoreSDK.Models;

import org.json.JSONObject;
import org.parceler.Parcel;

/** The hero image (or animation) at the top of a rich message. */
@Parcel
public class RichMessageHeroContent {
    public String url;
    public String altText;
    public String type;
    public String initialFrame;

    public RichMessageHeroContent() {
    }

    /** "url" and "type" are required; "alt_text" and "initial_frame" may be missing. */
    public RichMessageHeroContent(JSONObject obj) throws Exception {
        // getString throws when a key is missing, so a hero without url or type fails the
        // constructor.
        url = obj.getString("url");
        type = obj.getString("type");
        altText = obj.optString("alt_text", null);
        initialFrame = obj.optString("initial_frame", null);
    }
}
