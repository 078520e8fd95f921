/*
 * Holds the fixed content of one onboarding page: a name, a PageType, three display strings and a
 * button-enabled flag. Instances come from the nested Builder, which defaults the type to DEFAULT
 * and the flag to true. The @Parcel annotation lets Parceler carry the model by reaching its
 * private fields and constructor through reflection.
 */
package com.seltatix.apps.nomnomstock.views.onboarding;

import org.parceler.Parcel;

@Parcel
public class OnBoardingViewPagerModel {

    private final String name;
    private final PageType type;
    private final String headingText;
    private final String descriptionText;
    private final String buttonText;
    private final boolean isButtonEnabled;

    /**
     * The constructor is private, so callers go through Builder. The parcel reader also calls it
     * reflectively with these six parameter types in this order, so changing the signature breaks
     * reading.
     */
    private OnBoardingViewPagerModel(
            String name,
            PageType type,
            String headingText,
            String descriptionText,
            String buttonText,
            boolean isButtonEnabled
    ) {
        this.name = name;
        this.type = type;
        this.headingText = headingText;
        this.descriptionText = descriptionText;
        this.buttonText = buttonText;
        this.isButtonEnabled = isButtonEnabled;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getHeadingText() {
        return headingText;
    }

    public String getName() {
        return name;
    }

    public PageType getType() {
        return type;
    }

    public boolean isButtonEnabled() {
        return isButtonEnabled;
    }

    public static class Builder {
        private String name;
        /**
         * Text fields that are never set stay null; for example, a page built with only a heading
         * has a null description and null button text.
         */
        private PageType type = PageType.DEFAULT;
        private String headingText;
        private String descriptionText;
        private String buttonText;
        /**
         * build passes on only this default, so every model made by the Builder reports its button
         * as enabled.
         */
        private boolean buttonEnabled = true;

        public Builder(String name) {
            this.name = name;
        }

        public OnBoardingViewPagerModel build() {
            return new OnBoardingViewPagerModel(name, type, headingText, descriptionText, buttonText, buttonEnabled);
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setDescriptionText(String descriptionText) {
            this.descriptionText = descriptionText;
            return this;
        }

        public Builder setHeadingText(String headingText) {
            this.headingText = headingText;
            return this;
        }

        public Builder setType(PageType type) {
            this.type = type;
            return this;
        }
    }
}
