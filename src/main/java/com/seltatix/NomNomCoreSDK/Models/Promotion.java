/*
 * Holds one marketing promotion's display text, action link and image, plus a placement type.
 * Every string field starts as an empty string and the type starts as ListItem.
 */
package com.seltatix.NomNomCoreSDK.Models;

/**
 * A marketing promotion from the content backend.
 */
public class Promotion {
    public enum PromoType {
        DashboardHeader("dashboard_header"),
        MenuHero("menu_hero"),
        ListItem("list_item");

        public String val;

        PromoType(String val) {
            this.val = val;
        }

        /**
         * Matches the exact lower-case string; any unmatched value falls back to ListItem. A null
         * argument throws NullPointerException because equals is called on it.
         */
        public static PromoType fromVal(String val) {
            for (PromoType type : PromoType.values()) {
                if (val.equals(type.val)) {
                    return type;
                }
            }
            return PromoType.ListItem;
        }
    }

    private String title = "";
    private String actionUrl = "";
    private String buttonText = "";
    private String subtitle = "";
    private String subtitleText = "";
    private String imageUrl = "";
    private PromoType promoType = PromoType.ListItem;

    public String getTitle() {
        return title;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns subtitleText, not subtitle.
     */
    public String getDetail() {
        return subtitleText;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
