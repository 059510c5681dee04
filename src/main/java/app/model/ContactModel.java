/*
 * Immutable contact record holding a name, subtext, an int picture reference and a phone number.
 * Equality, hashing and the text form cover all four fields.
 */
package app.model;

import util.ParamChecks;

public final class ContactModel {

    public final String name;
    public final String subtext;
    public final int profilePic;
    public final String phoneNo;

    public ContactModel(String name, int profilePic, String phoneNo) {
        this.name = name;
        // subtext is fixed here rather than passed in, so contacts built by this constructor can
        // differ only in name, picture and number.
        this.subtext = "Example Corp" ;
        this.profilePic = profilePic;
        this.phoneNo = phoneNo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactModel)) return false;

        ContactModel that = (ContactModel) o;

        if (!ParamChecks.areEqual(name, that.name))
            return false;
        if (!ParamChecks.areEqual(subtext, that.subtext))
            return false;
        if (profilePic != that.profilePic) return false;
        return ParamChecks.areEqual(phoneNo, that.phoneNo);
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on name, subtext and phoneNo, so a contact built with a null
        // name or phone number throws NullPointerException here.
        int result = name.hashCode();
        result = 31 * result + subtext.hashCode();
        // The int picture reference enters the hash as-is: with running hash r, profilePic 5 gives
        // 31 * r + 5.
        result = 31 * result + profilePic;
        result = 31 * result + phoneNo.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ContactModel(name=" + this.name + ", subtext=" + this.subtext + ", profilePic=" + this.profilePic + ", phoneNo=" + this.phoneNo + ')';
    }
}
