package com.norbelor.socialdownloader.models;

/**
 * One supported website as the shipped list (res/raw/supported_websites.json) gives it: its name,
 * its logo's address, whether it is shown ("true") and whether it works now ("false" when not).
 */
public final class RecDisplayAllWebsitesModel {
    private String websitename;
    private String websiteurl;
    /**
     * Kept as text as the list gives it: "true" and "false", not booleans.
     */
    private String websitesshowtatue;
    /**
     * "false" marks a site that does not work now.
     */
    private String websitestatue;

    public String getWebsitename() {
        return websitename;
    }

    public String getWebsiteurl() {
        return websiteurl;
    }

    public String getWebsitesshowtatue() {
        return websitesshowtatue;
    }

    public String getWebsitestatue() {
        return websitestatue;
    }
}
