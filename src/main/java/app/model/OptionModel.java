/*
 * Immutable option with an id, a name and an int icon. A mask-driven constructor can reset the id
 * and name to defaults, and always passes 0 as the icon.
 */
package app.model;

import util.ParamChecks;

public final class OptionModel {

    public final int id;
    public final String optionName;
    public final int icon;

    /**
     * With mask 7, bits 1 and 2 are set, so this yields id 0, name "" and icon 0. The null name is
     * replaced before the checking constructor sees it.
     */
    public OptionModel() {
        this(0, null, 7);
    }

    public OptionModel(int id, int icon, String optionName) {
        // The name goes through the ParamChecks check before any field is assigned.
        ParamChecks.checkNotNullParameter(optionName, "optionName");
        this.id = id;
        this.optionName = optionName;
        this.icon = icon;
    }

    // Bit 1 of mask resets id to 0, bit 2 resets optionName to ""; icon is always 0.
    public OptionModel(int id, String optionName, int mask) {
        this((mask & 1) != 0 ? 0 : id, 0, (mask & 2) != 0 ? "" : optionName);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OptionModel)) return false;

        OptionModel that = (OptionModel) o;

        if (id != that.id) return false;
        if (!ParamChecks.areEqual(optionName, that.optionName))
            return false;
        return icon == that.icon;
    }

    @Override
    public final int hashCode() {
        int result = id;
        // The name is hashed directly, so the result depends on the name the checking constructor
        // accepted.
        result = 31 * result + this.optionName.hashCode();
        result = 31 * result + icon;
        return result;
    }

    @Override
    public final String toString() {
        return "OptionModel(id=" + this.id + ", optionName=" + this.optionName + ", icon=" + this.icon + ')';
    }
}
