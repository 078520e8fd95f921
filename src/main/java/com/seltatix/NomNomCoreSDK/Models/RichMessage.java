/*
 * Holds one rich message and builds it from a JSON object, from a Promotion, or from values given
 * one by one. Its scheduling helpers read "key=value" entries from the tags list and parse them.
 * When a tag is missing or does not parse, they fall back to launchTime and takeDownTime.
 * isVisibleNow combines the effective start and end dates to decide whether the message shows at
 * this moment. The class is marked for Parcel transfer, and its public fields are the ones the
 * matching Parcelable wrapper copies.
 */
package com.seltatix.NomNomCoreSDK.Models;

import logging.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class RichMessage {

    /**
     * Shared by all instances; parses the "yyyy-MM-dd" tag values in getEffectiveStartDate and
     * getEffectiveEndDate.
     */
    private static SimpleDateFormat DateFormatter =
            new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared parser for the "HH:mm" tag times handled by parseTimeOrReturnDefault.
     */
    private static SimpleDateFormat TimeFormatter =
            new SimpleDateFormat("HH:mm");

    /**
     * Link kinds a call-to-action can carry; val holds the string used in the data.
     */
    public enum RichMessageType {
        DrillDown("drill_down"), WebLink("external_web_link"), DeepLink("deep_link"), Unknown("Unknown");

        public String val;

        RichMessageType(String val) {
            this.val = val;
        }

        /**
         * Compares text with each val ignoring case, so "DEEP_LINK" gives DeepLink; null or
         * unmatched text gives Unknown rather than an exception.
         */
        public static RichMessageType fromString(String text) {
            if (text != null) {
                for (RichMessageType type : RichMessageType.values()) {
                    if (text.equalsIgnoreCase(type.val))
                        return type;
                }
            }
            return RichMessageType.Unknown;
        }
    }

    public String messageId;
    public RichMessageHeroContent heroContent;
    public String title;
    public String subtitle;
    public String body;
    public List<RichMessageCta> ctas;
    public Date launchTime;
    public Date takeDownTime;
    public int rank;
    public boolean dismissable;
    public List<String> tags;
    public Date createdAt;
    public Date deletedAt;
    public Date readAt;

    /**
     * Turns a Promotion into a message with one primary deep-link call-to-action built from the
     * button text and detail. Tags and launchTime stay null, so getEffectiveStartDate parses an
     * empty string, falls back to null, and isVisibleNow returns false for this message.
     */
    public RichMessage(Promotion promotion) {
        this.messageId = promotion.getImageUrl();
        this.title = promotion.getImageUrl();
        this.heroContent = new RichMessageHeroContent();
        this.heroContent.url = promotion.getActionUrl();
        // altText is set to "foreground" only for a non-empty subtitle; otherwise the hero content
        // keeps the value its constructor gave it.
        if (promotion.getSubtitle() != null && !promotion.getSubtitle().isEmpty())
            this.heroContent.altText = "foreground";
        this.subtitle = "";
        this.body = promotion.getTitle();
        this.ctas = new ArrayList<>();
        RichMessageCta ctaPromo = new RichMessageCta();
        ctaPromo.ctaType = "primary";
        ctaPromo.type = RichMessageType.DeepLink.val;
        ctaPromo.label = promotion.getButtonText();
        ctaPromo.link = promotion.getDetail();
        this.ctas.add(ctaPromo);
        this.launchTime = null;
        this.takeDownTime = null;
        this.createdAt = null;
        this.deletedAt = null;
        this.tags = null;
        this.rank = 0;
        this.dismissable = false;
        this.readAt = null;
    }

    public RichMessage() {
    }

    /**
     * createdAt, deletedAt and readAt are left null by this constructor.
     */
    public RichMessage(String messageId, RichMessageHeroContent heroContent, String title, String subtitle,
                       String body, List<RichMessageCta> ctas, Date launchTime, Date takeDownTime,
                       int rank, boolean dismissable,
                       List<String> tags) {
        this.messageId = messageId;
        this.heroContent = heroContent;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.ctas = ctas;
        this.launchTime = launchTime;
        this.takeDownTime = takeDownTime;
        this.rank = rank;
        this.dismissable = dismissable;
        this.tags = tags;
    }

    /**
     * Reads its keys with getString, getJSONObject, getJSONArray and getBoolean, so a missing key
     * throws and no message is built; only "rank" may be null, and then it becomes 0.
     */
    public RichMessage(int index, JSONObject obj) throws Exception {
        messageId = obj.getString("id");
        if (messageId.equals("0"))// an id of "0" is replaced by the index
            messageId = "" + index;
        JSONObject imageObj = obj.getJSONObject("hero_content");
        heroContent = new RichMessageHeroContent(imageObj);
        title = obj.getString("title");
        subtitle = obj.getString("subtitle");
        body = obj.getString("body");

        List<RichMessageCta> tmpCtas = new ArrayList<RichMessageCta>();
        JSONArray jsonArray = obj.getJSONArray("cta");
        for (int i=0; i<jsonArray.length(); i++) {
            JSONObject ctaObj = jsonArray.getJSONObject(i);
            tmpCtas.add(new RichMessageCta(ctaObj));
        }
        ctas = tmpCtas;

        // Both times must follow "yyyy-MM-dd HH:mm:ss"; any other layout makes parse throw out of
        // the constructor.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        launchTime = sdf.parse(obj.getString("launch_time"));
        takeDownTime = sdf.parse(obj.getString("take_down_time"));
        rank = (obj.isNull("rank") ? 0 : obj.getInt("rank"));
        dismissable = obj.getBoolean("dismissable");

        jsonArray = obj.getJSONArray("tags");
        tags = new ArrayList<String>();
        for (int i=0; i< jsonArray.length(); i++) {
            tags.add(jsonArray.getString(i));
        }
    }

    /**
     * Two messages are equal when their messageIds are equal, both null included; every other
     * field is ignored.
     */
    @Override
    public boolean equals(Object object) {

        if (object != null && object instanceof RichMessage) {
            return Objects.equals(((RichMessage) object).messageId, this.messageId);
        } else
            return false;
    }

    /**
     * Reads the "chainProductId" tag value as an int. An empty value, a non-number or null tags
     * end in the catch, which logs the exception and returns 0.
     */
    public int getChainProductId() {
        try {
            String tag = getValueFromTagForKey("chainProductId");
            return new Integer(tag);
        } catch (Exception e) {
            Logger.e(e);
            return 0;
        }
    }

    /**
     * Gives the same tag as raw text: "" when no tag matches, and "" after a logged exception such
     * as null tags.
     */
    public String getChainProductIds() {
        try {
            return getValueFromTagForKey("chainProductId");
        } catch (Exception e) {
            Logger.e(e);
            return "";
        }
    }

    /**
     * A parseable "end_date" tag takes priority over takeDownTime. With no such tag, getEndDate
     * returns "", parsing that throws, and the catch returns takeDownTime.
     */
    public Date getEffectiveEndDate() {
        try {
            Date endTime = DateFormatter.parse(getEndDate());
            return endTime == null ? takeDownTime : endTime;
        } catch (Exception e) {
            return takeDownTime;
        }
    }

    /**
     * Mirrors getEffectiveEndDate, using the "start_date" tag and falling back to launchTime.
     */
    public Date getEffectiveStartDate() {
        try {
            Date startTime = DateFormatter.parse(getStartDate());
            return startTime == null ? launchTime : startTime;
        } catch (Exception e) {
            return launchTime;
        }
    }

    public String getEndDate() {
        if (tags != null && !tags.isEmpty()) {
            return getValueFromTagForKey("end_date");
        }
        return "";
    }

    public String getStartDate() throws Exception {
        if (tags != null && !tags.isEmpty()) {
            return getValueFromTagForKey("start_date");
        }
        return "";
    }

    /**
     * Checks every tag that contains key anywhere and keeps the text after the first "=" of the
     * last such tag. For example, tags ["rank=1", "chainProductId=42"] with key "chainProductId"
     * give "42", and a tag "k=b=c" gives "b". A matching tag with no "=" leaves the value
     * unchanged. Null tags make the loop throw NullPointerException; the date and time getters
     * check for null or empty first.
     */
    public String getValueFromTagForKey(String key) {
        String value = "";
        for (String tag : tags) {
            if (tag.contains(key)) {
                String[] parts = tag.split("=");
                if (parts.length > 1) {
                    value = parts[1];
                }
            }
        }
        return value;
    }

    /**
     * An exact "featured" tag, in any case, marks the message; null tags give false.
     */
    public boolean isFeatured() {
        if (tags == null) return false;
        for (String tag : tags) {
            if (tag.equalsIgnoreCase("featured")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The message is visible only when now is strictly after the effective start and not after the
     * effective end. A null start always hides it, while a null end leaves it open-ended, so a
     * start in the past with no end means visible.
     */
    public boolean isVisibleNow() {
        Date now = Calendar.getInstance().getTime();
        Date startTime = getEffectiveStartDate();
        Date endTime = getEffectiveEndDate();
        boolean startTimeValidated = false;
        boolean endTimeValidated = false;
        if (startTime != null) {
            startTimeValidated = now.after(startTime);
        }
        if (endTime != null) {
            endTimeValidated = now.after(endTime);
        }
        return startTimeValidated && !endTimeValidated;
    }

    /**
     * The order and visibility getters read the same "end_time" and "start_time" tags, so both
     * windows resolve to the same times.
     */
    private String getOrderEndTime() {
        if (tags != null && !tags.isEmpty()) {
            return getValueFromTagForKey("end_time");
        }
        return "";
    }

    private String getOrderStartTime() {
        if (tags != null && !tags.isEmpty()) {
            return getValueFromTagForKey("start_time");
        }
        return "";
    }

    private String getVisibilityEndTime() {
        if (tags != null && !tags.isEmpty()) {
            return getValueFromTagForKey("end_time");
        }
        return "";
    }

    private String getVisibilityStartTime() {
        if (tags != null && !tags.isEmpty()) {
            return getValueFromTagForKey("start_time");
        }
        return "";
    }

    /**
     * Parses a time string which should be in the format "HH:mm" and places it on the current day.
     * If it fails, it will return the default.
     */
    private Date parseTimeOrReturnDefault(String timeString, Date defaultDate) {
        Date date = defaultDate;
        try {
            Calendar result = Calendar.getInstance();
            // The parsed time sits on the formatter's base day; the next steps move it onto
            // today's year, month and date, so "14:30" becomes 14:30 today. An empty or malformed
            // string throws, and the catch keeps defaultDate.
            result.setTime(TimeFormatter.parse(timeString));
            Calendar calendarDate = Calendar.getInstance();
            result.set(Calendar.YEAR, calendarDate.get(Calendar.YEAR));
            result.set(Calendar.MONTH, calendarDate.get(Calendar.MONTH));
            result.set(Calendar.DATE, calendarDate.get(Calendar.DATE));
            date = result.getTime();
            if (date == null)
                date = defaultDate;
        } catch (Exception e) {
            // The time string could not be parsed, so the default is used
        }
        return date;
    }

    /**
     * Returns the time at which the order window ends.
     */
    public Date getOrderWindowEndTime() {
        // When the tag is absent or does not parse, takeDownTime is returned as it is, without
        // being moved onto today.
        return parseTimeOrReturnDefault(getOrderEndTime(), takeDownTime);
    }

    /**
     * Returns the time at which the order window begins.
     */
    public Date getOrderWindowStartTime() {
        // An absent or malformed "start_time" tag gives launchTime unchanged, which may be null.
        return parseTimeOrReturnDefault(getOrderStartTime(), launchTime);
    }

    /**
     * Returns the time at which the visibility window for this message ends.
     */
    public Date getVisibilityWindowEndTime() {
        return parseTimeOrReturnDefault(getVisibilityEndTime(), takeDownTime);
    }

    /**
     * Returns the time at which the visibility window for this message begins.
     */
    public Date getVisibilityWindowStartTime() {
        return parseTimeOrReturnDefault(getVisibilityStartTime(), launchTime);
    }
}
