/*
 * Immutable device record of an id, a name and two int image references, with equality, hashing
 * and the text form over all four.
 */
package app.model;

import util.ParamChecks;

public final class DeviceModel {

    public final int id;
    public final String deviceName;
    public final int image1;
    public final int image2;

    /**
     * Arguments come as id, both images, then the name, which is not the field order, so callers
     * must follow this parameter order.
     */
    public DeviceModel(int id, int image1, int image2, String deviceName) {
        this.id = id;
        this.deviceName = deviceName;
        this.image1 = image1;
        this.image2 = image2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceModel)) return false;

        DeviceModel that = (DeviceModel) o;

        if (id != that.id) return false;
        if (!ParamChecks.areEqual(deviceName, that.deviceName))
            return false;
        if (image1 != that.image1) return false;
        return image2 == that.image2;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with id: for id 2, name hash h and images 3 and 4, it is ((2 * 31 +
        // h) * 31 + 3) * 31 + 4.
        int result = id;
        result = 31 * result + deviceName.hashCode();
        result = 31 * result + image1;
        result = 31 * result + image2;
        return result;
    }

    @Override
    public final String toString() {
        return "DeviceModel(id=" + this.id + ", deviceName=" + this.deviceName + ", image1=" + this.image1 + ", image2=" + this.image2 + ')';
    }
}
