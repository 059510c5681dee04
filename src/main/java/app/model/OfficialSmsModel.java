/*
 * Immutable pair of an SMS text and a hint, with equality and hashing over both strings.
 */
package app.model;

import util.ParamChecks;

public final class OfficialSmsModel {

    public final String sms;
    public final String smsHint;

    public OfficialSmsModel(String sms, String smsHint) {
        this.sms = sms;
        this.smsHint = smsHint;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OfficialSmsModel)) return false;

        OfficialSmsModel that = (OfficialSmsModel) o;

        if (!ParamChecks.areEqual(sms, that.sms))
            return false;
        return ParamChecks.areEqual(smsHint, that.smsHint);
    }

    @Override
    public final int hashCode() {
        // Both strings are hashed directly and combined with 31, so a null in either field throws
        // NullPointerException here.
        int result = sms.hashCode();
        result = 31 * result + smsHint.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "OfficialSmsModel(sms=" + this.sms + ", smsHint=" + this.smsHint + ')';
    }
}
