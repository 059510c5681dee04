/*
 * An ArrayList of BannerModel.BannerResponseItem whose object-taking lookup and removal methods
 * first check the argument's type. An argument of any other type, or null, gets a miss without the
 * backing list being searched.
 */
package app.model;

import com.torvotor.model.BannerModel;

import java.util.ArrayList;

public final class BannerItemList extends ArrayList<BannerModel.BannerResponseItem> {
    @Override
    public final boolean contains(Object o) {
        // null fails instanceof, so contains(null) returns false even if a null element was added.
        if (o instanceof BannerModel.BannerResponseItem)
            return super.contains((BannerModel.BannerResponseItem) o);
        else
            return false;
    }

    @Override
    public final int indexOf(Object o) {
        // Returns -1, the same not-found value indexOf gives for an absent element, so callers see
        // no difference.
        return o instanceof BannerModel.BannerResponseItem ? super.indexOf((BannerModel.BannerResponseItem) o) : -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        return o instanceof BannerModel.BannerResponseItem ? super.lastIndexOf((BannerModel.BannerResponseItem) o) : -1;
    }

    @Override
    public final boolean remove(Object o) {
        if (o instanceof BannerModel.BannerResponseItem)
            return super.remove((BannerModel.BannerResponseItem) o);
        else
            return false;
    }

    @Override
    public final int size() {
        return super.size();
    }
}
