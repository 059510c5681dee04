/*
 * Holds an app's name and link as immutable public fields. Equality, hashing and the text form are
 * all built from those same two fields, so two objects that are equal also hash alike.
 */
package app.model;

import util.ParamChecks;

public final class AppDownloadModel {

    public final String appName;
    public final String appLink;

    /**
     * This is the only constructor, and it sets both fields to the empty string, so every instance
     * is built with the same values.
     */
    public AppDownloadModel() {
        this.appName = "";
        this.appLink = "";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppDownloadModel)) return false;

        AppDownloadModel that = (AppDownloadModel) o;

        if (!ParamChecks.areEqual(appName, that.appName))
            return false;
        return ParamChecks.areEqual(appLink, that.appLink);
    }

    @Override
    public final int hashCode() {
        // The two string hashes are combined with the multiplier 31, over exactly the fields that
        // equals compares.
        int result = appName.hashCode();
        result = 31 * result + appLink.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "AppDownloadModel(appName=" + this.appName + ", appLink=" + this.appLink + ')';
    }
}
