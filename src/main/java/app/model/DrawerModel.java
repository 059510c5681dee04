/*
 * Immutable drawer entry of an id, a title and an int image reference, compared and hashed over
 * all three fields.
 */
package app.model;

import util.ParamChecks;

public final class DrawerModel {

    public final int id;
    public final String title;
    public final int image;

    /**
     * Parameters run id, image, title, unlike the field order, so image and id are both ints and
     * are easy to swap.
     */
    public DrawerModel(int id, int image, String title) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DrawerModel)) return false;

        DrawerModel that = (DrawerModel) o;

        if (id != that.id) return false;
        if (!ParamChecks.areEqual(title, that.title))
            return false;
        return image == that.image;
    }

    @Override
    public final int hashCode() {
        // Seeded with id and folded with 31; the title's hash is taken directly, so a null title
        // throws here.
        int result = id;
        result = 31 * result + title.hashCode();
        result = 31 * result + image;
        return result;
    }

    @Override
    public final String toString() {
        return "DrawerModel(id=" + this.id + ", title=" + this.title + ", image=" + this.image + ')';
    }
}
